/*
 * Parameterless request for the settlement status filter options; getApi alone gives the endpoint
 * path.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

/** 结算状态筛选项 */
public final class SettleStatusOptionsApi implements IRequestApi {

    @Override
    public String getApi() {
        return "copytrade/signal/income-flow/settle-status-options";
    }
}
