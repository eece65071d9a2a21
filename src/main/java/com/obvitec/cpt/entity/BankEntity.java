/*
 * Holds one bank or payout account as Gson reads it from JSON, along with an optional nested
 * BankContentEntity carrying the same kinds of details under separate keys. Both classes implement
 * Parcelable, so each write order must match its read order exactly. The getDisplay* methods
 * prefer a non-empty value from the nested content and fall back to the flat field of the same
 * meaning. getMaskedBankNo builds on getDisplayBankNo, or on the nested phone for card type 512,
 * and keeps only the last four characters. getAuditStatusText turns the numeric audit status into
 * a localized label through string resources.
 */
package com.obvitec.cpt.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.blankj.utilcode.util.StringUtils;
import com.google.gson.annotations.SerializedName;
import com.obvitec.cpt.R;
import com.obvitec.cpt.util.ConfigUtil;

import java.util.Arrays;

public class BankEntity implements Parcelable {

    /**
     * Each annotated field takes its value from the JSON key named in its annotation, so a Java
     * field can be renamed without changing what is read.
     */
    @SerializedName("auditRemark")
    private String auditRemark;
    /**
     * Only 1, 2 and 3 get a label in getAuditStatusText; any other value, including the default 0,
     * shows as an empty string.
     */
    @SerializedName("auditStatus")
    private int auditStatus;
    @SerializedName("bankAddress")
    private String bankAddress;
    @SerializedName("bankCode")
    private String bankCode;
    @SerializedName("bankImgZ")
    private String bankImgZ;
    @SerializedName("showBankImgZ")
    private String showBankImgZ;
    @SerializedName("bankName")
    private String bankName;
    /**
     * Can be null when the JSON has no bankContent object; the display getters check this before
     * they read from it.
     */
    @SerializedName("bankContent")
    private BankContentEntity bankContent;
    private String bankNameFromCode;
    @SerializedName("bankNation")
    private String bankNation;
    @SerializedName("bankNo")
    private String bankNo;
    @SerializedName("bankSource")
    private int bankSource;
    @SerializedName("bankUserName")
    private String bankUserName;
    /**
     * The value 512 makes getMaskedBankNo mask the nested phone number instead of the account
     * number.
     */
    @SerializedName("cardType")
    private int cardType;
    @SerializedName("cardTypeName")
    private String cardTypeName;
    /**
     * Compared against ConfigUtil.asiaCurrencyCodes in getDisplayNameForCurrency to decide whether
     * a bank name is shown at all.
     */
    @SerializedName("currency")
    private String currency;
    @SerializedName("defaulted")
    private boolean defaulted;
    @SerializedName("expiredTime")
    private String expiredTime;
    @SerializedName("iban")
    private String iban;
    @SerializedName("id")
    private String id;
    @SerializedName("monthWithdrawCny")
    private int monthWithdrawCny;
    @SerializedName("monthWithdrawNum")
    private int monthWithdrawNum;
    @SerializedName("monthWithdrawUsd")
    private int monthWithdrawUsd;
    @SerializedName("swiftCode")
    private String swiftCode;
    @SerializedName("rechargeFee")
    private String rechargeFee;
    @SerializedName("statement")
    private String statement;
    @SerializedName("subbranch")
    private String subbranch;
    @SerializedName("totalWithdrawCny")
    private int totalWithdrawCny;
    @SerializedName("totalWithdrawUsd")
    private int totalWithdrawUsd;
    /**
     * Has no JSON key of its own and is changed through setSelected; it is the first value written
     * to and read from a parcel.
     */
    private boolean selected;

    public int getMonthWithdrawUsd() {
        return monthWithdrawUsd;
    }

    public String getRechargeFee() {
        return rechargeFee;
    }

    public String getShowBankImgZ() {
        return showBankImgZ;
    }

    /**
     * The nested account details, which can hold one of several identifiers (bankNo, cardNumber,
     * accountNumber, account, accountId, wallet). The outer display getters read them in a fixed
     * priority order.
     */
    public static class BankContentEntity implements Parcelable {

        private int cardType;
        private String userName;
        private String currency;
        private String bankNo;
        private String bankName;
        private String bankCode;
        private String bankAddress;
        private String bankImgZ;
        private String showBankImgZ;
        private String statement;
        private String showStatement;
        private String qr;
        private String showQr;
        private String bankNation;
        private String iban;
        private String swiftCode;
        private boolean defaulted;
        private String expiredTime;
        private String phone;
        private String account;
        private String ifscCode;
        private String accountType;
        private String branchName;
        private String safeCode;
        private String accountId;

