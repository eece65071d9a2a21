package com.ixrevan.sns.internal.features.presentation.preview.ekyc.eid.main;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds PinChanging from a parcel; it has no fields, so the shared instance is returned.
 */
public final class PinChangingCreator implements Parcelable.Creator<PinChanging> {

    @Override
    public PinChanging createFromParcel(Parcel parcel) {
        parcel.readInt();
        return PinChanging.INSTANCE;
    }

    @Override
    public PinChanging[] newArray(int size) {
        return new PinChanging[size];
    }
}
