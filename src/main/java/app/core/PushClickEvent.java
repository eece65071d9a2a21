package app.core;

import org.json.JSONObject;

/** An analytics event for push clicks. */
public final class PushClickEvent extends CardIdUtils {
  public static final int PRIORITY = 0;

  /**
   * Unlike delivery events, no timestamp is supplied here, so the base receives 0.0.
   */
  public PushClickEvent(JSONObject eventProperties) {
    super(EventType.PUSH_CLICKED, eventProperties, 0.0D, 12);
  }
}
