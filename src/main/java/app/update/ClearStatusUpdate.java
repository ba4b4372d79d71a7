/*
 * Coroutine body that puts one fixed VpnServerOption into the view model's uiState. create copies
 * the view model and the option into a new instance bound to the given continuation, and invoke
 * runs that copy right away with Unit. invokeSuspend never suspends: it loops through read, copy
 * and compare-and-set until no other writer changed uiState in between.
 */
package app.update;

import app.vpn.VpnServerOption;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class ClearStatusUpdate extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainViewModel viewModel;
    public final VpnServerOption config;

    public ClearStatusUpdate(
        MainViewModel mainViewModel,
        VpnServerOption vpnServerOption,
        Continuation continuation) {
      super(2, continuation);
      this.viewModel = mainViewModel;
      this.config = vpnServerOption;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
      return ((ClearStatusUpdate) create((CoroutineScope) coroutineScope, (Continuation) continuation))
          .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
      return new ClearStatusUpdate(this.viewModel, this.config, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
      // throwOnFailure rethrows if the resume value is a failed Result. invoke passes Unit, which
      // is not a failure.
      ResultKt.throwOnFailure(obj);
      MutableStateFlow mutableStateFlow = this.viewModel.uiState;
      // The option was captured at construction, so each retry writes the same option onto the
      // newest state.
      VpnServerOption vpnServerOption = this.config;
      while (true) {
        Object value = mutableStateFlow.getValue();
        MainUiState mainUiState = (MainUiState) value;
        // Only the server option is replaced; every other field is copied as it is.
        if (mutableStateFlow.compareAndSet(
            value,
            MainUiStateCopies.withServerOption(mainUiState, vpnServerOption))) {
          return Unit.INSTANCE;
        }
      }
    }
  }
