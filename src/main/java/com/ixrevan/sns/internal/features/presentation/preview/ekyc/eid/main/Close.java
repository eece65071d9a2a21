/*
 * Stateless EidMainAction kept as one shared INSTANCE with a Parcelable CREATOR; equality depends
 * on type only.
 */
package com.ixrevan.sns.internal.features.presentation.preview.ekyc.eid.main;

import android.os.Parcel;
import android.os.Parcelable;

import org.jetbrains.annotations.NotNull;

public final class Close extends EidMainAction {

    public static final Close INSTANCE = new Close();

    @NotNull
    public static final Parcelable.Creator<Close> CREATOR = new CloseCreator();

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Any Close is equal to any other Close, since there are no fields.
        if (!(o instanceof Close)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The fixed hash keeps hashCode consistent with type-only equality.
        return 1943110184;
    }

    @Override
    public final String toString() {
        return "Close";
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Writes a lone int 1 as the whole payload.
        dest.writeInt(1);
    }
}
