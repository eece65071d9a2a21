/*
 * Describes the request for the server's clock at the path returned by getApi, and the Bean that
 * holds the decoded reply.
 */
package com.obvitec.cpt.http.cptapi;

import com.google.gson.annotations.SerializedName;
import com.hjq.http.config.IRequestApi;

/**
 *    desc    : 获取服务器时间
 */
public final class ServerTimeApi implements IRequestApi {


    @Override
    public String getApi() {
        return "config/public/time";
    }

    /**
     * Gson fills these fields from the JSON keys named in each SerializedName annotation. A key
     * missing from the reply leaves time at 0 and the two time-zone strings null.
     */
    public static final class Bean {
        @SerializedName("time")
        private long time;
        @SerializedName("timeZone")
        private String timeZone;

        public String getIsoTimeZone() {
            return isoTimeZone;
        }

        @SerializedName("isoTimeZone")
        private String isoTimeZone;

        public long getTime() {
            return time;
        }

        public String getTimeZone() {
            return timeZone;
        }
    }

}
