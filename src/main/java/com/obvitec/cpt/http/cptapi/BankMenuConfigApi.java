/*
 * Requests the bank-form configuration for a card type, country and currency, and defines the Gson
 * model for the reply. Bean pairs an int card type with a ConfigDTO. ConfigDTO holds Boolean flags
 * named after bank-account details such as iban or swiftCode, plus configCurrency as its one
 * string. The flags are wrapper Booleans, so a key missing from the JSON leaves null, which
 * differs from false. userName alone starts as true. All ConfigDTO setters store the argument as
 * given, null included.
 */
package com.obvitec.cpt.http.cptapi;

import com.google.gson.annotations.SerializedName;
import com.hjq.http.config.IRequestApi;

public final class BankMenuConfigApi implements IRequestApi {

    @Override
    public String getApi() {
        return "user/v2/my/payments/fiat/bank/config";
    }

    /**
     * cardType is an Integer rather than an int, so it can be left null, which is not the same
     * value as 0.
     */
    private Integer cardType;
    private String  countryId;
    private String  currency;

    public BankMenuConfigApi setCardType(Integer cardType) {
        this.cardType = cardType;
        return this;
    }

    public BankMenuConfigApi setCountryId(String countryId) {
        this.countryId = countryId;
        return this;
    }

    /**
     * This currency is the request's string parameter. It is unrelated to the Boolean currency
     * flag inside ConfigDTO.
     */
    public BankMenuConfigApi setCurrency(String currency) {
        this.currency = currency;
        return this;
    }

    /**
     * Gson fills this class from JSON keys named by the annotations. Its setters return nothing,
     * unlike the chained setters of the outer request class.
     */
    public static class Bean {
        @SerializedName("cardType")
        private int  cardType;
        @SerializedName("config")
        private ConfigDTO config;

        /**
         * The field is a primitive int, so this returns 0 when the reply has no cardType key.
         */
        public int getCardType() {
            return this.cardType;
        }

        /**
         * This returns null if the reply has no config object, so check it before reading any
         * flag.
         */
        public ConfigDTO getConfig() {
            return this.config;
        }

        public void setCardType(int cardType) {
            this.cardType = cardType;
        }

        public void setConfig(ConfigDTO config) {
            this.config = config;
        }

        /**
         * Writing if (config.getIban()) throws NullPointerException on unboxing when the flag is
         * null. Compare with Boolean.TRUE, or check for null first.
         */
        public static class ConfigDTO {
            @SerializedName("account")
            private Boolean account;
            @SerializedName("accountId")
            private Boolean accountId;
            @SerializedName("accountNumber")
            private Boolean accountNumber;
            @SerializedName("accountType")
            private Boolean accountType;
            @SerializedName("bankAddress")
            private Boolean bankAddress;
            @SerializedName("bankCode")
            private Boolean bankCode;
            @SerializedName("bankImgZ")
            private Boolean bankImgZ;
            @SerializedName("bankName")
            private Boolean bankName;
            @SerializedName("bankNation")
            private Boolean bankNation;
            @SerializedName("bankNo")
            private Boolean bankNo;
            @SerializedName("branchName")
            private Boolean branchName;
            @SerializedName("cardNumber")
            private Boolean cardNumber;
            @SerializedName("cnic")
            private Boolean cnic;
            /**
             * configCurrency is the only non-Boolean field and holds the string as received. The
             * currency field below is a separate Boolean flag.
             */
            @SerializedName("configCurrency")
            private String  configCurrency;
            @SerializedName("currency")
            private Boolean currency;
            @SerializedName("email")
            private Boolean email;
            @SerializedName("expiredTime")
            private Boolean expiredTime;
            @SerializedName("iban")
            private Boolean iban;
            @SerializedName("ifscCode")
            private Boolean ifscCode;
            @SerializedName("phone")
            private Boolean phone;
            @SerializedName("qr")
            private Boolean qr;
            @SerializedName("safeCode")
            private Boolean safeCode;
            @SerializedName("statement")
            private Boolean statement;
            @SerializedName("subbranch")
            private Boolean subbranch;
            @SerializedName("swiftCode")
            private Boolean swiftCode;
            @SerializedName("upi")
            private Boolean upi;

            /**
             * This getter sits above its field. It returns true when the JSON omits userName,
             * because Gson creates the object through the implicit no-argument constructor, which
             * runs the field initializer, and only then assigns the keys present.
             */
            public Boolean getUserName() {
                return userName;
            }

            /**
             * userName is the only field with a default. An explicit JSON null for this key still
             * overwrites it with null.
             */
            @SerializedName("userName")
            private Boolean userName = true;
            @SerializedName("wallet")
            private Boolean wallet;

