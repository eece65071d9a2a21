package com.ixrevan.sns.internal.features.presentation.preview.ekyc.eid.main;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds RequestPuk from a parcel; it has no fields, so the shared instance is returned.
 */
public final class RequestPukCreator implements Parcelable.Creator<RequestPuk> {

    @Override
    public RequestPuk createFromParcel(Parcel parcel) {
        parcel.readInt();
        return RequestPuk.INSTANCE;
    }

    @Override
    public RequestPuk[] newArray(int size) {
        return new RequestPuk[size];
    }
}
