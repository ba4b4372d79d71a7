package app.ui3;

import app.devices.ReferralViewModel;
import com.fenremex.vpn.data.BootstrapReferral;

/**
 * Applies a bootstrap referral to the referral view model, then refreshes it.
 *
 * <p>Captured state: {@code referralRepository} and {@code referral}.</p>
 */
public final class ReferralSubmitCoroutine
        extends suspending.SuspendBlock
        implements functions.EffectContent {

    public final ReferralViewModel referralRepository;

    public final BootstrapReferral referral;

    public ReferralSubmitCoroutine(ReferralViewModel referralRepository, BootstrapReferral referral, coroutines.ContinuationHandle continuation) {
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
        return ((ReferralSubmitCoroutine) create((tasks.TaskScope) obj, (coroutines.ContinuationHandle) obj2))
                .invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public coroutines.ContinuationHandle create(
            Object obj,
            coroutines.ContinuationHandle continuation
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
        referralRepository.applyReferral(referral);
        // The refresh runs only after applyReferral has returned without throwing.
        ReferralViewModel.refresh(referralRepository);
        return kotlin.Unit.INSTANCE;
    }
}
