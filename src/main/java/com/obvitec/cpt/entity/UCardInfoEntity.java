/*
 * Describes one card offer as received in JSON through Gson: its fees, free period, the documents
 * and photos an application needs, and a nested list of per-currency recharge limits. It appears
 * in a multi-item RecyclerView adapter through MultiItemEntity and is passed between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor must keep the same field
 * order, and the nested list is written element by element through RechargeCurrencyInfoList's own
 * Parcel methods. needsAnyPhoto combines five of the requirement flags into one answer.
 */
package com.obvitec.cpt.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * UCard Info Entity
 */
public class UCardInfoEntity implements MultiItemEntity, Parcelable {

    /**
     * Setters assign the value as given with no validation, and setting one flag does not change
     * any other field.
     */
    public void setApply(boolean apply) {
        this.apply = apply;
    }

    public void setCardDesc(String cardDesc) {
        this.cardDesc = cardDesc;
    }

    public void setCardFee(String cardFee) {
        this.cardFee = cardFee;
    }

    public void setCardFeeDesc(String cardFeeDesc) {
        this.cardFeeDesc = cardFeeDesc;
    }

    public void setCardFeePoint(int cardFeePoint) {
        this.cardFeePoint = cardFeePoint;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public void setFreeBegin(String freeBegin) {
        this.freeBegin = freeBegin;
    }

    public void setFreeBeginStamp(int freeBeginStamp) {
        this.freeBeginStamp = freeBeginStamp;
    }

    public void setFreeEnd(String freeEnd) {
        this.freeEnd = freeEnd;
    }

    public void setFreeEndStamp(int freeEndStamp) {
        this.freeEndStamp = freeEndStamp;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setKycRequire(boolean kycRequire) {
        this.kycRequire = kycRequire;
    }

    public void setNeedEeaFileProof(boolean needEeaFileProof) {
        this.needEeaFileProof = needEeaFileProof;
    }

    public void setNeedFacePicture(boolean needFacePicture) {
        this.needFacePicture = needFacePicture;
    }

    public void setNeedHandheldPhoto(boolean needHandheldPhoto) {
        this.needHandheldPhoto = needHandheldPhoto;
    }

    public void setNeedIdPicture(boolean needIdPicture) {
        this.needIdPicture = needIdPicture;
    }

    public void setNeedPhotoForActiveCard(boolean needPhotoForActiveCard) {
        this.needPhotoForActiveCard = needPhotoForActiveCard;
    }

    public void setNeedPhotoForOperateCard(boolean needPhotoForOperateCard) {
        this.needPhotoForOperateCard = needPhotoForOperateCard;
    }

    public void setNeedSignPhoto(boolean needSignPhoto) {
        this.needSignPhoto = needSignPhoto;
    }

    public void setOriginCardFeeDesc(String originCardFeeDesc) {
        this.originCardFeeDesc = originCardFeeDesc;
    }

    /**
     * Getters return the stored values without conversion. The fee fields are strings as received,
     * while cardFeePoint is an int.
     */
    public String getCardDesc() {
        return cardDesc;
    }

    public String getCardFee() {
        return cardFee;
    }

    public String getCardFeeDesc() {
        return cardFeeDesc;
    }

    public int getCardFeePoint() {
        return cardFeePoint;
    }

    public String getCardName() {
        return cardName;
    }

    public String getFreeBegin() {
        return freeBegin;
    }

    public int getFreeBeginStamp() {
        return freeBeginStamp;
    }

    public String getFreeEnd() {
        return freeEnd;
    }

    public int getFreeEndStamp() {
        return freeEndStamp;
    }

    public int getId() {
        return id;
    }

    public String getOriginCardFeeDesc() {
        return originCardFeeDesc;
    }

    public String getRechargeFee() {
        return rechargeFee;
    }

    /**
     * Returns 2 for every instance, so the adapter puts all cards in one view type. The type field
     * read from JSON does not affect it.
     */
    @Override
    public int getItemType() {
        return 2;
    }

    /**
     * Returns the apply flag as received or last set; the class itself never changes it.
     */
    public boolean getApply() {

        return apply;

    }

    /**
     * Stores the list reference as given, so later changes to that list are seen through the
     * getter. Null is accepted and survives the Parcel round trip as null.
     */
    public void setRechargeCurrencyInfoList(List<RechargeCurrencyInfoList> rechargeCurrencyInfoList) {
        this.rechargeCurrencyInfoList = rechargeCurrencyInfoList;
    }

    public List<RechargeCurrencyInfoList> getRechargeCurrencyInfoList() {
        return rechargeCurrencyInfoList;
    }

    /**
     * Holds one currency's recharge limits. The quotas are kept as strings exactly as received,
     * not as numbers, and digital is an int. The class is Parcelable so that the outer entity can
     * write its list with writeTypedList.
     */
    public static class RechargeCurrencyInfoList implements Parcelable {

        @SerializedName("currency")
        private String currency;
        @SerializedName("rechargeMinQuota")
        private String rechargeMinQuota;
        @SerializedName("rechargeMaxQuota")
        private String rechargeMaxQuota;
        @SerializedName("digital")
        private int digital;

        /**
         * Reads the four values in the order writeToParcel writes them: currency, minimum quota,
         * maximum quota, digital. A mismatch would shift every later value, including the outer
         * entity's fields that follow the list in the same Parcel.
         */
        public RechargeCurrencyInfoList(Parcel in) {
            currency = in.readString();
            rechargeMinQuota = in.readString();
            rechargeMaxQuota = in.readString();
            digital = in.readInt();
        }

        /**
         * Invoked when Parcelling this package
         *
         * @param dest  out destination
         * @param flags parcelable flags
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes the limits in the order the Parcel constructor reads them. Null strings are
            // allowed and are read back as null.
            dest.writeString(currency);
            dest.writeString(rechargeMinQuota);
            dest.writeString(rechargeMaxQuota);
            dest.writeInt(digital);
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
            return 0;
        }

        /**
         * Android requires this exact name, and the outer createTypedArrayList call passes it to
         * rebuild each list element.
         */
        public static final Creator<RechargeCurrencyInfoList> CREATOR = new Creator<RechargeCurrencyInfoList>() {
            @Override
            public RechargeCurrencyInfoList createFromParcel(Parcel in) {
                return new RechargeCurrencyInfoList(in);
            }

            @Override
            public RechargeCurrencyInfoList[] newArray(int size) {
                return new RechargeCurrencyInfoList[size];
            }
        };

        public String getCurrency() {
            return currency;
        }

        public int getDigital() {
            return digital;
        }

        public String getRechargeMaxQuota() {
            return rechargeMaxQuota;
        }

        public String getRechargeMinQuota() {
            return rechargeMinQuota;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }

        public void setDigital(int digital) {
            this.digital = digital;
        }

        public void setRechargeMaxQuota(String rechargeMaxQuota) {
            this.rechargeMaxQuota = rechargeMaxQuota;
        }

        public void setRechargeMinQuota(String rechargeMinQuota) {
            this.rechargeMinQuota = rechargeMinQuota;
        }
    }

    @SerializedName("id")
    private int id;

    @SerializedName("type")
    private int type;

    @SerializedName("typeDesc")
    private String typeDesc;

    @SerializedName("cardName")
    private String cardName;

    @SerializedName("cardDesc")
    private String cardDesc;

    @SerializedName("kycRequire")
    private boolean kycRequire;

    @SerializedName("status")
    private int status;

    @SerializedName("cardFee")
    private String cardFee;

    @SerializedName("cardFeeDesc")
    private String cardFeeDesc;

    @SerializedName("cardFeePoint")
    private int cardFeePoint;

    @SerializedName("originCardFeeDesc")
    private String originCardFeeDesc;

    @SerializedName("rechargeFee")
    private String rechargeFee;

    @SerializedName("yearFee")
    private String yearFee;

    @SerializedName("apply")
    private boolean apply;

    @SerializedName("rechargeCurrencyInfoList")
    private List<RechargeCurrencyInfoList> rechargeCurrencyInfoList;

    /**
     * needPhotoForActiveCard and needPhotoForOperateCard are not among the flags needsAnyPhoto
     * checks, so they can be true while it returns false.
     */
    @SerializedName("needPhotoForActiveCard")
    private boolean needPhotoForActiveCard;

    @SerializedName("needPhotoForOperateCard")
    private boolean needPhotoForOperateCard;

    @SerializedName("showUserAgreement")
    private String showUserAgreement;

    @SerializedName("showPrivateAgreement")
    private String showPrivateAgreement;

    @SerializedName("freeBegin")
    private String freeBegin;

    @SerializedName("freeEnd")
    private String freeEnd;

    /**
     * The free period arrives twice, as the freeBegin and freeEnd strings and as these int stamps.
     * Nothing in this class keeps the two in step.
     */
    @SerializedName("freeBeginStamp")
    private int freeBeginStamp;

    @SerializedName("freeEndStamp")
    private int freeEndStamp;

    @SerializedName("physicalCard")
    private boolean physicalCard;

    /**
     * These are the five document flags read by needsAnyPhoto. Each comes from its own JSON key
     * and defaults to false.
     */
    @SerializedName("needIdPicture")
    private boolean needIdPicture;

    @SerializedName("needFacePicture")
    private boolean needFacePicture;

    @SerializedName("needEeaFileProof")
    private boolean needEeaFileProof;

    @SerializedName("needHandheldPhoto")
    private boolean needHandheldPhoto;

    @SerializedName("needSignPhoto")
    private boolean needSignPhoto;

    public boolean getNeedFacePicture() {
        return needFacePicture;
    }

    public boolean getNeedHandheldPhoto() {
        return needHandheldPhoto;
    }

    public boolean getNeedIdPicture() {
        return needIdPicture;
    }

    public boolean getNeedPhotoForActiveCard() {
        return needPhotoForActiveCard;
    }

    public boolean getNeedPhotoForOperateCard() {
        return needPhotoForOperateCard;
    }

    /**
     * Both agreement fields are Strings, not booleans, and are passed through unchanged.
     */
    public void setShowPrivateAgreement(String showPrivateAgreement) {
        this.showPrivateAgreement = showPrivateAgreement;
    }

    public String getShowPrivateAgreement() { return showPrivateAgreement; }

    public void setShowUserAgreement(String showUserAgreement) {
        this.showUserAgreement = showUserAgreement;
    }

    public String getShowUserAgreement() {
        return showUserAgreement;
    }

    public int getStatus() {
        return status;
    }

    public int getType() {
        return type;
    }

    public String getTypeDesc() {
        return typeDesc;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setTypeDesc(String typeDesc) {
        this.typeDesc = typeDesc;
    }

    public void setYearFee(String yearFee) {
        this.yearFee = yearFee;
    }

    public void setRechargeFee(String rechargeFee) {
        this.rechargeFee = rechargeFee;
    }

    public String getYearFee() {
        return yearFee;
    }

    public boolean getKycRequire() {
        return kycRequire;
    }

    /**
     * Rebuilds a card from a Parcel written by writeToParcel, reading 29 values in exactly the
     * same order. Each boolean comes back from one byte, where any nonzero byte is true. If a
     * field is changed in only one of the two methods, every later read shifts. For example, if
     * the physicalCard write were dropped, the physicalCard read would take needIdPicture's byte.
     */
    public UCardInfoEntity(Parcel in) {
        id = in.readInt();
        type = in.readInt();
        typeDesc = in.readString();
        cardName = in.readString();
        cardDesc = in.readString();
        kycRequire = in.readByte() != 0;
        status = in.readInt();
        cardFee = in.readString();
        cardFeeDesc = in.readString();
        cardFeePoint = in.readInt();
        originCardFeeDesc = in.readString();
        rechargeFee = in.readString();
        yearFee = in.readString();
        apply = in.readByte() != 0;
        // Reads the element count, where -1 stands for a null list and yields null, then builds
        // each element through RechargeCurrencyInfoList.CREATOR. An empty list comes back empty,
        // not null.
        rechargeCurrencyInfoList = in.createTypedArrayList(RechargeCurrencyInfoList.CREATOR);
        needPhotoForActiveCard = in.readByte() != 0;
        needPhotoForOperateCard = in.readByte() != 0;
        showUserAgreement = in.readString();
        showPrivateAgreement = in.readString();
        freeBegin = in.readString();
        freeEnd = in.readString();
        freeBeginStamp = in.readInt();
        freeEndStamp = in.readInt();
        physicalCard = in.readByte() != 0;
        needIdPicture = in.readByte() != 0;
        needFacePicture = in.readByte() != 0;
        needEeaFileProof = in.readByte() != 0;
        needHandheldPhoto = in.readByte() != 0;
        needSignPhoto = in.readByte() != 0;
    }

    /**
     * Invoked when Parcelling this package
     *
     * @param dest  out destination
     * @param flags parcelable flags
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the same 29 values in the order the Parcel constructor reads them. Strings may be
        // null, and booleans go out as the bytes 1 or 0.
        dest.writeInt(id);
        dest.writeInt(type);
        dest.writeString(typeDesc);
        dest.writeString(cardName);
        dest.writeString(cardDesc);
        dest.writeByte((byte) (kycRequire ? 1 : 0));
        dest.writeInt(status);
        dest.writeString(cardFee);
        dest.writeString(cardFeeDesc);
        dest.writeInt(cardFeePoint);
        dest.writeString(originCardFeeDesc);
        dest.writeString(rechargeFee);
        dest.writeString(yearFee);
        dest.writeByte((byte) (apply ? 1 : 0));
        // Writes the element count, or -1 when the list is null, and then each element through its
        // own writeToParcel.
        dest.writeTypedList(rechargeCurrencyInfoList);
        dest.writeByte((byte) (needPhotoForActiveCard ? 1 : 0));
        dest.writeByte((byte) (needPhotoForOperateCard ? 1 : 0));
        dest.writeString(showUserAgreement);
        dest.writeString(showPrivateAgreement);
        dest.writeString(freeBegin);
        dest.writeString(freeEnd);
        dest.writeInt(freeBeginStamp);
        dest.writeInt(freeEndStamp);
        dest.writeByte((byte) (physicalCard ? 1 : 0));
        dest.writeByte((byte) (needIdPicture ? 1 : 0));
        dest.writeByte((byte) (needFacePicture ? 1 : 0));
        dest.writeByte((byte) (needEeaFileProof ? 1 : 0));
        dest.writeByte((byte) (needHandheldPhoto ? 1 : 0));
        dest.writeByte((byte) (needSignPhoto ? 1 : 0));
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
        // Returns 0 because no file descriptors are written, either here or in the nested list.
        return 0;
    }

    /**
     * Android finds this field by the name CREATOR to recreate cards, for example from an Intent
     * extra, so its name and modifiers must stay.
     */
    public static final Creator<UCardInfoEntity> CREATOR = new Creator<UCardInfoEntity>() {
        @Override
        public UCardInfoEntity createFromParcel(Parcel in) {
            return new UCardInfoEntity(in);
        }

        @Override
        public UCardInfoEntity[] newArray(int size) {
            return new UCardInfoEntity[size];
        }
    };

    public boolean getPhysicalCard() {
        return physicalCard;
    }

    public void setPhysicalCard(boolean physicalCard) {
        this.physicalCard = physicalCard;
    }

    public boolean getNeedEeaFileProof() {
        return needEeaFileProof;
    }

    public boolean getNeedSignPhoto() {
        return needSignPhoto;
    }

    /**
     * Returns true when at least one of the five document flags is set, testing EEA proof, face,
     * ID, handheld and sign in that order and stopping at the first true. A card with only
     * needSignPhoto set returns true. A card with all five false returns false even if
     * needPhotoForActiveCard is true.
     */
    public boolean needsAnyPhoto() {
        return getNeedEeaFileProof() || getNeedFacePicture() || getNeedIdPicture() || getNeedHandheldPhoto() || getNeedSignPhoto();
    }
}
