package com.ixrevan.sns.internal.features.presentation.preview.ekyc.eid.main;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds LegalInfo from a parcel; it has no fields, so the shared instance is returned.
 */
public final class LegalInfoCreator implements Parcelable.Creator<LegalInfo> {

    @Override
    public LegalInfo createFromParcel(Parcel parcel) {
        parcel.readInt();
        return LegalInfo.INSTANCE;
    }

    @Override
    public LegalInfo[] newArray(int size) {
        return new LegalInfo[size];
    }
}
