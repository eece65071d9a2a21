/*
 * Holds one activity as Gson maps it from JSON, pairing a numeric activityId with an activityName;
 * the setters let code build or change an instance directly.
 */
package com.obvitec.cpt.entity;

import com.google.gson.annotations.SerializedName;

public class MyActivityV2Entity {
    @SerializedName("activityId")
    private int activityId;

    @SerializedName("activityName")
    private String activityName;

    public int getActivityId() {
        return activityId;
    }

    public String getActivityName() {
        return activityName;
    }

    public void setActivityId(int activityId) {
        this.activityId = activityId;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }
}
