/*
 * Returns a fixed warning saying the default notification channel description cannot be null or
 * blank. It has no fields and makes no calls, and the int argument is unused.
 */
package app.braze.logging;

import kotlin.jvm.functions.Function0;

public final class BrazeChannelDescriptionBlankWarning implements Function0 {
	public BrazeChannelDescriptionBlankWarning() {}

	@Override
	public final Object invoke() {
		return "Cannot set Braze default NotificationChannel description to null or blank string. NotificationChannel description field not set.";
	}

	public BrazeChannelDescriptionBlankWarning(int i) {}
}
