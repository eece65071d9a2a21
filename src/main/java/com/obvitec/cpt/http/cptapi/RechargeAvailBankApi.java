/*
 * Asks which bank codes a payment channel supports for a currency. The reply items fill Bean,
 * whose selected flag is a plain field that callers can toggle, for example to mark one bank.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

public class RechargeAvailBankApi implements IRequestApi {
    private String currency;
    /**
     * The field name, not the setter name, becomes the parameter key, so the server receives
     * psp_code.
     */
    private int psp_code;

    public RechargeAvailBankApi setCurrency(String currency) {
        this.currency = currency;
        return this;
    }

    public RechargeAvailBankApi setPspCode(int psp_code) {
        this.psp_code = psp_code;
        return this;
    }

    @Override
    public String getApi() {
        return "payment/psp/availBankCode";
    }

    /**
     * Only code and name come from the reply; selected starts false on each item until a caller
     * sets it.
     */
    public static final class Bean {
        private String code;
        private String name;
        private boolean selected;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
