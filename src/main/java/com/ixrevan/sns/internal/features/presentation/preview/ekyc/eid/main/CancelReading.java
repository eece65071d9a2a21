/*
 * Stateless EidMainAction held as a single shared INSTANCE, with a Parcelable CREATOR so it can be
 * written to and read from a Parcel.
 */
package com.ixrevan.sns.internal.features.presentation.preview.ekyc.eid.main;

import android.os.Parcel;
import android.os.Parcelable;

import org.jetbrains.annotations.NotNull;

public final class CancelReading extends EidMainAction {

    public static final CancelReading INSTANCE = new CancelReading();

    @NotNull
    public static final Parcelable.Creator<CancelReading> CREATOR = new CancelReadingCreator();

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Type is the only test for equality, so any CancelReading is equal, not only INSTANCE.
        if (!(o instanceof CancelReading)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1180716770;
    }

    @Override
    public final String toString() {
        return "CancelReading";
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Writes one int and nothing else.
        dest.writeInt(1);
    }
}
