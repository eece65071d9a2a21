/*
 * Singleton action without state, so its parcel form is one int 1 and all instances are
 * interchangeable; recreating it is left to ShowLegalInfoExplainCreator.
 */
package com.ixrevan.sns.internal.features.presentation.preview.ekyc.eid.main;

import android.os.Parcel;
import android.os.Parcelable;

import org.jetbrains.annotations.NotNull;

public final class ShowLegalInfoExplain extends EidMainAction {
    @NotNull
    public static final Parcelable.Creator<ShowLegalInfoExplain> CREATOR = new ShowLegalInfoExplainCreator();
    public static final ShowLegalInfoExplain INSTANCE = new ShowLegalInfoExplain();

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Since no fields exist, the instanceof test is the whole equality rule, and hashCode is a
        // constant to match.
        return !(other instanceof ShowLegalInfoExplain) ? false : true;
    }

    public int hashCode() {
        return -1297974563;
    }

    @NotNull
    public String toString() {
        return "ShowLegalInfoExplain";
    }

    @Override // android.os.Parcelable
    public void writeToParcel(@NotNull Parcel parcel, int i) {
        parcel.writeInt(1);
    }
}
