/*
 * Carries a Telegram login result between Android components as a Parcelable: a token, user id,
 * first and last name, username, photo URL, auth date and hash. The class's only constructor reads
 * a Parcel, so instances come through CREATOR. writeToParcel must write the fields in the same
 * order that constructor reads them.
 */
package com.obvitec.cpt.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class TelegramUserInfo implements Parcelable {

    private String token;
    private String id;
    private String first_name;
    private String last_name;
    private String username;
    private String photo_url;
    /**
     * The only int field, written with writeInt. Every other field is a String.
     */
    private int auth_date;
    private String hash;

    /**
     * Reads token, id, first_name, last_name, username, photo_url, auth_date and hash in that
     * order. Changing the order here without the same change in writeToParcel misaligns every
     * later field.
     */
    public TelegramUserInfo(Parcel in) {
        token = in.readString();
        id = in.readString();
        first_name = in.readString();
        last_name = in.readString();
        username = in.readString();
        photo_url = in.readString();
        auth_date = in.readInt();
        hash = in.readString();
    }

    public int getAuthDate() {
        return auth_date;
    }

    public String getFirstName() {
        return first_name;
    }

    public String getHash() {
        return hash;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getId() {
        return id;
    }

    public String getLastName() {
        return last_name;
    }

    public String getPhotoUrl() {
        return photo_url;
    }

    public String getToken() {
        return token;
    }

    public String getUsername() {
        return username;
    }

    public void setAuthDate(int auth_date) {
        this.auth_date = auth_date;
    }

    public void setFirstName(String first_name) {
        this.first_name = first_name;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLastName(String last_name) {
        this.last_name = last_name;
    }

    public void setPhotoUrl(String photo_url) {
        this.photo_url = photo_url;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    /**
     * Mirrors the constructor's read order exactly. A null String written with writeString comes
     * back as null from readString.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(token);
        parcel.writeString(id);
        parcel.writeString(first_name);
        parcel.writeString(last_name);
        parcel.writeString(username);
        parcel.writeString(photo_url);
        parcel.writeInt(auth_date);
        parcel.writeString(hash);
    }

    /**
     * Android uses this to rebuild instances from a Parcel through the Parcel constructor and to
     * size typed arrays.
     */
    public static final Creator<TelegramUserInfo> CREATOR = new Creator<TelegramUserInfo>() {
        @Override
        public TelegramUserInfo createFromParcel(Parcel in) {
            return new TelegramUserInfo(in);
        }

        @Override
        public TelegramUserInfo[] newArray(int size) {
            return new TelegramUserInfo[size];
        }
    };
}
