/*
 * Sends a full set of per-action verification switches for one user to
 * user/user/verification/modify. Each boolean field names an action, such as withdraw, transfer or
 * a wallet or bank card change, and userId picks the user. The fields are primitives, so a switch
 * not set through its chained setter still holds false, and userId holds 0, when the request is
 * built. The request therefore cannot leave any switch out.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

public final class ModifyUserVerifyConfigApi implements IRequestApi{
        /**
         * 添加银行卡
         */
        private boolean addBankCard;

        /**
         * 添加数字钱包
         */
        private boolean addWallet;

        /**
         * 银行卡详情
         */
        private boolean cardDetails;

        /**
         * 删除银行卡
         */
        private boolean delBankCard;

        /**
         * 删除钱包
         */
        private boolean delWallet;

        /**
         * 模拟账户重置
         */
        private boolean demoReset;

        /**
         * 修改邮箱
         */
        private boolean emailModify;

        /**
         * 实盘账户重置
         */
        private boolean liveReset;

        /**
         * 修改银行卡
         */
        private boolean modifyBankCard;

        /**
         * 修改钱包
         */
        private boolean modifyWallet;

        /**
         * 修改密码
         */
        private boolean passwordModify;

        /**
         * 转账
         */
        private boolean transfer;

        /**
         * 用户ID
         */
        private int userId;

        /**
         * 提款
         */
        private boolean withdraw;

        /**
         * Each setter changes one switch and returns this, so a call chain can set the switches in
         * any order before the request is sent.
         */
        public ModifyUserVerifyConfigApi setAddBankCard( boolean addBankCard) {
                    this.addBankCard = addBankCard;
                return this;
                }

        public ModifyUserVerifyConfigApi setAddWallet( boolean addWallet) {
                    this.addWallet = addWallet;
                return this;
                }

        public ModifyUserVerifyConfigApi setCardDetails( boolean cardDetails) {
                    this.cardDetails = cardDetails;
                return this;
                }

        /**
         * delBankCard and delWallet are separate from the add and modify switches, so turning one
         * on changes none of the others.
         */
        public ModifyUserVerifyConfigApi setDelBankCard( boolean delBankCard) {
                    this.delBankCard = delBankCard;
                return this;
                }

        public ModifyUserVerifyConfigApi setDelWallet( boolean delWallet) {
                    this.delWallet = delWallet;
                return this;
                }

        /**
         * demoReset and liveReset are separate switches, one for demo account resets and one for
         * live account resets, so each can be set on its own.
         */
        public ModifyUserVerifyConfigApi setDemoReset( boolean demoReset) {
                    this.demoReset = demoReset;
                return this;
                }

        public ModifyUserVerifyConfigApi setEmailModify( boolean emailModify) {
                    this.emailModify = emailModify;
                return this;
                }

        /**
         * getApi sits among the setters, but its place in the class has no effect on the request.
         */
        @Override
            public String getApi() {
                return  "user/user/verification/modify";
            }

        public ModifyUserVerifyConfigApi setLiveReset( boolean liveReset) {
                    this.liveReset = liveReset;
                return this;
                }

        public ModifyUserVerifyConfigApi setModifyBankCard( boolean modifyBankCard) {
                    this.modifyBankCard = modifyBankCard;
                return this;
                }

        public ModifyUserVerifyConfigApi setModifyWallet( boolean modifyWallet) {
                    this.modifyWallet = modifyWallet;
                return this;
                }

        public ModifyUserVerifyConfigApi setPasswordModify( boolean passwordModify) {
                    this.passwordModify = passwordModify;
                return this;
                }

        public ModifyUserVerifyConfigApi setTransfer( boolean transfer) {
                    this.transfer = transfer;
                return this;
                }

        /**
         * userId is a primitive int with a default of 0, so skipping this setter leaves 0 rather
         * than no user.
         */
        public ModifyUserVerifyConfigApi setUserId( int userId) {
                    this.userId = userId;
                return this;
                }

        public ModifyUserVerifyConfigApi setWithdraw( boolean withdraw) {
                    this.withdraw = withdraw;
                return this;
                }
}
