package com.ixrevan.sns.internal.features.presentation.preview.ekyc.eid.main;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds Close from a parcel; it has no fields, so the shared instance is returned.
 */
public final class CloseCreator implements Parcelable.Creator<Close> {

    @Override
    public Close createFromParcel(Parcel parcel) {
        parcel.readInt();
        return Close.INSTANCE;
    }

    @Override
    public Close[] newArray(int size) {
        return new Close[size];
    }
}
