/*
 * Field-free action exposed as INSTANCE; parcelling writes only the int 1, and reading is handled
 * by ShowPinExplainCreator.
 */
package com.ixrevan.sns.internal.features.presentation.preview.ekyc.eid.main;

import android.os.Parcel;
import android.os.Parcelable;

import org.jetbrains.annotations.NotNull;

public final class ShowPinExplain extends EidMainAction {
    @NotNull
    public static final Parcelable.Creator<ShowPinExplain> CREATOR = new ShowPinExplainCreator();
    public static final ShowPinExplain INSTANCE = new ShowPinExplain();

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Any ShowPinExplain equals any other by type, consistent with the constant hash code.
        return !(other instanceof ShowPinExplain) ? false : true;
    }

    public int hashCode() {
        return -207971761;
    }

    @NotNull
    public String toString() {
        return "ShowPinExplain";
    }

    @Override // android.os.Parcelable
    public void writeToParcel(@NotNull Parcel parcel, int i) {
        parcel.writeInt(1);
    }
}
