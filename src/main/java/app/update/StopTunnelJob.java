/*
 * Coroutine body that runs the same four shutdown steps as DisconnectTunnel: a disconnect intent
 * to VpnTunnelService, a TunnelManager teardown with 0L, a VpnManager disconnect, and clearing the
 * connected flag. Unlike DisconnectTunnel, it catches any Throwable and returns Unit in both
 * cases, so the result does not carry success or failure.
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

public final class StopTunnelJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object result;
    public final MainViewModel viewModel;

    public StopTunnelJob(
        MainViewModel mainViewModel, Continuation continuation) {
      super(2, continuation);
      this.viewModel = mainViewModel;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
      return ((StopTunnelJob) create((CoroutineScope) coroutineScope, (Continuation) continuation))
          .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
      StopTunnelJob stopTunnelJob = new StopTunnelJob(this.viewModel, continuation);
      // create stores the scope argument in result, which invokeSuspend casts back.
      stopTunnelJob.result = obj;
      return stopTunnelJob;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
      ResultKt.throwOnFailure(obj);
      CoroutineScope coroutineScope = (CoroutineScope) this.result;
      MainViewModel mainViewModel = this.viewModel;
      // A throw at any step skips the later ones. For example, if teardown throws, VpnManager is
      // not told to disconnect and the connected flag keeps its value.
      try {
        Context context = mainViewModel.getApplication();
        context.startService(new Intent(context, VpnTunnelService.class)
            .setAction("com.fenremex.vpn.DISCONNECT"));
        TunnelManager.INSTANCE.teardown(context, 0L);
        VpnManager.INSTANCE.disconnect(context);
        ServiceFlags.INSTANCE.setConnected(false);
      } catch (Throwable th) {
        // The Failure built here is not returned or stored, so execution falls through to the Unit
        // return.
        ResultKt.createFailure(th);
      }
      return Unit.INSTANCE;
    }
  }
