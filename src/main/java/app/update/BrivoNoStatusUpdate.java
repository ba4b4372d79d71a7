package app.update;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Writes the smart-connect flag into the UI state together with the view model's current location
 * text.
 */
public final class BrivoNoStatusUpdate extends SuspendLambda implements Function2 {
    public final MainViewModel viewModel;
    public final boolean enabled;

    public BrivoNoStatusUpdate(
        MainViewModel mainViewModel, boolean z, Continuation continuation) {
      super(2, continuation);
      this.viewModel = mainViewModel;
      this.enabled = z;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
      return ((BrivoNoStatusUpdate) create((CoroutineScope) coroutineScope, (Continuation) continuation))
          .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
      return new BrivoNoStatusUpdate(this.viewModel, this.enabled, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
      ResultKt.throwOnFailure(obj);
      MainViewModel mainViewModel = this.viewModel;
      boolean z = this.enabled;
      // Unlike the other updates, this loop re-reads the state flow from the view model on each
      // pass. A lost race copies from the newer state, and the location is recomputed.
      while (true) {
        MutableStateFlow mutableStateFlow = mainViewModel.uiState;
        Object value = mutableStateFlow.getValue();
        MainUiState mainUiState = (MainUiState) value;
        // The trailing masks decide which arguments are applied, so they must be updated whenever
        // the argument list changes.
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
                null,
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
                z,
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
                MainViewModel.currentLocation(mainViewModel),
                null,
                -262145,
                23))) {
          return Unit.INSTANCE;
        }
      }
    }
  }
