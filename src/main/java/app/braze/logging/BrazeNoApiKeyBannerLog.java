/*
 * Each invoke call first calls BrazeConfigurationProvider.p() and then returns the framed banner
 * row reporting that no API key is set in res/values/braze.xml.
 */
package app.braze.logging;

import com.braze.configuration.BrazeConfigurationProvider;

import kotlin.jvm.functions.Function0;

public final class BrazeNoApiKeyBannerLog implements Function0 {
	public BrazeNoApiKeyBannerLog() {}

	@Override
	public final Object invoke() {
		BrazeConfigurationProvider.p();
		return "**     No API key set in res/values/braze.xml     **";
	}

	public BrazeNoApiKeyBannerLog(int i) {}
}
