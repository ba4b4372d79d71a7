/*
 * Resume frame for MainViewModelFrames.syncConnection. Its fields keep the view model, a resolved
 * profile, the current and previous server options and two flags across suspensions. invokeSuspend
 * re-enters syncConnection with both boolean arguments set to false.
 */
package app.update;

import app.quality.ResolveResult;
import app.vpn.VpnServerOption;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ApplyConfigContinuation extends ContinuationImpl {
    public MainViewModel owner;
    public ResolveResult profile;
    public VpnServerOption config;
    public VpnServerOption previousConfig;
    public boolean isReady;
    public boolean isSmart;
    public Object result;
    public int label;
    public final MainViewModel viewModel;

    public ApplyConfigContinuation(
        MainViewModel mainViewModel,
        ContinuationImpl continuationImpl) {
      super(continuationImpl);
      this.viewModel = mainViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
      this.result = obj;
      // ORing in Integer.MIN_VALUE sets the sign bit to flag a resume, and the low bits keep the
      // state number.
      this.label |= Integer.MIN_VALUE;
      return MainViewModelFrames.syncConnection(this.viewModel, false, false, this);
    }
  }
