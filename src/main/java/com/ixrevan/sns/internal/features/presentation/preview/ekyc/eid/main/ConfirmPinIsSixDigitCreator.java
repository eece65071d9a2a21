package com.ixrevan.sns.internal.features.presentation.preview.ekyc.eid.main;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds ConfirmPinIsSixDigit from a parcel; it has no fields, so the shared instance is returned.
 */
public final class ConfirmPinIsSixDigitCreator implements Parcelable.Creator<ConfirmPinIsSixDigit> {

    @Override
    public ConfirmPinIsSixDigit createFromParcel(Parcel parcel) {
        parcel.readInt();
        return ConfirmPinIsSixDigit.INSTANCE;
    }

    @Override
    public ConfirmPinIsSixDigit[] newArray(int size) {
        return new ConfirmPinIsSixDigit[size];
    }
}
