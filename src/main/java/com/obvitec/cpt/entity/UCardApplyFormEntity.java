/*
 * Holds the data of one card application form as plain fields, filled either by Gson from the JSON
 * keys given in @SerializedName or by callers through the no-arg constructor and setters. The same
 * object can be passed between Android components as a Parcelable: writeToParcel flattens the
 * fields in declaration order, and the Parcel constructor, reached through CREATOR, reads them
 * back in that same order. That shared order is the one rule the class relies on, since the
 * getters and setters are plain field access with no checks.
 */
package com.obvitec.cpt.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * UCard Apply Form Data Body
 */
public class UCardApplyFormEntity implements Parcelable {

    /**
     * Getters are spread through the class rather than grouped, and each returns its field as
     * stored. A String may therefore be null, and an int is 0 when it was never set or was absent
     * from the JSON.
     */
    public String getPayCurrency() { return payCurrency; }

    public int getPayType() { return payType; }

    public String getPostcode() { return postcode; }

    public int getSex() { return sex; }

    public String getSignPhoto() { return signPhoto; }



    @SerializedName("accountId")
    private String accountId;

    @SerializedName("address")
    private String address;

    @SerializedName("birthday")
    private String birthday;

    @SerializedName("cardId")
    private int cardId;

    @SerializedName("cardName")
    private String cardName;

    @SerializedName("cardType")
    private int cardType;

    @SerializedName("cell")
    private String cell;

    @SerializedName("cellZd")
    private String cellZd;

    @SerializedName("certificateIssue")
    private String certificateIssue;

    @SerializedName("certificateExpiry")
    private String certificateExpiry;

    @SerializedName("certificateNo")
    private String certificateNo;

    @SerializedName("certificateType")
    private String certificateType;

    @SerializedName("city")
    private String city;

    @SerializedName("country")
    private String country;

    @SerializedName("countryName")
    private String countryName;

    @SerializedName("currency")
    private String currency;

    @SerializedName("eeaFileProof")
    private String eeaFileProof;

    @SerializedName("email")
    private String email;

    @SerializedName("facePicture")
    private String facePicture;

    @SerializedName("firstName")
    private String firstName;

    @SerializedName("handheldPhoto")
    private String handheldPhoto;

    @SerializedName("idPicture")
    private String idPicture;

    /**
     * Stored as a primitive boolean, so a missing JSON key leaves it false; in a Parcel it travels
     * as one byte.
     */
    @SerializedName("kycRequire")
    private boolean kycRequire;

    @SerializedName("lastName")
    private String lastName;

    @SerializedName("login")
    private String login;

    @SerializedName("nation")
    private String nation;

    @SerializedName("payCurrency")
    private String payCurrency;

    @SerializedName("payType")
    private int payType;

    @SerializedName("postcode")
    private String postcode;

    @SerializedName("sex")
    private int sex;

    @SerializedName("signPhoto")
    private String signPhoto;

    public boolean getKycRequire() { return kycRequire; }

    /**
     * Used by Gson and by code that assembles a form field by field. Ints start at 0, the boolean
     * at false and every String at null until a setter or the JSON fills them.
     */
    public UCardApplyFormEntity() {
    }

    /**
     * Rebuilds a form from a Parcel written by writeToParcel. A Parcel carries no field names, so
     * each read must match the write at the same position across all 31 interleaved strings and
     * ints. If the cardId readInt were moved after the cardName read, for example, a string would
     * be read where an int was written, and every later field would be shifted.
     */
    public UCardApplyFormEntity(Parcel in) {
        accountId = in.readString();
        address = in.readString();
        birthday = in.readString();
        cardId = in.readInt();
        cardName = in.readString();
        cardType = in.readInt();
        cell = in.readString();
        cellZd = in.readString();
        certificateIssue = in.readString();
        certificateExpiry = in.readString();
        certificateNo = in.readString();
        certificateType = in.readString();
        city = in.readString();
        country = in.readString();
        countryName = in.readString();
        currency = in.readString();
        eeaFileProof = in.readString();
        email = in.readString();
        facePicture = in.readString();
        firstName = in.readString();
        handheldPhoto = in.readString();
        idPicture = in.readString();
        // Any nonzero byte counts as true. writeToParcel writes 1 for true and 0 for false, so the
        // round trip keeps the value.
        kycRequire = in.readByte() != 0;
        lastName = in.readString();
        login = in.readString();
        nation = in.readString();
        payCurrency = in.readString();
        payType = in.readInt();
        postcode = in.readString();
        sex = in.readInt();
        signPhoto = in.readString();
    }

