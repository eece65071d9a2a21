/*
 * Stateless screen marker with one shared instance. Every EmailInput equals every other, so stack
 * lookups by equals match any copy, including one rebuilt from a parcel.
 */
package com.ixrevan.sns.internal.core.presentation.screen.navigation;

import android.os.Parcel;
import android.os.Parcelable;

import org.jetbrains.annotations.NotNull;

public final class EmailInput implements HostScreen {

    @NotNull
    public static final EmailInput instance = new EmailInput();

    @NotNull
    public static final Parcelable.Creator<EmailInput> CREATOR = new EmailInputCreator();

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public boolean equals(Object obj) {
        return this == obj || (obj instanceof EmailInput);
    }

    public int hashCode() {
        return -973752678;
    }

    @NotNull
    public String toString() {
        return "EmailInput";
    }

    @Override // android.os.Parcelable
    public void writeToParcel(@NotNull Parcel parcel, int flags) {
        // The parcel holds just one int, since the object has no fields to save. Reading it back
        // is left to EmailInputCreator.
        parcel.writeInt(1);
    }
}
