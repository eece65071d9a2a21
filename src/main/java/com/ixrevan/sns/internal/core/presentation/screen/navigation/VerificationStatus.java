/*
 * Screen that carries a success flag and a ValidationIdentifierType. Equality, hashing and the
 * parcel output all use both fields, so two statuses match only when both agree.
 */
package com.ixrevan.sns.internal.core.presentation.screen.navigation;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrevan.sns.internal.features.data.model.common.ValidationIdentifierType;

import org.jetbrains.annotations.NotNull;

public final class VerificationStatus implements HostScreen {
    public final boolean isSuccess;

    @NotNull
    public final ValidationIdentifierType verificationType;

    @NotNull
    public static final Parcelable.Creator<VerificationStatus> CREATOR = new StatusCreator();

    public VerificationStatus(boolean isSuccess, @NotNull ValidationIdentifierType verificationType) {
        this.isSuccess = isSuccess;
        this.verificationType = verificationType;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VerificationStatus)) {
            return false;
        }
        VerificationStatus verificationStatus = (VerificationStatus) obj;
        return this.isSuccess == verificationStatus.isSuccess && this.verificationType == verificationStatus.verificationType;
    }

    public int hashCode() {
        // Example: the hash is the type's hash plus 31 times the flag's hash, and Boolean.hashCode
        // gives 1231 for true and 1237 for false.
        return this.verificationType.hashCode() + (Boolean.hashCode(this.isSuccess) * 31);
    }

    @NotNull
    public String toString() {
        // The text starts with Status, not the class name.
        return "Status(isSuccess=" + this.isSuccess + ", verificationType=" + this.verificationType + ")";
    }

    @Override // android.os.Parcelable
    public void writeToParcel(@NotNull Parcel parcel, int flags) {
        // Field order matters: the flag is written first as 1 or 0, then the type writes itself,
        // and StatusCreator must read them back in that same order.
        parcel.writeInt(this.isSuccess ? 1 : 0);
        this.verificationType.writeToParcel(parcel, flags);
    }
}
