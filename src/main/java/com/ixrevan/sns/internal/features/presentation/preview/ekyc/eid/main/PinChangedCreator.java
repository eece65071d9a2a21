package com.ixrevan.sns.internal.features.presentation.preview.ekyc.eid.main;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds PinChanged from a parcel; it has no fields, so the shared instance is returned.
 */
public final class PinChangedCreator implements Parcelable.Creator<PinChanged> {

    @Override
    public PinChanged createFromParcel(Parcel parcel) {
        parcel.readInt();
        return PinChanged.INSTANCE;
    }

    @Override
    public PinChanged[] newArray(int size) {
        return new PinChanged[size];
    }
}
