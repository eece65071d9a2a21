/*
 * Represents one entry of a copy-trading list. It records a follower's position with open and
 * close figures, copy outcome codes, follower account and server identifiers, and a nested list of
 * FollowerDeal rows. Gson fills each field from the key in its annotation. The class is
 * Serializable, so the nested FollowerDeal elements must be Serializable too for the list to
 * serialize. Apart from getters, the only computed readers are isCopySuccess, which tests
 * copyResultType, and getNetProfit, which combines profit, commission and swaps.
 */
package com.obvitec.cpt.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * @Description: 跟单列表实体类
 */

public class OrderFollowBean implements Serializable {

    @SerializedName("closePrice")
    private BigDecimal closePrice;
    @SerializedName("closeTime")
    private String closeTime;
    @SerializedName("closeVolume")
    private BigDecimal closeVolume;
    @SerializedName("commission")
    private BigDecimal commission;
    @SerializedName("copyPosition")
    private long copyPosition;
    /**
     * This is the numeric code that isCopySuccess tests. copyResultTypeName arrives under a
     * separate key, and nothing in this class keeps the two consistent.
     */
    @SerializedName("copyResultType")
    private int copyResultType;
    @SerializedName("copyResultTypeName")
    private String copyResultTypeName;
    @SerializedName("currentVolume")
    private BigDecimal currentVolume;
    /**
     * Held as a BigDecimal, so a fractional delay from the JSON keeps its precision.
     */
    @SerializedName("delayMs")
    private BigDecimal delayMs;
    /**
     * direction, orderType, positionStatus and skipReason are each paired with a separate *Name
     * string. Each int reads as 0 when its key is missing from the JSON.
     */
    @SerializedName("direction")
    private int direction;
    @SerializedName("directionName")
    private String directionName;
    @SerializedName("errorReason")
    private String errorReason;
    @SerializedName("eventTime")
    private String eventTime;
    @SerializedName("followerAccountId")
    private long followerAccountId;
    @SerializedName("followerClientId")
    private long followerClientId;
    /**
     * Stays null when the key is absent, since no default list is assigned, so callers that
     * iterate it need a null check.
     */
    @SerializedName("followerDeals")
    private List<FollowerDeal> followerDeals;
    @SerializedName("followerLogin")
    private long followerLogin;
    @SerializedName("followerPlatform")
    private int followerPlatform;
    @SerializedName("followerServer")
    private String followerServer;
    @SerializedName("followerServerId")
    private long followerServerId;
    @SerializedName("followerServerName")
    private String followerServerName;
    @SerializedName("openPrice")
    private BigDecimal openPrice;
    @SerializedName("openTime")
    private String openTime;
    @SerializedName("openVolume")
    private BigDecimal openVolume;
    @SerializedName("orderType")
    private int orderType;
    @SerializedName("orderTypeName")
    private String orderTypeName;
    @SerializedName("position")
    private long position;
    @SerializedName("positionStatus")
    private int positionStatus;
    @SerializedName("positionStatusName")
    private String positionStatusName;
    @SerializedName("profit")
    private BigDecimal profit;
    /**
     * A boxed Long, unlike the other position ids, so it can be null when the JSON omits it or
     * sends null. Unboxing it without a check throws a NullPointerException.
     */
    @SerializedName("rootPosition")
    private Long rootPosition;
    @SerializedName("signalName")
    private String signalName;
    @SerializedName("skipReason")
    private int skipReason;
    @SerializedName("skipReasonName")
    private String skipReasonName;
    @SerializedName("stSubId")
    private long stSubId;
    @SerializedName("stopLoss")
    private BigDecimal stopLoss;
    @SerializedName("subscriptionId")
    private long subscriptionId;
    @SerializedName("swaps")
    private BigDecimal swaps;
    @SerializedName("symbol")
    private String symbol;
    @SerializedName("takeProfit")
    private BigDecimal takeProfit;

    public BigDecimal getClosePrice() {
        return closePrice;
    }

    public String getCloseTime() {
        return closeTime;
    }

    public BigDecimal getCloseVolume() {
        return closeVolume;
    }

    public BigDecimal getCommission() {
        return commission;
    }

    public long getCopyPosition() {
        return copyPosition;
    }

    public int getCopyResultType() {
        return copyResultType;
    }

    public String getCopyResultTypeName() {
        return copyResultTypeName;
    }

    public BigDecimal getCurrentVolume() {
        return currentVolume;
    }

