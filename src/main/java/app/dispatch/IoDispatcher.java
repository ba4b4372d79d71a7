/*
 * Singleton executor that forwards every dispatch to a parallelism-limited view of
 * IoDispatcherImpl, built once in the static initializer. execute() routes through dispatch with
 * an empty context, getExecutor() returns the object itself, and close() always throws instead of
 * shutting the shared dispatcher down.
 */
package app.dispatch;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.ExecutorCoroutineDispatcher;

import kotlinx.coroutines.internal.SystemPropsKt;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import java.util.concurrent.Executor;

public final class IoDispatcher extends ExecutorCoroutineDispatcher implements Executor {
   public static final IoDispatcher INSTANCE = new IoDispatcher();
   public static final CoroutineDispatcher dispatcher;

   /**
    * New limits are taken from the unlimited IoDispatcherImpl, not from this object's limited
    * view, so the result is not capped by this dispatcher's own limit.
    */
   @Override
   public final CoroutineDispatcher limitedParallelism(int parallelism, String name) {
      return IoDispatcherImpl.INSTANCE.limitedParallelism(parallelism, name);
   }

   @Override
   public final Executor getExecutor() {
      return this;
   }

   @Override
   public final void close() {
      throw new IllegalStateException("Cannot be invoked on Dispatchers.IO");
   }

   @Override
   public final void execute(Runnable block) {
      this.dispatch(EmptyCoroutineContext.INSTANCE, block);
   }

   @Override
   public final void dispatch(CoroutineContext context, Runnable block) {
      dispatcher.dispatch(context, block);
   }

   @Override
   public final String toString() {
      return "Dispatchers.IO";
   }

   static {
      // systemProp lets the property override the default, bounded to 1 through Integer.MAX_VALUE;
      // with 8 processors the default is 64, and with 128 processors it is 128.
      IoDispatcherImpl unlimited = IoDispatcherImpl.INSTANCE;
      // Parallelism defaults to the larger of 64 and the processor count
      dispatcher = unlimited.limitedParallelism(SystemPropsKt.systemProp("kotlinx.coroutines.io.parallelism", SystemPropsKt.getAVAILABLE_PROCESSORS() >= 64 ? SystemPropsKt.getAVAILABLE_PROCESSORS() : 64, 1, Integer.MAX_VALUE), null);
   }
}
