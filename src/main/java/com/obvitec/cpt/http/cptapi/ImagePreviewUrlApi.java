/*
 * Builds the path for an object-storage request that puts the bucket, the object name and a fixed
 * trailing segment in the URL itself, and models the response as a Parcelable Bean. The bucket is
 * chosen once, when the object is created, from the stored app_env setting, so changing that
 * setting later does not affect an existing instance. Bean's Parcel constructor must read its
 * fields in exactly the order writeToParcel writes them.
 */
package com.obvitec.cpt.http.cptapi;

import android.os.Parcel;
import android.os.Parcelable;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.annotations.SerializedName;
import com.hjq.http.annotation.HttpIgnore;
import com.hjq.http.config.IRequestApi;

public final class ImagePreviewUrlApi implements IRequestApi {

    /**
     * This is not sent as a parameter; it becomes a path segment instead. If it was never set, the
     * segment is the text null.
     */
    @HttpIgnore
    private String name;
    @HttpIgnore
    private final String bucketName = SPUtils.getInstance().getString("app_env", "product").equalsIgnoreCase("product") ? "cpt-s3-pre" : "cpt-s3-test";

    public ImagePreviewUrlApi setName(String name) {
        this.name = name;
        return this;
    }

    @Override
    public String getApi() {
        // The name is joined in unencoded, so a name containing a slash adds extra path segments.
        // For example, name a.png with app_env PRODUCT gives tpa/object/put/cpt-s3-pre/a.png/60.
        return "tpa/object/put/" + bucketName + "/" + name + "/60";
    }

    public static class Bean implements Parcelable {
        @SerializedName("bucket")
        private String bucket;
        @SerializedName("expires")
        private int expires;
        @SerializedName("url")
        private String url;
        @SerializedName("object")
        private String object;
        @SerializedName("name")
        private String name;
        @SerializedName("previewUrl")
        private String previewUrl;

        public Bean() {
        }

        public Bean(Parcel in) {
            // Reads in the same order that writeToParcel writes: bucket, expires, url, object,
            // name, previewUrl. Reordering either side would shift values into the wrong fields.
            bucket = in.readString();
            expires = in.readInt();
            url = in.readString();
            object = in.readString();
            name = in.readString();
            previewUrl = in.readString();
        }

        public String getBucket() {
            return bucket;
        }

        public int getExpires() {
            return expires;
        }

        public String getName() {
            return name;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public String getObject() {
            return object;
        }

        public String getPreviewUrl() {
            return previewUrl;
        }

        public String getUrl() {
            return url;
        }

        public void setBucket(String bucket) {
            this.bucket = bucket;
        }

        public void setExpires(int expires) {
            this.expires = expires;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setObject(String object) {
            this.object = object;
        }

        public void setPreviewUrl(String previewUrl) {
            this.previewUrl = previewUrl;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(bucket);
            dest.writeInt(expires);
            dest.writeString(url);
            dest.writeString(object);
            dest.writeString(name);
            dest.writeString(previewUrl);
        }

        public static final Creator<Bean> CREATOR = new Creator<Bean>() {
            @Override
            public Bean createFromParcel(Parcel in) {
                return new Bean(in);
            }

            @Override
            public Bean[] newArray(int size) {
                return new Bean[size];
            }
        };


    }
}
