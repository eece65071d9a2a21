/*
 * Field-less EidMainAction with a shared INSTANCE and a Parcelable CREATOR, so it can be sent in a
 * Parcel and compared by type alone.
 */
package com.ixrevan.sns.internal.features.presentation.preview.ekyc.eid.main;

import android.os.Parcel;
import android.os.Parcelable;

import org.jetbrains.annotations.NotNull;

public final class CancelPinUnlock extends EidMainAction {

    public static final CancelPinUnlock INSTANCE = new CancelPinUnlock();

    @NotNull
    public static final Parcelable.Creator<CancelPinUnlock> CREATOR = new CancelPinUnlockCreator();

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CancelPinUnlock)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The constant hash matches equals, which treats every CancelPinUnlock as the same value.
        return 1021443087;
    }

    @Override
    public final String toString() {
        return "CancelPinUnlock";
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Only the int 1 is written, since there is no state to serialize.
        dest.writeInt(1);
    }
}
