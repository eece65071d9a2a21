/*
 * Fetches the anonymous default trading environment, and it sends no parameters. The reply is read
 * into Bean: an int platform and string values for env, group, stockGroup and businessType.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

public class DefaultTradeEnvApi implements IRequestApi {

    @Override
    public String getApi() {
        return "trade/marketing/public/anonymous/default-trade-env";
    }

    public static class Bean{

        private int platform;
        private String env;
        private String group;
        private String stockGroup;
        private String businessType;

        public String getBusinessType() {
            return businessType;
        }

        public void setBusinessType(String businessType) {
            this.businessType = businessType;
        }

        public int getPlatform() {
            return platform;
        }

        public void setPlatform(int platform) {
            this.platform = platform;
        }

        public String getEnv() {
            return env;
        }

        public void setEnv(String env) {
            this.env = env;
        }

        public String getGroup() {
            return group;
        }

        public void setGroup(String group) {
            this.group = group;
        }

        public String getStockGroup() {
            return stockGroup;
        }

        public void setStockGroup(String stockGroup) {
            this.stockGroup = stockGroup;
        }
    }
}
