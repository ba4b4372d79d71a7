/*
 * Coroutine body that asks Android whether the captured activity may establish a VPN, using
 * VpnService.prepare as the coroutine's value. create() binds a fresh instance to the
 * continuation, and invoke() returns invokeSuspend's value directly, so the caller receives the
 * consent intent or null.
 */
package app.di;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import android.net.VpnService;

import com.fenremex.vpn.MainActivity;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

public final class VpnPermissionCheck extends SuspendLambda implements Function2<Object, Object, Object> {
   public final MainActivity activity;

   public VpnPermissionCheck(MainActivity activity, Continuation continuation) {
      super(2, continuation);
      this.activity = activity;
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((VpnPermissionCheck)this.create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      return new VpnPermissionCheck(this.activity, continuation);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // A failed resume surfaces as an exception before the permission query runs.
      ResultKt.throwOnFailure(result);
      // Returns the consent intent, or null when VPN permission is already granted
      return VpnService.prepare(this.activity);
   }
}
