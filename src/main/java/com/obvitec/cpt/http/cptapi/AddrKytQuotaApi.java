/*
 * Describes the user/v2/users/addr-kyt/quota request, which sends no fields; its Bean reads
 * dailyLimit, remaining and used as ints under matching JSON keys through Gson's SerializedName.
 */
package com.obvitec.cpt.http.cptapi;

import com.google.gson.annotations.SerializedName;
import com.hjq.http.config.IRequestApi;

public final class AddrKytQuotaApi implements IRequestApi{

    @Override
    public String getApi() {
        return "user/v2/users/addr-kyt/quota";
    }

    public static class Bean{
        /**
         * Primitive ints, so any key absent from the response leaves the field at 0 rather than
         * null, and a real zero cannot be told apart from a missing value.
         */
        @SerializedName("dailyLimit")
        private int dailyLimit;
        @SerializedName("remaining")
        private int remaining;
        @SerializedName("used")
        private int used;

        public int getDailyLimit() {
            return dailyLimit;
        }

        public int getRemaining() {
            return remaining;
        }

        public int getUsed() {
            return used;
        }

        /**
         * Plain setters that only store the value; nothing keeps the three counts consistent with
         * one another.
         */
        public void setDailyLimit(int dailyLimit) {
            this.dailyLimit = dailyLimit;
        }

        public void setRemaining(int remaining) {
            this.remaining = remaining;
        }

        public void setUsed(int used) {
            this.used = used;
        }
    }
}
