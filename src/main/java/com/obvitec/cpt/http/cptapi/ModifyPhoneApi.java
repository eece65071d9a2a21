/*
 * Request for user/v4/users/modify-cell that sends a new number, its dialling prefix, the code for
 * that number and a further verification code. All four are strings set by chained setters and
 * left null when skipped.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

public final class ModifyPhoneApi implements IRequestApi{
        /**
         * 新手机号 可填，使用了Google验证器可不填
         */
        private String newCell;

        /**
         * 新手机验证码
         */
        private String newVerifyCode;

        /**
         * 新手机zd 如：+86 必填，使用了Google验证器可不填
         */
        private String newCellZd;

        /**
         * 图片 邮箱验证码
         */
        private String verifyCode;

        public ModifyPhoneApi setNewCell( String newCell) {
                    this.newCell = newCell;
                return this;
                }

        public ModifyPhoneApi setNewVerifyCode( String newVerifyCode) {
                    this.newVerifyCode = newVerifyCode;
                return this;
                }

        /**
         * The prefix is set apart from the number, in a form such as +86, so the two values go out
         * as separate parameters.
         */
        public ModifyPhoneApi setNewCellZd( String newCellZd) {
                    this.newCellZd = newCellZd;
                return this;
                }

        public ModifyPhoneApi setVerifyCode( String verifyCode) {
                    this.verifyCode = verifyCode;
                return this;
                }

        @Override
            public String getApi() {
                return  "user/v4/users/modify-cell";
            }
}
