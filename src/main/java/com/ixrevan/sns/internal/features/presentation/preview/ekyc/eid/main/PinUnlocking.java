/*
 * Field-less EidMainAction2 exposed as one INSTANCE with a Parcelable CREATOR; every instance
 * equals every other and shares one hash.
 */
package com.ixrevan.sns.internal.features.presentation.preview.ekyc.eid.main;

import android.os.Parcel;
import android.os.Parcelable;

import org.jetbrains.annotations.NotNull;

public final class PinUnlocking extends EidMainAction2 {

    public static final PinUnlocking INSTANCE = new PinUnlocking();

    @NotNull
    public static final Parcelable.Creator<PinUnlocking> CREATOR = new PinUnlockingCreator();

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Objects that are not a PinUnlocking, including null, fail this check.
        if (!(o instanceof PinUnlocking)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A constant hash is enough because equals never compares state.
        return 266504511;
    }

    @Override
    public final String toString() {
        return "PinUnlocking";
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The payload is just the int 1.
        dest.writeInt(1);
    }
}
