/*
 * Notice record that Gson fills from the JSON keys named by @SerializedName and that can be
 * flattened into an Android Parcel and rebuilt from one. writeToParcel writes all nineteen fields
 * in a fixed order and the Parcel constructor, reached through CREATOR, reads them back in that
 * same order, so the two methods define one layout and must change together. Getters and setters
 * only read and replace single fields; nothing validates content.
 */
package com.obvitec.cpt.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class NoticeEntity implements Parcelable {
    @SerializedName("id")
    private String id;

    @SerializedName("uuid")
    private String uuid;

    @SerializedName("title")
    private String title;

    @SerializedName("summary")
    private String summary;

    /**
     * top, read and newFlag are primitive booleans, so a missing JSON key leaves false, not null.
     */
    @SerializedName("top")
    private boolean top;

    @SerializedName("showTime")
    private String showTime;

    @SerializedName("lang")
    private String lang;

    @SerializedName("logo")
    private String logo;

    @SerializedName("slogan")
    private String slogan;

    @SerializedName("background")
    private String background;

    @SerializedName("content")
    private String content;

    @SerializedName("createTime")
    private String createTime;

    @SerializedName("modifyTime")
    private String modifyTime;

    @SerializedName("read")
    private boolean read;

    @SerializedName("newFlag")
    private boolean newFlag;

    /**
     * Held as plain strings; nothing here resolves them to other NoticeEntity instances.
     */
    @SerializedName("previousUuid")
    private String previousUuid;

    @SerializedName("nextUuid")
    private String nextUuid;

    @SerializedName("showUrl")
    private String showUrl;

    @SerializedName("showPath")
    private String showPath;

    /**
     * Used by Gson and by callers building a notice by hand; every String starts null and every
     * boolean false.
     */
    public NoticeEntity() {
    }


    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    public void setNewFlag(boolean newFlag) {
        this.newFlag = newFlag;
    }

    public void setNextUuid(String nextUuid) {
        this.nextUuid = nextUuid;
    }

    public void setPreviousUuid(String previousUuid) {
        this.previousUuid = previousUuid;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public void setShowPath(String showPath) {
        this.showPath = showPath;
    }

    public void setShowTime(String showTime) {
        this.showTime = showTime;
    }

    public void setShowUrl(String showUrl) {
        this.showUrl = showUrl;
    }

    public void setSlogan(String slogan) {
        this.slogan = slogan;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTop(boolean top) {
        this.top = top;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    /**
     * Reads sixteen strings and three bytes in exactly the order writeToParcel writes them;
     * inserting, removing or reordering one read without the matching write shifts and corrupts
     * every later field.
     */
    public NoticeEntity(Parcel in) {
        id = in.readString();
        uuid = in.readString();
        title = in.readString();
        summary = in.readString();
        // Any nonzero byte reads as true; writeToParcel writes only 1 or 0, so a true top goes out
        // as 1 and comes back true.
        top = in.readByte() != 0;
        showTime = in.readString();
        lang = in.readString();
        logo = in.readString();
        slogan = in.readString();
        background = in.readString();
        content = in.readString();
        createTime = in.readString();
        modifyTime = in.readString();
        read = in.readByte() != 0;
        newFlag = in.readByte() != 0;
        previousUuid = in.readString();
        nextUuid = in.readString();
        showUrl = in.readString();
        showPath = in.readString();

    }

    /**
     * Android looks up this public static field by name when unparceling; createFromParcel
     * delegates to the Parcel constructor and newArray only allocates an array of nulls.
     */
    public static final Creator<NoticeEntity> CREATOR = new Creator<NoticeEntity>() {
        @Override
        public NoticeEntity createFromParcel(Parcel in) {
            return new NoticeEntity(in);
        }

        @Override
        public NoticeEntity[] newArray(int size) {
            return new NoticeEntity[size];
        }
    };

    public String getBackground() {
        return background;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    /**
     * Zero means the parcel holds no file descriptors; every field is written as a string or a
     * byte.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getId() {
        return id;
    }

    public String getLang() {
        return lang;
    }

    public String getLogo() {
        return logo;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public String getNextUuid() {
        return nextUuid;
    }

    public String getPreviousUuid() {
        return previousUuid;
    }

    public String getShowPath() {
        return showPath;
    }

    public String getShowTime() {
        return showTime;
    }

    public String getShowUrl() {
        return showUrl;
    }

    public String getSlogan() {
        return slogan;
    }

    public String getSummary() {
        return summary;
    }

    public String getTitle() {
        return title;
    }

    public String getUuid() {
        return uuid;
    }

    public boolean isNewFlag() {
        return newFlag;
    }

    public boolean isRead() {
        return read;
    }

    public boolean isTop() {
        return top;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * The order here is the layout the Parcel constructor reads; flags is not used. Parcel writes
     * a null string so that readString returns null, so unset fields round-trip as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(uuid);
        dest.writeString(title);
        dest.writeString(summary);
        // Each boolean goes out as one byte, 1 for true and 0 for false.
        dest.writeByte((byte) (top ? 1 : 0));
        dest.writeString(showTime);
        dest.writeString(lang);
        dest.writeString(logo);
        dest.writeString(slogan);
        dest.writeString(background);
        dest.writeString(content);
        dest.writeString(createTime);
        dest.writeString(modifyTime);
        dest.writeByte((byte) (read ? 1 : 0));
        dest.writeByte((byte) (newFlag ? 1 : 0));
        dest.writeString(previousUuid);
        dest.writeString(nextUuid);
        dest.writeString(showUrl);
        dest.writeString(showPath);
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

}
