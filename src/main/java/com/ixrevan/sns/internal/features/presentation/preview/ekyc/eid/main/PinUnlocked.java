/*
 * Stateless EidMainAction2 kept as a shared INSTANCE with a Parcelable CREATOR, so it can be
 * parceled and compared by value.
 */
package com.ixrevan.sns.internal.features.presentation.preview.ekyc.eid.main;

import android.os.Parcel;
import android.os.Parcelable;

import org.jetbrains.annotations.NotNull;

public final class PinUnlocked extends EidMainAction2 {

    public static final PinUnlocked INSTANCE = new PinUnlocked();

    @NotNull
    public static final Parcelable.Creator<PinUnlocked> CREATOR = new PinUnlockedCreator();

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Only the type is checked, because there are no fields to compare.
        if (!(o instanceof PinUnlocked)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The fixed hash matches type-only equality.
        return -407045214;
    }

    @Override
    public final String toString() {
        return "PinUnlocked";
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Writes the single int 1 and nothing more.
        dest.writeInt(1);
    }
}
