/*
 * Resume frame for loadBootstrap. The resume value is kept in input rather than result, label gets
 * its sign bit set to flag the resume, and loadBootstrap is called again with false and this
 * frame.
 */
package app.update;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadSettingsContinuation extends ContinuationImpl {
    public MainViewModel owner;
    public Object result;
    public Object input;
    public int label;
    public final MainViewModel viewModel;

    public LoadSettingsContinuation(
        MainViewModel mainViewModel,
        ContinuationImpl continuationImpl) {
      super(continuationImpl);
      this.viewModel = mainViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
      this.input = obj;
      this.label |= Integer.MIN_VALUE;
      return MainViewModelFrames.loadBootstrap(this.viewModel, false, this);
    }
  }
