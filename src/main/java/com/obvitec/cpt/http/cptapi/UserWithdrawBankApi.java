/*
 * Requests the user's withdrawal banks for one currency, and describes each bank entry in Bean.
 * Bean's fields have no setters, so outside code only reads them.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

public final class UserWithdrawBankApi implements IRequestApi {

    private String currency;

    public UserWithdrawBankApi setCurrency(String currency) {
        this.currency = currency;
        return this;
    }

    @Override
    public String getApi() {
        return "payment/psp/userWithdrawBank";
    }

    public static final class Bean {
        private String bankCode;
        private String bankName;
        private String bankContent;
        private String bankNo;
        private String currency;
        /**
         * False when the reply omits it.
         */
        private boolean defaulted;

        public String getBankCode() {
            return bankCode;
        }

        public String getBankContent() {
            return bankContent;
        }

        /**
         * 优先返回 bankName，为空时退回 bankCode。
         */
        public String getBankDisplayName() {
            // A name that is null, empty or only spaces, such as "  ", counts as missing. The code
            // is then returned instead, even if the code itself is null.
            if (bankName == null || bankName.trim().isEmpty()) {
                return bankCode;
            }
            return bankName;
        }

        public String getBankNo() {
            return bankNo;
        }

        public String getCurrency() {
            return currency;
        }

        public boolean isDefaulted() {
            return defaulted;
        }
    }
}
