/*
 * Exposes d_2.a as a Kotlin Function1: invoke passes the stored registry and the given
 * IEventSubscriber, and returns whatever d_2.a returns.
 */
package events;

import com.braze.events.IEventSubscriber;
import com.braze.events.d_2;

import kotlin.jvm.functions.Function1;

public final class EventSubscriberRegistrar implements Function1 {
    public final d_2 eventSubscriberRegistry;

    public EventSubscriberRegistrar(d_2 eventSubscriberRegistry) {
        this.eventSubscriberRegistry = eventSubscriberRegistry;
    }

    @Override
    public final Object invoke(Object obj) {
        return d_2.a(this.eventSubscriberRegistry, (IEventSubscriber) obj);
    }
}
