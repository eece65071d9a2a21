/*
 * Looks up sign info for one sub id by placing that id in the path. @HttpIgnore keeps the id out
 * of the request parameters, and a null subId yields the segment "null".
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.annotation.HttpIgnore;
import com.hjq.http.config.IRequestApi;

public class MamSignSubInfoApi implements IRequestApi {

    /**
     * 跟单人ID
     */
    @HttpIgnore
    private final Long subId;

    public MamSignSubInfoApi(Long subId) {
        this.subId = subId;
    }


    @Override
    public String getApi() {
        return "finance/mam/sign/sub/" + subId + "/info";
    }
}
