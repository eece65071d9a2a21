/*
 * Plain holder for a default trading environment: env, platform number, group and business type,
 * with no Gson annotations. businessType is set only by the four-argument constructor because it
 * has no setter, and the no-argument constructor leaves it null.
 */
package com.obvitec.cpt.entity;

public class DefaultTradeEnvEntity {
    private String env;
    private int platform;
    private String group;
    private String businessType;

    public DefaultTradeEnvEntity(String env, int platform, String group, String businessType) {
        this.env = env;
        this.platform = platform;
        this.group = group;
        this.businessType = businessType;
    }

    public DefaultTradeEnvEntity() {
    }

    public String getBusinessType() {
        return businessType;
    }

    public String getEnv() {
        return env;
    }

    public String getGroup() {
        return group;
    }

    public int getPlatform() {
        return platform;
    }

    public void setEnv(String env) {
        this.env = env;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }
}
