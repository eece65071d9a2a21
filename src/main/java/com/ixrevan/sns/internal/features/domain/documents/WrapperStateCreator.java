/*
 * Rebuilds LocationInfo from a Parcel whose only content is an IdDocSetConfig.
 */
package com.ixrevan.sns.internal.features.domain.documents;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrevan.sns.internal.features.data.model.common.IdDocSetConfig;

public final class WrapperStateCreator implements Parcelable.Creator<LocationInfo> {
    @Override
    public final LocationInfo createFromParcel(Parcel parcel) {
        // Read with LocationInfo's class loader; the config comes back null when a null was
        // written.
        return new LocationInfo((IdDocSetConfig) parcel.readParcelable(LocationInfo.class.getClassLoader()));
    }

    @Override
    public final LocationInfo[] newArray(int i) {
        return new LocationInfo[i];
    }
}
