/*
 * A value type holding one exposure float, with equality and hashing based on that value.
 */
package com.ixrevan.sns.internal.features.presentation.prooface.session;

public final class ExposureRequirement implements Requirement {
    public final float exposure;

    public ExposureRequirement(float exposure) {
        this.exposure = exposure;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ExposureRequirement)) {
            return false;
        }
        // Float.compare treats NaN as equal to NaN and 0.0 as unequal to -0.0. This matches
        // Float.hashCode, so equal objects always hash alike.
        return Float.compare(this.exposure, ((ExposureRequirement) obj).exposure) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.exposure);
    }

    @Override
    public final String toString() {
        return "Requirement(exposure=" + this.exposure + ")";
    }
}
