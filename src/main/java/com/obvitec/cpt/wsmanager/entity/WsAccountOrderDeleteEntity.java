/*
 * Carries the full record of one order for a login through plain accessors. Besides the shared
 * hold fields, it adds baseCurrency, the Usd amounts, stdLots, ticketTime and priceTrigger, and it
 * has no real flag, unlike the other order and hold classes. All money, price, volume and time
 * values are strings, and cmd, digits, platform and state are ints that default to 0. Nothing is
 * parsed, converted or validated here.
 */
package com.obvitec.cpt.wsmanager.entity;

public class WsAccountOrderDeleteEntity {
    private String baseCurrency;
    /**
     * cmd, digits, platform and state have no named constants in this class. An unset one reads 0,
     * the same as an explicit 0.
     */
    private int cmd;
    private String comment;
    private String commission;
    /**
     * commissionUsd, profitUsd and storageUsd sit beside commission, profit and storage but are
     * stored independently. No getter or setter here derives one from the other.
     */
    private String commissionUsd;
    private int digits;
    private String entrustPrice;
    private String entrustTime;
    private String env;
    private long login;
    /**
     * Held as text, so comparing as strings misorders numbers, e.g. "10" sorts before "9". Parse
     * before summing or sorting.
     */
    private String lots;

    private String openPrice;
    private String openTime;
    private int platform;
    /**
     * The accessors are named getTriggerPrice and setTriggerPrice, so property-based tools see
     * "triggerPrice" while field-based reflection sees "priceTrigger". Code or JSON keyed by one
     * name will not find the other.
     */
    private String priceTrigger;
    private String profit;
    private String profitUsd;

    private String sl;
    private int state;
    /**
     * stdLots is kept separately from lots, and nothing in this class links the two values.
     */
    private String stdLots;
    private String storage;
    private String storageUsd;
    private String symbol;
    private String taxes;
    private String ticket;

    /**
     * ticketTime, like openTime and entrustTime, is a string whose format this class neither sets
     * nor checks.
     */
    private String ticketTime;
    private String tp;
    private String validVolume;
    private String volume;

    public String getBaseCurrency() {
        return baseCurrency;
    }

    public int getCmd() {
        return cmd;
    }

    public String getComment() {
        return comment;
    }

    public String getCommission() {
        return commission;
    }

    public String getCommissionUsd() {
        return commissionUsd;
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

    public String getProfitUsd() {
        return profitUsd;
    }

    public String getSl() {
        return sl;
    }

    public int getState() {
        return state;
    }

    public String getStdLots() {
        return stdLots;
    }

    public String getStorage() {
        return storage;
    }

    public String getStorageUsd() {
        return storageUsd;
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

    public String getTicketTime() {
        return ticketTime;
    }

    public String getTp() {
        return tp;
    }

    /**
     * Returns priceTrigger under the triggerPrice property name. Renaming either side means
     * searching for both names.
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

    public void setBaseCurrency(String baseCurrency) {
        this.baseCurrency = baseCurrency;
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

    public void setCommissionUsd(String commissionUsd) {
        this.commissionUsd = commissionUsd;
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

    public void setProfitUsd(String profitUsd) {
        this.profitUsd = profitUsd;
    }

    public void setSl(String sl) {
        this.sl = sl;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setStdLots(String stdLots) {
        this.stdLots = stdLots;
    }

    public void setStorage(String storage) {
        this.storage = storage;
    }

    public void setStorageUsd(String storageUsd) {
        this.storageUsd = storageUsd;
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

    public void setTicketTime(String ticketTime) {
        this.ticketTime = ticketTime;
    }

    public void setTp(String tp) {
        this.tp = tp;
    }

    /**
     * The parameter keeps the field's name while the method uses triggerPrice. It writes the same
     * priceTrigger field that getTriggerPrice reads.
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
