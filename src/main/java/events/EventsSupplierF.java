/*
 * Function0 whose invoke returns c_2.c0() on every call; the int constructor argument is ignored.
 */
package events;

import com.braze.events.c_2;

import kotlin.jvm.functions.Function0;

public final class EventsSupplierF implements Function0 {
    public EventsSupplierF() {}

    public EventsSupplierF(int i) {}

    @Override
    public final Object invoke() {
        return c_2.c0();
    }
}
