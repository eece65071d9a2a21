/*
 * Request for finance/account/v3/password/modify that changes the password of one trading account.
 * accountId picks the account, newPassword holds the new value and validCode the verification
 * code; unlike ModifyPwdApi, there is no confirmation field or encrypted flag.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

public final class ModifyTradePasswordApi implements IRequestApi{
        /**
         * accountId
         */
        private String accountId;

        /**
         * 新密码
         */
        private String newPassword;

        /**
         * 验证码
         */
        private String validCode;


        public ModifyTradePasswordApi setAccountId( String accountId) {
                    this.accountId = accountId;
                return this;
                }

        public ModifyTradePasswordApi setNewPassword( String newPassword) {
                    this.newPassword = newPassword;
                return this;
                }

        public ModifyTradePasswordApi setValidCode( String validCode) {
                    this.validCode = validCode;
                return this;
                }

        @Override
            public String getApi() {
                return  "finance/account/v3/password/modify";
            }
}
