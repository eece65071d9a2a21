package com.ixrevan.sns.internal.features.presentation.preview.ekyc.eid.main;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds PinSelection from a parcel; it has no fields, so the shared instance is returned.
 */
public final class PinSelectionCreator implements Parcelable.Creator<PinSelection> {

    @Override
    public PinSelection createFromParcel(Parcel parcel) {
        parcel.readInt();
        return PinSelection.INSTANCE;
    }

    @Override
    public PinSelection[] newArray(int size) {
        return new PinSelection[size];
    }
}
