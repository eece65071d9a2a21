/*
 * Upload status carrying a percentage, compared by value so two updates at the same percentage are
 * equal.
 */
package com.ixrevan.sns.internal.features.domain.documents;

public final class Uploading extends UploadStatus {
    /**
     * Not range-checked here; UploadProgressReporter sends 100 as UploadCompleted instead, so from
     * that path this holds other values such as 40.
     */
    public final int percentage;

    public Uploading(int percentage) {
        this.percentage = percentage;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Uploading)) {
            return false;
        }
        // Equal exactly when the percentages match, e.g. Uploading(40) equals another
        // Uploading(40).
        return this.percentage == ((Uploading) obj).percentage;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.percentage);
    }

    @Override
    public final String toString() {
        return "Uploading(percentage=" + this.percentage + ")";
    }
}