    /**
     * Invoked when Parcelling this package
     *
     * @param dest  out destination
     * @param flags parcelable flags
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes every field in the same order the Parcel constructor reads them. A field added to
        // the class must be added at the matching position in both methods, or it is lost or
        // misaligned. writeString accepts null, and the reader gets null back.
        dest.writeString(accountId);
        dest.writeString(address);
        dest.writeString(birthday);
        dest.writeInt(cardId);
        dest.writeString(cardName);
        dest.writeInt(cardType);
        dest.writeString(cell);
        dest.writeString(cellZd);
        dest.writeString(certificateIssue);
        dest.writeString(certificateExpiry);
        dest.writeString(certificateNo);
        dest.writeString(certificateType);
        dest.writeString(city);
        dest.writeString(country);
        dest.writeString(countryName);
        dest.writeString(currency);
        dest.writeString(eeaFileProof);
        dest.writeString(email);
        dest.writeString(facePicture);
        dest.writeString(firstName);
        dest.writeString(handheldPhoto);
        dest.writeString(idPicture);
        // The flag is packed into one byte, 1 for true and 0 for false, to match the != 0 test on
        // read.
        dest.writeByte((byte) (kycRequire ? 1 : 0));
        dest.writeString(lastName);
        dest.writeString(login);
        dest.writeString(nation);
        dest.writeString(payCurrency);
        dest.writeInt(payType);
        dest.writeString(postcode);
        dest.writeInt(sex);
        dest.writeString(signPhoto);
    }

    /**
     * Describe the kinds of special objects contained in this Parcelable
     * instance's marshaled representation.
     *
     * @return a bitmask indicating the set of special object types marshaled
     * by the Parcelable.
     */
    @Override
    public int describeContents() {
        // No file descriptors are written, so no special-content flags are reported.
        return 0;
    }

    /**
     * Android looks up this public static field by the name CREATOR to recreate instances from a
     * Parcel, so its name and modifiers must stay.
     */
    public static final Creator<UCardApplyFormEntity> CREATOR = new Creator<UCardApplyFormEntity>() {
        @Override
        public UCardApplyFormEntity createFromParcel(Parcel in) {
            return new UCardApplyFormEntity(in);
        }

        @Override
        public UCardApplyFormEntity[] newArray(int size) {
            // Returns an array of the requested size filled with nulls, for when a Parcel holds an
            // array of forms.
            return new UCardApplyFormEntity[size];
        }
    };

    /**
     * Setters assign the value as given, with no validation, trimming or null check. No format
     * rules for dates, phone numbers or codes are applied here.
     */
    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setCardId(int cardId) {
        this.cardId = cardId;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public void setCardType(int cardType) {
        this.cardType = cardType;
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

    public void setCertificateNo(String certificateNo) {
        this.certificateNo = certificateNo;
    }

    public void setCertificateType(String certificateType) {
        this.certificateType = certificateType;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setEeaFileProof(String eeaFileProof) {
        this.eeaFileProof = eeaFileProof;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFacePicture(String facePicture) {
        this.facePicture = facePicture;
    }

    /**
     * Like every getter in this class, it returns the stored field without deriving anything from
     * other fields.
     */
    public String getAccountId() {
        return accountId;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getAddress() {
        return address;
    }

    public void setHandheldPhoto(String handheldPhoto) {
        this.handheldPhoto = handheldPhoto;
    }

    public String getBirthday() {
        return birthday;
    }

    public int getCardId() {
        return cardId;
    }

    public void setIdPicture(String idPicture) {
        this.idPicture = idPicture;
    }

    public String getCardName() {
        return cardName;
    }

    public void setKycRequire(boolean kycRequire) {
        this.kycRequire = kycRequire;
    }

    public int getCardType() {
        return cardType;
    }

    public String getCell() {
        return cell;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getCellZd() {
        return cellZd;
    }

    public void setLogin(String login) {
        this.login = login;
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

    public void setNation(String nation) {
        this.nation = nation;
    }

    public String getCertificateType() {
        return certificateType;
    }

    public void setPayCurrency(String payCurrency) {
        this.payCurrency = payCurrency;
    }

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setPostcode(String postcode) {
        this.postcode = postcode;
    }

    public String getCurrency() {
        return currency;
    }

    public String getEeaFileProof() {
        return eeaFileProof;
    }

    public String getEmail() {
        return email;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getFacePicture() {
        return facePicture;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getHandheldPhoto() {
        return handheldPhoto;
    }

    public void setSignPhoto(String signPhoto) {
        this.signPhoto = signPhoto;
    }

    public String getIdPicture() {
        return idPicture;
    }

    public String getLastName() {
        return lastName;
    }

    public String getLogin() {
        return login;
    }

    public String getNation() {
        return nation;
    }

}
