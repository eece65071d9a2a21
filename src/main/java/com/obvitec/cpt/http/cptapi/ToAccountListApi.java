/*
 * Requests the transfer target account list for a source account id and a list of user ids.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

import java.util.List;

public final class ToAccountListApi implements IRequestApi {

    private String fromAccountId;

    /**
     * The list is kept by reference and stays null if not set.
     */
    private List<String> userIdList;

    public ToAccountListApi setFromAccountId(String fromAccountId) {
        this.fromAccountId = fromAccountId;
        return this;
    }

    public ToAccountListApi setUserIdList(List<String> userIdList) {
        this.userIdList = userIdList;
        return this;
    }

    @Override
    public String getApi() {
        return "finance/transfer/toAccountList";
    }
}
