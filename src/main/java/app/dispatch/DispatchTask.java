package app.dispatch;

import app.text.HashCombiner;

import coroutines.CoroutineLauncher;

/**
 * Wraps a plain Runnable together with the submission time and blocking flag that Task keeps.
 */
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
      // Produces strings such as "Task[Worker@1a2b3c, 1200, Blocking]" from the class name, the
      // hex address, the time and the flag.
      return HashCombiner.appendClosing(builder.append(block.getClass().getSimpleName()).append('@').append(CoroutineLauncher.hexAddress(block)).append(", ").append(this.submissionTime).append(", "), this.blocking ? "Blocking" : "Non-blocking", ']');
   }
}
