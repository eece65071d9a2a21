/*
 * Holds one resource id. Equality and hash depend only on instructionRes, so two configs with the
 * same id are equal.
 */
package com.ixrevan.sns.internal.features.presentation.preview.photo.mrtd;

public final class InstructionConfig {
    public final int instructionRes;

    public InstructionConfig(int instructionRes) {
        this.instructionRes = instructionRes;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || ((other instanceof InstructionConfig))
                && instructionRes == ((InstructionConfig) other).instructionRes;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(instructionRes);
    }

    @Override
    public String toString() {
        // Prints with the short name Config; for example, id 5 gives Config(instructionRes=5).
        return "Config(instructionRes=" + instructionRes + ")";
    }
}
