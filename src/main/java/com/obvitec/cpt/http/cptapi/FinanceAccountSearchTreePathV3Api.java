/*
 * Searches the account tree path by a single value, which may be a user name or an account id,
 * sent as the one parameter.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

public class FinanceAccountSearchTreePathV3Api implements IRequestApi {
    private String userNameOrAccountId;

    @Override
    public String getApi() {
        return "finance/account/searchTreePath/v3";
    }

    public FinanceAccountSearchTreePathV3Api setUserNameOrAccountId(String userNameOrAccountId) {
        this.userNameOrAccountId = userNameOrAccountId;
        return this;
    }
}