    public BigDecimal getDelayMs() {
        return delayMs;
    }

    public int getDirection() {
        return direction;
    }

    public String getDirectionName() {
        return directionName;
    }

    public String getErrorReason() {
        return errorReason;
    }

    public String getEventTime() {
        return eventTime;
    }

    public long getFollowerAccountId() {
        return followerAccountId;
    }

    public long getFollowerClientId() {
        return followerClientId;
    }

    public List<FollowerDeal> getFollowerDeals() {
        return followerDeals;
    }

    public long getFollowerLogin() {
        return followerLogin;
    }

    public int getFollowerPlatform() {
        return followerPlatform;
    }

    public String getFollowerServer() {
        return followerServer;
    }

    public long getFollowerServerId() {
        return followerServerId;
    }

    public String getFollowerServerName() {
        return followerServerName;
    }

    public BigDecimal getOpenPrice() {
        return openPrice;
    }

    public String getOpenTime() {
        return openTime;
    }

    public BigDecimal getOpenVolume() {
        return openVolume;
    }

    public int getOrderType() {
        return orderType;
    }

    public String getOrderTypeName() {
        return orderTypeName;
    }

    public long getPosition() {
        return position;
    }

    public int getPositionStatus() {
        return positionStatus;
    }

    public String getPositionStatusName() {
        return positionStatusName;
    }

    public BigDecimal getProfit() {
        return profit;
    }

    public Long getRootPosition() {
        return rootPosition;
    }

    public String getSignalName() {
        return signalName;
    }

    public int getSkipReason() {
        return skipReason;
    }

    public String getSkipReasonName() {
        return skipReasonName;
    }

    public long getStSubId() {
        return stSubId;
    }

    public BigDecimal getStopLoss() {
        return stopLoss;
    }

    public long getSubscriptionId() {
        return subscriptionId;
    }

    public BigDecimal getSwaps() {
        return swaps;
    }

    public String getSymbol() {
        return symbol;
    }

    public BigDecimal getTakeProfit() {
        return takeProfit;
    }

    /**
     * Success means copyResultType equals 0. A payload with no copyResultType key leaves the int
     * at 0, so it also counts as a success.
     */
    public boolean isCopySuccess() {
        return copyResultType == 0;
    }

    /**
     * Sums profit, commission and swaps, treating each missing one as zero, and returns null only
     * when all three are missing. For example, profit 12.50, commission -1.20 and swaps null give
     * 11.30, while three nulls give null, not zero.
     */
    public BigDecimal getNetProfit() {
        if (profit == null && commission == null && swaps == null) {
            return null;
        }
        // Starting from ZERO when profit is null lets commission or swaps alone still produce a
        // total.
        BigDecimal net = profit == null ? BigDecimal.ZERO : profit;
        if (commission != null) {
            net = net.add(commission);
        }
        if (swaps != null) {
            net = net.add(swaps);
        }
        return net;
    }

    /**
     * 跟单成交信息实体类
     */
    public static class FollowerDeal implements Serializable {

        /**
         * Each FollowerDeal is one deal row in the parent's followerDeals list. It is Serializable
         * because it is serialized along with the enclosing bean.
         */
        @SerializedName("copyDealKey")
        private String copyDealKey;
        @SerializedName("copyPosition")
        private long copyPosition;
        @SerializedName("delayMs")
        private BigDecimal delayMs;
        /**
         * A raw int code with no matching name field, unlike the coded fields of the enclosing
         * class.
         */
        @SerializedName("entry")
        private int entry;
        @SerializedName("position")
        private long position;
        @SerializedName("price")
        private BigDecimal price;
        @SerializedName("profit")
        private BigDecimal profit;
        @SerializedName("stSubId")
        private long stSubId;
        @SerializedName("time")
        private String time;
        @SerializedName("volume")
        private BigDecimal volume;

        public String getCopyDealKey() {
            return copyDealKey;
        }

        public long getCopyPosition() {
            return copyPosition;
        }

        public BigDecimal getDelayMs() {
            return delayMs;
        }

        public int getEntry() {
            return entry;
        }

        public long getPosition() {
            return position;
        }

        public BigDecimal getPrice() {
            return price;
        }

        public BigDecimal getProfit() {
            return profit;
        }

        public long getStSubId() {
            return stSubId;
        }

        public String getTime() {
            return time;
        }

        public BigDecimal getVolume() {
            return volume;
        }
    }
}