        private String subbranch;

        private String wallet;
        private String cardNumber;
        private String accountNumber;
        /**
         * Stored as a String here, unlike the int field of the same name in the outer class, so
         * the two cannot be copied into each other directly.
         */
        private String totalWithdrawCny;

        /**
         * Gson can build instances through this no-argument constructor; the Parcel constructor
         * below is only for unparcelling.
         */
        public BankContentEntity() {

        }

        /**
         * Reads the 30 fields in exactly the order writeToParcel writes them; note that wallet
         * comes before subbranch in both places.
         */
        public BankContentEntity(Parcel parcel) {
            cardType = parcel.readInt();
            userName = parcel.readString();
            currency = parcel.readString();
            bankNo = parcel.readString();
            bankName = parcel.readString();
            bankCode = parcel.readString();
            bankAddress = parcel.readString();
            bankImgZ = parcel.readString();
            showBankImgZ = parcel.readString();
            statement = parcel.readString();
            showStatement = parcel.readString();
            qr = parcel.readString();
            showQr = parcel.readString();
            bankNation = parcel.readString();
            iban = parcel.readString();
            swiftCode = parcel.readString();
            // A boolean travels as one byte, and any non-zero byte reads back as true, matching
            // the 1 or 0 that writeToParcel writes.
            defaulted = parcel.readByte() != 0;
            expiredTime = parcel.readString();
            phone = parcel.readString();
            account = parcel.readString();
            ifscCode = parcel.readString();
            accountType = parcel.readString();
            branchName = parcel.readString();
            safeCode = parcel.readString();
            accountId = parcel.readString();
            wallet = parcel.readString();
            subbranch = parcel.readString();
            cardNumber = parcel.readString();
            accountNumber = parcel.readString();
            totalWithdrawCny = parcel.readString();
        }

        public String getSafeCode() {
            return safeCode;
        }

        public String getShowBankImgZ() {
            return showBankImgZ;
        }

        public String getShowQr() {
            return showQr;
        }

        public String getShowStatement() {
            return showStatement;
        }

        public String getStatement() {
            return statement;
        }

        public String getSubbranch() {
            return subbranch;
        }

        public String getSwiftCode() {
            return swiftCode;
        }

        public String getUserName() {
            return userName;
        }

        public String getTotalWithdrawCny() {
            return totalWithdrawCny;
        }

        public String getWallet() {
            return wallet;
        }

