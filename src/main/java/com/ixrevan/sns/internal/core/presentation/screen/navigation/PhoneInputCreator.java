package com.ixrevan.sns.internal.core.presentation.screen.navigation;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds PhoneInput from a parcel; it has no fields, so the shared instance is returned.
 */
public final class PhoneInputCreator implements Parcelable.Creator<PhoneInput> {

    @Override
    public PhoneInput createFromParcel(Parcel parcel) {
        parcel.readInt();
        return PhoneInput.instance;
    }

    @Override
    public PhoneInput[] newArray(int size) {
        return new PhoneInput[size];
    }
}
