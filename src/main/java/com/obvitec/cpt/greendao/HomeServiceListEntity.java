/*
 * Holds one home service entry row: its key, name and icon resource names, an optional jump URL, a
 * per-user sort value and the id of the user it belongs to. GreenDBUtils filters rows of this type
 * by userId, orders them by userSort descending, and decides which keys are hidden.
 */
package com.obvitec.cpt.greendao;

public class HomeServiceListEntity {
    /**
     * Primary key; GreenDBUtils passes fixed ids in its default entries and greenDAO's
     * insertOrReplace uses it to decide whether a row is replaced.
     */
    private Long id;
    /**
     * 服务入口key
     */
    private String key;

    /**
     * 服务入口名称
     */
    private String serviceNameRes;

    /**
     * ⾃定义服务图标
     */
    private String serviceIconRes;

    /**
     * 跳转链接
     */
    private String jumpUrl;

    /**
     * ⽤户⾃定义排序（值越⾼，排名越靠前）
     */
    private int userSort;

    /**
     * 用户id
     */
    private String userId;

    /**
     * Sets every field at once; GreenDBUtils uses it for default entries with userId "guest".
     */
    public HomeServiceListEntity(Long id, String key, String serviceNameRes,
            String serviceIconRes, String jumpUrl, int userSort, String userId) {
        this.id = id;
        this.key = key;
        this.serviceNameRes = serviceNameRes;
        this.serviceIconRes = serviceIconRes;
        this.jumpUrl = jumpUrl;
        this.userSort = userSort;
        this.userId = userId;
    }

    /**
     * Leaves every field unset, so id, key, names and userId start as null and userSort as 0.
     */
    public HomeServiceListEntity() {
    }

    public Long getId() {
        return this.id;
    }

    public String getJumpUrl() {
        return this.jumpUrl;
    }

    public String getKey() {
        return this.key;
    }

    public String getServiceIconRes() {
        return this.serviceIconRes;
    }

    public String getServiceNameRes() {
        return this.serviceNameRes;
    }

    public String getUserId() {
        return this.userId;
    }

    public int getUserSort() {
        return this.userSort;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setServiceIconRes(String serviceIconRes) {
        this.serviceIconRes = serviceIconRes;
    }

    public void setServiceNameRes(String serviceNameRes) {
        this.serviceNameRes = serviceNameRes;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserSort(int userSort) {
        this.userSort = userSort;
    }
}
