/*
 * Requests the stock credit configuration and describes its reply as a Bean. The Bean keeps the
 * amount and expiry time as strings, plus integer times and unit values, each mapped by Gson from
 * the JSON key named in its annotation.
 */
package com.obvitec.cpt.http.cptapi;

import com.google.gson.annotations.SerializedName;
import com.hjq.http.config.IRequestApi;

public class StockOpenMoneyConfigApi  implements IRequestApi {
    @Override
    public String getApi() {
        return "finance/credit/stockConfig";
    }

    public class Bean{
        /**
         * The amount stays a String exactly as received, so no numeric rounding happens while
         * decoding. times and unit default to 0 when their keys are absent.
         */
        @SerializedName("amount")
        private String amount;
        @SerializedName("expireTime")
        private String expireTime;
        @SerializedName("times")
        private int times;

        public String getAmount() {
            return amount;
        }

        public String getExpireTime() {
            return expireTime;
        }

        public int getTimes() {
            return times;
        }

        public int getUnit() {
            return unit;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setExpireTime(String expireTime) {
            this.expireTime = expireTime;
        }

        public void setTimes(int times) {
            this.times = times;
        }

        public void setUnit(int unit) {
            this.unit = unit;
        }

        @SerializedName("unit")
        private int unit;
    }
}
