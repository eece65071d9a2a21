/*
 * Wraps one scheduling step as a SynchronizationGuard critical section: the constructor captures a
 * scheduler, a transport context and an event, and execute later passes all three to a static
 * DefaultScheduler method.
 */
package transport.scheduling;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

public final class TransportSchedulerCriticalSection implements SynchronizationGuard.CriticalSection {
    /**
     * Final fields keep the values bound at construction, so execute always works on the same
     * scheduler, context and event, however late the guard runs it.
     */
    public final DefaultScheduler scheduler;
    public final TransportContext transportContext;
    public final EventInternal event;

    public TransportSchedulerCriticalSection(DefaultScheduler scheduler, TransportContext transportContext, EventInternal event) {
        this.scheduler = scheduler;
        this.transportContext = transportContext;
        this.event = event;
    }

    @Override // com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection
    public final Object execute() {
        DefaultScheduler.b(this.scheduler, this.transportContext, this.event);
        return null;
    }
}
