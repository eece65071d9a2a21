/*
 * Holds a single detail row of agent commission boost data as a mutable bean whose fields all
 * start null and change only through their own setter. Raw numbers are kept in `Long`, `Integer`
 * or `BigDecimal` fields, and ready-made text is kept in separate `String` fields. Nothing here
 * checks, converts or links one field to another, so whoever fills the object must keep paired
 * values consistent.
 */
package com.obvitec.cpt.entity;

import java.math.BigDecimal;

import org.jetbrains.annotations.Nullable;

/**
 * Being `final`, the class cannot be subclassed. Without `equals` or `hashCode` overrides, two
 * instances holding the same values still compare unequal and act as distinct keys in hash
 * collections.
 */
public final class AgentCommissionBoostDetailRecord {

    @Nullable
    private Long id;

    @Nullable
    private Integer accountType;

    @Nullable
    private Long agentUserId;

    /**
     * The percentage is stored as given, and nothing here rescales it or derives `boostUsdAmount`
     * from it and `usdAmount`. Callers that need the boosted amount must read `boostUsdAmount`
     * directly.
     */
    @Nullable
    private BigDecimal boostPercent;

    /**
     * `BigDecimal` keeps the scale it was created with, so `1.50` and `1.5` are unequal under
     * `equals` although `compareTo` returns 0. Compare amounts with `compareTo`.
     */
    @Nullable
    private BigDecimal boostUsdAmount;

    @Nullable
    private Long login;

    @Nullable
    private Long parentSaleId;

    @Nullable
    private Long ticket;

    @Nullable
    private Long userId;

    /**
     * Text fields such as this one are independent of the numeric field with a similar name.
     * Setting `accountType` leaves `accountTypeDesc` untouched, and the reverse holds too.
     */
    @Nullable
    private String accountTypeDesc;

    @Nullable
    private String agentUserName;

    @Nullable
    private String amountDesc;

    @Nullable
    private String boostAmountDesc;

    @Nullable
    private String boostPercentDesc;

    @Nullable
    private String businessType;

    @Nullable
    private String businessTypeDesc;

    /**
     * Times are plain strings with no parsing or format check, so ordering by them is textual.
     * Records can sort correctly by these strings only if every producer uses one fixed,
     * zero-padded format.
     */
    @Nullable
    private String closeTime;

    @Nullable
    private String commissionTime;

    @Nullable
    private String currency;

    /**
     * Any `Integer`, or null, is accepted, and the only readable form is whatever was put in
     * `enableDesc`.
     */
    @Nullable
    private Integer enable;

    @Nullable
    private String enableDesc;

    /**
     * Lots use `BigDecimal` like the other amounts, so fractional values keep their exact decimal
     * digits rather than being rounded to a binary double.
     */
    @Nullable
    private BigDecimal lots;

    @Nullable
    private String openTime;

    @Nullable
    private String parentSaleName;

    @Nullable
    private String symbol;

    @Nullable
    private BigDecimal usdAmount;

    /**
     * Each setter stores its argument as is, with no validation, copying or null rejection.
     * Passing null clears the field.
     */
    public final void setAccountType(@Nullable Integer accountType) {
        this.accountType = accountType;
    }

    public final void setAccountTypeDesc(@Nullable String accountTypeDesc) {
        this.accountTypeDesc = accountTypeDesc;
    }

    public final void setAgentUserId(@Nullable Long agentUserId) {
        this.agentUserId = agentUserId;
    }

    public final void setAgentUserName(@Nullable String agentUserName) {
        this.agentUserName = agentUserName;
    }

    public final void setAmountDesc(@Nullable String amountDesc) {
        this.amountDesc = amountDesc;
    }

    public final void setBoostAmountDesc(@Nullable String boostAmountDesc) {
        this.boostAmountDesc = boostAmountDesc;
    }

    /**
     * The `BigDecimal` reference is kept, not copied. Sharing it is harmless because `BigDecimal`
     * is immutable.
     */
    public final void setBoostPercent(@Nullable BigDecimal boostPercent) {
        this.boostPercent = boostPercent;
    }

    public final void setBoostPercentDesc(@Nullable String boostPercentDesc) {
        this.boostPercentDesc = boostPercentDesc;
    }

    public final void setBoostUsdAmount(@Nullable BigDecimal boostUsdAmount) {
        this.boostUsdAmount = boostUsdAmount;
    }

