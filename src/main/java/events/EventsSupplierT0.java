/*
 * Function0 whose invoke returns c_2.h() each time; its int constructor argument is ignored.
 */
package events;

import com.braze.events.c_2;

import kotlin.jvm.functions.Function0;

public final class EventsSupplierT0 implements Function0 {
    public EventsSupplierT0() {}

    public EventsSupplierT0(int i) {}

    @Override
    public final Object invoke() {
        return c_2.h();
    }
}
