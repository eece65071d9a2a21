/*
 * Requests the shared finance configuration; the request sends no parameters, and Gson maps the
 * JSON reply onto Bean.
 */
package com.obvitec.cpt.http.cptapi;

import com.google.gson.annotations.SerializedName;
import com.hjq.http.config.IRequestApi;

/**
 * 我的理财-获取公共配置
 */
public final class FinancialPublicConfigApi implements IRequestApi {

    @Override
    public String getApi() {
        return "finance/financial/public/config";
    }

    /** 返回数据（公共配置） */
    public static final class Bean {
        /**
         * If its key is missing from the reply, a primitive field such as this one or
         * trialExpireDay reads as 0, while the String trialBalance stays null.
         */
        @SerializedName("activityId")
        private long activityId;
        @SerializedName("trialBalance")
        private String trialBalance;
        @SerializedName("trialExpireDay")
        private int trialExpireDay;

        public long getActivityId() {
            return activityId;
        }

        public String getTrialBalance() {
            return trialBalance;
        }

        public int getTrialExpireDay() {
            return trialExpireDay;
        }
    }
}
