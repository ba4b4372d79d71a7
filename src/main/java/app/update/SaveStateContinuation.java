package app.update;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Resume frame for loadServerLoad. The resume value goes into result, and input is left untouched.
 */
public final class SaveStateContinuation extends ContinuationImpl {
    public Object result;
    public MainViewModel owner;
    public Object input;
    public int label;
    public final MainViewModel viewModel;

    public SaveStateContinuation(
        MainViewModel mainViewModel,
        ContinuationImpl continuationImpl) {
      super(continuationImpl);
      this.viewModel = mainViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
      this.result = obj;
      // Only the sign bit is set, leaving the low step bits intact.
      this.label |= Integer.MIN_VALUE;
      return MainViewModelFrames.loadServerLoad(this.viewModel, this);
    }
  }
