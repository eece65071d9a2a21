/*
 * Returns a fixed warning saying the default notification channel name cannot be blank. It has no
 * fields and makes no calls, and the int constructor ignores its argument.
 */
package app.braze.logging;

import kotlin.jvm.functions.Function0;

public final class BrazeChannelNameBlankWarning implements Function0 {
	public BrazeChannelNameBlankWarning() {}

	@Override
	public final Object invoke() {
		return "Cannot set Braze default NotificationChannel name to blank string. NotificationChannel name field not set.";
	}

	public BrazeChannelNameBlankWarning(int i) {}
}
