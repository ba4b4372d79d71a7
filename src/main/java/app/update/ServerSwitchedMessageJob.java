package app.update;

import app.di.StringResources;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Shows the server-switched message in the UI state. The string is resolved from the application
 * on every pass.
 */
public final class ServerSwitchedMessageJob extends SuspendLambda implements Function2 {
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
      ResultKt.throwOnFailure(obj);
      MutableStateFlow mutableStateFlow = this.viewModel.uiState;
      MainViewModel mainViewModel = this.viewModel;
      // A lost race loops and copies from the newer state, so concurrent edits survive.
      while (true) {
        Object value = mutableStateFlow.getValue();
        MainUiState mainUiState = (MainUiState) value;
        // Shares its masks with OptimizedMessageJob because the text sits in the same argument
        // slot. Moving the argument requires new masks.
        if (mutableStateFlow.compareAndSet(
            value,
            MainUiState.copy$default(
                mainUiState,
                false,
                false,
                null,
                false,
                null,
                null,
                mainViewModel.getApplication().getString(StringResources.snackbar_server_switched),
                false,
                false,
                false,
                null,
                null,
                0.0f,
                null,
                null,
                null,
                null,
                false,
                null,
                null,
                null,
                null,
                null,
                false,
                null,
                null,
                false,
                false,
                0,
                false,
                null,
                false,
                false,
                null,
                null,
                -65,
                31))) {
          return Unit.INSTANCE;
        }
      }
    }
  }
