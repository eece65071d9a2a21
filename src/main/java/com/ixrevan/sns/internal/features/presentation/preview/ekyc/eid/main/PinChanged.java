/*
 * Step object without fields, exposed as INSTANCE and sent by PinChangeCallbackImpl after a
 * successful change; its parcel form is just the int 1.
 */
package com.ixrevan.sns.internal.features.presentation.preview.ekyc.eid.main;

import android.os.Parcel;
import android.os.Parcelable;

import org.jetbrains.annotations.NotNull;

public final class PinChanged extends EidMainStep {
    @NotNull
    public static final Parcelable.Creator<PinChanged> CREATOR = new PinChangedCreator();
    public static final PinChanged INSTANCE = new PinChanged();

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Type check alone decides equality, consistent with the fixed hashCode.
        return !(other instanceof PinChanged) ? false : true;
    }

    public int hashCode() {
        return 1009712661;
    }

    @NotNull
    public String toString() {
        return "PinChanged";
    }

    @Override // android.os.Parcelable
    public void writeToParcel(@NotNull Parcel parcel, int i) {
        parcel.writeInt(1);
    }
}
