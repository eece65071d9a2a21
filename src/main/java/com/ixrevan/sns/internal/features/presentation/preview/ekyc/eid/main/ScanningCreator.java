package com.ixrevan.sns.internal.features.presentation.preview.ekyc.eid.main;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds Scanning from a parcel; it has no fields, so the shared instance is returned.
 */
public final class ScanningCreator implements Parcelable.Creator<Scanning> {

    @Override
    public Scanning createFromParcel(Parcel parcel) {
        parcel.readInt();
        return Scanning.INSTANCE;
    }

    @Override
    public Scanning[] newArray(int size) {
        return new Scanning[size];
    }
}
