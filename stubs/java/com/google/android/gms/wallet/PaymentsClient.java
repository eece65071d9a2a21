/**
 * Stand-in for Google Pay (com.google.android.gms:play-services-wallet, not served by any registry
 * here). The phone's Google Pay card is a host setting: the property cpt.googlepay.card names it
 * ("VISA 4242": network and last four digits). Without it Google Pay is never ready and no payment
 * data is loaded; with it the payment sheet pays at once with that card.
 */
package com.google.android.gms.wallet;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

public final class PaymentsClient {
    private final int environment;

    PaymentsClient(int environment) {
        this.environment = environment;
    }

    /** True when the host gave the phone a Google Pay card. */
    public Task<Boolean> isReadyToPay(IsReadyToPayRequest request) {
        return Tasks.forResult(System.getProperty("cpt.googlepay.card") != null);
    }

    /**
     * The sheet's answer with the host's card and a one-time token; without a card it fails with
     * API_NOT_CONNECTED.
     */
    public Task<PaymentData> loadPaymentData(PaymentDataRequest request) {
        String card = System.getProperty("cpt.googlepay.card");
        if (card == null) {
            return Tasks.forException(new ApiException(new Status(CommonStatusCodes.API_NOT_CONNECTED,
                    "Google Pay is not available (environment " + environment + ")")));
        }
        String[] parts = card.trim().split("\\s+", 2);
        String last4 = parts.length > 1 ? parts[1] : "";
        try {
            String token = new JSONObject().put("protocolVersion", "stand-in")
                    .put("card", card).put("id", UUID.randomUUID().toString()).toString();
            JSONObject data = new JSONObject().put("apiVersion", 2).put("apiVersionMinor", 0)
                    .put("paymentMethodData", new JSONObject()
                            .put("type", "CARD")
                            .put("description", parts[0] + " \u2022\u2022\u2022\u2022 " + last4)
                            .put("info", new JSONObject().put("cardNetwork", parts[0]).put("cardDetails", last4))
                            .put("tokenizationData", new JSONObject().put("type", "PAYMENT_GATEWAY").put("token", token)));
            return Tasks.forResult(PaymentData.fromJson(data.toString()));
        } catch (JSONException e) {
            return Tasks.forException(e);
        }
    }
}
