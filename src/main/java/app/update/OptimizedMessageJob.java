/*
 * Coroutine body that posts the smart_connect_optimized text as the snackbar message in uiState.
 * The string is read from the application's resources inside the loop. The state is updated by
 * compare-and-set, retrying on the latest value when another writer got in first. There is no
 * suspension point, so one call to invoke runs the body to its end.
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

public final class OptimizedMessageJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainViewModel viewModel;

    public OptimizedMessageJob(
        MainViewModel mainViewModel, Continuation continuation) {
      super(2, continuation);
      this.viewModel = mainViewModel;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
      return ((OptimizedMessageJob) create((CoroutineScope) coroutineScope, (Continuation) continuation))
          .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
      return new OptimizedMessageJob(this.viewModel, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
      // throwOnFailure rethrows when the body is resumed with a failed Result. invoke passes Unit,
      // which is not a failure.
      ResultKt.throwOnFailure(obj);
      MutableStateFlow mutableStateFlow = this.viewModel.uiState;
      MainViewModel mainViewModel = this.viewModel;
      while (true) {
        // Each pass rereads the current value. Comparing against this exact object is what detects
        // a concurrent write.
        Object value = mutableStateFlow.getValue();
        MainUiState mainUiState = (MainUiState) value;
        // Like ServerSwitchedMessageJob, only the snackbar message is replaced.
        if (mutableStateFlow.compareAndSet(
            value,
            MainUiStateCopies.withSnackbar(
                mainUiState,
                mainViewModel.getApplication().getString(StringResources.smart_connect_optimized)))) {
          return Unit.INSTANCE;
        }
      }
    }
  }
