package com.ixrevan.sns.internal.features.presentation.preview.ekyc.eid.main;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds CancelPinUnlock from a parcel; it has no fields, so the shared instance is returned.
 */
public final class CancelPinUnlockCreator implements Parcelable.Creator<CancelPinUnlock> {

    @Override
    public CancelPinUnlock createFromParcel(Parcel parcel) {
        parcel.readInt();
        return CancelPinUnlock.INSTANCE;
    }

    @Override
    public CancelPinUnlock[] newArray(int size) {
        return new CancelPinUnlock[size];
    }
}
