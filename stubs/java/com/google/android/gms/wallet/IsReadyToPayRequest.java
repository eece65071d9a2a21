/** Stand-in for Google Pay (com.google.android.gms:play-services-wallet, not served by any registry here): Google Pay is ready only when the host names the phone's card (property cpt.googlepay.card, see PaymentsClient). */
package com.google.android.gms.wallet;

/** A readiness request, kept as the JSON it was made from. */
public final class IsReadyToPayRequest {
    private final String json;

    private IsReadyToPayRequest(String json) {
        this.json = json;
    }

    public static IsReadyToPayRequest fromJson(String json) {
        return new IsReadyToPayRequest(json);
    }

    public String toJson() {
        return json;
    }
}
