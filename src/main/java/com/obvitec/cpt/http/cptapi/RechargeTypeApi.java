/*
 * Lists the available deposit channels for a batch of currencies. It picks the v2 or plain path by
 * the same data-source rule the protocol and wallet-address requests use.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;
import com.obvitec.cpt.util.ConfigUtil;
import com.obvitec.cpt.util.UserUtil;

import java.util.List;

public final class RechargeTypeApi implements IRequestApi {

    /**
     * The currencies are sent as a list, so one request covers several of them. supportApp
     * defaults to false until it is set.
     */
    private List<String> currencyList;
    private boolean supportApp;

    public RechargeTypeApi setCurrencyList(List<String> currencyList) {
        this.currencyList = currencyList;
        return this;
    }

    public RechargeTypeApi setSupportApp(boolean supportApp) {
        this.supportApp = supportApp;
        return this;
    }

    @Override
    public String getApi() {
        // With no logged-in user the config value decides. For example, a value of "1" returns
        // v2/payment/psp/availableListBatch.
        String dataSource = UserUtil.getInstance().getUser() == null ? ConfigUtil.getInstance().getDataSource() : String.valueOf(UserUtil.getInstance().getUser().getDataSource());
        if ("1".equalsIgnoreCase(dataSource)) {
            return "v2/payment/psp/availableListBatch";
        } else {
            return "payment/psp/availableListBatch";
        }

    }


}
