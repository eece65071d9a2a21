/*
 * Field-free action, shared through INSTANCE, whose parcel form is a single int 1;
 * CloseAndRestart, RequestPuk and the other singleton actions here are built the same way.
 */
package com.ixrevan.sns.internal.features.presentation.preview.ekyc.eid.main;

import android.os.Parcel;
import android.os.Parcelable;

import org.jetbrains.annotations.NotNull;

public final class ConfirmPinIsSixDigit extends EidMainAction {
    @NotNull
    public static final Parcelable.Creator<ConfirmPinIsSixDigit> CREATOR = new ConfirmPinIsSixDigitCreator();
    public static final ConfirmPinIsSixDigit INSTANCE = new ConfirmPinIsSixDigit();

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Equal to every ConfirmPinIsSixDigit by type alone, which keeps equals consistent with
        // the fixed hash code below.
        return !(other instanceof ConfirmPinIsSixDigit) ? false : true;
    }

    public int hashCode() {
        return 44384026;
    }

    @NotNull
    public String toString() {
        return "ConfirmPinIsSixDigit";
    }

    @Override // android.os.Parcelable
    public void writeToParcel(@NotNull Parcel parcel, int i) {
        parcel.writeInt(1);
    }
}
