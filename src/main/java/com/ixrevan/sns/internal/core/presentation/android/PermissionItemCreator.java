/*
 * Reads and discards one int, then returns the single EkycDialogState.INSTANCE, so every parcel
 * restores the same object. newArray returns an all-null array of the requested length.
 */
package com.ixrevan.sns.internal.core.presentation.android;

import android.os.Parcel;
import android.os.Parcelable;

public final class PermissionItemCreator implements Parcelable.Creator<EkycDialogState> {
    @Override
    public final EkycDialogState createFromParcel(Parcel parcel) {
        parcel.readInt();
        return EkycDialogState.INSTANCE;
    }

    @Override
    public final EkycDialogState[] newArray(int i) {
        return new EkycDialogState[i];
    }
}
