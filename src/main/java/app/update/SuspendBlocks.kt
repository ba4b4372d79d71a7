@file:JvmName("SuspendBlocks")

package app.update

import kotlinx.coroutines.CoroutineScope

/**
 * The suspend lambdas of this package that are written in Java (SuspendLambda subclasses that
 * implement Function2 and take a trailing continuation, null when built by hand) as the block type
 * withContext and launch take. The coroutine machinery starts them through their create/invoke.
 */
@Suppress("UNCHECKED_CAST")
internal fun <T> Function2<*, *, *>.asBlock(): suspend CoroutineScope.() -> T =
    this as suspend CoroutineScope.() -> T

/**
 * A successful kotlin.Result holding [value], boxed, for the Java jobs that return their outcome
 * as a Result (Java cannot reach Result's constructor).
 */
fun boxedResult(value: Any?): Any = Result.success(value)

/**
 * A failed kotlin.Result holding [error], boxed, for the same Java jobs.
 */
fun boxedFailure(error: Throwable): Any = Result.failure<Any?>(error)
