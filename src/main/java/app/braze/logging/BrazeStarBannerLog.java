/*
 * Each invoke call first calls BrazeConfigurationProvider.v() and then returns a fixed row of
 * asterisks. The object has no state, and the int constructor ignores its argument.
 */
package app.braze.logging;

import com.braze.configuration.BrazeConfigurationProvider;

import kotlin.jvm.functions.Function0;

public final class BrazeStarBannerLog implements Function0 {
	public BrazeStarBannerLog() {}

	@Override
	public final Object invoke() {
		BrazeConfigurationProvider.v();
		return "****************************************************";
	}

	public BrazeStarBannerLog(int i) {}
}
