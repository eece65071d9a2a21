/*
 * Function0 whose invoke returns d_2.d() each time; its int constructor argument is ignored.
 */
package events;

import com.braze.events.d_2;

import kotlin.jvm.functions.Function0;

public final class EventsSupplierM1 implements Function0 {
    public EventsSupplierM1() {}

    public EventsSupplierM1(int i) {}

    @Override
    public final Object invoke() {
        return d_2.d();
    }
}
