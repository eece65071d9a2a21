package com.ixrevan.sns.internal.features.presentation.preview.ekyc.eid.main;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds PinUnlocking from a parcel; it has no fields, so the shared instance is returned.
 */
public final class PinUnlockingCreator implements Parcelable.Creator<PinUnlocking> {

    @Override
    public PinUnlocking createFromParcel(Parcel parcel) {
        parcel.readInt();
        return PinUnlocking.INSTANCE;
    }

    @Override
    public PinUnlocking[] newArray(int size) {
        return new PinUnlocking[size];
    }
}
