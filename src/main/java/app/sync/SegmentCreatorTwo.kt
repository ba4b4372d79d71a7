/*
 * Same factory shape: it creates a SemaphoreSegment for the given id after prevSegment, with an
 * initial pointer count of 0.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_SUPER_INTERFACE")

package app.sync

import kotlinx.coroutines.sync.SemaphoreSegment

object SegmentCreatorTwo :
    (Long, SemaphoreSegment?) -> SemaphoreSegment {
    override fun invoke(
        id: Long,
        prevSegment: SemaphoreSegment?
    ): SemaphoreSegment = SemaphoreSegment(id, prevSegment, 0)
}
