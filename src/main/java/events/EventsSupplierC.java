/*
 * Function0 whose invoke returns c_2.g0() on every call; the int constructor argument is ignored.
 */
package events;

import com.braze.events.c_2;

import kotlin.jvm.functions.Function0;

public final class EventsSupplierC implements Function0 {
    public EventsSupplierC() {}

    public EventsSupplierC(int i) {}

    @Override
    public final Object invoke() {
        return c_2.g0();
    }
}
