/*
 * Stateless screen marker with one shared instance. All PhoneInput objects are equal and share one
 * hash, so any copy, including one rebuilt from a parcel, matches in stack lookups.
 */
package com.ixrevan.sns.internal.core.presentation.screen.navigation;

import android.os.Parcel;
import android.os.Parcelable;

import org.jetbrains.annotations.NotNull;

public final class PhoneInput implements HostScreen {

    @NotNull
    public static final PhoneInput instance = new PhoneInput();

    @NotNull
    public static final Parcelable.Creator<PhoneInput> CREATOR = new PhoneInputCreator();

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public boolean equals(Object obj) {
        return this == obj || (obj instanceof PhoneInput);
    }

    public int hashCode() {
        return 178591752;
    }

    @NotNull
    public String toString() {
        return "PhoneInput";
    }

    @Override // android.os.Parcelable
    public void writeToParcel(@NotNull Parcel parcel, int flags) {
        // Only a single int goes into the parcel, because there is no field state.
        // PhoneInputCreator handles the reverse.
        parcel.writeInt(1);
    }
}
