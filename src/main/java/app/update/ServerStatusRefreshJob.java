/*
 * Coroutine body that writes a server option into uiState. It also writes the connection state
 * read from the container's manager and a description of the option for the currently selected
 * protocol. create copies viewModel and config into a new instance, then invokeSuspend runs
 * without suspending. The write retries compare-and-set until no other writer has changed uiState
 * between the read and the write.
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

/**
 * Gives the same result as ServerStatusUpdate: it stores the server option, the current
 * smart-connect state and the option's region for the selected protocol.
 */
public final class ServerStatusRefreshJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainViewModel viewModel;
    public final VpnServerOption config;

    public ServerStatusRefreshJob(
        MainViewModel mainViewModel,
        VpnServerOption vpnServerOption,
        Continuation continuation) {
      // An arity of 2 matches Function2, whose arguments are the scope and the continuation.
      super(2, continuation);
      this.viewModel = mainViewModel;
      this.config = vpnServerOption;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
      return ((ServerStatusRefreshJob) create((CoroutineScope) coroutineScope, (Continuation) continuation))
          .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
      return new ServerStatusRefreshJob(this.viewModel, this.config, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
      ResultKt.throwOnFailure(obj);
      MutableStateFlow mutableStateFlow = this.viewModel.uiState;
      MainViewModel mainViewModel = this.viewModel;
      VpnServerOption vpnServerOption = this.config;
      // getConnectionState and describeOption are both called again on each pass, so a retry can
      // write a different state or description than the failed attempt.
      while (true) {
        Object value = mutableStateFlow.getValue();
        // getSelectedProtocol is read from the same snapshot that is being replaced, which keeps
        // the written description in step with that state's protocol.
        MainUiState mainUiState = (MainUiState) value;
        // The replaced fields match ServerStatusUpdate and must change along with it.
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
