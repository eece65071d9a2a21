/*
 * Each invoke call first calls BrazeConfigurationProvider.u() and then returns a warning about too
 * many ephemeral events. The limit of 12 appears only in that text, and nothing here truncates any
 * list.
 */
package app.braze.logging;

import com.braze.configuration.BrazeConfigurationProvider;

import kotlin.jvm.functions.Function0;

public final class EphemeralEventsTruncationLog implements Function0 {
	public EphemeralEventsTruncationLog() {}

	@Override
	public final Object invoke() {
		BrazeConfigurationProvider.u();
		return "More than 12 ephemeral/graylisted events detected. Only using first 12 events. Please truncate this list!";
	}

	public EphemeralEventsTruncationLog(int i) {}
}
