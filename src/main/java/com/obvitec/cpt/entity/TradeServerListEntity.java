/*
 * Describes one trade-server entry with a name, value, platform code and name, and environment
 * code and name. Gson fills it from JSON, and it is passed between Android components as a
 * Parcelable. platform and env are nullable Integers, so the parcel writes a presence byte before
 * each one. The Parcel constructor and writeToParcel must keep the same field order.
 */
package com.obvitec.cpt.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class TradeServerListEntity implements Parcelable {

    /**
     * name
     */
    @SerializedName("name")
    private String name;

    /**
     * value
     */
    @SerializedName("value")
    private String value;

    /**
     * platform
     */
    @SerializedName("platform")
    private Integer platform;

    /**
     * platformName
     */
    @SerializedName("platformName")
    private String platformName;

    /**
     * env
     */
    @SerializedName("env")
    private Integer env;

    /**
     * envName
     */
    @SerializedName("envName")
    private String envName;

    /**
     * Reads value before name, the reverse of the declaration order; writeToParcel writes them in
     * the same order. Moving either read on its own would swap the two strings or misalign later
     * fields.
     */
    public TradeServerListEntity(Parcel parcel) {
        value = parcel.readString();
        name = parcel.readString();
        // A presence byte of 0 restores a null platform; any other value means an int follows. env
        // below uses the same scheme.
        if (parcel.readByte() == 0) {
            platform = null;
        } else {
            platform = parcel.readInt();
        }
        platformName = parcel.readString();
        if (parcel.readByte() == 0) {
            env = null;
        } else {
            env = parcel.readInt();
        }
        envName = parcel.readString();
    }

    public Integer getEnv() {
        return env;
    }

    public String getEnvName() {
        return envName;
    }

    public String getName() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public Integer getPlatform() {
        return platform;
    }

    public String getPlatformName() {
        return platformName;
    }

    public String getValue() {
        return value;
    }

    public void setEnv(Integer env) {
        this.env = env;
    }

    public void setEnvName(String envName) {
        this.envName = envName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPlatform(Integer platform) {
        this.platform = platform;
    }

    public void setPlatformName(String platformName) {
        this.platformName = platformName;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * The order here is value, name, platform, platformName, env, envName, matching the
     * constructor. Each nullable Integer is written as 0, or as 1 followed by the int.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(value);
        parcel.writeString(name);
        if (platform == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(platform);
        }
        parcel.writeString(platformName);
        if (env == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(env);
        }
        parcel.writeString(envName);
    }

    /**
     * Android uses this to rebuild instances from a Parcel through the Parcel constructor and to
     * size typed arrays.
     */
    public static final Creator<TradeServerListEntity> CREATOR = new Creator<TradeServerListEntity>() {
        @Override
        public TradeServerListEntity createFromParcel(Parcel parcel) {
            return new TradeServerListEntity(parcel);
        }

        @Override
        public TradeServerListEntity[] newArray(int size) {
            return new TradeServerListEntity[size];
        }
    };
}
