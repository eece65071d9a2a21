/*
 * Requests the trade collection symbol list for the account given to setAccountId, which is the
 * only parameter.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

/** 交易-获取收藏列表 */
public final class GetFavListApi implements IRequestApi {

    @Override
    public String getApi() {
        return "trade/my/collection/symbol/list";
    }

    private String accountId;

    public GetFavListApi setAccountId(String accountId) {
        this.accountId = accountId;
        return this;
    }
}
