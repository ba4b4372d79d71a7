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
 * Puts the chosen server into the UI state, along with the current smart-connect state and the
 * server's region for the selected protocol.
 */
public final class ServerStatusUpdate extends SuspendLambda implements Function2<Object, Object, Object> {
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
      // The state and description are recomputed on every pass. The description uses the protocol
      // from the freshest state, so a protocol change made by another writer is respected.
      while (true) {
        Object value = mutableStateFlow.getValue();
        MainUiState mainUiState = (MainUiState) value;
        // The replaced fields match ServerStatusRefreshJob and must change along with it.
        if (mutableStateFlow.compareAndSet(
            value,
            MainUiStateCopies.withServerOption(
                mainUiState,
                mainViewModel.appContainer.getBrivoNoManager().getConnectionState(),
                vpnServerOption,
                mainViewModel.describeOption(vpnServerOption, mainUiState.getSelectedProtocol())))) {
          return Unit.INSTANCE;
        }
      }
    }
  }
