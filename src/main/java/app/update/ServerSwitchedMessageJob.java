/*
 * Coroutine body that posts the snackbar_server_switched text as the snackbar message in uiState.
 * The string is fetched from the application's resources on each pass. The state is written by
 * compare-and-set, retrying on the latest value whenever another writer changed it first. With no
 * suspension point, one invoke call runs the body to completion and returns Unit.
 */
package app.update;

import app.di.StringResources;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class ServerSwitchedMessageJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainViewModel viewModel;

    public ServerSwitchedMessageJob(
        MainViewModel mainViewModel, Continuation continuation) {
      super(2, continuation);
      this.viewModel = mainViewModel;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
      return ((ServerSwitchedMessageJob) create((CoroutineScope) coroutineScope, (Continuation) continuation))
          .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
      return new ServerSwitchedMessageJob(this.viewModel, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
      // throwOnFailure rethrows if the body is resumed with a failed Result. invoke passes Unit.
      ResultKt.throwOnFailure(obj);
      MutableStateFlow mutableStateFlow = this.viewModel.uiState;
      MainViewModel mainViewModel = this.viewModel;
      while (true) {
        // A fresh read on each pass is what lets the compare-and-set detect a concurrent change.
        Object value = mutableStateFlow.getValue();
        MainUiState mainUiState = (MainUiState) value;
        // Like OptimizedMessageJob, only the snackbar message is replaced.
        if (mutableStateFlow.compareAndSet(
            value,
            MainUiStateCopies.withSnackbar(
                mainUiState,
                mainViewModel.getApplication().getString(StringResources.snackbar_server_switched)))) {
          return Unit.INSTANCE;
        }
      }
    }
  }
