/*
 * Resume frame for checkDeviceSlot, with owner and target slots kept across suspensions. On resume
 * the value goes into input and the sign bit of label is set. The return of checkDeviceSlot,
 * including a suspension marker, is passed back as is.
 */
package app.update;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SwitchProfileContinuation extends ContinuationImpl {
    public MainViewModel owner;
    public MainViewModel target;
    public Object input;
    public int label;
    public final MainViewModel viewModel;

    public SwitchProfileContinuation(
        MainViewModel mainViewModel,
        ContinuationImpl continuationImpl) {
      super(continuationImpl);
      this.viewModel = mainViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
      this.input = obj;
      this.label |= Integer.MIN_VALUE;
      Object checkDeviceSlot = MainViewModelFrames.checkDeviceSlot(this.viewModel, this);
      return checkDeviceSlot;
    }
  }
