/*
 * Coroutine body that writes a smart-connect flag and the current location into the view model's
 * uiState. invoke builds a fresh copy through create and runs it at once with Unit, and
 * invokeSuspend never suspends. The write is a compare-and-set loop, so if another writer changes
 * uiState between the read and the write, the loop retries on the newer value instead of
 * overwriting it.
 */
package app.update;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class BrivoNoStatusUpdate extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainViewModel viewModel;
    public final boolean enabled;

    public BrivoNoStatusUpdate(
        MainViewModel mainViewModel, boolean z, Continuation continuation) {
      // An arity of 2 matches Function2, whose arguments are the scope and the continuation.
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
      // currentLocation() is called again on each pass, so a retry also picks up a location that
      // has changed.
      while (true) {
        MutableStateFlow mutableStateFlow = mainViewModel.uiState;
        Object value = mutableStateFlow.getValue();
        // The cast assumes that uiState holds a MainUiState. Any other value throws
        // ClassCastException.
        MainUiState mainUiState = (MainUiState) value;
        // Only the smart-connect flag and the region are replaced.
        if (mutableStateFlow.compareAndSet(
            value,
            MainUiStateCopies.withBrivoNoUi(
                mainUiState,
                z,
                mainViewModel.currentLocation()))) {
          return Unit.INSTANCE;
        }
      }
    }
  }
