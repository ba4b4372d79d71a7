/*
 * On resume it stores the value in result and sets the sign bit of label, leaving the low bits to
 * keep the state number. It then re-enters applyBrivoNoConfig with this frame as the continuation,
 * and that call's return is passed back unchanged.
 */
package app.update;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Resume frame for applyBrivoNoConfig, holding the owner and the last resume value.
 */
public final class ReadStateContinuation extends ContinuationImpl {
    public MainViewModel owner;
    public Object result;
    public int label;
    public final MainViewModel viewModel;

    public ReadStateContinuation(
        MainViewModel mainViewModel,
        ContinuationImpl continuationImpl) {
      super(continuationImpl);
      this.viewModel = mainViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
      this.result = obj;
      this.label |= Integer.MIN_VALUE;
      return MainViewModelFrames.applyBrivoNoConfig(this.viewModel, this);
    }
  }