            /**
             * Like every other flag getter except getUserName, this returns null, not false, when
             * the key was absent.
             */
            public Boolean getWallet() {
                return this.wallet;
            }

            public void setAccount(Boolean account) {
                this.account = account;
            }

            public void setAccountId(Boolean accountId) {
                this.accountId = accountId;
            }

            public void setAccountNumber(Boolean accountNumber) {
                this.accountNumber = accountNumber;
            }

            public void setAccountType(Boolean accountType) {
                this.accountType = accountType;
            }

            public void setBankAddress(Boolean bankAddress) {
                this.bankAddress = bankAddress;
            }

            public void setBankCode(Boolean bankCode) {
                this.bankCode = bankCode;
            }

            public void setBankImgZ(Boolean bankImgZ) {
                this.bankImgZ = bankImgZ;
            }

            public void setBankName(Boolean bankName) {
                this.bankName = bankName;
            }

            public void setBankNation(Boolean bankNation) {
                this.bankNation = bankNation;
            }

            public void setBankNo(Boolean bankNo) {
                this.bankNo = bankNo;
            }

            public void setBranchName(Boolean branchName) {
                this.branchName = branchName;
            }

            public void setCardNumber(Boolean cardNumber) {
                this.cardNumber = cardNumber;
            }

            public void setCnic(Boolean cnic) {
                this.cnic = cnic;
            }

            public void setConfigCurrency(String configCurrency) {
                this.configCurrency = configCurrency;
            }

            public void setCurrency(Boolean currency) {
                this.currency = currency;
            }

            public void setEmail(Boolean email) {
                this.email = email;
            }

            public void setExpiredTime(Boolean expiredTime) {
                this.expiredTime = expiredTime;
            }

            public void setIban(Boolean iban) {
                this.iban = iban;
            }

            public void setIfscCode(Boolean ifscCode) {
                this.ifscCode = ifscCode;
            }

            public void setPhone(Boolean phone) {
                this.phone = phone;
            }

            public void setQr(Boolean qr) {
                this.qr = qr;
            }

            public void setSafeCode(Boolean safeCode) {
                this.safeCode = safeCode;
            }

            public void setStatement(Boolean statement) {
                this.statement = statement;
            }

            public void setSubbranch(Boolean subbranch) {
                this.subbranch = subbranch;
            }

            /**
             * Returns the currency string exactly as received, with no trimming or case change.
             */
            public String getConfigCurrency() {
                return this.configCurrency;
            }

            public void setSwiftCode(Boolean swiftCode) {
                this.swiftCode = swiftCode;
            }

            public Boolean getAccount() {
                return this.account;
            }

            public void setUpi(Boolean upi) {
                this.upi = upi;
            }

            public Boolean getAccountId() {
                return this.accountId;
            }

            /**
             * Replaces the default true. Passing null makes getUserName return null, like any
             * other unset flag.
             */
            public void setUserName(Boolean userName) {
                this.userName = userName;
            }

            public Boolean getAccountNumber() {
                return this.accountNumber;
            }

            public void setWallet(Boolean wallet) {
                this.wallet = wallet;
            }

            public Boolean getAccountType() {
                return this.accountType;
            }

            public Boolean getBankAddress() {
                return this.bankAddress;
            }

            public Boolean getBankCode() {
                return this.bankCode;
            }

            public Boolean getBankImgZ() {
                return this.bankImgZ;
            }

            public Boolean getBankName() {
                return this.bankName;
            }

            public Boolean getBankNation() {
                return this.bankNation;
            }

            public Boolean getBankNo() {
                return this.bankNo;
            }

            public Boolean getBranchName() {
                return this.branchName;
            }

            public Boolean getCardNumber() {
                return this.cardNumber;
            }

            public Boolean getCnic() {
                return this.cnic;
            }

            public Boolean getCurrency() {
                return this.currency;
            }

            public Boolean getEmail() {
                return this.email;
            }

            public Boolean getExpiredTime() {
                return this.expiredTime;
            }

            public Boolean getIban() {
                return this.iban;
            }

            public Boolean getIfscCode() {
                return this.ifscCode;
            }

            public Boolean getPhone() {
                return this.phone;
            }

            public Boolean getQr() {
                return this.qr;
            }

            public Boolean getSafeCode() {
                return this.safeCode;
            }

            public Boolean getStatement() {
                return this.statement;
            }

            public Boolean getSubbranch() {
                return this.subbranch;
            }

            public Boolean getSwiftCode() {
                return this.swiftCode;
            }

            public Boolean getUpi() {
                return this.upi;
            }
        }
    }
}
