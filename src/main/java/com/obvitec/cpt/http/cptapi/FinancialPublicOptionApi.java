/*
 * Reaches any endpoint under the public finance prefix by appending the constructor's path, so
 * path "x" gives the prefix followed by "x".
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.annotation.HttpIgnore;
import com.hjq.http.config.IRequestApi;

/** 我的理财-按路径获取公共选项数据 */
public final class FinancialPublicOptionApi implements IRequestApi {

    @HttpIgnore
    private final String path;

    public FinancialPublicOptionApi(String path) {
        this.path = path;
    }

    @Override
    public String getApi() {
        return "finance/financial/public/" + path;
    }
}
