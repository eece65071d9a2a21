/*
 * Request for user/users/email/valid/code that sends an email address and a verification code
 * together in one request. Both start null and are filled through chained setters.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

public final class ModifyEmailVerifyCodeCheckApi implements IRequestApi{
        /**
         * 邮箱
         */
         private String email;

        /**
         * 验证码
         */
        private String verifyCode;


        public ModifyEmailVerifyCodeCheckApi setEmail( String email) {
                    this.email = email;
                return this;
                }

        public ModifyEmailVerifyCodeCheckApi setVerifyCode( String verifyCode) {
                    this.verifyCode = verifyCode;
                return this;
                }

        @Override
            public String getApi() {
                return  "user/users/email/valid/code";
            }
}
