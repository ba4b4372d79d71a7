/*
 * Coroutine body, started with a scope, that reads the referral from the current bootstrap
 * response, hands it to ReferralViewModel.applyBootstrap and then calls refresh. invoke creates a
 * new instance bound to the given continuation, runs its body at once and returns Unit. The body
 * has no suspension point, so the work finishes inside that single call.
 */
package app.bootstrap.screens;

import com.fenremex.vpn.data.BootstrapReferral;
import com.fenremex.vpn.data.BootstrapResponse;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.devices.ReferralViewModel;
import app.update.MainUiState;

// Coroutine that passes the bootstrap referral to the view model and refreshes it.
public final class LoadReferralCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ReferralViewModel viewModel;
    public final MainUiState state;

    public LoadReferralCoroutine(ReferralViewModel referralViewModel, MainUiState mainUiState, Continuation continuation) {
        super(2, continuation);
        this.viewModel = referralViewModel;
        this.state = mainUiState;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        LoadReferralCoroutine loadReferralCoroutine = (LoadReferralCoroutine) create((CoroutineScope) p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        loadReferralCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // A new instance is made for each continuation, and the view model and state carry over
        // unchanged.
        return new LoadReferralCoroutine(viewModel, state, continuation);
    }

    @Override
    public final Object invokeSuspend(Object p1) {
        // A failed resume result is rethrown here, before any work is done.
        ResultKt.throwOnFailure(p1);
        BootstrapResponse bootstrap = state.getBootstrap();
        // With no bootstrap response yet, null is applied, and refresh still runs afterwards.
        BootstrapReferral referral = bootstrap != null ? bootstrap.getReferral() : null;
        ReferralViewModel viewModel = this.viewModel;
        viewModel.applyBootstrap(referral);
        viewModel.refresh();
        return Unit.INSTANCE;
    }
}
