/*
 * Models a wallet record that holds a list of coin wallets, filled by Gson from JSON and passed
 * between Android components as a Parcelable. Each Wallets entry can carry a copy of its parent's
 * id, video addresses and deleted flag through copyWalletInfo, so an entry handed on alone still
 * knows its owner. Both classes write and read their fields in one fixed order, and the outer
 * parcel nests the entries with writeTypedList and createTypedArrayList. A field added on the
 * write side must therefore be added at the same position on the read side. Both levels also turn
 * auditStatus codes 1 to 3 into string resources.
 */
package com.obvitec.cpt.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.blankj.utilcode.util.StringUtils;
import com.google.gson.annotations.SerializedName;
import com.obvitec.cpt.R;

import java.util.List;

public class WalletInfoEntity implements Parcelable {
    
    @SerializedName("auditRemark")
    private String auditRemark;
    @SerializedName("auditStatus")
    private int auditStatus;
    @SerializedName("id")
    private String id;
    @SerializedName("openVideo")
    private int openVideo;
    @SerializedName("showVideoAddress")
    private String showVideoAddress;
    // 视频地址
    @SerializedName("videoAddress")
    private String videoAddress;
    /**
     * Null when the JSON has no wallets key; parceling restores null as null, and
     * getNameWithMaskedAddress needs at least one entry.
     */
    @SerializedName("wallets")
    private List<Wallets> wallets;
    // 是否被删除
    @SerializedName("walletDel")
    private boolean walletDel;

    private boolean selected;

    /**
     * One coin wallet in the parent's list; it also parcels on its own, including the copied
     * parent fields.
     */
    public static class Wallets implements Parcelable {

        @SerializedName("coinAddress")
        private String coinAddress;
        @SerializedName("coinImg")
        private String coinImg;
        @SerializedName("coinName")
        private String coinName;
        @SerializedName("coinProtocol")
        private String coinProtocol;
        @SerializedName("id")
        private String id;
        @SerializedName("originId")
        private String originId;
        @SerializedName("remark")
        private String remark;
        @SerializedName("showCoinImg")
        private String showCoinImg;
        // 是否默认
        @SerializedName("defaulted")
        private boolean defaulted;
        @SerializedName("auditStatus")
        private int auditStatus;
        @SerializedName("auditRemark")
        private String auditRemark;

        /**
         * Like the outer selected, this is not annotated; it is the last value written to and read
         * from the parcel.
         */
        private boolean selected;

        /**
         * Required by Parcelable so Android can rebuild a Wallets from a parcel, either singly or
         * as the element type of the parent's typed list.
         */
        public static final Creator<Wallets> CREATOR = new Creator<Wallets>() {
            @Override
            public Wallets createFromParcel(Parcel in) {
                return new Wallets(in);
            }

            @Override
            public Wallets[] newArray(int size) {
                return new Wallets[size];
            }
        };

        public Wallets() {
        }

        /**
         * Reads in exactly the order writeToParcel writes: the eleven JSON-backed fields, then the
         * four copied parent fields, then selected. Each boolean travels as one byte, and any
         * nonzero byte means true.
         */
        public Wallets(Parcel in) {
            coinAddress = in.readString();
            coinImg = in.readString();
            coinName = in.readString();
            coinProtocol = in.readString();
            id = in.readString();
            originId = in.readString();
            remark = in.readString();
            showCoinImg = in.readString();
            defaulted = in.readByte() != 0;
            auditStatus = in.readInt();
            auditRemark = in.readString();

            // These copied parent fields are declared further down the class; reading them here
            // lets an entry keep its owner link after crossing a parcel.
            walletInfoId = in.readString();
            walletInfoShowVideoAddress = in.readString();
            walletInfoVideoAddress = in.readString();
            walletInfoWalletDel = in.readByte() != 0;


            selected = in.readByte() != 0;
        }

        /**
         * Static accessor the outer class uses to reach the private coinAddress of an entry.
         */
        public static String getCoinAddressOf(Wallets wallets) {
            return wallets.coinAddress;
        }

