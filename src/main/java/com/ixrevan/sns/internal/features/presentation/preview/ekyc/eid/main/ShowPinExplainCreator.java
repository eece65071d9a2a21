package com.ixrevan.sns.internal.features.presentation.preview.ekyc.eid.main;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds ShowPinExplain from a parcel; it has no fields, so the shared instance is returned.
 */
public final class ShowPinExplainCreator implements Parcelable.Creator<ShowPinExplain> {

    @Override
    public ShowPinExplain createFromParcel(Parcel parcel) {
        parcel.readInt();
        return ShowPinExplain.INSTANCE;
    }

    @Override
    public ShowPinExplain[] newArray(int size) {
        return new ShowPinExplain[size];
    }
}
