/*
 * Carries one order record for a login, with the same fields as WsAccountHoldUpdateEntity plus
 * priceTrigger. Prices, money amounts, lots, volumes, ticket and times are strings, and cmd,
 * digits, platform and state are ints defaulting to 0. real is a primitive boolean. Accessors only
 * store and return values, so callers must do any parsing or checks.
 */
package com.obvitec.cpt.wsmanager.entity;

public class WsAccountOrderUpdateEntity {

    /**
     * These int fields have no named codes here, and an unset one reads 0, the same as an explicit
     * 0.
     */
    private int cmd;
    private String comment;
    private String commission;
    private int digits;
    private String entrustPrice;
    private String entrustTime;
    private String env;
    private long login;
    /**
     * String numbers compare lexicographically, e.g. "10" before "9", so convert them before
     * ordering or arithmetic.
     */
    private String lots;

    private String openPrice;
    private String openTime;
    private int platform;
    /**
     * The field is reached through getTriggerPrice and setTriggerPrice. Bean-property tools
     * therefore see "triggerPrice", while field reflection sees "priceTrigger".
     */
    private String priceTrigger;
    private String profit;
    /**
     * A primitive, so an order never given a value reads false through isReal.
     */
    private boolean real;
    private String sl;
    private int state;
    private String storage;
    private String symbol;
    private String taxes;
    private String ticket;
    private String tp;

    private String validVolume;
    private String volume;

    public int getCmd() {
        return cmd;
    }

    public String getComment() {
        return comment;
    }

    public String getCommission() {
        return commission;
    }

    public int getDigits() {
        return digits;
    }

    public String getEntrustPrice() {
        return entrustPrice;
    }

    public String getEntrustTime() {
        return entrustTime;
    }

    public String getEnv() {
        return env;
    }

    public long getLogin() {
        return login;
    }

    public String getLots() {
        return lots;
    }

    public String getOpenPrice() {
        return openPrice;
    }

    public String getOpenTime() {
        return openTime;
    }

    public int getPlatform() {
        return platform;
    }

    public String getProfit() {
        return profit;
    }

    public String getSl() {
        return sl;
    }

    public int getState() {
        return state;
    }

    public String getStorage() {
        return storage;
    }

    public String getSymbol() {
        return symbol;
    }

    public String getTaxes() {
        return taxes;
    }

    public String getTicket() {
        return ticket;
    }

    public String getTp() {
        return tp;
    }

    /**
     * Returns priceTrigger under the triggerPrice property name, the same pairing used in
     * WsAccountOrderDeleteEntity.
     */
    public String getTriggerPrice() {
        return priceTrigger;
    }

    public String getValidVolume() {
        return validVolume;
    }

    public String getVolume() {
        return volume;
    }

    public boolean isReal() {
        return real;
    }

    public void setCmd(int cmd) {
        this.cmd = cmd;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setCommission(String commission) {
        this.commission = commission;
    }

    public void setDigits(int digits) {
        this.digits = digits;
    }

    public void setEntrustPrice(String entrustPrice) {
        this.entrustPrice = entrustPrice;
    }

    public void setEntrustTime(String entrustTime) {
        this.entrustTime = entrustTime;
    }

    public void setEnv(String env) {
        this.env = env;
    }

    public void setLogin(long login) {
        this.login = login;
    }

    public void setLots(String lots) {
        this.lots = lots;
    }

    public void setOpenPrice(String openPrice) {
        this.openPrice = openPrice;
    }

    public void setOpenTime(String openTime) {
        this.openTime = openTime;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    public void setProfit(String profit) {
        this.profit = profit;
    }

    public void setReal(boolean real) {
        this.real = real;
    }

    public void setSl(String sl) {
        this.sl = sl;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setStorage(String storage) {
        this.storage = storage;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public void setTaxes(String taxes) {
        this.taxes = taxes;
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }

    public void setTp(String tp) {
        this.tp = tp;
    }

    /**
     * Writes priceTrigger even though the method name says triggerPrice. getTriggerPrice reads
     * back the same field.
     */
    public void setTriggerPrice(String priceTrigger) {
        this.priceTrigger = priceTrigger;
    }

    public void setValidVolume(String validVolume) {
        this.validVolume = validVolume;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }

}
