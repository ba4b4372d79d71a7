/*
 * Base dispatcher that hands each block to its CoroutineScheduler pool as a non-blocking task;
 * pool must be assigned before the first dispatch.
 */
package app.dispatch;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.ExecutorCoroutineDispatcher;
import kotlinx.coroutines.scheduling.CoroutineScheduler;

public abstract class SchedulerDispatcher extends ExecutorCoroutineDispatcher {
   public CoroutineScheduler pool;

   @Override
   public final void dispatch(CoroutineContext context, Runnable block) {
      this.pool.dispatch(block, false, false);
   }
}
