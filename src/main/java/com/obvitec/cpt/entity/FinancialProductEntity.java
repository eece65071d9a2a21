/*
 * Models one financial (wealth) product as read from JSON through Gson's @SerializedName keys.
 * Money and rate fields are BigDecimal, and their getters return BigDecimal.ZERO when the field is
 * null. The tieredRate JSON string is parsed into TieredRate objects on first use and cached in
 * two transient fields. hasTieredRates, isTieredRate, getMaxTierRate and getMinTierRate all read
 * that cache. isFullySubscribed compares the zero-defaulted purchase and issue amounts.
 */
package com.obvitec.cpt.entity;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.math.BigDecimal;
import java.util.List;

/**
 * 金融理财产品实体
 */
public class FinancialProductEntity {

    @SerializedName("firstScreen")
    private boolean firstScreen;

    @SerializedName("minHoldingDays")
    private int minHoldingDays;

    @SerializedName("issueAmount")
    private BigDecimal issueAmount;

    @SerializedName("currentBuyAmount")
    private BigDecimal currentBuyAmount;

    @SerializedName("maxUserAmount")
    private BigDecimal maxUserAmount;

    @SerializedName("needKyc")
    private boolean needKyc;

    /**
     * Holds a JSON array as raw text, not a parsed structure; getTieredRateList turns it into
     * TieredRate objects.
     */
    @SerializedName("tieredRate")
    private String tieredRate;

    @SerializedName("canBuyTime")
    private String canBuyTime;

    @SerializedName("publishTime")
    private String publishTime;

    @SerializedName("productId")
    private String productId;

    @SerializedName("rateType")
    private int rateType;

    /**
     * termDay and lockTerm are boxed Integers, so they stay null when the key is absent, while the
     * int fields fall back to 0.
     */
    @SerializedName("termDay")
    private Integer termDay;

    @SerializedName("productStatus")
    private int productStatus;

    @SerializedName("productName")
    private String productName;

    @SerializedName("productNameEn")
    private String productNameEn;

    @SerializedName("productNameCn")
    private String productNameCn;

    @SerializedName("termType")
    private int termType;

    @SerializedName("minBuyAmount")
    private BigDecimal minBuyAmount;

    @SerializedName("sortNum")
    private int sortNum;

    @SerializedName("lockTerm")
    private Integer lockTerm;

    @SerializedName("pic")
    private String pic;

    @SerializedName("picFullPath")
    private String picFullPath;

    @SerializedName("interestStartDay")
    private int interestStartDay;

    @SerializedName("annualizedRate")
    private BigDecimal annualizedRate;

    @SerializedName("productDesc")
    private String productDesc;

    @SerializedName("productStatusDesc")
    private String productStatusDesc;

    @SerializedName("termTypeDesc")
    private String termTypeDesc;

    /**
     * Marks that parsing was attempted. Being transient, Gson neither fills nor writes it, so a
     * freshly deserialized product starts unparsed.
     */
    private transient boolean tieredParsed;

    /**
     * Cached parse result; null if tieredRate is null, blank or malformed. Callers that read it
     * directly must first trigger the parse through getTieredRateList or hasTieredRates.
     */
    private transient List<TieredRate> tieredRateList;

    /**
     * Compared against rateType in isTieredRate; other rateType values are never checked by this
     * class.
     */
    public static final int RATE_TYPE_FIXED = 1;

    public static final int RATE_TYPE_TIERED = 2;

    public String getTieredRate() {
        return tieredRate;
    }

    /**
     * Parses lazily and only once: the flag is set before parsing, so a failed or blank input is
     * not retried and the method keeps returning null.
     */
    public List<TieredRate> getTieredRateList() {
        if (!tieredParsed) {
            tieredParsed = true;
            // A whitespace-only string such as "  " skips parsing and leaves the list null, not
            // empty.
            if (tieredRate != null && !tieredRate.trim().isEmpty()) {
                try {
                    tieredRateList = new Gson().fromJson(tieredRate,
                            new TypeToken<List<TieredRate>>(){}.getType());
                } catch (Exception e) {
                    // Any Gson failure, such as malformed JSON, is turned into a null list instead
                    // of being thrown to the caller.
                    tieredRateList = null;
                }
            }
        }
        return tieredRateList;
    }

    /**
     * True only when parsing produced at least one tier. A literal "[]" parses to an empty list
     * and gives false.
     */
    public boolean hasTieredRates() {
        List<TieredRate> list = getTieredRateList();
        return list != null && !list.isEmpty();
    }

