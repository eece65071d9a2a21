/*
 * Each invoke call first calls BrazeConfigurationProvider.w() and then returns the fixed message
 * that the version code could not be read. Both constructors are equivalent.
 */
package app.braze.logging;

import com.braze.configuration.BrazeConfigurationProvider;

import kotlin.jvm.functions.Function0;

public final class VersionCodeReadErrorLog implements Function0 {
	public VersionCodeReadErrorLog() {}

	@Override
	public final Object invoke() {
		BrazeConfigurationProvider.w();
		return "Unable to read the version code.";
	}

	public VersionCodeReadErrorLog(int i) {}
}
