/*
 * Holds one direct cashback transfer row as a read-only bean, with a getter for each field and no
 * setters.
 */
package com.obvitec.cpt.entity;

/**
 * The class declares no constructor or setters, so its fields stay null unless something such as a
 * reflective deserializer assigns them.
 */
public final class AgentCommissionDirectCashbackRecordBean {

    /**
     * The amount is a boxed `Double`, so it may be null and carries binary floating-point
     * rounding.
     */
    private Double amount;
    /**
     * `backStatus` and `backStatusDesc` are stored independently, and nothing here derives one
     * from the other.
     */
    private Integer backStatus;
    private String backStatusDesc;
    private String baseCurrency;
    private String businessType;
    private String platformName;
    private Long ticket;
    private Long tradeAccountId;
    private Long tradeUserId;
    private String tradeUserName;
    private String transferTime;

    public Double getAmount() {
        return amount;
    }

    public Integer getBackStatus() {
        return backStatus;
    }

    public String getBackStatusDesc() {
        return backStatusDesc;
    }

    public String getBaseCurrency() {
        return baseCurrency;
    }

    public String getBusinessType() {
        return businessType;
    }

    public String getPlatformName() {
        return platformName;
    }

    public Long getTicket() {
        return ticket;
    }

    public Long getTradeAccountId() {
        return tradeAccountId;
    }

    public Long getTradeUserId() {
        return tradeUserId;
    }

    public String getTradeUserName() {
        return tradeUserName;
    }

    public String getTransferTime() {
        return transferTime;
    }
}
