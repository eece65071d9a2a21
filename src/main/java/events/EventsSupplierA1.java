/*
 * Function0 whose invoke returns c_2.l() each time; its int constructor argument is ignored.
 */
package events;

import com.braze.events.c_2;

import kotlin.jvm.functions.Function0;

public final class EventsSupplierA1 implements Function0 {
    public EventsSupplierA1() {}

    public EventsSupplierA1(int i) {}

    @Override
    public final Object invoke() {
        return c_2.l();
    }
}
