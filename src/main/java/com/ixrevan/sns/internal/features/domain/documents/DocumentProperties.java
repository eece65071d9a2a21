/*
 * Immutable Parcelable value holding one integer rotation, with value equality on that rotation
 * and a Parcel form of a single int.
 */
package com.ixrevan.sns.internal.features.domain.documents;

import android.os.Parcel;
import android.os.Parcelable;

import org.jetbrains.annotations.NotNull;

public final class DocumentProperties implements Parcelable {
    @NotNull
    public static final Parcelable.Creator<DocumentProperties> CREATOR = new DocumentPropertiesCreator();
    /**
     * Stored as given; no reduction to a 0..359 range happens here.
     */
    public final int rotation;

    public DocumentProperties(int rotation) {
        this.rotation = rotation;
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
        if (!(obj instanceof DocumentProperties)) {
            return false;
        }
        // Equal exactly when the rotations match; e.g. two instances built with 90 are equal.
        return this.rotation == ((DocumentProperties) obj).rotation;
    }

    @Override
    public final int hashCode() {
        // Hashes only rotation, keeping it consistent with equals.
        return Integer.hashCode(this.rotation);
    }

    @Override
    public final String toString() {
        return "DocumentProperties(rotation=" + this.rotation + ")";
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The whole Parcel form is this one int; any new field must be written here and read back
        // by the creator in the same order.
        parcel.writeInt(this.rotation);
    }
}
