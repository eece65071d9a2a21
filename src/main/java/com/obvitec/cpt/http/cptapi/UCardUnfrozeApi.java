/*
 * Carries the unfreeze request for a card: a card id, a user id and a photo reference, each set by
 * chained setters and sent to the unfreeze path.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

public class UCardUnfrozeApi implements IRequestApi {

    private String activePhoto;//激活图片
    private String id;//虚拟卡ID
    private String userId;

    public UCardUnfrozeApi setActivePhoto(String activePhoto) {
        this.activePhoto = activePhoto;
        return this;
    }

    public UCardUnfrozeApi setId(String id) {
        this.id = id;
        return this;
    }

    public UCardUnfrozeApi setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    @Override
    public String getApi() {
        return "user/my/card/bank/unfreeze";
    }
}
