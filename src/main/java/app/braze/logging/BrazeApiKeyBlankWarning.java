/*
 * A Kotlin zero-argument function that returns a fixed warning about a blank API key. It holds no
 * state and calls nothing, and the int constructor ignores its argument.
 */
package app.braze.logging;

import kotlin.jvm.functions.Function0;

public final class BrazeApiKeyBlankWarning implements Function0 {
	public BrazeApiKeyBlankWarning() {}

	@Override
	public final Object invoke() {
		return "Cannot set Braze API key to blank string. API key field not set";
	}

	public BrazeApiKeyBlankWarning(int i) {}
}
