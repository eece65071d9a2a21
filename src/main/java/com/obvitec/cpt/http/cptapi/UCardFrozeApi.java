/*
 * Sends a user id, card id and photo String to the card freeze path. Its fields and setters mirror
 * UCardActiveApi, and only the path differs.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

public class UCardFrozeApi implements IRequestApi {

    /**
     * All three fields go out as request parameters, as null when unset, just as in the activation
     * request.
     */
    private String userId;

    private String id;

    private String activePhoto;

    public UCardFrozeApi setActivePhoto(String activePhoto) {
        this.activePhoto = activePhoto;
        return this;
    }

    public UCardFrozeApi setId(String id) {
        this.id = id;
        return this;
    }

    public UCardFrozeApi setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    @Override
    public String getApi() {
        return "user/my/card/bank/freeze";
    }
}
