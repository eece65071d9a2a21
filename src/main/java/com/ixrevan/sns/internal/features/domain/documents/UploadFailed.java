/*
 * Upload error naming which document side failed, as a Parcelable value whose equality, hash and
 * Parcel form all rest on that one side.
 */
package com.ixrevan.sns.internal.features.domain.documents;

import android.os.Parcel;
import android.os.Parcelable;

import org.jetbrains.annotations.NotNull;

public final class UploadFailed extends UploadError {
    @NotNull
    public static final Parcelable.Creator<UploadFailed> CREATOR = new UploadFailedCreator();

    /**
     * Must not be null: equals, hashCode and writeToParcel all dereference it.
     */
    @NotNull
    public final DocumentSideness sideness;

    public UploadFailed(@NotNull DocumentSideness documentSideness) {
        this.sideness = documentSideness;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UploadFailed)) {
            return false;
        }
        // Compared by identity, which holds because sideness is an enum, as the name() call in
        // writeToParcel shows.
        return this.sideness == ((UploadFailed) obj).sideness;
    }

    @Override
    public final int hashCode() {
        return this.sideness.hashCode();
    }

    @Override
    public final String toString() {
        return "UploadFailed(sideness=" + this.sideness + ")";
    }

    @Override
    public final void writeToParcel(@NotNull Parcel parcel, int flags) {
        // Written as the constant's name, so the creator has to map that name back to the same
        // constant; renaming a constant changes the Parcel form.
        parcel.writeString(this.sideness.name());
    }
}
