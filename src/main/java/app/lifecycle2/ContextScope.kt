/*
 * Exposes a fixed coroutine context as a scope; closing it does nothing when that context carries
 * no Job.
 */
package app.lifecycle2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext

/** 将协程上下文包装为可关闭的 [CoroutineScope]，关闭时取消上下文中的 [Job]。 */
class ContextScope(private val context: CoroutineContext) : AutoCloseable, CoroutineScope {
    override val coroutineContext: CoroutineContext get() = context

    override fun close() {
        context[Job]?.cancel()
    }
}
