/*
 * Returns the fixed text about cancelling coroutine children each time it is invoked, after first
 * calling BrazeCoroutineScope.a(). Both constructors build the same stateless object.
 */
package app.braze.coroutine;

import com.braze.coroutine.BrazeCoroutineScope;

import kotlin.jvm.functions.Function0;

public final class BrazeCoroutineCancelLog implements Function0 {
	public BrazeCoroutineCancelLog() {}

	@Override
	public final Object invoke() {
		BrazeCoroutineScope.a();
		return "Cancelling children of BrazeCoroutineScope";
	}

	public BrazeCoroutineCancelLog(int i) {}
}
