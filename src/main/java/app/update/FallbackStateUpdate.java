/*
 * Coroutine body that switches the UI state to an OpenVPN fallback for a given server option. It
 * reads the wg_china_fallback_masked text from the application's string resources and a
 * description of the option under OPENVPN. It then writes both into uiState, together with
 * protocol OPENVPN and the option. The write uses compare-and-set, so changes made by other
 * writers to the remaining fields are kept by retrying on the newer state. invokeSuspend has no
 * suspension point and returns Unit once the write succeeds.
 */
package app.update;

import app.di.StringResources;
import app.vpn.VpnProtocol;
import app.vpn.VpnServerOption;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class FallbackStateUpdate extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainViewModel viewModel;
    public final VpnServerOption config;

    public FallbackStateUpdate(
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
      return ((FallbackStateUpdate) create((CoroutineScope) coroutineScope, (Continuation) continuation))
          .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
      // The option carries over into the new instance, so every run writes the same option.
      return new FallbackStateUpdate(this.viewModel, this.config, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
      ResultKt.throwOnFailure(obj);
      MutableStateFlow mutableStateFlow = this.viewModel.uiState;
      MainViewModel mainViewModel = this.viewModel;
      VpnServerOption vpnServerOption = this.config;
      // Retry until the state update wins the compare-and-set.
      while (true) {
        Object value = mutableStateFlow.getValue();
        // The cast assumes that uiState holds a MainUiState. Any other value throws
        // ClassCastException.
        MainUiState mainUiState = (MainUiState) value;
        // Only the message, protocol, option and region are replaced. The message and description
        // are rebuilt on every retry.
        if (mutableStateFlow.compareAndSet(
            value,
            MainUiStateCopies.withProtocolFallback(
                mainUiState,
                mainViewModel.getApplication().getString(StringResources.wg_china_fallback_masked),
                VpnProtocol.OPENVPN,
                vpnServerOption,
                mainViewModel.describeOption(vpnServerOption, VpnProtocol.OPENVPN)))) {
          return Unit.INSTANCE;
        }
      }
    }
  }
