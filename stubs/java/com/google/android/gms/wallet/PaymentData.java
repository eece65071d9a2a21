/** Stand-in for Google Pay (com.google.android.gms:play-services-wallet, not served by any registry here): Google Pay is ready only when the host names the phone's card (property cpt.googlepay.card, see PaymentsClient). */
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
