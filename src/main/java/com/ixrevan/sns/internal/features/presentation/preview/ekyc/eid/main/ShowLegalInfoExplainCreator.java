package com.ixrevan.sns.internal.features.presentation.preview.ekyc.eid.main;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds ShowLegalInfoExplain from a parcel; it has no fields, so the shared instance is returned.
 */
public final class ShowLegalInfoExplainCreator implements Parcelable.Creator<ShowLegalInfoExplain> {

    @Override
    public ShowLegalInfoExplain createFromParcel(Parcel parcel) {
        parcel.readInt();
        return ShowLegalInfoExplain.INSTANCE;
    }

    @Override
    public ShowLegalInfoExplain[] newArray(int size) {
        return new ShowLegalInfoExplain[size];
    }
}
