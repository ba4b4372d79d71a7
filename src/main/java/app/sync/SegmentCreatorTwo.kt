@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.sync

import kotlinx.coroutines.sync.SemaphoreSegment

/**
 * Creates each segment linked to the previous one, starting with zero pointers.
 */
object SegmentCreatorTwo :
    (Long, SemaphoreSegment?) -> SemaphoreSegment {
    override fun invoke(
        id: Long,
        prevSegment: SemaphoreSegment?
    ): SemaphoreSegment = SemaphoreSegment(id, prevSegment, 0)
}
