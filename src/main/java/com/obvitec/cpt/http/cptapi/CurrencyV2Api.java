/*
 * Fetches a currency pair quote. The base and quote currencies form the URL path, and userLevel is
 * sent as an ordinary parameter.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.annotation.HttpIgnore;
import com.hjq.http.config.IRequestApi;

public final class CurrencyV2Api implements IRequestApi {
    @HttpIgnore
    private String base;
    @HttpIgnore
    private String quote;
    private String userLevel ;

    @Override
    public String getApi() {
        // Base and quote are marked @HttpIgnore, so they appear only here. For example, base "USD"
        // and quote "EUR" give tpa/currencies/currency/v2/USD/EUR.
        return "tpa/currencies/currency/v2/"+base+"/"+quote;
    }

    public CurrencyV2Api setBase(String base) {
        this.base = base;
        return this;
    }

    public CurrencyV2Api setQuote(String quote) {
        this.quote = quote;
        return this;
    }
    public CurrencyV2Api setUserLevel(String userLevel) {
        this.userLevel = userLevel;
        return this;
    }
}
