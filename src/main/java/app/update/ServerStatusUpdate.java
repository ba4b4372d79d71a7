package app.update;

import app.vpn.VpnServerOption;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Puts the chosen server into the UI state, along with the status source's current server load and
 * the server's description for the selected protocol.
 */
public final class ServerStatusUpdate extends SuspendLambda implements Function2 {
    public final MainViewModel viewModel;
    public final VpnServerOption config;

    public ServerStatusUpdate(
        MainViewModel mainViewModel,
        VpnServerOption vpnServerOption,
        Continuation continuation) {
      super(2, continuation);
      this.viewModel = mainViewModel;
      this.config = vpnServerOption;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
      return ((ServerStatusUpdate) create((CoroutineScope) coroutineScope, (Continuation) continuation))
          .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
      return new ServerStatusUpdate(this.viewModel, this.config, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
      ResultKt.throwOnFailure(obj);
      MutableStateFlow mutableStateFlow = this.viewModel.uiState;
      MainViewModel mainViewModel = this.viewModel;
      VpnServerOption vpnServerOption = this.config;
      // The load and description are recomputed on every pass. The description uses the protocol
      // from the freshest state, so a protocol change made by another writer is respected.
      while (true) {
        Object value = mutableStateFlow.getValue();
        MainUiState mainUiState = (MainUiState) value;
        // The trailing masks choose which arguments are applied, so any argument change must be
        // matched in both masks.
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
                mainViewModel.appContainer.statusSource().serverLoad,
                false,
                null,
                null,
                null,
                null,
                vpnServerOption,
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
                mainViewModel.describeOption(vpnServerOption, mainUiState.selectedProtocol),
                null,
                -8519681,
                23))) {
          return Unit.INSTANCE;
        }
      }
    }
  }
