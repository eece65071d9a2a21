/*
 * Uploads a File as an object whose URL path is built from the bucket and object name. setObject
 * stores the file and also derives an object name from the current user id, the time and the file
 * name. Because of that, a later setObjectName call overrides the derived name, while an earlier
 * one is overwritten by it. getApi then appends that name to the bucket path, and the reply is
 * read into Bean.
 */
package com.obvitec.cpt.http.cptapi;

import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.annotations.SerializedName;
import com.hjq.http.config.IRequestApi;
import com.obvitec.cpt.util.UserUtil;

import java.io.File;

public final class UploadImageApi implements IRequestApi {

    /**
     * Same environment rule as the card upload request: product in any letter case, or no stored
     * value, selects the first bucket.
     */
    private String bucketName = SPUtils.getInstance().getString("app_env", "product").equalsIgnoreCase("product") ? "cpt-s3-pre" : "cpt-s3-test";
    private File object;
    private String objectName;
    private boolean strict = true;

    /**
     * Example: user 42, a clock of 5000 ms and file a.png give 42_5_a.png, since the millisecond
     * time is divided down to whole seconds.
     */
    public String buildObjectName(File file) {
        return UserUtil.getInstance().getUserInfo().getUserId().toString() + "_" + System.currentTimeMillis() / 1000 + "_" + file.getName();
    }

    public UploadImageApi setBucketName(String bucketName) {
        this.bucketName = bucketName;
        return this;
    }

    public UploadImageApi setObject(File object) {
        this.object = object;
        this.objectName = buildObjectName(object);
        return this;
    }

    public UploadImageApi setObjectName(String objectName) {
        this.objectName = objectName;
        return this;
    }

    public UploadImageApi setStrict(boolean strict) {
        this.strict = strict;
        return this;
    }

    @Override
    public String getApi() {
        // With an empty or null object name the path ends at the bucket; otherwise a slash and the
        // name follow.
        return "tpa/object/" + bucketName + (TextUtils.isEmpty(objectName) ? "" : ("/" + objectName));
    }

    /**
     * Reply fields are matched by their SerializedName keys; size is an int and reads 0 when the
     * key is absent.
     */
    public static class Bean {

        @SerializedName("bucketName")
        private String bucketName;
        @SerializedName("etag")
        private String etag;
        @SerializedName("key")
        private String key;
        @SerializedName("lastModified")
        private String lastModified;
        @SerializedName("size")
        private int size;

        public String getBucketName() {
            return bucketName;
        }

        public String getEtag() {
            return etag;
        }

        public String getKey() {
            return key;
        }

        public String getLastModified() {
            return lastModified;
        }

        public int getSize() {
            return size;
        }

        public void setBucketName(String bucketName) {
            this.bucketName = bucketName;
        }

        public void setEtag(String etag) {
            this.etag = etag;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public void setLastModified(String lastModified) {
            this.lastModified = lastModified;
        }

        public void setSize(int size) {
            this.size = size;
        }
    }
}
