/*
 * Holds the unbind tip data read from JSON: a canWithdraw text, the haveTrade and haveWithdraw
 * flags, and accumulated income as a number and a string. Getters replace null with an empty
 * string or BigDecimal.ZERO.
 */
package com.obvitec.cpt.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;

public class MamUnbindTipBean implements Serializable {

    /**
     * A String rather than a boolean; its getter returns an empty string when the key is missing.
     */
    @SerializedName("canWithdraw")
    private String canWithdraw;
    @SerializedName("haveTrade")
    private boolean haveTrade;
    @SerializedName("haveWithdraw")
    private boolean haveWithdraw;
    @SerializedName("incomeAmount")
    private BigDecimal incomeAmount;  // 本次累计收益
    @SerializedName("incomeAmountStr")
    private String incomeAmountStr;  // 本次累计收益

    public String getCanWithdraw() {
        return canWithdraw == null ? "" : canWithdraw;
    }

    public BigDecimal getIncomeAmount() {
        return incomeAmount == null ? BigDecimal.ZERO : incomeAmount;
    }

    public String getIncomeAmountStr() {
        return incomeAmountStr == null ? "" : incomeAmountStr;
    }

    public boolean isHaveTrade() {
        return haveTrade;
    }

    public boolean isHaveWithdraw() {
        return haveWithdraw;
    }
}
