/*
 * Order list response in the same envelope as HttpData, but with its own ListBean rather than
 * HttpListData's. Besides paging fields and records, it holds totals as strings, symbol names, and
 * two Summary objects, one for the current page and one for the whole query. Summary has the same
 * fields as an order row, such as ticket, symbol, prices, times, lots and profit, with a setter
 * for each. The last-page test works out the page count from total and size instead of reading
 * pages.
 */
package com.obvitec.cpt.http.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 订单返沪的基类
 */
public class OrderListData<T> extends HttpData<OrderListData.ListBean<T>> {

    public static class ListBean<T> {

        private int current;
        private int size;
        private int total;
        /**
         * pages is parsed but isLastPage does not use it.
         */
        private int pages;
        /**
         * Totals stay as the server's strings rather than numbers, so they can be null and need
         * parsing before any arithmetic.
         */
        private String totalAmount;
        private String totalProfit;
        private String totalStorage;

        /**
         * Summary for the records on this page; pageSummary and totalSummary stay null if the
         * response omits them.
         */
        private Summary pageSummary;
        private Summary totalSummary;

        /**
         * Records of type T for this page as Gson parsed them; null when the response has no
         * records key.
         */
        private List<T> records;

        /**
         * Symbol names returned alongside the records; null when absent.
         */
        private List<String> symbols;

        public int getCurrent() {
            return current;
        }

        public int getSize() {
            return size;
        }

        public Summary getPageSummary() {
            return pageSummary;
        }

        public List<T> getRecords() {
            return records;
        }

        public List<String> getSymbols() {
            return symbols;
        }

        public int getTotal() {
            return total;
        }

        public String getTotalAmount() {
            return totalAmount;
        }

        public int getPages() {
            return pages;
        }

        public String getTotalProfit() {
            return totalProfit;
        }

        public String getTotalStorage() {
            return totalStorage;
        }

        public Summary getTotalSummary() {
            return totalSummary;
        }

        /**
         * 判断当前是否已经返回了最后一页
         */
        public boolean isLastPage() {
            // Casting to float keeps the fraction before Math.ceil: total 45 and size 20 give
            // 2.25, which rounds up to 3 pages; integer division would give 2 and end paging one
            // page early.
            double realPages = Math.ceil((float)total/(float)size);
            // With 3 pages, current 3 ends paging and current 2 does not; total 0 with a non-zero
            // size gives 0 pages, so any current of 0 or more is last.
            return realPages <= current;
        }
    }

    /**
     * Aggregate row whose values are all held as strings except cmd, so callers choose how to
     * parse and format them.
     */
    public static class Summary {
        @SerializedName("closePrice")
        private String closePrice;
        @SerializedName("closeTime")
        private String closeTime;
        /**
         * cmd is the only int field; a missing key leaves it 0, not null.
         */
        @SerializedName("cmd")
        private int cmd;
        @SerializedName("cmdStr")
        private String cmdStr;
        @SerializedName("comment")
        private String comment;
        @SerializedName("commission")
        private String commission;
        @SerializedName("lots")
        private String lots;
        @SerializedName("openPrice")
        private String openPrice;
        @SerializedName("openTime")
        private String openTime;
        @SerializedName("profit")
        private String profit;
        @SerializedName("profitUsd")
        private String profitUsd;
        @SerializedName("sl")
        private String sl;
        @SerializedName("stdLots")
        private String stdLots;
        @SerializedName("storage")
        private String storage;
        @SerializedName("symbol")
        private String symbol;
        @SerializedName("ticket")
        private String ticket;
        @SerializedName("tp")
        private String tp;

        /**
         * Every field has a public setter, so a Summary can change after parsing, and every holder
         * of the same object sees the change.
         */
        public void setProfit(String profit) {
            this.profit = profit;
        }

        public void setProfitUsd(String profitUsd) {
            this.profitUsd = profitUsd;
        }

        public void setSl(String sl) {
            this.sl = sl;
        }

        public void setStdLots(String stdLots) {
            this.stdLots = stdLots;
        }

        public void setStorage(String storage) {
            this.storage = storage;
        }

        public void setSymbol(String symbol) {
            this.symbol = symbol;
        }

        public void setTicket(String ticket) {
            this.ticket = ticket;
        }

        public void setTp(String tp) {
            this.tp = tp;
        }

        public String getClosePrice() {
            return closePrice;
        }

        public String getCloseTime() {
            return closeTime;
        }

        public int getCmd() {
            return cmd;
        }

        public String getCmdStr() {
            return cmdStr;
        }

        public String getComment() {
            return comment;
        }

        public String getCommission() {
            return commission;
        }

        public String getLots() {
            return lots;
        }

        public String getOpenPrice() {
            return openPrice;
        }

        public String getOpenTime() {
            return openTime;
        }

        public String getProfit() {
            return profit;
        }

        public String getProfitUsd() {
            return profitUsd;
        }

        public String getSl() {
            return sl;
        }

        public String getStdLots() {
            return stdLots;
        }

        public String getStorage() {
            return storage;
        }

        public String getSymbol() {
            return symbol;
        }

        public String getTicket() {
            return ticket;
        }

        public String getTp() {
            return tp;
        }

        public void setClosePrice(String closePrice) {
            this.closePrice = closePrice;
        }

        public void setCloseTime(String closeTime) {
            this.closeTime = closeTime;
        }

        public void setCmd(int cmd) {
            this.cmd = cmd;
        }

        public void setCmdStr(String cmdStr) {
            this.cmdStr = cmdStr;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public void setCommission(String commission) {
            this.commission = commission;
        }

        public void setLots(String lots) {
            this.lots = lots;
        }

        public void setOpenPrice(String openPrice) {
            this.openPrice = openPrice;
        }

        public void setOpenTime(String openTime) {
            this.openTime = openTime;
        }
    }

}
