/*
 * Fetches the face audit information for the identity check. getMode returns NO_CACHE, so the
 * library never answers this request from its cache.
 */
package com.obvitec.cpt.http.cptapi;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestCache;
import com.hjq.http.model.CacheMode;

/**
 * shufuti审核信息
 */
public final class ShufutiProAuditInfoApi implements IRequestApi, IRequestCache {


    @Override
    public String getApi() {
        return  "user/my/kyc/app/face/audit";
    }

    @NonNull
    @Override
    public CacheMode getMode() {
        return CacheMode.NO_CACHE;
    }

}
