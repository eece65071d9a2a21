/*
 * Each invoke call first calls BrazeConfigurationProvider.B() and then returns the framed banner
 * row containing the WARNING heading. Every call returns the same text.
 */
package app.braze.logging;

import com.braze.configuration.BrazeConfigurationProvider;

import kotlin.jvm.functions.Function0;

public final class BrazeWarningBannerTopLog implements Function0 {
	public BrazeWarningBannerTopLog() {}

	@Override
	public final Object invoke() {
		BrazeConfigurationProvider.B();
		return "**                 !! WARNING !!                  **";
	}

	public BrazeWarningBannerTopLog(int i) {}
}
