/*
 * Names the request for the user's verification settings and declares Bean, into which Gson reads
 * the reply by its SerializedName keys. The reply holds a user id and a set of boolean flags, one
 * per named action such as wallet and bank card changes, withdraw, transfer, the two resets, and
 * password or email changes. Callers read each flag through its is-getter. A key missing from the
 * reply leaves its flag false and the id 0.
 */
package com.obvitec.cpt.http.cptapi;

import com.google.gson.annotations.SerializedName;
import com.hjq.http.config.IRequestApi;

public final class UserVerifyConfigApi implements IRequestApi {

    @Override
    public String getApi() {
        return "user/user/verification/info";
    }

    /**
     * The block comment lists each key with a default value, and that value matches what a field
     * holds when Gson finds no such key.
     */
    public static class Bean {
        /**
         * userId : 0
         * addWallet : false
         * delWallet : false
         * modifyWallet : false
         * withdraw : false
         * transfer : false
         * liveReset : false
         * demoReset : false
         * addBankCard : false
         * delBankCard : false
         * modifyBankCard : false
         * cardDetails : false
         * passwordModify : false
         * emailModify : false
         */
        @SerializedName("userId")
        private int userId;

        /**
         * The wallet flags come in add, delete and modify forms, as do the bank card flags further
         * down; each is read by its own getter.
         */
        @SerializedName("addWallet")
        private boolean addWallet;
        @SerializedName("delWallet")
        private boolean delWallet;
        @SerializedName("modifyWallet")
        private boolean modifyWallet;
        @SerializedName("withdraw")
        private boolean withdraw;
        @SerializedName("transfer")
        private boolean transfer;
        /**
         * The live and demo reset flags are kept apart, so each can be read on its own.
         */
        @SerializedName("liveReset")
        private boolean liveReset;
        @SerializedName("demoReset")
        private boolean demoReset;
        @SerializedName("addBankCard")
        private boolean addBankCard;
        @SerializedName("delBankCard")
        private boolean delBankCard;
        @SerializedName("modifyBankCard")
        private boolean modifyBankCard;
        /**
         * cardDetails, passwordModify and emailModify follow the same pattern: taken straight from
         * the reply, and false if absent.
         */
        @SerializedName("cardDetails")
        private boolean cardDetails;
        @SerializedName("passwordModify")
        private boolean passwordModify;
        @SerializedName("emailModify")
        private boolean emailModify;

        /**
         * Every field of Bean has a setter, so a parsed copy can be adjusted in place; these two
         * are declared ahead of the getters.
         */
        public void setUserId(int userId) {
            this.userId = userId;
        }

        public void setWithdraw(boolean withdraw) {
            this.withdraw = withdraw;
        }

        /**
         * Holds 0 when the reply omits userId.
         */
        public int getUserId() {
            return userId;
        }

        /**
         * The getters are plain reads with no derived logic, and they run in alphabetical order,
         * not in the order of the reply keys.
         */
        public boolean isAddBankCard() {
            return addBankCard;
        }

        public boolean isAddWallet() {
            return addWallet;
        }

        public boolean isCardDetails() {
            return cardDetails;
        }

        public boolean isDelBankCard() {
            return delBankCard;
        }

        public boolean isDelWallet() {
            return delWallet;
        }

        public boolean isDemoReset() {
            return demoReset;
        }

        public boolean isEmailModify() {
            return emailModify;
        }

        public boolean isLiveReset() {
            return liveReset;
        }

        public boolean isModifyBankCard() {
            return modifyBankCard;
        }

        public boolean isModifyWallet() {
            return modifyWallet;
        }

        public boolean isPasswordModify() {
            return passwordModify;
        }

        public boolean isTransfer() {
            return transfer;
        }

        public boolean isWithdraw() {
            return withdraw;
        }

        /**
         * The setters likewise run in alphabetical order and only assign; none of them validates
         * its input.
         */
        public void setAddBankCard(boolean addBankCard) {
            this.addBankCard = addBankCard;
        }

        public void setAddWallet(boolean addWallet) {
            this.addWallet = addWallet;
        }

        public void setCardDetails(boolean cardDetails) {
            this.cardDetails = cardDetails;
        }

        public void setDelBankCard(boolean delBankCard) {
            this.delBankCard = delBankCard;
        }

        public void setDelWallet(boolean delWallet) {
            this.delWallet = delWallet;
        }

        public void setDemoReset(boolean demoReset) {
            this.demoReset = demoReset;
        }

        public void setEmailModify(boolean emailModify) {
            this.emailModify = emailModify;
        }

        public void setLiveReset(boolean liveReset) {
            this.liveReset = liveReset;
        }

        public void setModifyBankCard(boolean modifyBankCard) {
            this.modifyBankCard = modifyBankCard;
        }

        public void setModifyWallet(boolean modifyWallet) {
            this.modifyWallet = modifyWallet;
        }

        public void setPasswordModify(boolean passwordModify) {
            this.passwordModify = passwordModify;
        }

        public void setTransfer(boolean transfer) {
            this.transfer = transfer;
        }
    }

}
