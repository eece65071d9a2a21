package com.ixrevan.sns.internal.features.presentation.preview.ekyc.eid.main;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcel creator of CloseAndRestart: the parcel holds only a marker, so every read gives the single
 * instance.
 */
public final class CloseAndRestartCreator implements Parcelable.Creator<CloseAndRestart> {
    @Override
    public final CloseAndRestart createFromParcel(Parcel parcel) {
        parcel.readInt();
        return CloseAndRestart.INSTANCE;
    }

    @Override
    public final CloseAndRestart[] newArray(int size) {
        return new CloseAndRestart[size];
    }
}
