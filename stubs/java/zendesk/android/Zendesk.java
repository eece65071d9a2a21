/* Stand-in for the Zendesk messaging SDK (zendesk.android, not served here): the SDK entry point. */
package zendesk.android;

import zendesk.android.messaging.Messaging;

/**
 * The one SDK instance and its messaging part.
 */
public final class Zendesk {
    private static final Zendesk INSTANCE = new Zendesk();

    private final Messaging messaging = new Messaging();

    private Zendesk() {
    }

    public static Zendesk getInstance() {
        return INSTANCE;
    }

    public Messaging getMessaging() {
        return messaging;
    }
}
