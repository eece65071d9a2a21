/*
 * Turns a parcel back into a RequestPin, whose only content is an optional rejected secret.
 */
package com.ixrevan.sns.internal.features.presentation.preview.ekyc.eid.main;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds RequestPin from a parcel (the rejected secret, if any).
 */
public final class RequestPinCreator implements Parcelable.Creator<RequestPin> {

    @Override
    public RequestPin createFromParcel(Parcel parcel) {
        // A leading 0 means there is no rejected secret; any other int means the secret's name
        // follows and valueOf maps it back.
        de.authada.library.api.SecretWrong secretWrong = parcel.readInt() == 0 ? null : de.authada.library.api.SecretWrong.valueOf(parcel.readString());
        return new RequestPin(secretWrong);
    }

    @Override
    public RequestPin[] newArray(int size) {
        return new RequestPin[size];
    }
}
