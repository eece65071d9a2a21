/*
 * Request that sends a user id, card id and photo String to the card activation path. The fields
 * are unset until the chained setters fill them.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

public class UCardActiveApi implements IRequestApi {

    private String userId;

    private String id;

    private String activePhoto;

    public UCardActiveApi setActivePhoto(String activePhoto) {
        this.activePhoto = activePhoto;
        return this;
    }

    public UCardActiveApi setId(String id) {
        this.id = id;
        return this;
    }

    public UCardActiveApi setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    @Override
    public String getApi() {
        return "user/my/card/bank/active";
    }
}
