/*
 * Requests distribution data for a quote group from quote/public/distribution, using the env,
 * group, platform and accountId set through chained setters. The response is read into Bean, which
 * holds totals, up, down and flat counts and a list of BucketBean entries. Each BucketBean carries
 * an index, count, label and direction.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

import java.util.List;

public class QuoteDistributionApi implements IRequestApi {

    private String env;
    private String group;
    private int platform;
    private String accountId;

    public QuoteDistributionApi setAccountId(String accountId) {
        this.accountId = accountId;
        return this;
    }

    public QuoteDistributionApi setEnv(String env) {
        this.env = env;
        return this;
    }

    public QuoteDistributionApi setGroup(String group) {
        this.group = group;
        return this;
    }

    public QuoteDistributionApi setPlatform(int platform) {
        this.platform = platform;
        return this;
    }

    @Override
    public String getApi() {
        return "quote/public/distribution";
    }


    /**
     * Has getters only, so its values arrive solely through field-level deserialization. Missing
     * int fields read as 0, missing Strings and the buckets list as null.
     */
    public static class Bean {

        public List<BucketBean> getBuckets() {
            return buckets;
        }

        public int getDown() {
            return down;
        }

        public String getEnv() {
            return env;
        }

        public int getFlat() {
            return flat;
        }

        public String getGroup() {
            return group;
        }

        public int getTotal() {
            return total;
        }

        public int getUp() {
            return up;
        }

        /**
         * Defaults to false, so a response that omits the flag reads as not supported.
         */
        public boolean isSupported() {
            return supported;
        }
        private String      env;
        private String      group;
        private boolean     supported;
        private int         total;
        private int         up;
        private int         down;
        private int         flat;
        private List<BucketBean> buckets;

    }

    /**
     * Also read-only. A missing count or index reads as 0, and a missing label or direction as
     * null.
     */
    public static class BucketBean {

        public int getCount() {
            return count;
        }

        public String getDirection() {
            return direction;
        }

        public int getIndex() {
            return index;
        }

        public String getLabel() {
            return label;
        }

        private int     index;
        private int     count;
        private String  label;
        private String  direction;


    }

}
