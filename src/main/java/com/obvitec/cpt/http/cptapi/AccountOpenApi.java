/*
 * Describes the finance/account/tradeAccountOpenV2 request, with environment, base currency,
 * business type and platform fields set through chainable setters.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

public final class AccountOpenApi implements IRequestApi {

    @Override
    public String getApi() {
        return "finance/account/tradeAccountOpenV2";
    }

    /**
     * Starts at 1 rather than 0, so an instance that never calls setAccountEnv still holds 1;
     * platform has no initializer and defaults to 0.
     */
    private int accountEnv = 1;

    private String baseCurrency;

    private String businessType;

    private int platform;

    public AccountOpenApi setAccountEnv(int env) {
        accountEnv = env;
        return this;
    }

    public AccountOpenApi setBaseCurrency(String currency) {
        baseCurrency = currency;
        return this;
    }

    public AccountOpenApi setBusinessType(String type) {
        businessType = type;
        return this;
    }

    public AccountOpenApi setPlatform(int platform) {
        this.platform = platform;
        return this;
    }

}
