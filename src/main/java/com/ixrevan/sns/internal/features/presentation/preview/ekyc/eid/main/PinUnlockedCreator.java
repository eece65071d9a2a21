package com.ixrevan.sns.internal.features.presentation.preview.ekyc.eid.main;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds PinUnlocked from a parcel; it has no fields, so the shared instance is returned.
 */
public final class PinUnlockedCreator implements Parcelable.Creator<PinUnlocked> {

    @Override
    public PinUnlocked createFromParcel(Parcel parcel) {
        parcel.readInt();
        return PinUnlocked.INSTANCE;
    }

    @Override
    public PinUnlocked[] newArray(int size) {
        return new PinUnlocked[size];
    }
}
