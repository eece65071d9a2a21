/*
 * Holds two lists of time windows, quote and trade, each window given as open and close hour and
 * minute integers; Gson fills them from JSON and they travel as a Parcelable. The list getters
 * never return null: a missing list is replaced with a new empty ArrayList stored back in the
 * field, so later additions to it persist. Both the outer class and ConSession write and read
 * their fields in a fixed order that must stay matched.
 */
package com.obvitec.cpt.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ConSessions implements Parcelable {

    @SerializedName("quote")
    private List<ConSession> quote;
    @SerializedName("trade")
    private List<ConSession> trade;

    public ConSessions() {}

    public ConSessions(Parcel in) {
        // Reads quote before trade, the same order writeToParcel uses. A list written as null
        // comes back as null and is replaced on the first getter call.
        this.quote = in.createTypedArrayList(ConSession.CREATOR);
        this.trade = in.createTypedArrayList(ConSession.CREATOR);
    }

    public List<ConSession> getQuote() {
        // Creates and stores the empty list once, so repeated calls return the same instance.
        if(quote==null){
            quote = new ArrayList<>();
        }
        return quote;
    }

    public List<ConSession> getTrade() {
        if(trade==null){
            trade = new ArrayList<>();
        }
        return trade;
    }

    public void setQuote(List<ConSession> quote) {
        this.quote = quote;
    }

    public void setTrade(List<ConSession> trade) {
        this.trade = trade;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList asks each ConSession to write itself, so the element format is whatever
        // ConSession.writeToParcel writes.
        dest.writeTypedList(this.quote);
        dest.writeTypedList(this.trade);
    }

    public static final Parcelable.Creator<ConSessions> CREATOR = new Parcelable.Creator<ConSessions>() {
        @Override
        public ConSessions createFromParcel(Parcel parcel) {
            return new ConSessions(parcel);
        }

        @Override
        public ConSessions[] newArray(int size) {
            return new ConSessions[size];
        }
    };


    public static class ConSession implements Parcelable {

        @SerializedName("open_hour")
        private int openHour;
        @SerializedName("open_min")
        private int openMin;
        @SerializedName("close_hour")
        private int closeHour;
        @SerializedName("close_min")
        private int closeMin;
        
        public int getCloseHour() {
            return closeHour;
        }
        
        public int getCloseMin() {
            return closeMin;
        }
        
        public int getOpenHour() {
            return openHour;
        }
        
        @Override
        public int describeContents() {
            return 0;
        }
        
        public int getOpenMin() {
            return openMin;
        }
        
        public void setCloseHour(int closeHour) {
            this.closeHour = closeHour;
        }
        
        public void setCloseMin(int closeMin) {
            this.closeMin = closeMin;
        }
        
        public void setOpenHour(int openHour) {
            this.openHour = openHour;
        }
        
        public void setOpenMin(int openMin) {
            this.openMin = openMin;
        }
        
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The order is openHour, openMin, closeHour, closeMin. A window from 9:30 to 17:00 is
            // written as 9, 30, 17, 0, and the Parcel constructor reads the values back in that
            // order.
            dest.writeInt(this.openHour);
            dest.writeInt(this.openMin);
            dest.writeInt(this.closeHour);
            dest.writeInt(this.closeMin);
        }
    
        public ConSession() {
        }
    
        public ConSession(Parcel in) {
            this.openHour = in.readInt();
            this.openMin = in.readInt();
            this.closeHour = in.readInt();
            this.closeMin = in.readInt();
        }
    
        public static final Parcelable.Creator<ConSession> CREATOR = new Parcelable.Creator<ConSession>() {
            @Override
            public ConSession createFromParcel(Parcel source) {return new ConSession(source);}
            
            @Override
            public ConSession[] newArray(int size) {return new ConSession[size];}
        };
    }
}
