/*
 * Rebuilds EkycDialogState from a Parcel by reading its DialogContent inline with no null flag, so
 * the writer must always write one.
 */
package com.ixrevan.sns.internal.features.domain.documents;

import android.os.Parcel;
import android.os.Parcelable;

public final class SingleItemCreator implements Parcelable.Creator<EkycDialogState> {
    @Override
    public final EkycDialogState createFromParcel(Parcel parcel) {
        return new EkycDialogState(DialogContent.CREATOR.createFromParcel(parcel));
    }

    @Override
    public final EkycDialogState[] newArray(int i) {
        return new EkycDialogState[i];
    }
}
