/*
 * Holds withdrawal fee and limit data from JSON and turns its text amounts into numbers on
 * request. Each limit has a String reader that rounds to two decimals half-up and falls back to
 * the raw text if parsing fails. It also has a BigDecimal reader that keeps full precision and
 * returns null on failure. The total fee adds fee and, when present, erc20WdFee, in the same two
 * forms. Parsing errors are printed and swallowed rather than thrown.
 */
package com.obvitec.cpt.entity;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

public class WithdrawFreeCountEntity {
    /**
     * 手续费
     */
    @SerializedName("erc20WdFee")
    private String erc20WdFee;
    /**
     * 提现费用
     */
    @SerializedName("fee")
    private String fee;
    /**
     * 免费提现次数
     */
    @SerializedName("freeCount")
    private int freeCount;
    /**
     * 单笔最高提现
     */
    @SerializedName("singleMaxWithdraw")
    private String singleMaxWithdraw;
    /**
     * 单笔最低提现
     */
    @SerializedName("singleMinWithdraw")
    private String singleMinWithdraw;
    /**
     * 按支付币种的单笔最低提现
     */
    @SerializedName("singleMinWithdrawByPayCurrency")
    private String singleMinWithdrawByPayCurrency;
    /**
     * 已提现次数
     */
    @SerializedName("withdrawCount")
    private int withdrawCount;

    /**
     * Starts from zero, adds fee, adds erc20WdFee only if it is non-empty, then rounds to two
     * places: "1.005" plus "0.5" gives 1.505, returned as "1.51". If fee is null or not a number
     * the sum stays 0 and "0.00" comes back. If only erc20WdFee is bad, fee alone is kept, so "2"
     * and "x" give "2.00".
     */
    public String getTotalFee(){
        BigDecimal totalFeeBigDecimal = BigDecimal.ZERO;
        try {
            totalFeeBigDecimal = totalFeeBigDecimal.add(new BigDecimal(fee));
            if (!TextUtils.isEmpty(erc20WdFee)) {
                totalFeeBigDecimal = totalFeeBigDecimal.add(new BigDecimal(erc20WdFee));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        totalFeeBigDecimal = totalFeeBigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP);
        return totalFeeBigDecimal.toPlainString();
    }

    /**
     * Same sum without rounding, so "1.005" plus "0.5" returns 1.505 at scale 3; the result is
     * never null and is zero when fee cannot be parsed.
     */
    public BigDecimal getTotalFeeDecimal(){
        BigDecimal totalFeeBigDecimal = BigDecimal.ZERO;
        try {
            totalFeeBigDecimal = totalFeeBigDecimal.add(new BigDecimal(fee));
            if (!TextUtils.isEmpty(erc20WdFee)) {
                totalFeeBigDecimal = totalFeeBigDecimal.add(new BigDecimal(erc20WdFee));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return totalFeeBigDecimal;
    }

    public String getErc20WdFee() {
        return this.erc20WdFee;
    }

    public String getFee() {
        return this.fee;
    }

    public int getFreeCount() {
        return this.freeCount;
    }

    /**
     * "100.456" becomes "100.46" and "5" becomes "5.00". A null or non-numeric value is printed as
     * an error and returned unchanged, so the result may be null or non-numeric text.
     */
    public String getSingleMaxWithdraw() {
        try {
            BigDecimal singleMaxWithdrawBigDecimal = new BigDecimal(singleMaxWithdraw);
            singleMaxWithdrawBigDecimal = singleMaxWithdrawBigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP);
            return singleMaxWithdrawBigDecimal.toPlainString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this.singleMaxWithdraw;
    }
    
    /**
     * Returns the unrounded value, or null when the text is missing or unparseable, so callers
     * must check for null before comparing amounts.
     */
    public BigDecimal getSingleMaxWithdrawDecimal(){
        BigDecimal singleMaxWithdrawBigDecimal = null;
        try {
            singleMaxWithdrawBigDecimal = new BigDecimal(singleMaxWithdraw);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return singleMaxWithdrawBigDecimal;
    }

    /**
     * Same two-decimal half-up formatting and raw-text fallback as getSingleMaxWithdraw, applied
     * to the minimum.
     */
    public String getSingleMinWithdraw() {
        try {
            BigDecimal singleMinWithdrawBigDecimal = new BigDecimal(singleMinWithdraw);
            singleMinWithdrawBigDecimal = singleMinWithdrawBigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP);
            return singleMinWithdrawBigDecimal.toPlainString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this.singleMinWithdraw;
    }
    
    /**
     * Full-precision minimum, or null when the text is missing or invalid.
     */
    public BigDecimal getSingleMinWithdrawDecimal(){
        BigDecimal singleMinWithdrawBigDecimal = null;
        try {
            singleMinWithdrawBigDecimal = new BigDecimal(singleMinWithdraw);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return singleMinWithdrawBigDecimal;
    }

    /**
     * Same formatting and fallback, for the minimum expressed in the pay currency.
     */
    public String getSingleMinWithdrawByPayCurrency() {
        try {
            BigDecimal singleMinWithdrawByPayCurrencyBigDecimal = new BigDecimal(singleMinWithdrawByPayCurrency);
            singleMinWithdrawByPayCurrencyBigDecimal = singleMinWithdrawByPayCurrencyBigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP);
            return singleMinWithdrawByPayCurrencyBigDecimal.toPlainString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this.singleMinWithdrawByPayCurrency;
    }
    
    /**
     * Full-precision pay-currency minimum, or null when it cannot be parsed.
     */
    public BigDecimal getSingleMinWithdrawByPayCurrencyDecimal(){
        BigDecimal singleMinWithdrawByPayCurrencyBigDecimal = null;
        try {
            singleMinWithdrawByPayCurrencyBigDecimal = new BigDecimal(singleMinWithdrawByPayCurrency);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return singleMinWithdrawByPayCurrencyBigDecimal;
    }

    /**
     * Both counts are primitives that read 0 when absent; this class never compares withdrawCount
     * with freeCount.
     */
    public int getWithdrawCount() {
        return this.withdrawCount;
    }

    public void setErc20WdFee(String erc20WdFee) {
        this.erc20WdFee = erc20WdFee;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public void setFreeCount(int freeCount) {
        this.freeCount = freeCount;
    }

    public void setSingleMaxWithdraw(String singleMaxWithdraw) {
        this.singleMaxWithdraw = singleMaxWithdraw;
    }

    public void setSingleMinWithdraw(String singleMinWithdraw) {
        this.singleMinWithdraw = singleMinWithdraw;
    }

    public void setSingleMinWithdrawByPayCurrency(String singleMinWithdrawByPayCurrency) {
        this.singleMinWithdrawByPayCurrency = singleMinWithdrawByPayCurrency;
    }

    public void setWithdrawCount(int withdrawCount) {
        this.withdrawCount = withdrawCount;
    }
}
