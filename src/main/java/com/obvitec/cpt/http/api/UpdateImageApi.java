/*
 * Describes the update/image request, whose single field is a java.io.File set through the
 * chainable setImage.
 */
package com.obvitec.cpt.http.api;

import com.hjq.http.config.IRequestApi;

import java.io.File;

public final class UpdateImageApi implements IRequestApi {

    @Override
    public String getApi() {
        return "update/image";
    }

    private File image;

    public UpdateImageApi setImage(File image) {
        this.image = image;
        return this;
    }
}
