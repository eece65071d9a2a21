/*
 * Function0 whose invoke returns c_2.e() on every call; the int constructor argument is ignored.
 */
package events;

import com.braze.events.c_2;

import kotlin.jvm.functions.Function0;

public final class EventsSupplierS implements Function0 {
    public EventsSupplierS() {}

    public EventsSupplierS(int i) {}

    @Override
    public final Object invoke() {
        return c_2.e();
    }
}
