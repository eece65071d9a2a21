/*
 * Queries finance/deposit/pspLatest for one pay currency, which stays null unless setPayCurrency
 * is called. The nested Bean holds a currency and pspConfigId pair with plain getters and setters.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

public final class PspLastUseApi implements IRequestApi {
    private String payCurrency;

    public PspLastUseApi setPayCurrency(String payCurrency) {
        this.payCurrency = payCurrency;
        return this;
    }

    @Override
    public String getApi() {
        return "finance/deposit/pspLatest";
    }

    /**
     * Static, so it can be created without an enclosing request object. pspConfigId reads as 0 if
     * it is never filled.
     */
    public final static class Bean {
        private String currency;
        private int pspConfigId;

        public String getCurrency() {
            return currency;
        }

        public int getPspConfigId() {
            return pspConfigId;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }

        public void setPspConfigId(int pspConfigId) {
            this.pspConfigId = pspConfigId;
        }
    }
}
