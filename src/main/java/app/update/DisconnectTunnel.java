/*
 * Coroutine body that shuts down the VPN session and reports the outcome as a value instead of
 * throwing. In order, it sends a disconnect action to VpnTunnelService, tears the tunnel down with
 * a 0L argument, disconnects through VpnManager, and clears the connected flag in ServiceFlags.
 * Any Throwable from these steps goes to SuspendBlocks.boxedFailure; success returns
 * SuspendBlocks.boxedResult(Unit).
 */
package app.update;

import android.content.Context;
import android.content.Intent;

import app.vpn.ServiceFlags;
import app.vpn.TunnelManager;
import app.vpn.VpnManager;

import com.fenremex.vpn.vpn.VpnTunnelService;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class DisconnectTunnel extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object result;
    public final MainViewModel viewModel;

    public DisconnectTunnel(
        MainViewModel mainViewModel, Continuation continuation) {
      super(2, continuation);
      this.viewModel = mainViewModel;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
      return ((DisconnectTunnel) create((CoroutineScope) coroutineScope, (Continuation) continuation))
          .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
      DisconnectTunnel disconnectTunnel = new DisconnectTunnel(this.viewModel, continuation);
      // create keeps the scope argument in result, which invokeSuspend casts back to a
      // CoroutineScope.
      disconnectTunnel.result = obj;
      return disconnectTunnel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
      ResultKt.throwOnFailure(obj);
      CoroutineScope coroutineScope = (CoroutineScope) this.result;
      MainViewModel mainViewModel = this.viewModel;
      // A throw at any step skips the steps after it. For example, if teardown throws, VpnManager
      // is not asked to disconnect and the connected flag is not changed.
      try {
        Context context = mainViewModel.getApplication();
        context.startService(new Intent(context, VpnTunnelService.class)
            .setAction("com.fenremex.vpn.DISCONNECT"));
        // startService only queues the intent and returns, so this teardown can run before the
        // service handles the disconnect action.
        TunnelManager.INSTANCE.teardown(context, 0L);
        VpnManager.INSTANCE.disconnect(context);
        ServiceFlags.INSTANCE.setConnected(false);
        Unit unit = Unit.INSTANCE;
        return SuspendBlocks.boxedResult(unit);
      } catch (Throwable th) {
        return SuspendBlocks.boxedFailure(th);
      }
    }
  }
