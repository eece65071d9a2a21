/*
 * Describes one home-screen banner. Most fields are mapped by Gson from keys equal to their names,
 * and resId and localPath carry no @SerializedName. Nearly every member is a plain accessor. The
 * one with logic is getJumpLink, which turns jumpUrl into the link to open according to pathType.
 */
package com.obvitec.cpt.entity;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class HomeBannerEntity {
    @SerializedName("id")
    private int id;
    @SerializedName("bannerName")
    private String bannerName;
    @SerializedName("title")
    private String title;
    @SerializedName("subTitle")
    private String subTitle;
    @SerializedName("imgPath")
    private String imgPath;
    @SerializedName("showImgPath")
    private String showImgPath;
    @SerializedName("jumpType")
    private int jumpType;
    @SerializedName("jumpUrl")
    private String jumpUrl;
    @SerializedName("pathType")
    private int pathType;
    @SerializedName("placement")
    private int placement;
    @SerializedName("placementName")
    private String placementName;
    @SerializedName("clientType")
    private int clientType;
    @SerializedName("sortNum")
    private int sortNum;
    @SerializedName("lang")
    private String lang;
    @SerializedName("createTime")
    private String createTime;
    @SerializedName("modifyBy")
    private int modifyBy;
    @SerializedName("modifyTime")
    private String modifyTime;
    @SerializedName("deleted")
    private boolean deleted;
    @SerializedName("showStatus")
    private int showStatus;
    @SerializedName("showStatusName")
    private String showStatusName;
    @SerializedName("startTime")
    private String startTime;
    @SerializedName("endTime")
    private String endTime;

    /**
     * resId is the only field the sole constructor sets; every other field keeps its default until
     * a setter or Gson fills it.
     */
    private int resId;
    private String localPath;

    /**
     * The only constructor takes a resource id, so a banner built in code starts with every server
     * field null, zero or false.
     */
    public HomeBannerEntity(int resId) {
        this.resId = resId;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public void setJumpType(int jumpType) {
        this.jumpType = jumpType;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public void setModifyBy(int modifyBy) {
        this.modifyBy = modifyBy;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    public void setPathType(int pathType) {
        this.pathType = pathType;
    }

    public void setPlacement(int placement) {
        this.placement = placement;
    }

    public void setPlacementName(String placementName) {
        this.placementName = placementName;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public void setShowImgPath(String showImgPath) {
        this.showImgPath = showImgPath;
    }

    public void setShowStatus(int showStatus) {
        this.showStatus = showStatus;
    }

    public void setShowStatusName(String showStatusName) {
        this.showStatusName = showStatusName;
    }

    public void setSortNum(int sortNum) {
        this.sortNum = sortNum;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBannerName() {
        return this.bannerName;
    }

    public int getClientType() {
        return this.clientType;
    }

    public String getCreateTime() {
        return this.createTime;
    }

    public String getEndTime() {
        return this.endTime;
    }

    public int getId() {
        return this.id;
    }

    public String getImgPath() {
        return this.imgPath;
    }

    public int getJumpType() {
        return this.jumpType;
    }

    /**
     * Returns "" for a null or empty jumpUrl, so callers never receive null from this method.
     */
    public String getJumpLink() {
        if (TextUtils.isEmpty(this.jumpUrl)) {
            return "";
        } else {
            if (this.pathType == 0) {
                return !this.jumpUrl.startsWith("http://") && !this.jumpUrl.startsWith("https://") ? "https://" + this.jumpUrl : this.jumpUrl;
            } else {
                return this.jumpUrl;
            }
        }

    }

    public String getLang() {
        return this.lang;
    }

    public String getLocalPath() {
        return this.localPath;
    }

    public int getModifyBy() {
        return this.modifyBy;
    }

    public String getModifyTime() {
        return this.modifyTime;
    }

    public int getPathType() {
        return this.pathType;
    }

    public int getPlacement() {
        return this.placement;
    }

    public String getPlacementName() {
        return this.placementName;
    }

    public int getResId() {
        return this.resId;
    }

    public String getShowImgPath() {
        return this.showImgPath;
    }

    public int getShowStatus() {
        return this.showStatus;
    }

    public String getShowStatusName() {
        return this.showStatusName;
    }

    public int getSortNum() {
        return this.sortNum;
    }

    public String getStartTime() {
        return this.startTime;
    }

    public String getSubTitle() {
        return this.subTitle;
    }

    public String getTitle() {
        return this.title;
    }

    public boolean isDeleted() {
        return this.deleted;
    }

    public void setBannerName(String str) {
        this.bannerName = str;
    }

    public void setClientType(int i) {
        this.clientType = i;
    }
}
