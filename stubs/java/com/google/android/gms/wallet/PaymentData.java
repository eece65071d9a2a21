/** Stand-in for Google Pay (com.google.android.gms:play-services-wallet, not served by any registry here): this machine has no Google Play services, so Google Pay is never ready and no payment data is loaded. */
package com.google.android.gms.wallet;

/** The payment sheet's answer, as JSON. */
public final class PaymentData {
    private final String json;

    private PaymentData(String json) {
        this.json = json;
    }

    public static PaymentData fromJson(String json) {
        return new PaymentData(json);
    }

    public String toJson() {
        return json;
    }
}
