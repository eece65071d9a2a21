package com.ixrevan.sns.internal.features.presentation.preview.ekyc.eid.main;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds ChangePin from a parcel; it has no fields, so the shared instance is returned.
 */
public final class ChangePinCreator implements Parcelable.Creator<ChangePin> {

    @Override
    public ChangePin createFromParcel(Parcel parcel) {
        parcel.readInt();
        return ChangePin.INSTANCE;
    }

    @Override
    public ChangePin[] newArray(int size) {
        return new ChangePin[size];
    }
}
