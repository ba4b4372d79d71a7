/*
 * Coroutine body with the same shutdown sequence as DisconnectTunnel. It sends a disconnect action
 * to VpnTunnelService, calls TunnelManager teardown with 0L, disconnects through VpnManager, and
 * clears the connected flag. Failures are returned through SuspendBlocks.boxedFailure rather than
 * thrown, and success returns SuspendBlocks.boxedResult(Unit).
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

public final class DisconnectTunnelAlt extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object result;
    public final MainViewModel viewModel;

    public DisconnectTunnelAlt(
        MainViewModel mainViewModel, Continuation continuation) {
      super(2, continuation);
      this.viewModel = mainViewModel;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
      return ((DisconnectTunnelAlt) create((CoroutineScope) coroutineScope, (Continuation) continuation))
          .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
      DisconnectTunnelAlt disconnectTunnelAlt =
          new DisconnectTunnelAlt(this.viewModel, continuation);
      // The scope passed to create is stored in result for invokeSuspend to cast back.
      disconnectTunnelAlt.result = obj;
      return disconnectTunnelAlt;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
      ResultKt.throwOnFailure(obj);
      CoroutineScope coroutineScope = (CoroutineScope) this.result;
      MainViewModel mainViewModel = this.viewModel;
      // The steps run in a fixed order inside one try block. If an earlier step throws, for
      // example startService, the tunnel teardown, the VpnManager disconnect and the flag reset
      // are all skipped.
      try {
        Context context = mainViewModel.getApplication();
        context.startService(new Intent(context, VpnTunnelService.class)
            .setAction("com.fenremex.vpn.DISCONNECT"));
        // startService returns before the service handles the intent, so this teardown does not
        // wait for that action.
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
