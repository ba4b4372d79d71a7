/*
 * Wraps a Runnable as a coroutine scheduler Task that carries its submission time and blocking
 * flag, with run() delegating straight to the block.
 */
package app.dispatch;

import kotlinx.coroutines.DebugStringsKt;
import kotlinx.coroutines.scheduling.Task;

public final class DispatchTask extends Task {
   public final Runnable block;

   public DispatchTask(Runnable block, long submissionTime, boolean blocking) {
      super(submissionTime, blocking);
      this.block = block;
   }

   @Override
   public final void run() {
      this.block.run();
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("Task[");
      Runnable block = this.block;
      // Builds text such as Task[MyRunnable@hexaddress, submissionTime, Blocking], taking the
      // label from the boolean taskContext set by the Task constructor.
      return builder.append(block.getClass().getSimpleName()).append('@').append(DebugStringsKt.getHexAddress(block)).append(", ").append(this.submissionTime).append(", ").append(this.taskContext ? "Blocking" : "Non-blocking").append(']').toString();
   }
}
