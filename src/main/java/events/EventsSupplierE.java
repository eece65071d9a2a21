/*
 * Function0 whose invoke returns c_2.b0() on every call; the int constructor argument is ignored.
 */
package events;

import com.braze.events.c_2;

import kotlin.jvm.functions.Function0;

public final class EventsSupplierE implements Function0 {
    public EventsSupplierE() {}

    public EventsSupplierE(int i) {}

    @Override
    public final Object invoke() {
        return c_2.b0();
    }
}
