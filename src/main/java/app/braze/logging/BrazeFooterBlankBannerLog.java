/*
 * Each invoke call first calls BrazeConfigurationProvider.A() and then returns a blank banner row
 * framed by double asterisks. The object holds no state, and the int constructor ignores its
 * argument.
 */
package app.braze.logging;

import com.braze.configuration.BrazeConfigurationProvider;

import kotlin.jvm.functions.Function0;

public final class BrazeFooterBlankBannerLog implements Function0 {
	public BrazeFooterBlankBannerLog() {}

	@Override
	public final Object invoke() {
		BrazeConfigurationProvider.A();
		return "**                                                **";
	}

	public BrazeFooterBlankBannerLog(int i) {}
}
