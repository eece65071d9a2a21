/*
 * Stateless action that holds no fields and writes only the int 1 when parcelled; reading it back
 * is left to CloseAndRestartCreator. INSTANCE is the shared instance for callers.
 */
package com.ixrevan.sns.internal.features.presentation.preview.ekyc.eid.main;

import android.os.Parcel;
import android.os.Parcelable;

import org.jetbrains.annotations.NotNull;

public final class CloseAndRestart extends EidMainAction {
    @NotNull
    public static final Parcelable.Creator<CloseAndRestart> CREATOR = new CloseAndRestartCreator();
    public static final CloseAndRestart INSTANCE = new CloseAndRestart();

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Equality rests on the type check alone, so any CloseAndRestart equals any other,
        // matching the constant hashCode.
        return !(other instanceof CloseAndRestart) ? false : true;
    }

    public int hashCode() {
        return -38201216;
    }

    @NotNull
    public String toString() {
        return "CloseAndRestart";
    }

    @Override // android.os.Parcelable
    public void writeToParcel(@NotNull Parcel parcel, int i) {
        parcel.writeInt(1);
    }
}
