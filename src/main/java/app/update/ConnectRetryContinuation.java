/*
 * Resume frame for awaitTunnelConnected. It keeps the owner, a server option and a start time
 * across suspensions. On resume it records the value, sets the sign bit of label, and re-enters
 * awaitTunnelConnected with a null option and this frame.
 */
package app.update;

import app.vpn.VpnServerOption;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ConnectRetryContinuation extends ContinuationImpl {
    public MainViewModel owner;
    public VpnServerOption config;
    public long startTime;
    public Object result;
    public int label;
    public final MainViewModel viewModel;

    public ConnectRetryContinuation(
        MainViewModel mainViewModel,
        ContinuationImpl continuationImpl) {
      super(continuationImpl);
      this.viewModel = mainViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
      this.result = obj;
      this.label |= Integer.MIN_VALUE;
      return MainViewModelFrames.awaitTunnelConnected(this.viewModel, null, this);
    }
  }
