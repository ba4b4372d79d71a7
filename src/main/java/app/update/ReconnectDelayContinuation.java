/*
 * Resume frame for MainViewModelFrames.loadServerCatalog. On resume it stores the value in result,
 * sets the sign bit of label to flag the resume, and calls loadServerCatalog again with itself.
 */
package app.update;

import app.network.ApiException;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReconnectDelayContinuation extends ContinuationImpl {
    public MainViewModel owner;
    public Object result;
    public int label;
    public final MainViewModel viewModel;

    public ReconnectDelayContinuation(
        MainViewModel mainViewModel,
        ContinuationImpl continuationImpl) {
      super(continuationImpl);
      this.viewModel = mainViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
      this.result = obj;
      this.label |= Integer.MIN_VALUE;
      return MainViewModelFrames.loadServerCatalog(this.viewModel, this);
    }
  }
