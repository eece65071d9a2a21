/*
 * Field-less EidMainAction2 with a shared INSTANCE and a Parcelable CREATOR; it is compared and
 * hashed by type only.
 */
package com.ixrevan.sns.internal.features.presentation.preview.ekyc.eid.main;

import android.os.Parcel;
import android.os.Parcelable;

import org.jetbrains.annotations.NotNull;

public final class PinSelection extends EidMainAction2 {

    public static final PinSelection INSTANCE = new PinSelection();

    @NotNull
    public static final Parcelable.Creator<PinSelection> CREATOR = new PinSelectionCreator();

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PinSelection)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is a constant, which stays consistent with equals since every PinSelection is
        // equal.
        return 794998957;
    }

    @Override
    public final String toString() {
        return "PinSelection";
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // One int, 1, is the entire parcel payload.
        dest.writeInt(1);
    }
}
