/*
 * Holds one person's verification form as flat fields that Gson maps by the keys in
 * @SerializedName, and that Android can pass between components as a Parcelable. writeToParcel and
 * the Parcel constructor must handle the fields in exactly the same order, because a Parcel
 * carries no field names; adding, removing or reordering a field means changing both methods.
 * Nullable Integer fields are written with a presence byte before the value, and nullable Boolean
 * fields as a single three-state byte. getUserCertificateTypeName turns the numeric document type
 * into a display label.
 */
package com.obvitec.cpt.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class KycForm implements Parcelable {
    /**
     * Each key equals its field name, and the annotations keep the JSON keys fixed even if a field
     * is renamed.
     */
    @SerializedName("address")
    private String address;
    @SerializedName("apartmentNumber")
    private String apartmentNumber;
    @SerializedName("area")
    private String area;
    @SerializedName("birthday")
    private String birthday;
    @SerializedName("cell")
    private String cell;
    @SerializedName("cellZd")
    private String cellZd;
    @SerializedName("city")
    private String city;
    @SerializedName("countryResidence")
    private String countryResidence;
    @SerializedName("firstName")
    private String firstName;
    @SerializedName("fullName")
    private String fullName;
    @SerializedName("houseName")
    private String houseName;
    @SerializedName("lastName")
    private String lastName;
    @SerializedName("middleName")
    private String middleName;
    @SerializedName("numberCode")
    private String numberCode;
    @SerializedName("province")
    private String province;
    /**
     * Boxed so an unset value stays null both in JSON and in the Parcel, where a marker byte
     * records it.
     */
    @SerializedName("sex")
    private Integer sex;
    @SerializedName("streetName")
    private String streetName;
    @SerializedName("tax")
    private String tax;
    @SerializedName("title")
    private String title;
    @SerializedName("userCertificateNo")
    private String userCertificateNo;
    /**
     * getUserCertificateTypeName maps codes 1 to 4 of this field to labels.
     */
    @SerializedName("userCertificateType")
    private Integer userCertificateType;
    /**
     * The userIdImg* fields and the addressUserIdImg* fields below are separate sets, each with Z,
     * F and Hand variants; only the first set has an Other field.
     */
    @SerializedName("userIdImgF")
    private String userIdImgF;
    @SerializedName("userIdImgHand")
    private String userIdImgHand;
    @SerializedName("userIdImgOther")
    private String userIdImgOther;
    @SerializedName("userIdImgZ")
    private String userIdImgZ;
    @SerializedName("zipcode")
    private String zipcode;
    @SerializedName("addressUserIdImgF")
    private String addressUserIdImgF;
    @SerializedName("addressUserIdImgHand")
    private String addressUserIdImgHand;
    @SerializedName("addressUserIdImgZ")
    private String addressUserIdImgZ;
    /**
     * Boolean rather than boolean, so an unanswered value stays null; the Parcel encoding keeps
     * that third state.
     */
    @SerializedName("surePolitics")
    private Boolean surePolitics;
    @SerializedName("sureUSA")
    private Boolean sureUSA;
    @SerializedName("agreementAddress")
    private String agreementAddress;
    /**
     * Leaves every field null; Gson uses a no-argument constructor when one is present.
     */
    public KycForm(){

    }
    public String getUserCertificateNo() {
        return this.userCertificateNo;
    }


    public Integer getUserCertificateType() {
        return this.userCertificateType;
    }

    public String getUserCertificateTypeName() {
        // The switch unboxes userCertificateType, so the field must be set before this call; codes
        // outside 1 to 4, such as 5, give an empty string.
        switch (userCertificateType) {
            case 1:
                return "身份证";
            case 3:
                return "驾照";
            case 4:
                return "选民卡";
            case 2:
                return "护照";
            default:
                return "";
        }
    }

    public String getUserIdImgF() {
        return this.userIdImgF;
    }

    public String getUserIdImgHand() {
        return this.userIdImgHand;
    }

    public String getUserIdImgOther() {
        return this.userIdImgOther;
    }

    public String getUserIdImgZ() {
        return this.userIdImgZ;
    }

    public String getZipcode() {
        return this.zipcode;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAddressUserIdImgF(String addressUserIdImgF) {
        this.addressUserIdImgF = addressUserIdImgF;
    }

    public void setAddressUserIdImgHand(String addressUserIdImgHand) {
        this.addressUserIdImgHand = addressUserIdImgHand;
    }

    public void setAddressUserIdImgZ(String addressUserIdImgZ) {
        this.addressUserIdImgZ = addressUserIdImgZ;
    }

    public void setAgreementAddress(String agreementAddress) {
        this.agreementAddress = agreementAddress;
    }

    public void setApartmentNumber(String apartmentNumber) {
        this.apartmentNumber = apartmentNumber;
    }

    public void setArea(String area) {
        this.area = area;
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

    public void setCity(String city) {
        this.city = city;
    }

    public void setCountryResidence(String countryResidence) {
        this.countryResidence = countryResidence;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setHouseName(String houseName) {
        this.houseName = houseName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setMiddleName(String middleName) {
        this.middleName = middleName;
    }

    public String getAddress() {
        return this.address;
    }

    public void setNumberCode(String numberCode) {
        this.numberCode = numberCode;
    }

    public String getAddressUserIdImgF() {
        return this.addressUserIdImgF;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getAddressUserIdImgHand() {
        return this.addressUserIdImgHand;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getAddressUserIdImgZ() {
        return this.addressUserIdImgZ;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }

    public String getAgreementAddress() {
        return this.agreementAddress;
    }

    public void setStreetName(String streetName) {
        this.streetName = streetName;
    }

    public String getApartmentNumber() {
        return this.apartmentNumber;
    }

    public String getArea() {
        return this.area;
    }

    public void setSurePolitics(Boolean surePolitics) {
        this.surePolitics = surePolitics;
    }

    public String getBirthday() {
        return this.birthday;
    }

    public void setSureUSA(Boolean sureUSA) {
        this.sureUSA = sureUSA;
    }

    public String getCell() {
        return this.cell;
    }

    public String getCellZd() {
        return this.cellZd;
    }

    public String getCity() {
        return this.city;
    }

    public void setTax(String tax) {
        this.tax = tax;
    }

    public String getCountryResidence() {
        return this.countryResidence;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getFirstName() {
        return this.firstName;
    }

    public String getFullName() {
        return this.fullName;
    }

    public void setUserCertificateNo(String userCertificateNo) {
        this.userCertificateNo = userCertificateNo;
    }

    public String getHouseName() {
        return this.houseName;
    }

    public void setUserCertificateType(Integer userCertificateType) {
        this.userCertificateType = userCertificateType;
    }

    public String getLastName() {
        return this.lastName;
    }

    public String getMiddleName() {
        return this.middleName;
    }

    public String getNumberCode() {
        return this.numberCode;
    }

    public void setUserIdImgF(String userIdImgF) {
        this.userIdImgF = userIdImgF;
    }

    public String getProvince() {
        return this.province;
    }

    public Integer getSex() {
        return this.sex;
    }

    public String getStreetName() {
        return this.streetName;
    }

    public void setUserIdImgHand(String userIdImgHand) {
        this.userIdImgHand = userIdImgHand;
    }

    public Boolean getSurePolitics() {
        return this.surePolitics;
    }

    public void setUserIdImgOther(String userIdImgOther) {
        this.userIdImgOther = userIdImgOther;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes all 32 fields in a fixed order that the Parcel constructor reads back one for
        // one; area follows city here rather than its place in the field list.
        dest.writeString(this.address);
        dest.writeString(this.addressUserIdImgF);
        dest.writeString(this.addressUserIdImgHand);
        dest.writeString(this.addressUserIdImgZ);
        dest.writeString(this.agreementAddress);
        dest.writeString(this.apartmentNumber);
        dest.writeString(this.birthday);
        dest.writeString(this.cell);
        dest.writeString(this.cellZd);
        dest.writeString(this.city);
        dest.writeString(this.area);
        dest.writeString(this.countryResidence);
        dest.writeString(this.firstName);
        dest.writeString(this.fullName);
        dest.writeString(this.houseName);
        dest.writeString(this.lastName);
        dest.writeString(this.middleName);
        dest.writeString(this.numberCode);
        dest.writeString(this.province);
        // Presence byte: 0 means null and nothing follows, 1 means an int follows, so sex 2 is
        // written as byte 1 and then int 2.
        if (this.sex == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.sex);
        }
        dest.writeString(this.streetName);
        // 三态布尔：0=null，1=true，2=false
        dest.writeByte((byte) (this.surePolitics == null ? 0 : this.surePolitics ? 1 : 2));
        dest.writeByte((byte) (this.sureUSA == null ? 0 : this.sureUSA ? 1 : 2));
        dest.writeString(this.tax);
        dest.writeString(this.title);
        dest.writeString(this.userCertificateNo);
        // Same presence-byte scheme as sex, so an unset type comes back null rather than 0.
        if (this.userCertificateType == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.userCertificateType);
        }
        // The image fields and zipcode close the sequence; anything appended after them must also
        // be read at the end of the Parcel constructor.
        dest.writeString(this.userIdImgF);
        dest.writeString(this.userIdImgHand);
        dest.writeString(this.userIdImgOther);
        dest.writeString(this.userIdImgZ);
        dest.writeString(this.zipcode);
    }

    /**
     * Reads in the exact order writeToParcel wrote; a mismatch would shift every later value into
     * the wrong field or read a marker byte as data.
     */
    public KycForm(Parcel in) {
        this.address = in.readString();
        this.addressUserIdImgF = in.readString();
        this.addressUserIdImgHand = in.readString();
        this.addressUserIdImgZ = in.readString();
        this.agreementAddress = in.readString();
        this.apartmentNumber = in.readString();
        this.birthday = in.readString();
        this.cell = in.readString();
        this.cellZd = in.readString();
        this.city = in.readString();
        this.area = in.readString();
        this.countryResidence = in.readString();
        this.firstName = in.readString();
        this.fullName = in.readString();
        this.houseName = in.readString();
        this.lastName = in.readString();
        this.middleName = in.readString();
        this.numberCode = in.readString();
        this.province = in.readString();
        // Any non-zero marker is followed by an int; a 0 marker has no payload, so readInt must be
        // skipped.
        if (in.readByte() == 0) {
            this.sex = null;
        } else {
            this.sex = in.readInt();
        }
        this.streetName = in.readString();
        byte tmpSurePolitics = in.readByte();
        // Byte 0 restores null and 1 gives true; any other byte, which the writer only produces as
        // 2, gives false.
        this.surePolitics = tmpSurePolitics == 0 ? null : tmpSurePolitics == 1;
        byte tmpSureUSA = in.readByte();
        this.sureUSA = tmpSureUSA == 0 ? null : tmpSureUSA == 1;
        this.tax = in.readString();
        this.title = in.readString();
        this.userCertificateNo = in.readString();
        // Mirrors the writer's presence byte for userCertificateType, so null survives the round
        // trip.
        if (in.readByte() == 0) {
            this.userCertificateType = null;
        } else {
            this.userCertificateType = in.readInt();
        }
        this.userIdImgF = in.readString();
        this.userIdImgHand = in.readString();
        this.userIdImgOther = in.readString();
        this.userIdImgZ = in.readString();
        this.zipcode = in.readString();
    }

    /**
     * Android rebuilds instances through CREATOR: createFromParcel delegates to the Parcel
     * constructor, and newArray returns an array of the given size with null slots.
     */
    public static final Creator<KycForm> CREATOR = new Creator<KycForm>() {
        @Override
        public KycForm createFromParcel(Parcel source) {
            return new KycForm(source);
        }

        @Override
        public KycForm[] newArray(int size) {
            return new KycForm[size];
        }
    };

    public Boolean getSureUSA() {
        return this.sureUSA;
    }

    public void setUserIdImgZ(String userIdImgZ) {
        this.userIdImgZ = userIdImgZ;
    }

    public String getTax() {
        return this.tax;
    }

    public void setZipcode(String zipcode) {
        this.zipcode = zipcode;
    }

    public String getTitle() {
        return this.title;
    }
}
