package app.tasks

import com.google.android.datatransport.runtime.EventInternal
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard

/**
 * R8's copy of DefaultScheduler's critical section (kind 0, the only one used): stores the
 * decorated event and asks the work scheduler for an upload attempt.
 */
class EventTask(
    private val owner: DefaultScheduler,
    private val context: TransportContext,
    private val event: EventInternal,
    private val kind: Int
) : SynchronizationGuard.CriticalSection<Any?> {
    override fun execute(): Any? {
        owner.store.persist(context, event)
        owner.uploadScheduler.schedule(context, 1)
        return null
    }
}
