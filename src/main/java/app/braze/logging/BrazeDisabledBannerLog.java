/*
 * Each invoke call first calls BrazeConfigurationProvider.o() and then returns the framed banner
 * row saying Braze functionality is disabled. Every call returns the same text.
 */
package app.braze.logging;

import com.braze.configuration.BrazeConfigurationProvider;

import kotlin.jvm.functions.Function0;

public final class BrazeDisabledBannerLog implements Function0 {
	public BrazeDisabledBannerLog() {}

	@Override
	public final Object invoke() {
		BrazeConfigurationProvider.o();
		return "**          Braze functionality disabled          **";
	}

	public BrazeDisabledBannerLog(int i) {}
}
