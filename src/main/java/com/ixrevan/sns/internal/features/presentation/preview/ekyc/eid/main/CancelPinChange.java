/*
 * Stateless marker action, a subclass of EidMainAction, with one shared INSTANCE and a Parcelable
 * CREATOR so it can be passed in a Parcel. Every instance compares equal and reports one fixed
 * hash.
 */
package com.ixrevan.sns.internal.features.presentation.preview.ekyc.eid.main;

import android.os.Parcel;
import android.os.Parcelable;

import org.jetbrains.annotations.NotNull;

public final class CancelPinChange extends EidMainAction {

    public static final CancelPinChange INSTANCE = new CancelPinChange();

    @NotNull
    public static final Parcelable.Creator<CancelPinChange> CREATOR = new CancelPinChangeCreator();

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CancelPinChange)) {
            return false;
        }
        // Any other CancelPinChange counts as equal, because the class holds no fields to compare.
        return true;
    }

    @Override
    public final int hashCode() {
        return 500248699;
    }

    @Override
    public final String toString() {
        return "CancelPinChange";
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Writes only the int 1, since there is no state to store.
        dest.writeInt(1);
    }
}
