/*
 * Requests heatmap data from quote/public/heatmap, filtered by the env, dimension, group, period,
 * platform and accountId set through chained setters. Bean carries env, group, dimension and
 * period alongside a supported flag, a total and a list of BlockBean entries. Each BlockBean holds
 * one symbol's direction, pct, areaRatio, price and prevClose.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

import java.util.List;

public class QuoteHeatmapApi implements IRequestApi {

    private String env;
    private String dimension;
    private String group;
    private String period;
    private int platform;
    private String accountId;

    public QuoteHeatmapApi setAccountId(String accountId) {
        this.accountId = accountId;
        return this;
    }

    public QuoteHeatmapApi setDimension(String dimension) {
        this.dimension = dimension;
        return this;
    }

    public QuoteHeatmapApi setEnv(String env) {
        this.env = env;
        return this;
    }

    public QuoteHeatmapApi setGroup(String group) {
        this.group = group;
        return this;
    }

    public QuoteHeatmapApi setPeriod(String period) {
        this.period = period;
        return this;
    }

    public QuoteHeatmapApi setPlatform(int platform) {
        this.platform = platform;
        return this;
    }

    @Override
    public String getApi() {
        return "quote/public/heatmap";
    }


    /**
     * Getters only; values come from field-level deserialization. Missing int and boolean fields
     * read as 0 and false, and a missing blocks list as null.
     */
    public static class Bean {
        public List<BlockBean> getBlocks() {
            return blocks;
        }

        public String getDimension() {
            return dimension;
        }

        public String getEnv() {
            return env;
        }

        public String getGroup() {
            return group;
        }

        public String getPeriod() {
            return period;
        }

        public int getTotal() {
            return total;
        }

        public boolean isSupported() {
            return supported;
        }

        private String      env;
        private String      group;
        private boolean     supported;
        private String      dimension;
        private String      period;
        private int         total;
        private List<BlockBean> blocks;

    }

    /**
     * pct, areaRatio and price are primitives, so each reads as 0.0 when absent.
     */
    public static class BlockBean {
        public double getAreaRatio() {
            return areaRatio;
        }

        public String getDirection() {
            return direction;
        }

        public double getPct() {
            return pct;
        }

        /**
         * Returns the boxed field, so the result is null when prevClose is missing, unlike price,
         * which would read as 0.0; unboxing it into a double without a check would throw.
         */
        public Double getPrevClose() {
            return prevClose;
        }

        public double getPrice() {
            return price;
        }

        public String getSymbol() {
            return symbol;
        }

        private String   symbol;
        private String   direction;
        private double   pct;
        private double   areaRatio;
        private double   price;
        private Double   prevClose;

    }
}
