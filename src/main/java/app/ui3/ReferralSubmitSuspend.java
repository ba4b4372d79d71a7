/*
 * Coroutine body that applies a BootstrapReferral to a ReferralViewModel and then asks the view
 * model to refresh. It never suspends, so one invoke does all the work.
 */
package app.ui3;

import kotlin.jvm.functions.Function2;
import app.devices.ReferralViewModel;
import com.fenremex.vpn.data.BootstrapReferral;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ReferralSubmitSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ReferralViewModel $label;
    public final BootstrapReferral $status;

    public ReferralSubmitSuspend(ReferralViewModel viewModel, BootstrapReferral referral, Continuation completion) {
        super(2, completion);
        this.$label = viewModel;
        this.$status = referral;
    }

    public final Object invoke(Object scope, Object completion) {
        // Each call makes a fresh copy through create with the same view model and referral. The
        // value from invokeSuspend is dropped and Unit is returned.
        ReferralSubmitSuspend next = (ReferralSubmitSuspend)create((CoroutineScope)scope, (Continuation)completion);
        Unit unit = Unit.INSTANCE;
        next.invokeSuspend(unit);
        return unit;
    }

    public final Continuation create(Object value, Continuation completion) {
        return new ReferralSubmitSuspend($label, $status, completion);
    }

    public final Object invokeSuspend(Object result) {
        // A failed resume result is rethrown here, before the view model is touched.
        ResultKt.throwOnFailure(result);
        ReferralViewModel referralViewModel = $label;
        // The referral is applied first, and refresh follows within the same call.
        referralViewModel.applyBootstrap($status);
        referralViewModel.refresh();
        return Unit.INSTANCE;
    }
}
