/*
 * Carries a restriction window as start and end time strings and passes it between Android
 * components as a Parcelable.
 */
package com.obvitec.cpt.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class HolidayTime implements Parcelable {
    private String restrictEndTime;
    private String restrictStartTime;

    public HolidayTime() {
    }

    /**
     * Reads start before end, the same order writeToParcel uses; changing only one side would swap
     * the two values.
     */
    public HolidayTime(Parcel in) {
        this.restrictStartTime = in.readString();
        this.restrictEndTime = in.readString();
    }

    public String getRestrictEndTime() {
        return this.restrictEndTime;
    }

    public String getRestrictStartTime() {
        return this.restrictStartTime;
    }

    public void setRestrictEndTime(String str) {
        this.restrictEndTime = str;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void setRestrictStartTime(String str) {
        this.restrictStartTime = str;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.restrictStartTime);
        parcel.writeString(this.restrictEndTime);
    }

    /**
     * Android uses this to rebuild instances and arrays from a Parcel.
     */
    public static final Parcelable.Creator<HolidayTime> CREATOR = new Parcelable.Creator<HolidayTime>() {
        @Override
        public HolidayTime createFromParcel(Parcel parcel) {
            return new HolidayTime(parcel);
        }

        @Override
        public HolidayTime[] newArray(int size) {
            return new HolidayTime[size];
        }
    };
}
