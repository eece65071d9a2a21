/*
 * Each invoke call first calls BrazeConfigurationProvider.s() and then returns the framed banner
 * row reporting that no cached API key came from Braze.configure. The object is stateless.
 */
package app.braze.logging;

import com.braze.configuration.BrazeConfigurationProvider;

import kotlin.jvm.functions.Function0;

public final class BrazeNoCachedApiKeyBannerLog implements Function0 {
	public BrazeNoCachedApiKeyBannerLog() {}

	@Override
	public final Object invoke() {
		BrazeConfigurationProvider.s();
		return "** No cached API Key found from Braze.configure   **";
	}

	public BrazeNoCachedApiKeyBannerLog(int i) {}
}
