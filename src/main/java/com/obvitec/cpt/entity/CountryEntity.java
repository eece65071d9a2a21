/*
 * Describes one country entry that Gson fills from JSON and that Android components pass to each
 * other as a Parcelable. writeToParcel and the Parcel constructor must write and read the same
 * nine fields in the same order, because a Parcel holds no field names. firstLetter, localTopSort
 * and itemType are set only through setters or the long constructor and do not travel through a
 * Parcel, so an unparcelled copy has them back at null, 0 and 0.
 */
package com.obvitec.cpt.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CountryEntity implements Parcelable {

    /**
     * Android calls createFromParcel to rebuild an entry and newArray to size arrays for parcelled
     * lists.
     */
    public static final Creator<CountryEntity> CREATOR = new Creator<CountryEntity>() {
        @Override
        public CountryEntity createFromParcel(Parcel in) {
            return new CountryEntity(in);
        }

        @Override
        public CountryEntity[] newArray(int size) {
            return new CountryEntity[size];
        }
    };

    @SerializedName("countryCode")
    private String countryCode;
    @SerializedName("current")
    private boolean current;
    @SerializedName("dialingCode")
    private String dialingCode;

    private String firstLetter;

    //图标
    @SerializedName("icon")
    private String icon;


    //localTop
    private int localTopSort;

    //item类型
    private int itemType =0;



    //key
    @SerializedName("key")
    private String key;
    @SerializedName("name")
    private String name;
    @SerializedName("numberCode")
    private String numberCode;
    //排序
    @SerializedName("sort")
    private int sort;
    @SerializedName("value")
    private String value;

    public CountryEntity() {
    }

    /**
     * This is the only constructor that sets itemType, and localTopSort and firstLetter stay at 0
     * and null until their setters run.
     */
    public CountryEntity(String key, String value, String name, String countryCode, String dialingCode, String numberCode, String icon, int sort, boolean current, int itemType) {
        this.key = key;
        this.value = value;
        this.name = name;
        this.countryCode = countryCode;
        this.dialingCode = dialingCode;
        this.numberCode = numberCode;
        this.icon = icon;
        this.sort = sort;
        this.current = current;
        this.itemType = itemType;
    }

    /**
     * It reads in the exact order writeToParcel writes: seven strings, then sort, then current as
     * a byte. itemType keeps its initial 0 because the field initializer runs before this body.
     */
    public CountryEntity(Parcel in) {
        key = in.readString();
        value = in.readString();
        name = in.readString();
        countryCode = in.readString();
        dialingCode = in.readString();
        numberCode = in.readString();
        icon = in.readString();
        sort = in.readInt();
        // Any non-zero byte reads as true, and writeToParcel only ever writes 1 or 0.
        current = in.readByte() != 0;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getDialingCode() {
        return dialingCode;
    }

    public String getFirstLetter() {
        return firstLetter;
    }

    @Override
    public int describeContents() {
        // It returns 0 because no field holds a file descriptor.
        return 0;
    }

    public String getIcon() {
        return icon;
    }

    public int getItemType() {
        return itemType;
    }

    public String getKey() {
        return key;
    }

    public int getLocalTopSort() {
        return localTopSort;
    }

    public String getName() {
        return name;
    }

    public String getNumberCode() {
        return numberCode;
    }

    public int getSort() {
        return sort;
    }

    public String getValue() {
        return value;
    }

    public boolean isCurrent() {
        return current;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setCurrent(boolean current) {
        this.current = current;
    }

    public void setDialingCode(String dialingCode) {
        this.dialingCode = dialingCode;
    }

    public void setFirstLetter(String firstLetter) {
        this.firstLetter = firstLetter;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setLocalTopSort(int localTopSort) {
        this.localTopSort = localTopSort;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNumberCode(String numberCode) {
        this.numberCode = numberCode;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(key);
        dest.writeString(value);
        dest.writeString(name);
        dest.writeString(countryCode);
        dest.writeString(dialingCode);
        dest.writeString(numberCode);
        dest.writeString(icon);
        dest.writeInt(sort);
        // current goes out as one byte, 1 for true and 0 for false, to match the != 0 test on
        // read.
        dest.writeByte((byte) (current ? 1 : 0));
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setValue(String value) {
        this.value = value;
    }

}
