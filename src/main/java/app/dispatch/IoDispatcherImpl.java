package app.dispatch;

import kotlinx.coroutines.CoroutineDispatcher;

import kotlinx.coroutines.internal.LimitedDispatcherKt;
import kotlinx.coroutines.internal.NamedDispatcher;
import kotlinx.coroutines.scheduling.DefaultScheduler;
import kotlinx.coroutines.scheduling.TasksKt;

import kotlin.coroutines.CoroutineContext;

public final class IoDispatcherImpl extends CoroutineDispatcher {
   public static final IoDispatcherImpl INSTANCE = new IoDispatcherImpl();

   @Override
   public final CoroutineDispatcher limitedParallelism(int parallelism, String name) {
      LimitedDispatcherKt.checkParallelism(parallelism);
      // At or above the maximum pool size no limit is added. The instance itself is returned, wrapped
      // only when a name must be carried.
      if (parallelism >= TasksKt.MAX_POOL_SIZE) {
         return name != null ? new NamedDispatcher(this, name) : this;
      } else {
         return super.limitedParallelism(parallelism, name);
      }
   }

   @Override
   public final void dispatch(CoroutineContext context, Runnable block) {
      // Context is unused, and every block runs on DefaultScheduler's shared pool.
      DefaultScheduler.INSTANCE.dispatchWithContext$kotlinx_coroutines_core(block, true, false);
   }

   @Override
   public final String toString() {
      return "Dispatchers.IO";
   }
}
