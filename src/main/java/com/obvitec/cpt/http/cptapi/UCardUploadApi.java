/*
 * Describes a card file upload: a bucket name, the File itself, an object name and a strict flag,
 * each settable in a chain.
 */
package com.obvitec.cpt.http.cptapi;

import com.blankj.utilcode.util.SPUtils;
import com.hjq.http.config.IRequestApi;

import java.io.File;

public class UCardUploadApi implements IRequestApi {

    /**
     * Chosen once per instance from the stored app_env preference. A value of product in any
     * letter case, or no stored value at all (which defaults to product), selects the first
     * bucket; anything else selects the second.
     */
    private String bucketName = SPUtils.getInstance().getString("app_env", "product").equalsIgnoreCase("product") ? "cpt-s3-pre" : "cpt-s3-test";
    private File object;
    private String objectName;
    private boolean strict = true;
    public UCardUploadApi setBucketName(String bucketName) {
        this.bucketName = bucketName;
        return this;
    }

    public UCardUploadApi setObject(File object) {
        this.object = object;
        return this;
    }

    public UCardUploadApi setObjectName(String objectName) {
        this.objectName = objectName;
        return this;
    }

    public UCardUploadApi setStrict(boolean strict) {
        this.strict = strict;
        return this;
    }

    @Override
    public String getApi() {
        return "user/my/card/file/upload";
    }
}
