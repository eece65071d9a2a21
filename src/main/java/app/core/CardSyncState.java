/*
 * Holds one card sync result, built either from a full sync response object or from a single card
 * pushed as a raw JSON string. Missing timestamps default to -1 and a missing full_sync flag to
 * false.
 */
package app.core;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class CardSyncState {
  public final long lastCardUpdatedAt;
  public final long lastFullSyncAt;
  public final boolean fullSync;
  public final JSONArray cards;

  public CardSyncState(JSONObject json) {
    this.lastCardUpdatedAt = json.optLong("last_card_updated_at", -1L);
    this.lastFullSyncAt = json.optLong("last_full_sync_at", -1L);
    this.fullSync = json.optBoolean("full_sync", false);
    // optJSONArray gives null when "cards" is absent or not an array, so readers must allow a null
    // cards field.
    this.cards = json.optJSONArray("cards");
  }

  public CardSyncState(String pushPayload) throws JSONException {
    this.fullSync = false;
    this.lastCardUpdatedAt = -1L;
    this.lastFullSyncAt = -1L;
    JSONObject cardJson = new JSONObject(pushPayload);
    // A push carries one card, so it is wrapped as a one-element array to match the sync response
    // shape.
    cards = new JSONArray().put(cardJson);
  }
}
