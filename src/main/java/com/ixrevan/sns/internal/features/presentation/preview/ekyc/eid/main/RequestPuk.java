/*
 * Field-free action shared as INSTANCE and used by the callbacks as the next step after
 * PUK-related errors; it parcels as the int 1.
 */
package com.ixrevan.sns.internal.features.presentation.preview.ekyc.eid.main;

import android.os.Parcel;
import android.os.Parcelable;

import org.jetbrains.annotations.NotNull;

public final class RequestPuk extends EidMainAction {
    @NotNull
    public static final Parcelable.Creator<RequestPuk> CREATOR = new RequestPukCreator();
    public static final RequestPuk INSTANCE = new RequestPuk();

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Equal to any RequestPuk by type, in step with the constant hashCode.
        return !(other instanceof RequestPuk) ? false : true;
    }

    public int hashCode() {
        return -476478521;
    }

    @NotNull
    public String toString() {
        return "RequestPuk";
    }

    @Override // android.os.Parcelable
    public void writeToParcel(@NotNull Parcel parcel, int i) {
        parcel.writeInt(1);
    }
}
