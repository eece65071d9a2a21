/*
 * Stateless EidMainAction2 held as a single INSTANCE, with a Parcelable CREATOR so it can travel
 * in a Parcel; all instances compare equal.
 */
package com.ixrevan.sns.internal.features.presentation.preview.ekyc.eid.main;

import android.os.Parcel;
import android.os.Parcelable;

import org.jetbrains.annotations.NotNull;

public final class PinChanging extends EidMainAction2 {

    public static final PinChanging INSTANCE = new PinChanging();

    @NotNull
    public static final Parcelable.Creator<PinChanging> CREATOR = new PinChangingCreator();

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Equality rests on type alone, so an instance built outside INSTANCE still matches.
        if (!(o instanceof PinChanging)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1236325676;
    }

    @Override
    public final String toString() {
        return "PinChanging";
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Serializes just the int 1, because there are no fields.
        dest.writeInt(1);
    }
}
