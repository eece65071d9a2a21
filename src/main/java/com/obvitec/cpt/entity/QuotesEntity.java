/*
 * Holds one quote row as strings: buy and sell prices, a point offset with its time, a title and
 * today's change, with plain getters and setters. No parsing happens here, so values stay in
 * whatever text form they were given. Callers must convert them before doing any arithmetic.
 */
package com.obvitec.cpt.entity;

public class QuotesEntity {

    private String buyPrice;
    private String pointOffset;
    private String pointOffsetTime;
    private String sellPrice;
    private String title;
    private String upsdownsToday;

    public String getBuyPrice() {
        return buyPrice;
    }

    public String getPointOffset() {
        return pointOffset;
    }

    public String getPointOffsetTime() {
        return pointOffsetTime;
    }

    public String getSellPrice() {
        return sellPrice;
    }

    public String getTitle() {
        return title;
    }

    public String getUpsdownsToday() {
        return upsdownsToday;
    }

    public void setBuyPrice(String buyPrice) {
        this.buyPrice = buyPrice;
    }

    public void setPointOffset(String pointOffset) {
        this.pointOffset = pointOffset;
    }

    public void setPointOffsetTime(String pointOffsetTime) {
        this.pointOffsetTime = pointOffsetTime;
    }

    public void setSellPrice(String sellPrice) {
        this.sellPrice = sellPrice;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUpsdownsToday(String upsdownsToday) {
        this.upsdownsToday = upsdownsToday;
    }
}
