/*
 * Rebuilds EkycViewModel objects from a Parcel and allocates typed arrays of them for Android's
 * Parcelable machinery.
 */
package com.ixrevan.sns.internal.features.domain;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrevan.sns.internal.features.data.model.common.remote.RemoteStatus;

public final class SubmitDataCreator implements Parcelable.Creator<EkycViewModel> {
    @Override
    public final EkycViewModel createFromParcel(Parcel parcel) {
        // Reads fields in write order: a string, then an int flag where 0 means the status is
        // null; any other flag means a RemoteStatus follows inline.
        return new EkycViewModel(parcel.readString(), parcel.readInt() == 0 ? null : RemoteStatus.CREATOR.createFromParcel(parcel));
    }

    @Override
    public final EkycViewModel[] newArray(int i) {
        return new EkycViewModel[i];
    }
}
