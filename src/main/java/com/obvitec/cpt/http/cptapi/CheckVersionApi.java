package com.obvitec.cpt.http.cptapi;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.hjq.http.config.IRequestApi;
import com.obvitec.cpt.other.AppConfig;

public final class CheckVersionApi implements IRequestApi {

    @Override
    public String getApi() {
        // The middle of the path comes from AppConfig.getVersionCode(), so builds with different
        // version codes request different paths; the other segments are fixed.
        return "config/public/app/5/new/" + AppConfig.getVersionCode() + "/version/V2";
    }

    public static class Bean {
        @SerializedName("clientType")
        private int     clientType;
        @SerializedName("downloadUrl")
        private String  downloadUrl;
        @SerializedName("id")
        private int     id;
        @SerializedName("mustUpdate")
        private boolean mustUpdate;
        @SerializedName("publishTime")
        private String  publishTime;
        @SerializedName("remark")
        private String  remark;
        @SerializedName("version")
        private String  version;
        @SerializedName("versionNum")
        private int     versionNum;

        public int getClientType() {
            return this.clientType;
        }

        public String getDownloadUrl() {
            if (TextUtils.isEmpty(this.downloadUrl)) {
                return "https://";
            }
            if (this.downloadUrl.startsWith("http://")
                    || this.downloadUrl.startsWith("https://")) {
                return this.downloadUrl;
            }
            return "https://" + this.downloadUrl;
        }

        public int getId() {
            return this.id;
        }

        public String getPublishTime() {
            return this.publishTime;
        }

        public String getRemark() {
            return this.remark;
        }

        public String getVersion() {
            return this.version;
        }

        public int getVersionNum() {
            return this.versionNum;
        }

        /**
         * mustUpdate is primitive, so a missing key reads as false.
         */
        public boolean isMustUpdate() {
            return this.mustUpdate;
        }

        public void setClientType(int clientType) {
            this.clientType = clientType;
        }

        public void setDownloadUrl(String downloadUrl) {
            this.downloadUrl = downloadUrl;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setMustUpdate(boolean mustUpdate) {
            this.mustUpdate = mustUpdate;
        }

        public void setPublishTime(String publishTime) {
            this.publishTime = publishTime;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public void setVersionNum(int versionNum) {
            this.versionNum = versionNum;
        }
    }
}
