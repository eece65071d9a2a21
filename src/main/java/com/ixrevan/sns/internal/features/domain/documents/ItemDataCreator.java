/*
 * Rebuilds DataTypeSelection objects from a Parcel and allocates typed arrays of them.
 */
package com.ixrevan.sns.internal.features.domain.documents;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrevan.sns.internal.features.data.model.common.DataTypeModel;

public final class ItemDataCreator implements Parcelable.Creator<DataTypeSelection> {
    @Override
    public final DataTypeSelection createFromParcel(Parcel parcel) {
        // Java evaluates arguments left to right, which fixes the read order: the DataTypeModel,
        // then a string, then a string array; the writer must use the same order.
        return new DataTypeSelection(DataTypeModel.CREATOR.createFromParcel(parcel), parcel.readString(), parcel.createStringArray());
    }

    @Override
    public final DataTypeSelection[] newArray(int i) {
        return new DataTypeSelection[i];
    }
}
