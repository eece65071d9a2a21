/*
 * Models one card record that Gson fills from JSON and that Android can pass between components as
 * a Parcelable. Every field has a getter and a setter, and the Parcel constructor and
 * writeToParcel copy all fields in one fixed sequence, so the two must be edited together.
 * getItemType lets a MultiItemEntity-based adapter treat every instance as view type 1. The
 * receiving side gets a new instance built through CREATOR, so changes to it do not reach the
 * sender's object.
 */
package com.obvitec.cpt.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

/**
 * Because the only declared constructor takes a Parcel, Gson has no no-arg constructor to call and
 * creates instances without running any constructor, so fields start at Java defaults and take
 * JSON values where keys are present.
 */
public class MyUCardEntity implements MultiItemEntity, Parcelable {
    /**
     * Each SerializedName fixes the JSON key, so renaming a Java field does not change what Gson
     * reads or writes.
     */
    @SerializedName("id")
    private int id;
    @SerializedName("cardType")
    private int cardType;
    @SerializedName("cardName")
    private String cardName;
    @SerializedName("currency")
    private String currency;
    @SerializedName("bankNo")
    private String bankNo;
    /**
     * balance is a String rather than a number, as is payAmount, so each keeps whatever text the
     * server sends and any numeric work must parse it first.
     */
    @SerializedName("balance")
    private String balance;
    @SerializedName("applyStatus")
    private int applyStatus;
    @SerializedName("bankName")
    private String bankName;
    /**
     * expiredTime, createTime, modifyTime and the freeze times are plain strings; this class does
     * not parse or compare them.
     */
    @SerializedName("expiredTime")
    private String expiredTime;
    @SerializedName("cvv")
    private String cvv;
    @SerializedName("createTime")
    private String createTime;
    @SerializedName("modifyTime")
    private String modifyTime;
    /**
     * bind is a primitive boolean, so a missing key leaves it false; in a parcel it travels as a
     * single byte.
     */
    @SerializedName("bind")
    private boolean bind;
    @SerializedName("activationStatus")
    private String activationStatus;
    @SerializedName("activePhoto")
    private String activePhoto;
    @SerializedName("activationRemark")
    private String activationRemark;
    @SerializedName("freezeTime")
    private String freezeTime;
    /**
     * Freeze and unfreeze details, statuses included, are held as strings and passed through
     * unparsed.
     */
    @SerializedName("freezeStatus")
    private String freezeStatus;
    @SerializedName("freezePhoto")
    private String freezePhoto;
    @SerializedName("freezeRemark")
    private String freezeRemark;
    @SerializedName("unFreezeTime")
    private String unFreezeTime;
    @SerializedName("unFreezeStatus")
    private String unFreezeStatus;
    @SerializedName("unFreezePhoto")
    private String unFreezePhoto;
    @SerializedName("unFreezeRemark")
    private String unFreezeRemark;
    @SerializedName("needPhotoForActiveCard")
    private String needPhotoForActiveCard;
    @SerializedName("needPhotoForOperateCard")
    private String needPhotoForOperateCard;
    /**
     * balanceVisible and infoVisible carry no SerializedName, so Gson uses its naming policy for
     * them; they are still written to and read from the parcel like the other fields.
     */
    private int balanceVisible;
    private int infoVisible;
    @SerializedName("payAmount")
    private String payAmount;
    @SerializedName("userName")
    private String userName;
    public String getUnFreezeRemark() {
        return unFreezeRemark;
    }

    public String getUnFreezeStatus() {
        return unFreezeStatus;
    }

    public String getUnFreezeTime() {
        return unFreezeTime;
    }

    public String getUserName() {
        return userName;
    }

    public boolean isBind() {
        return bind;
    }

    public void setActivationRemark(String activationRemark) {
        this.activationRemark = activationRemark;
    }

    public void setActivationStatus(String activationStatus) {
        this.activationStatus = activationStatus;
    }

    public void setActivePhoto(String activePhoto) {
        this.activePhoto = activePhoto;
    }



