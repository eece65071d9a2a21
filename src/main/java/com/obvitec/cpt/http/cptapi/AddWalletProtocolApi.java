/*
 * Describes the config/public/config/wallet/protocol request, which sends no fields, and the Bean
 * its response is read into. Bean is a plain mutable holder: each private field has a getter and a
 * setter that only copies the value, and the boolean getters are named isX. The string fields
 * default to null, the four booleans to false and the id to 0 until set. No field depends on
 * another, so the setters can be called in any order.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

public final class AddWalletProtocolApi implements IRequestApi {

    @Override
    public String getApi() {
        return "config/public/config/wallet/protocol";
    }

    public static final class Bean {

        private String createBy;

        private String createTime;

        /**
         * Read back through isEnableAddress and false when never set; enableCode and enableRemark
         * follow the same pattern with their own is-getters.
         */
        private boolean enableAddress;

        private boolean enableCode;

        private boolean enableRemark;

        /**
         * A primitive int, so a value that was never assigned reads as 0, not null.
         */
        private int id;

        private String meta;

        private String modifyBy;

        private String modifyTime;

        private String protocolType;

        private String rule;

        /**
         * A boolean read through isStatus rather than getStatus, which matters when code looks up
         * the accessor by name.
         */
        private boolean status;

        public String getCreateBy() {
            return createBy;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getId() {
            return id;
        }

        public String getMeta() {
            return meta;
        }

        public String getModifyBy() {
            return modifyBy;
        }

        public String getModifyTime() {
            return modifyTime;
        }

        public String getProtocolType() {
            return protocolType;
        }

        public String getRule() {
            return rule;
        }

        public boolean isEnableAddress() {
            return enableAddress;
        }

        public boolean isEnableCode() {
            return enableCode;
        }

        public boolean isEnableRemark() {
            return enableRemark;
        }

        public boolean isStatus() {
            return status;
        }

        /**
         * Unlike the request setters elsewhere, these setters return void, so they cannot be
         * chained.
         */
        public void setCreateBy(String value) {
            createBy = value;
        }

        public void setCreateTime(String value) {
            createTime = value;
        }

        public void setEnableAddress(boolean value) {
            enableAddress = value;
        }

        public void setEnableCode(boolean value) {
            enableCode = value;
        }

        public void setEnableRemark(boolean value) {
            enableRemark = value;
        }

        public void setId(int value) {
            id = value;
        }

        public void setMeta(String value) {
            meta = value;
        }

        public void setModifyBy(String value) {
            modifyBy = value;
        }

        public void setModifyTime(String value) {
            modifyTime = value;
        }

        public void setProtocolType(String value) {
            protocolType = value;
        }

        public void setRule(String value) {
            rule = value;
        }

        public void setStatus(boolean value) {
            status = value;
        }
    }
}
