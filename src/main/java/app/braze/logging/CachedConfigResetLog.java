/*
 * Each invoke call first calls CachedConfigurationProvider.d() and then returns the text about
 * resetting cached configuration. The text is handed back to the caller and is not logged here.
 */
package app.braze.logging;

import com.braze.configuration.CachedConfigurationProvider;

import kotlin.jvm.functions.Function0;

public final class CachedConfigResetLog implements Function0 {
	public CachedConfigResetLog() {}

	@Override
	public final Object invoke() {
		CachedConfigurationProvider.d();
		return "Resetting cached configuration";
	}

	public CachedConfigResetLog(int i) {}
}
