/*
 * Each invoke call first calls BrazeConfigurationProvider.q() and then returns the message about
 * using the default notification accent color from resources. The object is stateless.
 */
package app.braze.logging;

import com.braze.configuration.BrazeConfigurationProvider;

import kotlin.jvm.functions.Function0;

public final class DefaultAccentColorLog implements Function0 {
	public DefaultAccentColorLog() {}

	@Override
	public final Object invoke() {
		BrazeConfigurationProvider.q();
		return "Using default notification accent color found in resources";
	}

	public DefaultAccentColorLog(int i) {}
}
