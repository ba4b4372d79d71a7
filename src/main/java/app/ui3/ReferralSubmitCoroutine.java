package app.ui3;

import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import app.devices.ReferralViewModel;
import com.fenremex.vpn.data.BootstrapReferral;

/**
 * Applies a bootstrap referral to the referral view model, then refreshes it.
 *
 * <p>Captured state: {@code referralRepository} and {@code referral}.</p>
 */
public final class ReferralSubmitCoroutine
        extends SuspendLambda implements Function2<Object, Object, Object> {

    public final ReferralViewModel referralRepository;

    public final BootstrapReferral referral;

    public ReferralSubmitCoroutine(ReferralViewModel referralRepository, BootstrapReferral referral, Continuation continuation) {
        super(2, continuation);

        this.referralRepository = referralRepository;
        this.referral = referral;
    }

    @Override
    /**
     * Executes the deferred body for this helper instance.
     */
    public Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh instance bound to the given continuation and runs its body with
        // Unit as the resume value.
        return ((ReferralSubmitCoroutine) create((CoroutineScope) obj, (Continuation) obj2))
                .invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public Continuation create(
            Object obj,
            Continuation continuation
    ) {
        return new ReferralSubmitCoroutine(
                referralRepository,
                referral,
                continuation

        );
    }

    @Override
    public Object invokeSuspend(Object obj) {
        // Rethrows if the value it was resumed with is a failure.
        kotlin.ResultKt.throwOnFailure(obj);
        referralRepository.applyBootstrap(referral);
        // The refresh runs only after applyBootstrap has returned without throwing.
        referralRepository.refresh();
        return kotlin.Unit.INSTANCE;
    }
}
