/*
 * Returns a fixed message about clearing the override configuration cache. invoke does no clearing
 * itself and calls no other code.
 */
package app.braze.logging;

import kotlin.jvm.functions.Function0;

public final class BrazeOverrideCacheClearLog implements Function0 {
	public BrazeOverrideCacheClearLog() {}

	@Override
	public final Object invoke() {
		return "Clearing Braze Override configuration cache";
	}

	public BrazeOverrideCacheClearLog(int i) {}
}
