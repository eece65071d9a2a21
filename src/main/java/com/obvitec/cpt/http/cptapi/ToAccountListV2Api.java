/*
 * Same fields as ToAccountListApi, sent to the toAccountListV2 path instead.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

import java.util.List;

public final class ToAccountListV2Api implements IRequestApi {

    private String fromAccountId;

    /**
     * The list is kept by reference, so later changes by the caller show up here; it stays null if
     * unset.
     */
    private List<String> userIdList;

    public ToAccountListV2Api setFromAccountId(String fromAccountId) {
        this.fromAccountId = fromAccountId;
        return this;
    }

    public ToAccountListV2Api setUserIdList(List<String> userIdList) {
        this.userIdList = userIdList;
        return this;
    }

    @Override
    public String getApi() {
        return "finance/transfer/toAccountListV2";
    }
}
