/*
 * Stateless EidMainAction with a shared INSTANCE and a Parcelable CREATOR; all instances are equal
 * and share one fixed hash, so callers can compare it by value.
 */
package com.ixrevan.sns.internal.features.presentation.preview.ekyc.eid.main;

import android.os.Parcel;
import android.os.Parcelable;

import org.jetbrains.annotations.NotNull;

public final class ChangePin extends EidMainAction {

    public static final ChangePin INSTANCE = new ChangePin();

    @NotNull
    public static final Parcelable.Creator<ChangePin> CREATOR = new ChangePinCreator();

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ChangePin)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Any fixed number works here because equals never looks past the type.
        return -1055173643;
    }

    @Override
    public final String toString() {
        return "ChangePin";
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The payload is the single int 1.
        dest.writeInt(1);
    }
}
