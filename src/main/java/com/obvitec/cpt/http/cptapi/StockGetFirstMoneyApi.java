/*
 * Requests the stock credit add endpoint and describes its reply as a Bean holding a numeric refId
 * and a string transactionId. Gson maps each field from the JSON key of the same name.
 */
package com.obvitec.cpt.http.cptapi;

import com.google.gson.annotations.SerializedName;
import com.hjq.http.config.IRequestApi;

public class StockGetFirstMoneyApi  implements IRequestApi {
    @Override
    public String getApi() {
        return "finance/credit/stockAdd";
    }
    /**
     * A key missing from the reply leaves refId at 0 and transactionId null.
     */
    public  class Bean{
        @SerializedName("refId")
        private int refId;

        public int getRefId() {
            return refId;
        }

        public String getTransactionId() {
            return transactionId;
        }

        public void setRefId(int refId) {
            this.refId = refId;
        }

        public void setTransactionId(String transactionId) {
            this.transactionId = transactionId;
        }

        @SerializedName("transactionId")
        private String transactionId;
    }
}
