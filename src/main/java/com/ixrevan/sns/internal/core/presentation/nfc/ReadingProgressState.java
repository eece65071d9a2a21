/*
 * Immutable read state holding an integer progress value. Two instances are equal exactly when
 * their progress matches.
 */
package com.ixrevan.sns.internal.core.presentation.nfc;

public final class ReadingProgressState implements ReadState {
    public final int progress;

    public ReadingProgressState(int progress) {
        this.progress = progress;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReadingProgressState)) {
            return false;
        }
        return this.progress == ((ReadingProgressState) obj).progress;
    }

    public int hashCode() {
        return Integer.hashCode(this.progress);
    }

    public String toString() {
        // The printed name is StateReading rather than the class name, so log searches must use
        // that text.
        return "StateReading(progress=" + this.progress + ")";
    }
}
