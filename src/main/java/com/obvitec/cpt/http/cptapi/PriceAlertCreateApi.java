/*
 * Builds the parameters for creating a price alert at apppush/push/price-alert. Each setter stores
 * one value and returns the same object, so every field can be filled in one chain before the
 * request is sent. The path is fixed, so all eight fields travel as request parameters rather than
 * in the URL.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

public final class PriceAlertCreateApi implements IRequestApi {

    private String env;
    private int platform;
    private String groupName;
    private String symbol;
    /**
     * Int fields default to 0 and String fields to null when their setters are skipped, and no
     * setter checks its input.
     */
    private int alertType;
    private int priceSide;
    /**
     * Kept as a String and passed along unparsed.
     */
    private String inputValue;
    private int frequency;

    @Override
    public String getApi() {
        return "apppush/push/price-alert";
    }

    public PriceAlertCreateApi setAlertType(int alertType) {
        this.alertType = alertType;
        return this;
    }

    public PriceAlertCreateApi setEnv(String env) {
        this.env = env;
        return this;
    }

    public PriceAlertCreateApi setFrequency(int frequency) {
        this.frequency = frequency;
        return this;
    }

    public PriceAlertCreateApi setGroupName(String groupName) {
        this.groupName = groupName;
        return this;
    }

    public PriceAlertCreateApi setInputValue(String inputValue) {
        this.inputValue = inputValue;
        return this;
    }

    public PriceAlertCreateApi setPlatform(int platform) {
        this.platform = platform;
        return this;
    }

    public PriceAlertCreateApi setPriceSide(int priceSide) {
        this.priceSide = priceSide;
        return this;
    }

    public PriceAlertCreateApi setSymbol(String symbol) {
        this.symbol = symbol;
        return this;
    }
}