    public final void setBusinessType(@Nullable String businessType) {
        this.businessType = businessType;
    }

    public final void setBusinessTypeDesc(@Nullable String businessTypeDesc) {
        this.businessTypeDesc = businessTypeDesc;
    }

    public final void setCloseTime(@Nullable String closeTime) {
        this.closeTime = closeTime;
    }

    public final void setCommissionTime(@Nullable String commissionTime) {
        this.commissionTime = commissionTime;
    }

    public final void setCurrency(@Nullable String currency) {
        this.currency = currency;
    }

    public final void setEnable(@Nullable Integer enable) {
        this.enable = enable;
    }

    public final void setEnableDesc(@Nullable String enableDesc) {
        this.enableDesc = enableDesc;
    }

    public final void setId(@Nullable Long id) {
        this.id = id;
    }

    public final void setLogin(@Nullable Long login) {
        this.login = login;
    }

    public final void setLots(@Nullable BigDecimal lots) {
        this.lots = lots;
    }

    public final void setOpenTime(@Nullable String openTime) {
        this.openTime = openTime;
    }

    public final void setParentSaleId(@Nullable Long parentSaleId) {
        this.parentSaleId = parentSaleId;
    }

    public final void setParentSaleName(@Nullable String parentSaleName) {
        this.parentSaleName = parentSaleName;
    }

    public final void setSymbol(@Nullable String symbol) {
        this.symbol = symbol;
    }

    public final void setTicket(@Nullable Long ticket) {
        this.ticket = ticket;
    }

    public final void setUsdAmount(@Nullable BigDecimal usdAmount) {
        this.usdAmount = usdAmount;
    }

    public final void setUserId(@Nullable Long userId) {
        this.userId = userId;
    }

    /**
     * The no-argument constructor leaves every field null, which makes the object usable by
     * reflective frameworks that create it first and fill it afterwards.
     */
    public AgentCommissionBoostDetailRecord() {
    }

    /**
     * Getters return the stored value unchanged, including null when the matching setter was never
     * called or was given null.
     */
    @Nullable
    public final Integer getAccountType() {
        return this.accountType;
    }

    @Nullable
    public final String getAccountTypeDesc() {
        return this.accountTypeDesc;
    }

    @Nullable
    public final Long getAgentUserId() {
        return this.agentUserId;
    }

    @Nullable
    public final String getAgentUserName() {
        return this.agentUserName;
    }

    @Nullable
    public final String getAmountDesc() {
        return this.amountDesc;
    }

    @Nullable
    public final String getBoostAmountDesc() {
        return this.boostAmountDesc;
    }

    @Nullable
    public final BigDecimal getBoostPercent() {
        return this.boostPercent;
    }

    @Nullable
    public final String getBoostPercentDesc() {
        return this.boostPercentDesc;
    }

    @Nullable
    public final BigDecimal getBoostUsdAmount() {
        return this.boostUsdAmount;
    }

    @Nullable
    public final String getBusinessType() {
        return this.businessType;
    }

    @Nullable
    public final String getBusinessTypeDesc() {
        return this.businessTypeDesc;
    }

    @Nullable
    public final String getCloseTime() {
        return this.closeTime;
    }

    @Nullable
    public final String getCommissionTime() {
        return this.commissionTime;
    }

    @Nullable
    public final String getCurrency() {
        return this.currency;
    }

    @Nullable
    public final Integer getEnable() {
        return this.enable;
    }

    @Nullable
    public final String getEnableDesc() {
        return this.enableDesc;
    }

    @Nullable
    public final Long getId() {
        return this.id;
    }

    @Nullable
    public final Long getLogin() {
        return this.login;
    }

    @Nullable
    public final BigDecimal getLots() {
        return this.lots;
    }

    @Nullable
    public final String getOpenTime() {
        return this.openTime;
    }

    @Nullable
    public final Long getParentSaleId() {
        return this.parentSaleId;
    }

    @Nullable
    public final String getParentSaleName() {
        return this.parentSaleName;
    }

    @Nullable
    public final String getSymbol() {
        return this.symbol;
    }

    @Nullable
    public final Long getTicket() {
        return this.ticket;
    }

    @Nullable
    public final BigDecimal getUsdAmount() {
        return this.usdAmount;
    }

    @Nullable
    public final Long getUserId() {
        return this.userId;
    }
}
