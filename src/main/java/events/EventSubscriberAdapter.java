/*
 * Lets an event publisher act as an IEventSubscriber: each delivered object is cast to Throwable
 * and passed to c_2.a with a null middle argument.
 */
package events;

import com.braze.events.IEventSubscriber;
import com.braze.events.c_2;

import java.util.concurrent.Semaphore;

public final class EventSubscriberAdapter implements IEventSubscriber {
    public final c_2 eventPublisher;
    public final Semaphore semaphore;

    public EventSubscriberAdapter(c_2 eventPublisher, Semaphore semaphore) {
        this.eventPublisher = eventPublisher;
        this.semaphore = semaphore;
    }

    @Override
    public final void a(Object obj) {
        // An event that is not a Throwable throws ClassCastException here.
        c_2.a(this.eventPublisher, null, (Throwable) obj);
    }
}
