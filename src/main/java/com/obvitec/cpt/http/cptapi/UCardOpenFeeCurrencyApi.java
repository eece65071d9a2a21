/*
 * Describes the request for a card's payment details in a chosen currency, and the shape of its
 * reply. The caller chains setCardId and setCurrency, and the two fields go out with the call to
 * the path from getApi. The response is read into Bean by Gson using the SerializedName keys.
 */
package com.obvitec.cpt.http.cptapi;

import com.google.gson.annotations.SerializedName;
import com.hjq.http.config.IRequestApi;

public final class UCardOpenFeeCurrencyApi implements IRequestApi {

    /**
     * Primitive int, so it holds 0 until setCardId is called.
     */
    private int cardId;
    private String currency;
    public UCardOpenFeeCurrencyApi setCardId(int cardId) {
        this.cardId = cardId;
        return this;
    }

    public UCardOpenFeeCurrencyApi setCurrency(String currency) {
        this.currency = currency;
        return this;
    }

    @Override
    public String getApi() {
        return "user/my/card/bank/pay/info";
    }

    /**
     * Reply holder. The amounts arrive as strings, so any arithmetic on them needs parsing first.
     * The point counts and the enable flag are primitives that stay 0 and false when their keys
     * are absent.
     */
    public static class Bean {

        @SerializedName("amount")
        private String amount;
        @SerializedName("amountUSDT")
        private String amountUSDT;
        @SerializedName("free")
        private String free;
        @SerializedName("payPoint")
        private int payPoint;
        @SerializedName("pointEnable")
        private boolean pointEnable;
        @SerializedName("usePoint")
        private int usePoint;

        public String getAmount() {
            return amount;
        }

        public String getAmountUSDT() {
            return amountUSDT;
        }

        public String getFree() {
            return free;
        }

        public int getPayPoint() {
            return payPoint;
        }

        public int getUsePoint() {
            return usePoint;
        }

        public boolean isPointEnable() {
            return pointEnable;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setAmountUSDT(String amountUSDT) {
            this.amountUSDT = amountUSDT;
        }

        public void setFree(String free) {
            this.free = free;
        }

        public void setPayPoint(int payPoint) {
            this.payPoint = payPoint;
        }

        public void setPointEnable(boolean pointEnable) {
            this.pointEnable = pointEnable;
        }

        public void setUsePoint(int usePoint) {
            this.usePoint = usePoint;
        }
    }

}
