/*
 * invoke returns whatever DataStoreKey.a() produces, adding no text of its own. The object keeps
 * no state, and the int constructor ignores its argument.
 */
package app.braze.news;

import com.braze.enums.DataStoreKey;

import kotlin.jvm.functions.Function0;

public final class DataStoreKeyLog implements Function0 {
	public DataStoreKeyLog() {}

	@Override
	public final Object invoke() {
		return DataStoreKey.a();
	}

	public DataStoreKeyLog(int i) {}
}
