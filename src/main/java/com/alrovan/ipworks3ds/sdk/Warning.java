package com.alrovan.ipworks3ds.sdk;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public class Warning implements Parcelable {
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
    public String a = "";
    @NonNull
    public String b = "";
    /**
     * Every constructor sets c to HIGH before anything else, so it is never null after
     * construction.
     */
    @NonNull
    public Warning.Severity c;

    public Warning() {
        this.c = Warning.Severity.HIGH;
    }

    public Warning(@NonNull String a, @NonNull String b, @NonNull Warning.Severity c) {
        this.c = Warning.Severity.HIGH;
        this.a = a;
        this.b = b;
        this.c = c;
    }

    /**
     * Reads the fields in the same order writeToParcel writes them: two strings, then the severity
     * ordinal.
     */
    public Warning(Parcel in) {
        this.c = Warning.Severity.HIGH;
        this.e(in);
    }

    /**
     * b() returns field a, c() returns field b and d() returns field c.
     */
    public String b() {
        return this.a;
    }

    @NonNull
    public String c() {
        return this.b;
    }

    @NonNull
    public Warning.Severity d() {
        return this.c;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void e(Parcel in) {
        this.a = in.readString();
        this.b = in.readString();
        // Severity travels as its ordinal, so reordering or inserting constants changes how stored
        // parcels decode. An ordinal outside 0..2 throws ArrayIndexOutOfBoundsException.
        this.c = Warning.Severity.values()[in.readInt()];
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            Warning warning = (Warning)o;
            if (this.a.equals(warning.a)) {
                if (this.b.equals(warning.b)) {
                    return this.c == warning.c;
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

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, so equal warnings get equal hashes.
        int result = this.a.hashCode();
        result = 31 * result + this.b.hashCode();
        result = 31 * result + this.c.hashCode();
        return result;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.a);
        dest.writeString(this.b);
        dest.writeInt(this.c.ordinal());
    }

    public static enum Severity {
        LOW,
        MEDIUM,
        HIGH;

        private Severity() {
        }
    }
}
