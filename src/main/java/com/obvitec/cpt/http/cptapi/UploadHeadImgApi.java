/*
 * Sends a single headImg value, set in a chain, to the user image upload path.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

public final class UploadHeadImgApi implements IRequestApi {

    private String headImg;
    public UploadHeadImgApi setHeadImg(String headImg) {
        this.headImg = headImg;
        return this;
    }

    @Override
    public String getApi() {
        return "user/users/img/upload";
    }
}
