/*
 * Each invoke call first calls BrazeConfigurationProvider.z() and then returns a blank row framed
 * by double asterisks. Instances hold no fields, so any instance gives the same result.
 */
package app.braze.logging;

import com.braze.configuration.BrazeConfigurationProvider;

import kotlin.jvm.functions.Function0;

public final class BrazeBlankBannerLog implements Function0 {
	public BrazeBlankBannerLog() {}

	@Override
	public final Object invoke() {
		BrazeConfigurationProvider.z();
		return "**                                                **";
	}

	public BrazeBlankBannerLog(int i) {}
}
