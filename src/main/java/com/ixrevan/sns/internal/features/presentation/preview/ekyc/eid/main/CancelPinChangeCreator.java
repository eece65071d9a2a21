package com.ixrevan.sns.internal.features.presentation.preview.ekyc.eid.main;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds CancelPinChange from a parcel; it has no fields, so the shared instance is returned.
 */
public final class CancelPinChangeCreator implements Parcelable.Creator<CancelPinChange> {

    @Override
    public CancelPinChange createFromParcel(Parcel parcel) {
        parcel.readInt();
        return CancelPinChange.INSTANCE;
    }

    @Override
    public CancelPinChange[] newArray(int size) {
        return new CancelPinChange[size];
    }
}
