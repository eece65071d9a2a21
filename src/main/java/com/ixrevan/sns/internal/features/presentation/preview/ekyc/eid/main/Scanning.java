/*
 * Stateless EidMainAction2 with a shared INSTANCE and a Parcelable CREATOR, compared and hashed by
 * type alone, so any two instances are equal.
 */
package com.ixrevan.sns.internal.features.presentation.preview.ekyc.eid.main;

import android.os.Parcel;
import android.os.Parcelable;

import org.jetbrains.annotations.NotNull;

public final class Scanning extends EidMainAction2 {

    public static final Scanning INSTANCE = new Scanning();

    @NotNull
    public static final Parcelable.Creator<Scanning> CREATOR = new ScanningCreator();

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Null and other types fail here, and every Scanning passes.
        if (!(o instanceof Scanning)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1049049881;
    }

    @Override
    public final String toString() {
        return "Scanning";
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Only the int 1 is written, as the object holds no state.
        dest.writeInt(1);
    }
}
