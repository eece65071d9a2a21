/*
 * Describes one activity entry as read from JSON through Gson. It covers texts, images, a jump
 * target, display order, hot flags, a nested show status, and a begin and end window given both as
 * strings and as long timestamps. It also implements Parcelable so an instance can be passed
 * between Android components. writeToParcel writes the fields in a fixed order, and the Parcel
 * constructor, reached through CREATOR, reads them back in that same order. The two sequences form
 * the contract between sender and receiver and must change together.
 */
package com.obvitec.cpt.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ActEntity implements Parcelable {
    /**
     * Android looks up this static field by name to rebuild instances. createFromParcel delegates
     * to the Parcel constructor, and newArray only allocates an array of null slots.
     */
    public static final Creator<ActEntity> CREATOR = new Creator<ActEntity>() {
        @Override
        public ActEntity createFromParcel(Parcel in) {
            return new ActEntity(in);
        }

        @Override
        public ActEntity[] newArray(int size) {
            return new ActEntity[size];
        }
    };
    /**
     * The only field outside the parcel sequence: neither writeToParcel nor the Parcel constructor
     * touches it. An instance rebuilt from a parcel therefore has it null, even when the sender
     * had a value.
     */
    @SerializedName("rulesDescContent")
    private String rulesDescContent;
    @SerializedName("id")
    private int id;
    @SerializedName("name")
    private String name;
    @SerializedName("lang")
    private String lang;
    @SerializedName("title")
    private String title;
    @SerializedName("subTitle")
    private String subTitle;
    @SerializedName("clientType")
    private int clientType;
    @SerializedName("pathType")
    private int pathType;
    @SerializedName("placement")
    private int placement;
    @SerializedName("sortNum")
    private int sortNum;
    @SerializedName("jumpUrl")
    private String jumpUrl;
    @SerializedName("listImage")
    private String listImage;
    @SerializedName("bannerImage")
    private String bannerImage;
    @SerializedName("isHot")
    private boolean isHot;
    @SerializedName("hotImg")
    private String hotImg;
    @SerializedName("showHotImg")
    private String showHotImg;
    @SerializedName("showStatus")
    private ShowStatus showStatus;
    @SerializedName("enable")
    private boolean enable;
    /**
     * The window is held twice, as text and as a long stamp. Nothing here derives one from the
     * other, so setting only one leaves them out of step.
     */
    @SerializedName("beginTime")
    private String beginTime;
    @SerializedName("endTime")
    private String endTime;
    @SerializedName("beginTimeStamp")
    private long beginTimeStamp;
    @SerializedName("endTimeStamp")
    private long endTimeStamp;
    @SerializedName("createTime")
    private String createTime;
    @SerializedName("modifyBy")
    private String modifyBy;
    @SerializedName("modifyTime")
    private String modifyTime;
    @SerializedName("deleted")
    private boolean deleted;
    /**
     * Element types are left open as Object, and whatever Gson produces for the JSON array is
     * stored as is.
     */
    @SerializedName("activityIds")
    private List<Object> activityIds;
    @SerializedName("activityNames")
    private List<Object> activityNames;
    @SerializedName("rulesDesc")
    private String rulesDesc;
    @SerializedName("s3CustomDomain")
    private String s3CustomDomain;

    /**
     * No-argument constructor for building an instance in code, which Gson can also use. Every
     * field starts at its default: null, 0 or false.
     */
    public ActEntity(){}

    /**
     * Reads fields in exactly the order writeToParcel wrote them. Parcel data carries no field
     * names, so reading one value out of order or as a different type shifts every later read. For
     * example, swapping the readInt of clientType with that of pathType would silently exchange
     * their values.
     */
    public ActEntity(Parcel in) {
        id = in.readInt();
        name = in.readString();
        lang = in.readString();
        title = in.readString();
        subTitle = in.readString();
        clientType = in.readInt();
        pathType = in.readInt();
        placement = in.readInt();
        sortNum = in.readInt();
        jumpUrl = in.readString();
        listImage = in.readString();
        bannerImage = in.readString();
        // Each boolean travels as one byte, 1 for true and 0 for false, so any nonzero byte reads
        // back as true.
        isHot = in.readByte() != 0;
        hotImg = in.readString();
        showHotImg = in.readString();
        // readValue returns the object that writeValue stored, here a serialized ShowStatus, or
        // null if null was written. The class loader lets the nested class be resolved while
        // deserializing.
        showStatus = (ShowStatus) in.readValue(ShowStatus.class.getClassLoader());
        enable = in.readByte() != 0;
        beginTime = in.readString();
        endTime = in.readString();
        beginTimeStamp = in.readLong();
        endTimeStamp = in.readLong();
        createTime = in.readString();
        modifyBy = in.readString();
        modifyTime = in.readString();
        deleted = in.readByte() != 0;
        // Both lists are assigned fresh ArrayLists before readList fills them, so after
        // unparceling the fields hold list objects rather than null references.
        in.readList(activityIds = new ArrayList<>(), Object.class.getClassLoader());
        in.readList(activityNames = new ArrayList<>(), Object.class.getClassLoader());
        rulesDesc = in.readString();
        s3CustomDomain = in.readString();
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getTitle() {
        return title;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public boolean isEnable() {
        return enable;
    }

    public boolean isHot() {
        return isHot;
    }

    public void setActivityIds(List<Object> activityIds) {
        this.activityIds = activityIds;
    }

    public void setActivityNames(List<Object> activityNames) {
        this.activityNames = activityNames;
    }

    public void setBannerImage(String bannerImage) {
        this.bannerImage = bannerImage;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public void setBeginTimeStamp(long beginTimeStamp) {
        this.beginTimeStamp = beginTimeStamp;
    }

    public void setClientType(int clientType) {
        this.clientType = clientType;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setEndTimeStamp(long endTimeStamp) {
        this.endTimeStamp = endTimeStamp;
    }

    public void setHotImg(String hotImg) {
        this.hotImg = hotImg;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setHot(boolean hot) {
        isHot = hot;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public void setListImage(String listImage) {
        this.listImage = listImage;
    }

    public void setModifyBy(String modifyBy) {
        this.modifyBy = modifyBy;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<Object> getActivityIds() {
        return activityIds;
    }

    public void setPathType(int pathType) {
        this.pathType = pathType;
    }

    public List<Object> getActivityNames() {
        return activityNames;
    }

    public void setPlacement(int placement) {
        this.placement = placement;
    }

    public String getBannerImage() {
        return bannerImage;
    }

    /**
     * Returns 0 because no field holds a file descriptor, which is the case this flag would
     * report.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setRulesDesc(String rulesDesc) {
        this.rulesDesc = rulesDesc;
    }

    public long getBeginTimeStamp() {
        return beginTimeStamp;
    }

    public void setRulesDescContent(String rulesDescContent) {
        this.rulesDescContent = rulesDescContent;
    }

    public int getClientType() {
        return clientType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setS3CustomDomain(String s3CustomDomain) {
        this.s3CustomDomain = s3CustomDomain;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setShowHotImg(String showHotImg) {
        this.showHotImg = showHotImg;
    }

    public long getEndTimeStamp() {
        return endTimeStamp;
    }

    public String getHotImg() {
        return hotImg;
    }

    public int getId() {
        return id;
    }

    public void setShowStatus(ShowStatus showStatus) {
        this.showStatus = showStatus;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public void setSortNum(int sortNum) {
        this.sortNum = sortNum;
    }

    public String getLang() {
        return lang;
    }

    public String getListImage() {
        return listImage;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getModifyBy() {
        return modifyBy;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public String getName() {
        return name;
    }

    public int getPathType() {
        return pathType;
    }

    public int getPlacement() {
        return placement;
    }

    public String getRulesDesc() {
        return rulesDesc;
    }

    public String getRulesDescContent() {
        return rulesDescContent;
    }

    public String getS3CustomDomain() {
        return s3CustomDomain;
    }

    /**
     * Writes every field except rulesDescContent, in the order the Parcel constructor reads them.
     * Adding a field means adding the same write here and read there, in matching position and
     * type. The flags argument is not consulted.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(lang);
        dest.writeString(title);
        dest.writeString(subTitle);
        dest.writeInt(clientType);
        dest.writeInt(pathType);
        dest.writeInt(placement);
        dest.writeInt(sortNum);
        dest.writeString(jumpUrl);
        dest.writeString(listImage);
        dest.writeString(bannerImage);
        // Maps true to 1 and false to 0, mirroring the != 0 test on the reading side.
        dest.writeByte((byte) (isHot ? 1 : 0));
        dest.writeString(hotImg);
        dest.writeString(showHotImg);
        // writeValue is used because ShowStatus is not Parcelable. The object is serialized as a
        // whole, and a null is written as null.
        dest.writeValue(showStatus);
        dest.writeByte((byte) (enable ? 1 : 0));
        dest.writeString(beginTime);
        dest.writeString(endTime);
        dest.writeLong(beginTimeStamp);
        dest.writeLong(endTimeStamp);
        dest.writeString(createTime);
        dest.writeString(modifyBy);
        dest.writeString(modifyTime);
        dest.writeByte((byte) (deleted ? 1 : 0));
        // Each element is written with writeValue, so every element of both lists must be a type
        // Parcel can write, or this call throws.
        dest.writeList(activityIds);
        dest.writeList(activityNames);
        dest.writeString(rulesDesc);
        dest.writeString(s3CustomDomain);
    }

    public String getShowHotImg() {
        return showHotImg;
    }

    public ShowStatus getShowStatus() {
        return showStatus;
    }

    public int getSortNum() {
        return sortNum;
    }
    // Serializable so that Parcel.writeValue/readValue can carry it
    public static class ShowStatus implements Serializable {
        /**
         * code, key and name arrive as one nested JSON object. The three values are independent,
         * and nothing checks that a code matches a key.
         */
        @SerializedName("code")
        private int code;
        @SerializedName("key")
        private String key;
        @SerializedName("name")
        private String name;

        public int getCode() {
            return code;
        }

        public String getKey() {
            return key;
        }

        public String getName() {
            return name;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
