package com.ixrevan.sns.internal.core.presentation.screen.navigation;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds EmailInput from a parcel; it has no fields, so the shared instance is returned.
 */
public final class EmailInputCreator implements Parcelable.Creator<EmailInput> {

    @Override
    public EmailInput createFromParcel(Parcel parcel) {
        parcel.readInt();
        return EmailInput.instance;
    }

    @Override
    public EmailInput[] newArray(int size) {
        return new EmailInput[size];
    }
}
