/*
 * Each invoke call first calls BrazeConfigurationProvider.C() and then returns the message about a
 * failure parsing the stored SDK flavor. The null named in the text is never returned here, since
 * invoke returns that string.
 */
package app.braze.logging;

import com.braze.configuration.BrazeConfigurationProvider;

import kotlin.jvm.functions.Function0;

public final class SdkFlavorParseErrorLog implements Function0 {
	public SdkFlavorParseErrorLog() {}

	@Override
	public final Object invoke() {
		BrazeConfigurationProvider.C();
		return "Exception while parsing stored SDK flavor. Returning null.";
	}

	public SdkFlavorParseErrorLog(int i) {}
}
