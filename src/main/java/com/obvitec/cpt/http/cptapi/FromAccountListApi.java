/*
 * Points at the transfer source-account list path; the class has no fields, so no parameters are
 * sent.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

/** 转账-查询转出账户列表（不带参数） */
public final class FromAccountListApi implements IRequestApi {
    @Override
    public String getApi() {
        return "finance/transfer/fromAccountList";
    }
}
