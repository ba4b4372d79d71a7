/*
 * Coroutine body in suspend-lambda form that passes the captured activity and the value 2500L to
 * TunnelManager.prepare. create() makes a new instance holding the same activity for each
 * continuation, and invoke() creates one and runs its body at once.
 */
package app.di;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import app.vpn.TunnelManager;

import com.fenremex.vpn.MainActivity;

import org.amnezia.awg.backend.GoBackend;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

public final class TunnelStartDelay extends SuspendLambda implements Function2<Object, Object, Object> {
   public final MainActivity activity;

   public TunnelStartDelay(MainActivity activity, Continuation continuation) {
      super(2, continuation);
      this.activity = activity;
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      TunnelStartDelay task = (TunnelStartDelay)this.create((CoroutineScope)scope, (Continuation)continuation);
      Unit unit = Unit.INSTANCE;
      // The body never suspends and always yields Unit, so ignoring the result of invokeSuspend is
      // harmless here.
      task.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      return new TunnelStartDelay(this.activity, continuation);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // A failed resume throws here, before any tunnel preparation begins.
      ResultKt.throwOnFailure(result);
      GoBackend backend = TunnelManager.backend;
      TunnelManager.prepare(this.activity, 2500L);
      return Unit.INSTANCE;
   }
}
