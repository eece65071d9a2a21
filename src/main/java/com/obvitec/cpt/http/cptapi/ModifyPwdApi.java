/*
 * Request for user/v4/my/modify-password with a new password, its confirmation, a verification
 * code and an encrypted flag. It mirrors ModifyPaymentPasswordApi but uses a different path, and
 * nothing here ties password to confirmPassword.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

public final class ModifyPwdApi implements IRequestApi{
        /**
         * 密码是否已加密
         */
        private boolean encrypted = true;

        /**
         * 确认新密码
         */
        private String confirmPassword;

        /**
         * 新密码
         */
        private String password;

        /**
         * 验证码
         */
        private String verifyCode;


        public ModifyPwdApi setConfirmPassword( String confirmPassword) {
                    this.confirmPassword = confirmPassword;
                return this;
                }
        /**
         * encrypted starts true, so a caller sending a plain password has to chain
         * setEncrypted(false); the string fields default to null.
         */
        public ModifyPwdApi setEncrypted( boolean encrypted) {
                    this.encrypted = encrypted;
                return this;
                }

        public ModifyPwdApi setPassword( String password) {
                    this.password = password;
                return this;
                }

        public ModifyPwdApi setVerifyCode( String verifyCode) {
                    this.verifyCode = verifyCode;
                return this;
                }

        @Override
            public String getApi() {
                return  "user/v4/my/modify-password";
            }
}
