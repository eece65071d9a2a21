/*
 * Returns a fixed warning saying the Firebase Cloud Messaging sender id cannot be blank. It has no
 * fields and makes no calls, and the int argument is unused.
 */
package app.braze.logging;

import kotlin.jvm.functions.Function0;

public final class FcmSenderIdBlankWarning implements Function0 {
	public FcmSenderIdBlankWarning() {}

	@Override
	public final Object invoke() {
		return "Cannot set Firebase Cloud Messaging Sender Id to blank string. Firebase Cloud Messaging Sender Id field not set";
	}

	public FcmSenderIdBlankWarning(int i) {}
}
