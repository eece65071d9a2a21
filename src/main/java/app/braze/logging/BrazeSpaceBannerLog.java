/*
 * Each invoke call first calls BrazeConfigurationProvider.y() and then returns a blank banner row
 * framed by double asterisks. The object holds no fields, and both constructors are equivalent.
 */
package app.braze.logging;

import com.braze.configuration.BrazeConfigurationProvider;

import kotlin.jvm.functions.Function0;

public final class BrazeSpaceBannerLog implements Function0 {
	public BrazeSpaceBannerLog() {}

	@Override
	public final Object invoke() {
		BrazeConfigurationProvider.y();
		return "**                                                **";
	}

	public BrazeSpaceBannerLog(int i) {}
}
