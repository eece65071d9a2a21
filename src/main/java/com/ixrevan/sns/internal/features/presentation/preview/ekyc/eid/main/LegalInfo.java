/*
 * Step object with no fields, shared through INSTANCE; it extends EidMainStep, not EidMainAction,
 * and parcels as the single int 1.
 */
package com.ixrevan.sns.internal.features.presentation.preview.ekyc.eid.main;

import android.os.Parcel;
import android.os.Parcelable;

import org.jetbrains.annotations.NotNull;

public final class LegalInfo extends EidMainStep {
    @NotNull
    public static final Parcelable.Creator<LegalInfo> CREATOR = new LegalInfoCreator();
    public static final LegalInfo INSTANCE = new LegalInfo();

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Matches on type alone, so equality and the constant hashCode agree for every LegalInfo.
        return !(other instanceof LegalInfo) ? false : true;
    }

    public int hashCode() {
        return 1452200337;
    }

    @NotNull
    public String toString() {
        return "LegalInfo";
    }

    @Override // android.os.Parcelable
    public void writeToParcel(@NotNull Parcel parcel, int i) {
        parcel.writeInt(1);
    }
}
