/*
 * Describes one business type that can be opened, as filled by Gson. It holds the type's group,
 * names, minimum deposit and minimum percent point as strings, a recommend flag, and the list of
 * platforms it can run on. Each nested Platforms entry carries a numeric platform code, display
 * text, a recommend flag and the currencies it supports. Platforms defines equality by the
 * platform code alone, so collections of them deduplicate and search by that code.
 */
package com.obvitec.cpt.entity;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CanOpenBisinessTypeEntity {

    @SerializedName("businessGroup")
    private String businessGroup;
    @SerializedName("businessGroupName")
    private String businessGroupName;
    @SerializedName("businessType")
    private String businessType;
    @SerializedName("businessTypeName")
    private String businessTypeName;
    /**
     * These thresholds stay strings as sent; any numeric comparison needs parsing by the caller.
     */
    @SerializedName("minDepositAmount")
    private String minDepositAmount;
    @SerializedName("minPercentPoint")
    private String minPercentPoint;
    /**
     * Left null when the key is missing; the getter returns it without substituting an empty list.
     */
    @SerializedName("platforms")
    private List<Platforms> platforms;
    @SerializedName("recommend")
    private boolean recommend;

    public String getBusinessGroup() {
        return businessGroup;
    }

    public String getBusinessGroupName() {
        return businessGroupName;
    }

    public String getBusinessType() {
        return businessType;
    }

    public String getBusinessTypeName() {
        return businessTypeName;
    }

    public String getMinDepositAmount() {
        return minDepositAmount;
    }

    public String getMinPercentPoint() {
        return minPercentPoint;
    }

    public List<Platforms> getPlatforms() {
        return platforms;
    }

    public boolean getRecommend() {
        return recommend;
    }

    public void setBusinessGroup(String businessGroup) {
        this.businessGroup = businessGroup;
    }

    public void setBusinessGroupName(String businessGroupName) {
        this.businessGroupName = businessGroupName;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public void setBusinessTypeName(String businessTypeName) {
        this.businessTypeName = businessTypeName;
    }

    public void setMinDepositAmount(String minDepositAmount) {
        this.minDepositAmount = minDepositAmount;
    }

    public void setMinPercentPoint(String minPercentPoint) {
        this.minPercentPoint = minPercentPoint;
    }

    public void setPlatforms(List<Platforms> platforms) {
        this.platforms = platforms;
    }

    public void setRecommend(boolean recommend) {
        this.recommend = recommend;
    }

    public static class Platforms {

        @SerializedName("currencyList")
        private List<String> currencyList;
        @SerializedName("platform")
        private int platform;
        @SerializedName("platformDesc")
        private String platformDesc;
        @SerializedName("platformName")
        private String platformName;
        @SerializedName("recommend")
        private boolean recommend;

        public List<String> getCurrencyList() {
            return currencyList;
        }

        public int getPlatform() {
            return platform;
        }

        public String getPlatformDesc() {
            return platformDesc;
        }

        public String getPlatformName() {
            return platformName;
        }

        public boolean getRecommend() {
            return recommend;
        }

        /**
         * Two entries are equal when they refer to the same platform.
         */
        @Override
        public boolean equals(@Nullable Object obj) {
            // instanceof is false for null, so equals(null) returns false without attempting the
            // cast.
            if (obj instanceof Platforms) {
                Platforms another = (Platforms) obj;
                // Only platform is compared. Two entries with platform 2 but different names,
                // currencies or recommend flags are equal, so a HashSet keeps just the first one
                // added and List.contains finds either.
                return this.platform == another.platform;
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Uses the platform code itself as the hash, which matches equals because equal
            // entries share the same code. Changing platform after putting an entry into a
            // hash-based collection leaves it filed under its old hash.
            return platform;
        }

        public void setCurrencyList(List<String> currencyList) {
            this.currencyList = currencyList;
        }

        /**
         * Changing platform changes both equality and the hash code.
         */
        public void setPlatform(int platform) {
            this.platform = platform;
        }

        public void setPlatformDesc(String platformDesc) {
            this.platformDesc = platformDesc;
        }

        public void setPlatformName(String platformName) {
            this.platformName = platformName;
        }

        public void setRecommend(boolean recommend) {
            this.recommend = recommend;
        }
    }
}
