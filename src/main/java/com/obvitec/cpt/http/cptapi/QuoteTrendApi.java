/*
 * Requests trend data for a list of symbols from quote/public/trend. The response maps into Bean,
 * whose list holds one ItemBean per symbol with its KlineBean points. SerializedName binds the
 * short JSON keys t, o, h, l and c, plus a separate close key. getPrice picks the usable closing
 * value from c and close.
 */
package com.obvitec.cpt.http.cptapi;

import com.google.gson.annotations.SerializedName;
import com.hjq.http.config.IRequestApi;

import java.util.List;

public class QuoteTrendApi implements IRequestApi {

    private String env;
    private String group;
    private int platform;
    private String accountId;
    /**
     * Sent as given, with no copy taken; stays null until setSymbols is called.
     */
    private List<String> symbols;

    public QuoteTrendApi setAccountId(String accountId) {
        this.accountId = accountId;
        return this;
    }

    public QuoteTrendApi setEnv(String env) {
        this.env = env;
        return this;
    }

    public QuoteTrendApi setGroup(String group) {
        this.group = group;
        return this;
    }

    public QuoteTrendApi setPlatform(int platform) {
        this.platform = platform;
        return this;
    }

    public QuoteTrendApi setSymbols(List<String> symbols) {
        this.symbols = symbols;
        return this;
    }

    @Override
    public String getApi() {
        return "quote/public/trend";
    }

    public static class Bean {
        @SerializedName("list")
        private List<ItemBean> list;
        public List<ItemBean> getList() {
            return list;
        }

    }

    public static class ItemBean {
        @SerializedName("symbol")
        private String symbol;
        @SerializedName("klines")
        private List<KlineBean> klines;
        public List<KlineBean> getKlines() {
            return klines;
        }
        public String getSymbol() {
            return symbol;
        }
    }
    public static class KlineBean {
        @SerializedName("t")
        private long t;
        @SerializedName("o")
        private double o;
        @SerializedName("h")
        private double h;
        @SerializedName("l")
        private double l;
        @SerializedName("c")
        private double c;
        @SerializedName("close")
        private double close;

        public double getC() {
            return c;
        }

        public double getClose() {
            return close;
        }

        public double getH() {
            return h;
        }

        public double getL() {
            return l;
        }

        public double getO() {
            return o;
        }

        public long getT() {
            return t;
        }
        /**
         * Prefers c, then close, and returns NaN when neither is usable. With c 0 and close 1.25
         * it returns 1.25; with both 0 it returns NaN, so callers must test the result with
         * Double.isNaN.
         */
        public double getPrice() {
            // The isNaN test matters because NaN != 0 is true, so without it a NaN c would be
            // returned as a price.
            if (!Double.isNaN(c) && c != 0) {
                return c;
            }
            if (!Double.isNaN(close) && close != 0) {
                return close;
            }
            return Double.NaN;
        }
    }
}
