/*
 * Builds a batch-close request whose whole target is encoded in the URL path. Platform,
 * environment and login are set through chained setters, and the reply lands in Bean as success
 * and failure counts plus ticket lists. RequestBodyParam describes a single order entry: lots,
 * ticket, price, type, symbol and login. None of CloseAllApi's own methods use it.
 */
package com.obvitec.cpt.http.cptapi;

import com.google.gson.annotations.SerializedName;
import com.hjq.http.annotation.HttpIgnore;
import com.hjq.http.config.IRequestApi;

import java.util.List;

public class CloseAllApi implements IRequestApi {
     @HttpIgnore
     private String login;
     @HttpIgnore
     private String env;
     /**
      * This is a primitive int, so it defaults to 0 when setPlatform is never called, and 0 then
      * appears in the path.
      */
     @HttpIgnore
     private int platform;


    @Override
    public String getApi() {
        // Parts are joined in a fixed order: platform, env, login. For example, platform 4, env
        // "live" and login "1001" give trade/4/live/1001/bachClose. Java concatenation writes an
        // unset string field as the text null.
        return "trade/"+platform+"/"+env+"/"+login+"/bachClose";
    }

    public CloseAllApi setEnv(String env) {
        this.env = env;
        return this;
    }

    public CloseAllApi setLogin(String login) {
        this.login = login;
        return this;
    }

    public CloseAllApi setPlatform(int platform) {
        this.platform = platform;
        return this;
    }

    public final static class Bean {
        /**
         * The counts and the ticket lists arrive as separate JSON keys, so this class does not tie
         * a count to the length of its list. A list that is missing from the JSON stays null.
         */
        @SerializedName("closeSuccessTickets")
        private List<String> closeSuccessTickets;
        @SerializedName("closeFailNum")
        private int closeFailNum;
        @SerializedName("closeSuccessNum")
        private int closeSuccessNum;
        @SerializedName("closeFailTickets")
        private List<String> closeFailTickets;

        public int getCloseFailNum() {
            return closeFailNum;
        }

        public List<String> getCloseFailTickets() {
            return closeFailTickets;
        }

        public int getCloseSuccessNum() {
            return closeSuccessNum;
        }

        public List<String> getCloseSuccessTickets() {
            return closeSuccessTickets;
        }

        public void setCloseFailNum(int closeFailNum) {
            this.closeFailNum = closeFailNum;
        }

        public void setCloseFailTickets(List<String> closeFailTickets) {
            this.closeFailTickets = closeFailTickets;
        }

        public void setCloseSuccessNum(int closeSuccessNum) {
            this.closeSuccessNum = closeSuccessNum;
        }

        public void setCloseSuccessTickets(List<String> closeSuccessTickets) {
            this.closeSuccessTickets = closeSuccessTickets;
        }
    }

    /**
     * Prices and lots are carried as strings rather than numbers, so the caller formats them and
     * any decimal places are passed through unchanged. The type field is a plain int.
     */
    public final static class RequestBodyParam {
        @SerializedName("lots")
        private String lots;
        @SerializedName("ticket")
        private String ticket;
        @SerializedName("price")
        private String price;
        @SerializedName("type")
        private int type;
        @SerializedName("symbol")
        private String symbol;
        @SerializedName("login")
        private String login;

        public String getLogin() {
            return login;
        }

        public String getLots() {
            return lots;
        }

        public String getPrice() {
            return price;
        }

        public String getSymbol() {
            return symbol;
        }

        public String getTicket() {
            return ticket;
        }

        public int getType() {
            return type;
        }

        public void setLogin(String login) {
            this.login = login;
        }

        public void setLots(String lots) {
            this.lots = lots;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setSymbol(String symbol) {
            this.symbol = symbol;
        }

        public void setTicket(String ticket) {
            this.ticket = ticket;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
