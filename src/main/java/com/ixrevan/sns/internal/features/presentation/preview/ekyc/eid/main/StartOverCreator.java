package com.ixrevan.sns.internal.features.presentation.preview.ekyc.eid.main;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds StartOver from a parcel; it has no fields, so the shared instance is returned.
 */
public final class StartOverCreator implements Parcelable.Creator<StartOver> {

    @Override
    public StartOver createFromParcel(Parcel parcel) {
        parcel.readInt();
        return StartOver.INSTANCE;
    }

    @Override
    public StartOver[] newArray(int size) {
        return new StartOver[size];
    }
}
