/*
 * Describes a call to the finance/credit/clear endpoint. The caller supplies an account id through
 * a chained setter, and the reply is read into the nested Bean, which holds a time and a
 * transaction id.
 */
package com.obvitec.cpt.http.cptapi;

import com.google.gson.annotations.SerializedName;
import com.hjq.http.config.IRequestApi;

public final  class ClearCreditApi implements IRequestApi {
    /**
     * This field has no ignore annotation, so it goes out as a request parameter. It stays null if
     * setAccountId is never called.
     */
    private String accountId;

    @Override
    public String getApi() {
        return "finance/credit/clear";
    }

    public ClearCreditApi setAccountId(String accountId){
         this.accountId= accountId;
         return this;
    }

    /**
     * Gson fills this reply object by the JSON keys time and transactionId, and both are kept as
     * plain strings.
     */
    public final static class Bean {
        @SerializedName("time")
        private String time;
        @SerializedName("transactionId")
        private String transactionId;

        public String getTime() {
            return time;
        }

        public String getTransactionId() {
            return transactionId;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void setTransactionId(String transactionId) {
            this.transactionId = transactionId;
        }
    }
}