        public boolean isDefaulted() {
            return defaulted;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public void setAccountId(String accountId) {
            this.accountId = accountId;
        }

        public void setAccountNumber(String accountNumber) {
            this.accountNumber = accountNumber;
        }

        public void setAccountType(String accountType) {
            this.accountType = accountType;
        }

        public void setBankAddress(String bankAddress) {
            this.bankAddress = bankAddress;
        }

        public void setBankCode(String bankCode) {
            this.bankCode = bankCode;
        }

        public void setBankImgZ(String bankImgZ) {
            this.bankImgZ = bankImgZ;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public void setBankNation(String bankNation) {
            this.bankNation = bankNation;
        }

        public void setBankNo(String bankNo) {
            this.bankNo = bankNo;
        }

        public void setBranchName(String branchName) {
            this.branchName = branchName;
        }

        public void setCardNumber(String cardNumber) {
            this.cardNumber = cardNumber;
        }

        public void setCardType(int cardType) {
            this.cardType = cardType;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }

        public void setDefaulted(boolean defaulted) {
            this.defaulted = defaulted;
        }

        public void setExpiredTime(String expiredTime) {
            this.expiredTime = expiredTime;
        }

        public void setIban(String iban) {
            this.iban = iban;
        }

        public void setIfscCode(String ifscCode) {
            this.ifscCode = ifscCode;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getAccount() {
            return account;
        }

        public void setQr(String qr) {
            this.qr = qr;
        }

        public String getAccountId() {
            return accountId;
        }

        public void setSafeCode(String safeCode) {
            this.safeCode = safeCode;
        }

        public String getAccountNumber() {
            return accountNumber;
        }

        public String getAccountType() {
            return accountType;
        }

        public String getBankAddress() {
            return bankAddress;
        }

        public void setShowBankImgZ(String showBankImgZ) {
            this.showBankImgZ = showBankImgZ;
        }

        public String getBankCode() {
            return bankCode;
        }

        public void setShowQr(String showQr) {
            this.showQr = showQr;
        }

        public String getBankImgZ() {
            return bankImgZ;
        }

        public String getBankName() {
            return bankName;
        }

        public void setShowStatement(String showStatement) {
            this.showStatement = showStatement;
        }

        public String getBankNation() {
            return bankNation;
        }

        public void setStatement(String statement) {
            this.statement = statement;
        }

        public String getBankNo() {
            return bankNo;
        }

        public String getBranchName() {
            return branchName;
        }

        public String getCardNumber() {
            return cardNumber;
        }

        public void setSubbranch(String subbranch) {
            this.subbranch = subbranch;
        }

        public int getCardType() {
            return cardType;
        }

        public String getCurrency() {
            return currency;
        }

        public String getExpiredTime() {
            return expiredTime;
        }

        public void setSwiftCode(String swiftCode) {
            this.swiftCode = swiftCode;
        }

        public String getIban() {
            return iban;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public void setWallet(String wallet) {
            this.wallet = wallet;
        }

        /**
         * Android looks up this public static field by the name CREATOR to unparcel the class;
         * newArray only allocates an array of nulls of the requested size.
         */
        public static final Creator<BankContentEntity> CREATOR = new Creator<BankContentEntity>() {
            @Override
            public BankContentEntity createFromParcel(Parcel parcel) {
                return new BankContentEntity(parcel);
            }

            @Override
            public BankContentEntity[] newArray(int i) {
                return new BankContentEntity[i];
            }
        };

        /**
         * Returns 0 because no file descriptors are written into the parcel.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Keep this order in step with the Parcel constructor; the flags argument is not used for
         * any field here.
         */
        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeInt(cardType);
            parcel.writeString(userName);
            parcel.writeString(currency);
            parcel.writeString(bankNo);
            parcel.writeString(bankName);
            parcel.writeString(bankCode);
            parcel.writeString(bankAddress);
            parcel.writeString(bankImgZ);
            parcel.writeString(showBankImgZ);
            parcel.writeString(statement);
            parcel.writeString(showStatement);
            parcel.writeString(qr);
            parcel.writeString(showQr);
            parcel.writeString(bankNation);
            parcel.writeString(iban);
            parcel.writeString(swiftCode);
            // Written as 1 or 0 because Parcel has no plain boolean write; the constructor turns
            // any non-zero byte back into true.
            parcel.writeByte((byte) (defaulted ? 1 : 0));
            parcel.writeString(expiredTime);
            parcel.writeString(phone);
            parcel.writeString(account);
            parcel.writeString(ifscCode);
            parcel.writeString(accountType);
            parcel.writeString(branchName);
            parcel.writeString(safeCode);
            parcel.writeString(accountId);
            parcel.writeString(wallet);
            parcel.writeString(subbranch);
            parcel.writeString(cardNumber);
            parcel.writeString(accountNumber);
            parcel.writeString(totalWithdrawCny);
        }

        /**
         * These static accessors read the private fields of the given instance directly, and a
         * null argument throws NullPointerException. The outer class calls them only after
         * checking bankContent for null.
         */
        public static String getBankName(BankContentEntity bankContent) {
            return bankContent.bankName;
        }

        public static String getAccountNumber(BankContentEntity bankContent) {
            return bankContent.accountNumber;
        }

        public static String getAccount(BankContentEntity bankContent) {
            return bankContent.account;
        }

        public static String getAccountId(BankContentEntity bankContent) {
            return bankContent.accountId;
        }

        public static String getWallet(BankContentEntity bankContent) {
            return bankContent.wallet;
        }

        public static String getCardNumber(BankContentEntity bankContent) {
            return bankContent.cardNumber;
        }

        public static String getBankNo(BankContentEntity bankContent) {
            return bankContent.bankNo;
        }

        public String getIfscCode() {
            return ifscCode;
        }

        public String getPhone() {
            return phone;
        }

        public String getQr() {
            return qr;
        }

    }

    /**
     * Reads fields in the same order writeToParcel writes them, starting with the selected byte;
     * nothing here checks a count or version, so any mismatch shows up only as wrong values or a
     * read failure.
     */
    public BankEntity(Parcel in) {
        selected = in.readByte() != 0;
        bankNameFromCode = in.readString();
        auditRemark = in.readString();
        auditStatus = in.readInt();
        bankAddress = in.readString();
        bankCode = in.readString();
        bankImgZ = in.readString();
        bankName = in.readString();
        bankNation = in.readString();
        bankNo = in.readString();
        bankSource = in.readInt();
        bankUserName = in.readString();
        currency = in.readString();
        defaulted = in.readByte() != 0;
        expiredTime = in.readString();
        iban = in.readString();
        id = in.readString();
        monthWithdrawCny = in.readInt();
        monthWithdrawNum = in.readInt();
        monthWithdrawUsd = in.readInt();
        rechargeFee = in.readString();
        showBankImgZ = in.readString();
        statement = in.readString();
        subbranch = in.readString();
        swiftCode = in.readString();
        totalWithdrawCny = in.readInt();
        totalWithdrawUsd = in.readInt();
        // Uses the nested class's class loader so Parcel can find BankContentEntity by the class
        // name that writeParcelable stores. A null written on the other side reads back as null.
        bankContent = in.readParcelable(BankContentEntity.class.getClassLoader());
        cardType = in.readInt();
        cardTypeName = in.readString();
    }

    /**
     * Android finds this field by its name CREATOR when unparcelling a BankEntity, for example out
     * of an Intent extra or a Bundle.
     */
    public static final Creator<BankEntity> CREATOR = new Creator<BankEntity>() {
        @Override
        public BankEntity createFromParcel(Parcel in) {
            return new BankEntity(in);
        }

        @Override
        public BankEntity[] newArray(int size) {
            return new BankEntity[size];
        }
    };

    public String getStatement() {
        return statement;
    }

    public String getSubbranch() {
        return subbranch;
    }

    public String getSwiftCode() {
        return swiftCode;
    }

    public int getTotalWithdrawCny() {
        return totalWithdrawCny;
    }

    public int getTotalWithdrawUsd() {
        return totalWithdrawUsd;
    }

    public boolean isDefaulted() {
        return defaulted;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * Gson can use this no-argument constructor; every field starts at its Java default, and
     * bankContent stays null until the JSON or setBankContent fills it.
     */
    public BankEntity() {

    }

    public void setAuditRemark(String auditRemark) {
        this.auditRemark = auditRemark;
    }

    public void setAuditStatus(int auditStatus) {
        this.auditStatus = auditStatus;
    }

    public void setBankAddress(String bankAddress) {
        this.bankAddress = bankAddress;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public void setBankContent(BankContentEntity bankContent) {
        this.bankContent = bankContent;
    }

    public void setBankImgZ(String bankImgZ) {
        this.bankImgZ = bankImgZ;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setBankNameFromCode(String bankNameFromCode) {
        this.bankNameFromCode = bankNameFromCode;
    }

    public void setBankNation(String bankNation) {
        this.bankNation = bankNation;
    }

    public void setBankNo(String bankNo) {
        this.bankNo = bankNo;
    }

    public void setBankSource(int bankSource) {
        this.bankSource = bankSource;
    }

    public void setBankUserName(String bankUserName) {
        this.bankUserName = bankUserName;
    }

    public void setCardType(int cardType) {
        this.cardType = cardType;
    }

    public void setCardTypeName(String cardTypeName) {
        this.cardTypeName = cardTypeName;
    }

    public String getAuditRemark() {
        return auditRemark;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public int getAuditStatus() {
        return auditStatus;
    }

    public void setDefaulted(boolean defaulted) {
        this.defaulted = defaulted;
    }

    /**
     * Resolves labels through StringUtils.getString, so each call reads the current app resources
     * and follows the active locale.
     */
    public String getAuditStatusText() {
        switch (auditStatus) {
            case 1:
                return StringUtils.getString(R.string.checking);
            case 2:
                return StringUtils.getString(R.string.check_pass);
            case 3:
                return StringUtils.getString(R.string.check_fail);
            // Unknown or unset statuses, including the default 0, give an empty string rather than
            // null, so callers can show the result without a null check.
            default:
                return "";
        }
    }

    /**
     * Returns 0 because no file descriptors are written; the nested content reports the same.
     */
    @Override
    public int describeContents() {
        return 0;
    }


    public String getBankAddress() {
        return bankAddress;
    }

    public void setExpiredTime(String expiredTime) {
        this.expiredTime = expiredTime;
    }

    /**
     * Walks the nested identifiers in a fixed order: bankNo, cardNumber, accountNumber, account,
     * accountId, wallet. It returns the first one that TextUtils.isEmpty does not reject, so both
     * null and "" are skipped. For example, if the nested bankNo is "" and cardNumber is "98765",
     * the result is "98765". When bankContent is null, or every nested identifier is empty, it
     * returns the flat bankNo, which itself may be null.
     */
    public String getDisplayBankNo() {
        if (bankContent != null) {
            if (!TextUtils.isEmpty(BankContentEntity.getBankNo(bankContent))) {
                return BankContentEntity.getBankNo(bankContent);
            } else if (!TextUtils.isEmpty(BankContentEntity.getCardNumber(bankContent))) {
                return BankContentEntity.getCardNumber(bankContent);
            } else if (!TextUtils.isEmpty(BankContentEntity.getAccountNumber(bankContent))) {
                return BankContentEntity.getAccountNumber(bankContent);
            } else if (!TextUtils.isEmpty(BankContentEntity.getAccount(bankContent))) {
                return BankContentEntity.getAccount(bankContent);
            } else if (!TextUtils.isEmpty(BankContentEntity.getAccountId(bankContent))) {
                return BankContentEntity.getAccountId(bankContent);
            } else if (!TextUtils.isEmpty(BankContentEntity.getWallet(bankContent))) {
                return BankContentEntity.getWallet(bankContent);
            } else {
                // Reached only when all six nested identifiers are null or empty.
                return bankNo;
            }
        } else {
            return bankNo;
        }
    }

    public void setIban(String iban) {
        this.iban = iban;
    }

    public String getBankCode() {
        return bankCode;
    }

    /**
     * Returns the nested bankCode when it is non-empty, otherwise the flat bankCode; a null
     * bankContent goes straight to the flat value.
     */
    public String getDisplayBankCode() {
        if (bankContent != null) {
            if (!TextUtils.isEmpty(bankContent.getBankCode())) {
                return bankContent.getBankCode();
            } else {
                return bankCode;
            }
        } else {
            return bankCode;
        }
    }

    public void setId(String id) {
        this.id = id;
    }

    public BankContentEntity getBankContent() {
        return bankContent;
    }

    public void setMonthWithdrawCny(int monthWithdrawCny) {
        this.monthWithdrawCny = monthWithdrawCny;
    }

    public String getBankImgZ() {
        return bankImgZ;
    }

    public String getBankName() {
        return bankName;
    }

    /**
     * Same fallback rule as getDisplayBankCode: a non-empty nested bankName wins, otherwise the
     * flat bankName is returned, possibly null.
     */
    public String getDisplayBankName() {
        if (bankContent != null) {
            if (!TextUtils.isEmpty(bankContent.getBankName())) {
                return bankContent.getBankName();
            } else {
                return bankName;
            }
        } else {
            return bankName;
        }
    }

    public void setMonthWithdrawNum(int monthWithdrawNum) {
        this.monthWithdrawNum = monthWithdrawNum;
    }

    /**
     * Gives a bank name only for currencies outside the Asia list, preferring a non-empty nested
     * bankName over the flat one. For any listed currency it returns "".
     */
    public String getDisplayNameForCurrency() {
        // Wraps the array in a fresh List on each call only so contains can be used; a null
        // currency is simply compared like any other value and counts as not listed unless the
        // array holds a null.
        if(!Arrays.asList(ConfigUtil.asiaCurrencyCodes).contains(currency)) {
            if (bankContent != null && !TextUtils.isEmpty(BankContentEntity.getBankName(bankContent))) {
                return BankContentEntity.getBankName(bankContent);
            } else {
                return bankName;
            }
        }else{
            // Listed currencies deliberately show no bank name, and the result is "" rather than
            // null.
            return "";
        }
    }

    public void setMonthWithdrawUsd(int monthWithdrawUsd) {
        this.monthWithdrawUsd = monthWithdrawUsd;
    }

    public String getBankNameFromCode() {
        return bankNameFromCode;
    }

    public String getBankNation() {
        return bankNation;
    }

    public void setRechargeFee(String rechargeFee) {
        this.rechargeFee = rechargeFee;
    }

    public String getBankNo() {
        return bankNo;
    }
    /**
     * Always starts the result with four asterisks and never returns null. With a phone of
     * "5551234", cardType 512 gives "****1234". With no phone or another card type, a display
     * number of "123456" gives "****3456", and "12" gives "****12". If getDisplayBankNo is null or
     * empty, the result is "".
     */
    public String getMaskedBankNo() {
        // card type 512 is masked by the phone number of the bank content
        if (cardType==512&&bankContent!=null&&!TextUtils.isEmpty(bankContent.getPhone())){
            // Only values longer than four characters are cut; exactly four characters or fewer
            // are appended whole, so a four-character value "1234" gives "****1234" either way.
            if (bankContent.getPhone().length() > 4) {
                return "****" + bankContent.getPhone().substring(bankContent.getPhone().length() - 4);
            } else {
                return "****" + bankContent.getPhone();
            }
        }else{
            // getDisplayBankNo is called again for each check and for the substring. It walks the
            // same fields each time and nothing between the calls changes them, so every call
            // returns the same value.
            if (TextUtils.isEmpty(getDisplayBankNo())) {
                return "";
            } else {
                if (getDisplayBankNo().length() > 4) {
                    return "****" + getDisplayBankNo().substring(getDisplayBankNo().length() - 4);
                } else {
                    return "****" + getDisplayBankNo();
                }
            }
        }
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public int getBankSource() {
        return bankSource;
    }

    public String getBankUserName() {
        return bankUserName;
    }

    public int getCardType() {
        return cardType;
    }


    public void setShowBankImgZ(String showBankImgZ) {
        this.showBankImgZ = showBankImgZ;
    }

    public String getCardTypeName() {
        return cardTypeName;
    }

    public String getCurrency() {
        return currency;
    }

    public String getExpiredTime() {
        return expiredTime;
    }

    public void setStatement(String statement) {
        this.statement = statement;
    }

    public String getIban() {
        return iban;
    }

    public void setSubbranch(String subbranch) {
        this.subbranch = subbranch;
    }

    /**
     * Must keep the same order as the Parcel constructor, starting with selected. The flags value
     * is passed on only to the nested content's writeParcelable call.
     */
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeByte((byte) (selected ? 1 : 0));
        parcel.writeString(bankNameFromCode);
        parcel.writeString(auditRemark);
        parcel.writeInt(auditStatus);
        parcel.writeString(bankAddress);
        parcel.writeString(bankCode);
        parcel.writeString(bankImgZ);
        parcel.writeString(bankName);
        parcel.writeString(bankNation);
        parcel.writeString(bankNo);
        parcel.writeInt(bankSource);
        parcel.writeString(bankUserName);
        parcel.writeString(currency);
        parcel.writeByte((byte) (defaulted ? 1 : 0));
        parcel.writeString(expiredTime);
        parcel.writeString(iban);
        parcel.writeString(id);
        parcel.writeInt(monthWithdrawCny);
        parcel.writeInt(monthWithdrawNum);
        parcel.writeInt(monthWithdrawUsd);
        parcel.writeString(rechargeFee);
        parcel.writeString(showBankImgZ);
        parcel.writeString(statement);
        parcel.writeString(subbranch);
        parcel.writeString(swiftCode);
        parcel.writeInt(totalWithdrawCny);
        parcel.writeInt(totalWithdrawUsd);
        // writeParcelable stores the class name before the nested fields and accepts null, which
        // is how a missing bankContent survives the round trip as null.
        parcel.writeParcelable(bankContent, i);
        parcel.writeInt(cardType);
        parcel.writeString(cardTypeName);
    }

    public String getId() {
        return id;
    }

    public void setSwiftCode(String swiftCode) {
        this.swiftCode = swiftCode;
    }

    public int getMonthWithdrawCny() {
        return monthWithdrawCny;
    }

    public void setTotalWithdrawCny(int totalWithdrawCny) {
        this.totalWithdrawCny = totalWithdrawCny;
    }

    public int getMonthWithdrawNum() {
        return monthWithdrawNum;
    }

    public void setTotalWithdrawUsd(int totalWithdrawUsd) {
        this.totalWithdrawUsd = totalWithdrawUsd;
    }
}
