/*
 * Each invoke call first calls BrazeConfigurationProvider.x() and then returns a fixed row of
 * asterisks. The int constructor ignores its argument, just like the no-argument one.
 */
package app.braze.logging;

import com.braze.configuration.BrazeConfigurationProvider;

import kotlin.jvm.functions.Function0;

public final class BrazeAsteriskBannerLog implements Function0 {
	public BrazeAsteriskBannerLog() {}

	@Override
	public final Object invoke() {
		BrazeConfigurationProvider.x();
		return "****************************************************";
	}

	public BrazeAsteriskBannerLog(int i) {}
}
