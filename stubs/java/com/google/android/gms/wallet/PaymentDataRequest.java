/** Stand-in for Google Pay (com.google.android.gms:play-services-wallet, not served by any registry here): Google Pay is ready only when the host names the phone's card (property cpt.googlepay.card, see PaymentsClient). */
package com.google.android.gms.wallet;

/** A payment sheet request, kept as the JSON it was made from. */
public final class PaymentDataRequest {
    private final String json;

    private PaymentDataRequest(String json) {
        this.json = json;
    }

    public static PaymentDataRequest fromJson(String json) {
        return new PaymentDataRequest(json);
    }

    public String toJson() {
        return json;
    }
}
