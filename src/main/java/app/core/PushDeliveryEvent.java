/*
 * Builds a push delivery analytics event whose properties hold only the card id under "cid",
 * stamped with the given delivery time.
 */
package app.core;

import org.json.JSONException;
import org.json.JSONObject;

/** An analytics event for push deliveries. */
public final class PushDeliveryEvent extends CardIdUtils {
    public PushDeliveryEvent(String cardId, long deliveryTimestamp) throws JSONException {
        super(EventType.PUSH_DELIVERY_EVENT, new JSONObject().put("cid", cardId), deliveryTimestamp, 8);
    }
}
