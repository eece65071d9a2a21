/*
 * Stateless action shared through INSTANCE; it writes the int 1 when parcelled and is recreated by
 * StartOverCreator.
 */
package com.ixrevan.sns.internal.features.presentation.preview.ekyc.eid.main;

import android.os.Parcel;
import android.os.Parcelable;

import org.jetbrains.annotations.NotNull;

public final class StartOver extends EidMainAction {
    @NotNull
    public static final Parcelable.Creator<StartOver> CREATOR = new StartOverCreator();
    public static final StartOver INSTANCE = new StartOver();

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Equality depends only on the type, so it matches the constant hashCode for every
        // instance.
        return !(other instanceof StartOver) ? false : true;
    }

    public int hashCode() {
        return -344883066;
    }

    @NotNull
    public String toString() {
        return "StartOver";
    }

    @Override // android.os.Parcelable
    public void writeToParcel(@NotNull Parcel parcel, int i) {
        parcel.writeInt(1);
    }
}
