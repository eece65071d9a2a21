/*
 * Immutable holder of a current exposure value and its min and max bounds, compared by value; the
 * no-argument form is all zeros. Nothing checks that current lies within min and max.
 */
package com.ixrevan.sns.internal.core.presentation.camera;

public final class ExposureValues {
    public final float current;
    public final float min;
    public final float max;

    public ExposureValues() {
        this.current = 0.0f;
        this.min = 0.0f;
        this.max = 0.0f;
    }

    public ExposureValues(float current, float min, float max) {
        this.current = current;
        this.min = min;
        this.max = max;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ExposureValues)) {
            return false;
        }
        ExposureValues exposureValues = (ExposureValues) other;
        // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which keeps
        // equals consistent with hashCode.
        return Float.compare(this.current, exposureValues.current) == 0 && Float.compare(this.min, exposureValues.min) == 0 && Float.compare(this.max, exposureValues.max) == 0;
    }

    @Override
    public final int hashCode() {
        // Computes (h(current) * 31 + h(min)) * 31 + h(max), so equal triples always hash alike.
        int hash = Float.hashCode(this.current) * 31;
        int combined = (hash + Float.hashCode(this.min)) * 31;
        return Float.hashCode(this.max) + combined;
    }

    @Override
    public final String toString() {
        // The text starts with "Exposure(" rather than the class name, for example
        // Exposure(current=0.0, min=-2.0, max=2.0).
        StringBuilder sb = new StringBuilder("Exposure(current=");
        sb.append(this.current);
        sb.append(", min=");
        sb.append(this.min);
        sb.append(", max=");
        return sb.append(this.max).append(")").toString();
    }
}
