package com.ixrevan.sns.internal.features.presentation.preview.ekyc.eid.main;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds CancelReading from a parcel; it has no fields, so the shared instance is returned.
 */
public final class CancelReadingCreator implements Parcelable.Creator<CancelReading> {

    @Override
    public CancelReading createFromParcel(Parcel parcel) {
        parcel.readInt();
        return CancelReading.INSTANCE;
    }

    @Override
    public CancelReading[] newArray(int size) {
        return new CancelReading[size];
    }
}