    public void setApplyStatus(int applyStatus) {
        this.applyStatus = applyStatus;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setBalanceVisible(int balanceVisible) {
        this.balanceVisible = balanceVisible;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setBankNo(String bankNo) {
        this.bankNo = bankNo;
    }

    public void setBind(boolean bind) {
        this.bind = bind;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public void setCardType(int cardType) {
        this.cardType = cardType;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setCvv(String cvv) {
        this.cvv = cvv;
    }

    public void setExpiredTime(String expiredTime) {
        this.expiredTime = expiredTime;
    }

    public void setFreezePhoto(String freezePhoto) {
        this.freezePhoto = freezePhoto;
    }

    public void setFreezeRemark(String freezeRemark) {
        this.freezeRemark = freezeRemark;
    }

    public void setFreezeStatus(String freezeStatus) {
        this.freezeStatus = freezeStatus;
    }

    public void setFreezeTime(String freezeTime) {
        this.freezeTime = freezeTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getActivationRemark() {
        return activationRemark;
    }

    public void setInfoVisible(int infoVisible) {
        this.infoVisible = infoVisible;
    }

    public String getActivationStatus() {
        return activationStatus;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    /**
     * Reads the values in the exact order writeToParcel wrote them: ints with readInt, strings
     * with readString, which gives back null where a null was written, and bind from one byte.
     * Reading one value out of place shifts every later field; for example, swapping the cardName
     * and currency reads would silently give each the other's text.
     */
    public MyUCardEntity(Parcel source) {
        this.id = source.readInt();
        this.cardType = source.readInt();
        this.cardName = source.readString();
        this.currency = source.readString();
        this.bankNo = source.readString();
        this.balance = source.readString();
        this.applyStatus = source.readInt();
        this.bankName = source.readString();
        this.expiredTime = source.readString();
        this.cvv = source.readString();
        this.createTime = source.readString();
        this.modifyTime = source.readString();
        // Byte 1 was written for true and 0 for false, so comparing with 0 restores the flag.
        this.bind = source.readByte() != 0 ;
        this.activationStatus = source.readString();
        this.activePhoto = source.readString();
        this.activationRemark = source.readString();
        this.freezeTime = source.readString();
        this.freezeStatus = source.readString();
        this.freezePhoto = source.readString();
        this.freezeRemark = source.readString();
        this.unFreezeTime = source.readString();
        this.unFreezeStatus = source.readString();
        this.unFreezePhoto = source.readString();
        this.unFreezeRemark = source.readString();
        this.needPhotoForActiveCard = source.readString();
        this.needPhotoForOperateCard = source.readString();
        this.balanceVisible = source.readInt();
        this.infoVisible = source.readInt();
        this.payAmount = source.readString();
        this.userName = source.readString();
    }

    public String getActivePhoto() {
        return activePhoto;
    }

    /**
     * Returns 0 because no field is a file descriptor, which is what this flag reports to Android.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public int getApplyStatus() {
        return applyStatus;
    }

    public void setNeedPhotoForActiveCard(String needPhotoForActiveCard) {
        this.needPhotoForActiveCard = needPhotoForActiveCard;
    }

    public String getBalance() {
        return balance;
    }

    public void setNeedPhotoForOperateCard(String needPhotoForOperateCard) {
        this.needPhotoForOperateCard = needPhotoForOperateCard;
    }

    public int getBalanceVisible() {
        return balanceVisible;
    }

    /**
     * Always 1 regardless of cardType or any other field, so a multi-type adapter puts every card
     * under one view type.
     */
    @Override
    public int getItemType() {
        return 1;
    }

    public String getBankName() {
        return bankName;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    public String getBankNo() {
        return bankNo;
    }

    public void setUnFreezePhoto(String unFreezePhoto) {
        this.unFreezePhoto = unFreezePhoto;
    }

    public String getCardName() {
        return cardName;
    }

    public int getCardType() {
        return cardType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setUnFreezeRemark(String unFreezeRemark) {
        this.unFreezeRemark = unFreezeRemark;
    }

    public String getCurrency() {
        return currency;
    }

    public void setUnFreezeStatus(String unFreezeStatus) {
        this.unFreezeStatus = unFreezeStatus;
    }

    public String getCvv() {
        return cvv;
    }

    public String getExpiredTime() {
        return expiredTime;
    }

    public void setUnFreezeTime(String unFreezeTime) {
        this.unFreezeTime = unFreezeTime;
    }

    public String getFreezePhoto() {
        return freezePhoto;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getFreezeRemark() {
        return freezeRemark;
    }

    public String getFreezeStatus() {
        return freezeStatus;
    }

    public String getFreezeTime() {
        return freezeTime;
    }

    public int getId() {
        return id;
    }

    public int getInfoVisible() {
        return infoVisible;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public String getNeedPhotoForActiveCard() {
        return needPhotoForActiveCard;
    }

    /**
     * Writes all fields in the same sequence the Parcel constructor reads them; a field added to
     * the class must be added here and there at matching positions, or later values are read into
     * the wrong fields. flags is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.cardType);
        dest.writeString(this.cardName);
        dest.writeString(this.currency);
        dest.writeString(this.bankNo);
        dest.writeString(this.balance);
        dest.writeInt(this.applyStatus);
        dest.writeString(this.bankName);
        dest.writeString(this.expiredTime);
        dest.writeString(this.cvv);
        dest.writeString(this.createTime);
        dest.writeString(this.modifyTime);
        // Encodes bind as one byte, 1 for true and 0 for false, since the constructor reads it
        // back with readByte.
        dest.writeByte((byte) (this.bind ? 1 : 0));
        dest.writeString(this.activationStatus);
        dest.writeString(this.activePhoto);
        dest.writeString(this.activationRemark);
        dest.writeString(this.freezeTime);
        dest.writeString(this.freezeStatus);
        dest.writeString(this.freezePhoto);
        dest.writeString(this.freezeRemark);
        dest.writeString(this.unFreezeTime);
        dest.writeString(this.unFreezeStatus);
        dest.writeString(this.unFreezePhoto);
        dest.writeString(this.unFreezeRemark);
        dest.writeString(this.needPhotoForActiveCard);
        dest.writeString(this.needPhotoForOperateCard);
        // The two ints without SerializedName follow needPhotoForOperateCard here and in the
        // constructor, keeping the positions aligned.
        dest.writeInt(this.balanceVisible);
        dest.writeInt(this.infoVisible);
        dest.writeString(this.payAmount);
        dest.writeString(this.userName);
    }
    /**
     * Android looks up this public static CREATOR field to rebuild instances from a parcel;
     * createFromParcel delegates to the Parcel constructor and newArray makes an empty typed array
     * of the requested size.
     */
    public static final Creator<MyUCardEntity> CREATOR = new Creator<MyUCardEntity>() {
        @Override
        public MyUCardEntity createFromParcel(Parcel source) {
            return new MyUCardEntity(source);
        }

        @Override
        public MyUCardEntity[] newArray(int size) {
            return new MyUCardEntity[size];
        }
    };

    public String getNeedPhotoForOperateCard() {
        return needPhotoForOperateCard;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public String getUnFreezePhoto() {
        return unFreezePhoto;
    }
}