    public boolean isFirstScreen() {
        return firstScreen;
    }

    public boolean isNeedKyc() {
        return needKyc;
    }

    /**
     * Null amounts count as zero, so a product with neither amount set reports 0 >= 0, which is
     * fully subscribed. With current 1000 and issue 1000 it is also true.
     */
    public boolean isFullySubscribed() {
        return getCurrentBuyAmount().compareTo(getIssueAmount()) >= 0;
    }

    /**
     * Needs both rateType 2 and a non-empty parsed list; a product typed as tiered with bad
     * tieredRate JSON reports false.
     */
    public boolean isTieredRate() {
        return rateType == RATE_TYPE_TIERED && hasTieredRates();
    }

    public BigDecimal getAnnualizedRate() {
        return annualizedRate == null ? BigDecimal.ZERO : annualizedRate;
    }

    public String getCanBuyTime() {
        return canBuyTime;
    }

    public BigDecimal getCurrentBuyAmount() {
        return currentBuyAmount == null ? BigDecimal.ZERO : currentBuyAmount;
    }

    public int getInterestStartDay() {
        return interestStartDay;
    }

    public BigDecimal getIssueAmount() {
        return issueAmount == null ? BigDecimal.ZERO : issueAmount;
    }

    public Integer getLockTerm() {
        return lockTerm;
    }

    /**
     * hasTieredRates runs first and fills tieredRateList, which the loop then reads directly;
     * reading the field without that call could find it still unset.
     */
    public BigDecimal getMaxTierRate() {
        BigDecimal max = null;
        if (hasTieredRates()) {
            for (TieredRate t : tieredRateList) {
                BigDecimal rate = t.getAnnualizedRate();
                // For tiers with rates 3.5, 5.0 and 4.2 the running max goes 3.5, 5.0, 5.0. A tier
                // whose rate is null counts as 0 through its getter.
                if (max == null || rate.compareTo(max) > 0) {
                    max = rate;
                }
            }
        }
        // Returns zero when there are no tiers, so an empty list cannot be told apart from a real
        // zero maximum.
        return max == null ? BigDecimal.ZERO : max;
    }

    public BigDecimal getMaxUserAmount() {
        return maxUserAmount == null ? BigDecimal.ZERO : maxUserAmount;
    }

    public BigDecimal getMinBuyAmount() {
        return minBuyAmount == null ? BigDecimal.ZERO : minBuyAmount;
    }

    public int getMinHoldingDays() {
        return minHoldingDays;
    }

    /**
     * Mirror of getMaxTierRate using a less-than test: for 3.5, 5.0 and 4.2 the result is 3.5. It
     * also returns zero when there are no tiers.
     */
    public BigDecimal getMinTierRate() {
        BigDecimal min = null;
        if (hasTieredRates()) {
            for (TieredRate t : tieredRateList) {
                BigDecimal rate = t.getAnnualizedRate();
                if (min == null || rate.compareTo(min) < 0) {
                    min = rate;
                }
            }
        }
        return min == null ? BigDecimal.ZERO : min;
    }

    public String getPic() {
        return pic;
    }

    public String getPicFullPath() {
        return picFullPath;
    }

    public String getProductDesc() {
        return productDesc;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductNameCn() {
        return productNameCn;
    }

    public String getProductNameEn() {
        return productNameEn;
    }

    public int getProductStatus() {
        return productStatus;
    }

    public String getProductStatusDesc() {
        return productStatusDesc;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public int getRateType() {
        return rateType;
    }

    public int getSortNum() {
        return sortNum;
    }

    public Integer getTermDay() {
        return termDay;
    }

    public int getTermType() {
        return termType;
    }

    public String getTermTypeDesc() {
        return termTypeDesc;
    }

    /**
     * One band of a tiered rate, parsed from the tieredRate JSON. Its getters also default null
     * values to zero, so a band with no maxAmount reports an upper bound of 0.
     */
    public static class TieredRate {

        @SerializedName("annualizedRate")
        private BigDecimal annualizedRate;
        @SerializedName("maxAmount")
        private BigDecimal maxAmount;
        @SerializedName("minAmount")
        private BigDecimal minAmount;

        public BigDecimal getAnnualizedRate() {
            return annualizedRate == null ? BigDecimal.ZERO : annualizedRate;
        }

        public BigDecimal getMaxAmount() {
            return maxAmount == null ? BigDecimal.ZERO : maxAmount;
        }

        public BigDecimal getMinAmount() {
            return minAmount == null ? BigDecimal.ZERO : minAmount;
        }
    }
}
