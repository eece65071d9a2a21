/*
 * An Android Parcelable value object holding a warning's id, message and severity. It can be built
 * empty, from explicit values or from a Parcel. writeToParcel and readFromParcel must handle the
 * fields in the same order: id, message, then the severity's ordinal. Equality and the hash code
 * are both computed from all three fields, so warnings with equal contents compare equal and hash
 * alike.
 */
package com.alrovan.ipworks3ds.sdk;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public class Warning implements Parcelable {
    /**
     * Android uses this factory to rebuild warnings from a Parcel; createFromParcel delegates to
     * the Parcel constructor.
     */
    public static final Creator<Warning> CREATOR = new Creator<Warning>() {
        @Override
        public Warning createFromParcel(Parcel in) {
            return new Warning(in);
        }

        @Override
        public Warning[] newArray(int size) {
            return new Warning[size];
        }
    };
    @NonNull
    public String id = "";
    @NonNull
    public String message = "";
    /**
     * Every constructor sets severity to HIGH before anything else, so it is never null after
     * construction.
     */
    @NonNull
    public Warning.Severity severity;

    public Warning() {
        this.severity = Warning.Severity.HIGH;
    }

    public Warning(@NonNull String id, @NonNull String message, @NonNull Warning.Severity severity) {
        this.severity = Warning.Severity.HIGH;
        this.id = id;
        this.message = message;
        this.severity = severity;
    }

    /**
     * The severity default is set first, then readFromParcel overwrites all three fields from the
     * parcel.
     */
    public Warning(Parcel in) {
        this.severity = Warning.Severity.HIGH;
        this.readFromParcel(in);
    }

    public String getID() {
        return this.id;
    }

    @NonNull
    public String getMessage() {
        return this.message;
    }

    @NonNull
    public Warning.Severity getSeverity() {
        return this.severity;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The read order id, message, severity must match writeToParcel. Severity comes back as an
     * index into values(), so an ordinal written as 2 restores HIGH.
     */
    public void readFromParcel(Parcel in) {
        this.id = in.readString();
        this.message = in.readString();
        this.severity = Warning.Severity.values()[in.readInt()];
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            Warning warning = (Warning)o;
            if (this.id.equals(warning.id)) {
                if (this.message.equals(warning.message)) {
                    return this.severity == warning.severity;
                } else {
                    return false;
                }
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Uses the usual 31-multiplier fold over id, message and severity, so it stays consistent with
     * equals.
     */
    @Override
    public int hashCode() {
        int result = this.id.hashCode();
        result = 31 * result + this.message.hashCode();
        result = 31 * result + this.severity.hashCode();
        return result;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.message);
        // Severity is sent as its ordinal rather than its name, so reordering or inserting
        // Severity constants changes how stored parcels decode.
        dest.writeInt(this.severity.ordinal());
    }

    /**
     * The declaration order fixes the ordinals used in parcels: LOW is 0, MEDIUM is 1, HIGH is 2.
     */
    public static enum Severity {
        LOW,
        MEDIUM,
        HIGH;

        private Severity() {
        }
    }
}
