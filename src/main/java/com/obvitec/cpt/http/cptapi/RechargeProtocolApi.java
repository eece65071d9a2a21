/*
 * Fetches the payment protocol name for deposits, choosing between the v2 path and the plain path
 * by data source.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;
import com.obvitec.cpt.util.ConfigUtil;
import com.obvitec.cpt.util.UserUtil;

public final class RechargeProtocolApi implements IRequestApi {
    @Override
    public String getApi() {
        // A logged-in user's data source takes priority, and with no user the config value is
        // used. For example, "1" selects v2/payment/psp/getProtocol, and "2" selects the plain
        // path.
        String dataSource = UserUtil.getInstance().getUser() == null ? ConfigUtil.getInstance().getDataSource() : String.valueOf(UserUtil.getInstance().getUser().getDataSource());
        if ("1".equalsIgnoreCase(dataSource)) {
            return "v2/payment/psp/getProtocol";
        } else {
            return "payment/psp/getProtocol";
        }
    }

    public static final class Bean {
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
