/*
 * Appends uid straight onto the path with no separator, so uid 42 gives a path ending in
 * kycCustomerV242. HttpIgnore keeps uid out of the parameters.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.annotation.HttpIgnore;
import com.hjq.http.config.IRequestApi;

public final class KycCustomerV2Api implements IRequestApi {

    @HttpIgnore
    private String uid;

    public KycCustomerV2Api setUid(String uid) {
        this.uid = uid;
        return this;
    }

    @Override
    public String getApi() {
        return "user/v2/users/custom/data/kycCustomerV2" + uid;
    }
}