        public void setOriginId(String originId) {
            this.originId = originId;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public void setShowCoinImg(String showCoinImg) {
            this.showCoinImg = showCoinImg;
        }

        public void setAuditRemark(String auditRemark) {
            this.auditRemark = auditRemark;
        }

        public void setAuditStatus(int auditStatus) {
            this.auditStatus = auditStatus;
        }

        /**
         * Maps 1 to the checking string, 2 to check_pass and 3 to check_fail. Any other code,
         * including the default 0, gives an empty string. The text is looked up through
         * StringUtils from the app's resources on each call.
         */
        public String getAuditStatusText() {
            String statusText;
            switch (this.auditStatus) {
                case 1:
                    statusText = StringUtils.getString(R.string.checking);
                    break;
                case 2:
                    statusText = StringUtils.getString(R.string.check_pass);
                    break;
                case 3:
                    statusText = StringUtils.getString(R.string.check_fail);
                    break;
                default:
                    statusText = "";
                    break;
            }
            return statusText;
        }

        public String getCoinAddress() {
            return this.coinAddress;
        }

        public String getCoinImg() {
            return this.coinImg;
        }

        /**
         * Returns 0 because neither class writes file descriptors into the parcel.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        public String getCoinName() {
            return this.coinName;
        }

        public String getCoinProtocol() {
            return this.coinProtocol;
        }

        /**
         * Adds the protocol in parentheses only when it is non-empty: name "ABC" with protocol
         * "P1" gives "ABC(P1)", while a null or empty protocol gives just "ABC". A null coinName
         * returns null without a protocol and the text "null(P1)" with one.
         */
        public String getCoinLabel() {
            String coinLabel;
            if (!TextUtils.isEmpty(this.coinProtocol)) {
                coinLabel = this.coinName + "(" + this.coinProtocol + ")";
            } else {
                coinLabel = this.coinName;
            }
            return coinLabel;
        }

        public String getId() {
            return this.id;
        }

        public String getOriginId() {
            return this.originId;
        }

        public String getRemark() {
            return this.remark;
        }

        public String getShowCoinImg() {
            return this.showCoinImg;
        }

        /**
         * Joins the name directly to the first three and last four characters of the address
         * around four asterisks, with no separator: name "ABC" and address "abcdefghij" give
         * "ABCabc****ghij". The address must be non-null and at least four characters long, or
         * substring throws. For four to six characters the two parts overlap, so "abcd" gives
         * "ABCabc****abcd".
         */
        public String getNameWithMaskedAddress() {
            return getCoinName() + coinAddress.substring(0, 3) + "****" + coinAddress.substring(coinAddress.length() - 4);
        }

        public String getAuditRemark() {
            return this.auditRemark;
        }

        public int getAuditStatus() {
            return this.auditStatus;
        }


        /**
         * Copies of the parent's fields, set by copyWalletInfo or the setters below and parceled
         * right after auditRemark.
         */
        private String walletInfoId;
        private String walletInfoShowVideoAddress;
        // 视频地址
        private String walletInfoVideoAddress;
        // 是否被删除
        private boolean walletInfoWalletDel;

        /**
         * Takes a snapshot of the parent's four values, so later changes to the parent are not
         * seen here until this is called again; a null walletInfo throws NullPointerException.
         */
        public void copyWalletInfo(WalletInfoEntity walletInfo) {
            this.walletInfoId = walletInfo.getId();
            this.walletInfoShowVideoAddress = walletInfo.getShowVideoAddress();
            this.walletInfoVideoAddress = walletInfo.getVideoAddress();
            this.walletInfoWalletDel = walletInfo.isWalletDel();
        }

        public void setWalletInfoId(String walletInfoId) {
            this.walletInfoId = walletInfoId;
        }

        public void setWalletInfoShowVideoAddress(String walletInfoShowVideoAddress) {
            this.walletInfoShowVideoAddress = walletInfoShowVideoAddress;
        }

        public void setWalletInfoVideoAddress(String walletInfoVideoAddress) {
            this.walletInfoVideoAddress = walletInfoVideoAddress;
        }

        public void setWalletInfoWalletDel(boolean walletInfoWalletDel) {
            this.walletInfoWalletDel = walletInfoWalletDel;
        }

        public String getWalletInfoId() {
            return this.walletInfoId;
        }

        public String getWalletInfoShowVideoAddress() {
            return this.walletInfoShowVideoAddress;
        }

        public String getWalletInfoVideoAddress() {
            return this.walletInfoVideoAddress;
        }


        public boolean isDefaulted() {
            return this.defaulted;
        }

        public boolean isSelected() {
            return this.selected;
        }

        public boolean isWalletInfoWalletDel() {
            return this.walletInfoWalletDel;
        }

        public void setCoinAddress(String coinAddress) {
            this.coinAddress = coinAddress;
        }

        public void setCoinImg(String coinImg) {
            this.coinImg = coinImg;
        }

        public void setCoinName(String coinName) {
            this.coinName = coinName;
        }

        public void setCoinProtocol(String coinProtocol) {
            this.coinProtocol = coinProtocol;
        }

        public void setDefaulted(boolean defaulted) {
            this.defaulted = defaulted;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * The write order here is the contract with the Parcel constructor above; selected goes
         * last, after the copied parent fields.
         */
        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            parcel.writeString(coinAddress);
            parcel.writeString(coinImg);
            parcel.writeString(coinName);
            parcel.writeString(coinProtocol);
            parcel.writeString(id);
            parcel.writeString(originId);
            parcel.writeString(remark);
            parcel.writeString(showCoinImg);
            parcel.writeByte(defaulted ? (byte) 1 : (byte) 0);
            parcel.writeInt(auditStatus);
            parcel.writeString(auditRemark);

            parcel.writeString(walletInfoId);
            parcel.writeString(walletInfoShowVideoAddress);
            parcel.writeString(walletInfoVideoAddress);
            parcel.writeByte(walletInfoWalletDel ? (byte) 1 : (byte) 0);
            parcel.writeByte(selected ? (byte) 1 : (byte) 0);
        }
    }

