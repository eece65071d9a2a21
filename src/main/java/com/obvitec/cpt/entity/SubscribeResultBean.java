/*
 * Holds the reply to a subscribe request: the subscription id, its status, and the period start
 * and end, which Gson keeps as unparsed strings.
 */
package com.obvitec.cpt.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SubscribeResultBean implements Serializable {

    @SerializedName("subscriptionId")
    private long subscriptionId;

    @SerializedName("status")
    private int status;

    @SerializedName("periodStart")
    private String periodStart;

    @SerializedName("periodEnd")
    private String periodEnd;

    public long getSubscriptionId() {
        return subscriptionId;
    }

    public int getStatus() {
        return status;
    }

    public String getPeriodStart() {
        return periodStart;
    }

    public String getPeriodEnd() {
        return periodEnd;
    }
}
