/*
 * Action carrying an optional SecretWrong, null when there is none. equals compares it with ==,
 * and hashCode returns 0 for null, otherwise the value's own hash.
 */
package com.ixrevan.sns.internal.features.presentation.preview.ekyc.eid.main;

import android.os.Parcel;
import android.os.Parcelable;

import de.authada.library.api.SecretWrong;

import org.jetbrains.annotations.NotNull;

public final class RequestPin extends EidMainAction {
    @NotNull
    public static final Parcelable.Creator<RequestPin> CREATOR = new RequestPinCreator();
    public final SecretWrong secretWrong;

    public RequestPin(SecretWrong secretWrong) {
        this.secretWrong = secretWrong;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return !(other instanceof RequestPin) ? false : this.secretWrong == ((RequestPin) other).secretWrong;
    }

    public int hashCode() {
        SecretWrong secretWrong = this.secretWrong;
        if (secretWrong == null) {
            return 0;
        }
        return secretWrong.hashCode();
    }

    @NotNull
    public String toString() {
        return "RequestPin(triesLeft=" + this.secretWrong + ')';
    }

    @Override // android.os.Parcelable
    public void writeToParcel(@NotNull Parcel parcel, int i) {
        // A leading flag tells whether a name follows: null writes only 0, any other value writes
        // 1 and then secretWrong.name().
        if (this.secretWrong == null) {
            parcel.writeInt(0);
            return;
        }
        parcel.writeInt(1);
        parcel.writeString(this.secretWrong.name());
    }
}
