/*
 * Each invoke call first calls BrazeConfigurationProvider.r() and then returns the message that an
 * override API key was found and used. Both constructors create identical stateless instances.
 */
package app.braze.logging;

import com.braze.configuration.BrazeConfigurationProvider;

import kotlin.jvm.functions.Function0;

public final class OverrideApiKeyFoundLog implements Function0 {
	public OverrideApiKeyFoundLog() {}

	@Override
	public final Object invoke() {
		BrazeConfigurationProvider.r();
		return "Found an override api key. Using it to configure the Braze SDK";
	}

	public OverrideApiKeyFoundLog(int i) {}
}
