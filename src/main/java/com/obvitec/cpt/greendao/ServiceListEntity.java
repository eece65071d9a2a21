package com.obvitec.cpt.greendao;

/**
 * One service entry of the full service list (built in memory by GreenDBUtils, not stored). The
 * fields match HomeServiceListEntity: key, string and icon resource names, jump url and sort.
 */
public class ServiceListEntity {
    private String key;
    private String serviceNameRes;
    private String serviceIconRes;
    private String jumpUrl;
    private int sort;

    public ServiceListEntity(String key, String serviceNameRes, String serviceIconRes, String jumpUrl, int sort) {
        this.key = key;
        this.serviceNameRes = serviceNameRes;
        this.serviceIconRes = serviceIconRes;
        this.jumpUrl = jumpUrl;
        this.sort = sort;
    }

    public ServiceListEntity() {
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getServiceNameRes() {
        return serviceNameRes;
    }

    public void setServiceNameRes(String serviceNameRes) {
        this.serviceNameRes = serviceNameRes;
    }

    public String getServiceIconRes() {
        return serviceIconRes;
    }

    public void setServiceIconRes(String serviceIconRes) {
        this.serviceIconRes = serviceIconRes;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public int getSort() {
        return sort;
    }
}
