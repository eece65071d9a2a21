/*
 * Holds a flat set of personal and identity-document fields that Gson fills from the JSON keys
 * named in the SerializedName annotations, and that Android can pass between components as a
 * Parcelable. Each field has a plain getter and setter with no checks, so any value, including
 * null, is stored exactly as given. writeToParcel and the Parcel constructor share one fixed field
 * order, and that order is the only contract between the writing and the reading side.
 */
package com.obvitec.cpt.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Carries no derived state: whatever is read back from a Parcel or from JSON is exactly what was
 * stored.
 */
public class KycInfoForUCardEntity implements Parcelable {
    @SerializedName("address")
    private String address;

    @SerializedName("birthday")
    private String birthday;

    @SerializedName("cell")
    private String cell;

    @SerializedName("cellZd")
    private String cellZd;

    @SerializedName("certificateExpiry")
    private String certificateExpiry;

    @SerializedName("certificateIssue")
    private String certificateIssue;

    @SerializedName("certificateNo")
    private String certificateNo;

    @SerializedName("certificateType")
    private String certificateType;

    @SerializedName("city")
    private String city;

    @SerializedName("country")
    private String country;

    @SerializedName("email")
    private String email;

    @SerializedName("firstName")
    private String firstName;

    @SerializedName("lastName")
    private String lastName;

    @SerializedName("nation")
    private String nation;

    @SerializedName("postcode")
    private String postcode;

    /**
     * A primitive, so a missing "sex" key in JSON or a never-set value stays 0 rather than null.
     */
    @SerializedName("sex")
    private int sex;

    /**
     * Reads the sixteen values in exactly the order writeToParcel wrote them: fifteen strings,
     * then the int. Adding, removing or moving a field on one side without the other shifts every
     * later read; for example, city would then receive country's value.
     */
    public KycInfoForUCardEntity(Parcel in) {
        // readString returns null where null was written, so null fields survive the round trip.
        address = in.readString();
        birthday = in.readString();
        cell = in.readString();
        cellZd = in.readString();
        certificateExpiry = in.readString();
        certificateIssue = in.readString();
        certificateNo = in.readString();
        certificateType = in.readString();
        city = in.readString();
        country = in.readString();
        email = in.readString();
        firstName = in.readString();
        lastName = in.readString();
        nation = in.readString();
        postcode = in.readString();
        sex = in.readInt();
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public void setPostcode(String postcode) {
        this.postcode = postcode;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getAddress() {
        return address;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getCell() {
        return cell;
    }

    /**
     * Zero because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getCellZd() {
        return cellZd;
    }

    public String getCertificateExpiry() {
        return certificateExpiry;
    }

    public String getCertificateIssue() {
        return certificateIssue;
    }

    public String getCertificateNo() {
        return certificateNo;
    }

    public String getCertificateType() {
        return certificateType;
    }

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    public String getEmail() {
        return email;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getNation() {
        return nation;
    }

    public String getPostcode() {
        return postcode;
    }

    public int getSex() {
        return sex;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setCell(String cell) {
        this.cell = cell;
    }

    public void setCellZd(String cellZd) {
        this.cellZd = cellZd;
    }

    public void setCertificateExpiry(String certificateExpiry) {
        this.certificateExpiry = certificateExpiry;
    }

    public void setCertificateIssue(String certificateIssue) {
        this.certificateIssue = certificateIssue;
    }

    /**
     * Writes every field in the same order the Parcel constructor reads them back, so keep both
     * lists aligned whenever fields change.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(address);
        dest.writeString(birthday);
        dest.writeString(cell);
        dest.writeString(cellZd);
        dest.writeString(certificateExpiry);
        dest.writeString(certificateIssue);
        dest.writeString(certificateNo);
        dest.writeString(certificateType);
        dest.writeString(city);
        dest.writeString(country);
        dest.writeString(email);
        dest.writeString(firstName);
        dest.writeString(lastName);
        dest.writeString(nation);
        dest.writeString(postcode);
        // The int goes last, matching the final readInt in the constructor.
        dest.writeInt(sex);
    }

    public void setCertificateNo(String certificateNo) {
        this.certificateNo = certificateNo;
    }

    public void setCertificateType(String certificateType) {
        this.certificateType = certificateType;
    }

    public void setCity(String city) {
        this.city = city;
    }

    /**
     * Android looks up this static field by name to rebuild instances from a Parcel, so it must
     * stay public, static and named CREATOR.
     */
    public static final Parcelable.Creator<KycInfoForUCardEntity> CREATOR = new Parcelable.Creator<KycInfoForUCardEntity>() {
        @Override
        public KycInfoForUCardEntity createFromParcel(Parcel source) {
            return new KycInfoForUCardEntity(source);
        }

        @Override
        public KycInfoForUCardEntity[] newArray(int size) {
            return new KycInfoForUCardEntity[size];
        }
    };
}
