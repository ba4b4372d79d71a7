package app.dispatch;

import continuations.CoroutineContext;

import coroutines.ExecutorDispatcher;

/**
 * Dispatcher that hands every block to pool and ignores the context. pool must be assigned before
 * the first dispatch.
 */
public abstract class SchedulerDispatcher extends ExecutorDispatcher {
   public TaskScheduler pool;

   @Override
   public final void dispatch(CoroutineContext context, Runnable block) {
      TaskScheduler.dispatchWithDefaults(this.pool, block, false, 6);
   }
}
