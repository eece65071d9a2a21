/*
 * A value type holding one progress float, with equality and hashing based on that float.
 */
package com.ixrevan.sns.internal.features.presentation.prooface.session;

public final class Progress {

    public final float progress;

    public Progress(float progress) {
        this.progress = progress;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Progress)) {
            return false;
        }
        // Float.compare makes NaN equal to itself and 0.0 unequal to -0.0, which keeps equals
        // consistent with Float.hashCode.
        return Float.compare(this.progress, ((Progress) obj).progress) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.progress);
    }

    @Override
    public final String toString() {
        return "Progress(progress=" + this.progress + ")";
   }
}