    /**
     * No-argument constructor, which Gson uses when it builds the object from JSON rather than
     * from a parcel.
     */
    public WalletInfoEntity() {
    }

    /**
     * Reads selected first, then the scalar fields, then openVideo and the entry list, matching
     * writeToParcel. createTypedArrayList rebuilds each entry through Wallets.CREATOR and returns
     * null when a null list was written.
     */
    public WalletInfoEntity(Parcel in) {
        selected = in.readByte() != 0;
        auditRemark = in.readString();
        auditStatus = in.readInt();
        id = in.readString();
        showVideoAddress = in.readString();
        videoAddress = in.readString();
        walletDel = in.readByte() != 0;

        // openVideo comes after walletDel here, out of declaration order, and must stay in step
        // with writeToParcel.
        openVideo = in.readInt();
        wallets = in.createTypedArrayList(Wallets.CREATOR);
    }

    /**
     * Parcelable entry point that rebuilds the whole record, including its nested wallets.
     */
    public static final Creator<WalletInfoEntity> CREATOR = new Creator<WalletInfoEntity>() {
        @Override
        public WalletInfoEntity createFromParcel(Parcel in) {
            return new WalletInfoEntity(in);
        }

        @Override
        public WalletInfoEntity[] newArray(int size) {
            return new WalletInfoEntity[size];
        }
    };

    public void setOpenVideo(int openVideo) {
        this.openVideo = openVideo;
    }

    public void setWallets(List<Wallets> wallets) {
        this.wallets = wallets;
    }

    public String getAuditRemark() {
        return auditRemark;
    }

    public int getAuditStatus() {
        return auditStatus;
    }

    /**
     * Uses the same code-to-text mapping as Wallets.getAuditStatusText, applied to the record's
     * own auditStatus rather than an entry's.
     */
    public String getAuditStatusText() {
        String statusText;
        switch (this.auditStatus) {
            case 1:
                statusText = StringUtils.getString(R.string.checking);
                break;
            case 2:
                statusText = StringUtils.getString(R.string.check_pass);
                break;
            case 3:
                statusText = StringUtils.getString(R.string.check_fail);
                break;
            default:
                statusText = "";
                break;
        }
        return statusText;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getId() {
        return id;
    }

    public int getOpenVideo() {
        return openVideo;
    }

    /**
     * Uses only the first entry of wallets, in the same form of name plus first three characters,
     * asterisks and last four characters as Wallets.getNameWithMaskedAddress. A null or empty list
     * throws, and the first address needs at least four characters.
     */
    public String getNameWithMaskedAddress() {
        return getWallets().get(0).getCoinName() + Wallets.getCoinAddressOf(getWallets().get(0)).substring(0, 3) + "****" +
                Wallets.getCoinAddressOf(getWallets().get(0)).substring(Wallets.getCoinAddressOf(getWallets().get(0)).length() - 4);
    }

    public String getShowVideoAddress() {
        return showVideoAddress;
    }

    public String getVideoAddress() {
        return videoAddress;
    }

    public List<Wallets> getWallets() {
        return wallets;
    }

    public boolean isSelected() {
        return selected;
    }

    public boolean isWalletDel() {
        return walletDel;
    }

    public void setAuditRemark(String auditRemark) {
        this.auditRemark = auditRemark;
    }

    public void setAuditStatus(int auditStatus) {
        this.auditStatus = auditStatus;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setShowVideoAddress(String showVideoAddress) {
        this.showVideoAddress = showVideoAddress;
    }

    public void setVideoAddress(String videoAddress) {
        this.videoAddress = videoAddress;
    }

    public void setWalletDel(boolean walletDel) {
        this.walletDel = walletDel;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeByte(selected ? (byte) 1 : (byte) 0);
        parcel.writeString(auditRemark);
        parcel.writeInt(auditStatus);
        parcel.writeString(id);
        parcel.writeString(showVideoAddress);
        parcel.writeString(videoAddress);
        parcel.writeByte(walletDel ? (byte) 1 : (byte) 0);

        parcel.writeInt(openVideo);
        // Writes a length and then each entry through Wallets.writeToParcel; a null list is
        // recorded so the reader restores null.
        parcel.writeTypedList(wallets);
    }
}
