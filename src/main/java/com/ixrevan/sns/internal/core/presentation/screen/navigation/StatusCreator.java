/*
 * Turns a parcel back into a VerificationStatus by reading an int flag, then handing the rest of
 * the parcel to the contact type's own creator.
 */
package com.ixrevan.sns.internal.core.presentation.screen.navigation;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrevan.sns.internal.features.data.model.common.ValidationIdentifierType;

/**
 * Rebuilds VerificationStatus from a parcel: the success flag, then the verified contact type.
 */
public final class StatusCreator implements Parcelable.Creator<VerificationStatus> {

    @Override
    public VerificationStatus createFromParcel(Parcel parcel) {
        // Any nonzero int counts as true; for example, 1 gives success.
        boolean success = parcel.readInt() != 0;
        return new VerificationStatus(success, ValidationIdentifierType.CREATOR.createFromParcel(parcel));
    }

    @Override
    public VerificationStatus[] newArray(int size) {
        return new VerificationStatus[size];
    }
}
