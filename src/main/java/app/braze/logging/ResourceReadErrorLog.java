/*
 * Each invoke call first calls CachedConfigurationProvider.b() and then returns the fixed message
 * about an exception while retrieving a resource value. The object holds no state.
 */
package app.braze.logging;

import com.braze.configuration.CachedConfigurationProvider;

import kotlin.jvm.functions.Function0;

public final class ResourceReadErrorLog implements Function0 {
	public ResourceReadErrorLog() {}

	@Override
	public final Object invoke() {
		CachedConfigurationProvider.b();
		return "Caught exception retrieving resource value";
	}

	public ResourceReadErrorLog(int i) {}
}
