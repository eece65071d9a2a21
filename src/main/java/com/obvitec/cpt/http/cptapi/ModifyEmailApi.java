/*
 * Request for user/v4/users/modify-email that sends the new address, its verification code and a
 * further image or email code. Each value is set through a chained setter and stays null if
 * skipped; the field notes allow this for newEmail when Google Authenticator is in use.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

public final class ModifyEmailApi implements IRequestApi{
        /**
         * 新邮箱 可填，使用了Google验证器可不填
         */
        private String newEmail;

        /**
         * 新邮箱验证码
         */
        private String newVerifyCode;

        /**
         * 图片 邮箱验证码
         */
        private String verifyCode;

        public ModifyEmailApi setNewEmail( String newEmail) {
                    this.newEmail = newEmail;
                return this;
                }

        public ModifyEmailApi setNewVerifyCode( String newVerifyCode) {
                    this.newVerifyCode = newVerifyCode;
                return this;
                }

        public ModifyEmailApi setVerifyCode( String verifyCode) {
                    this.verifyCode = verifyCode;
                return this;
                }

        @Override
            public String getApi() {
                return  "user/v4/users/modify-email";
            }
}
