/*
 * Restart lambda shared by three referral composables, each of which takes only the captured
 * ReferralViewModel. rendererKind 0 recomposes AppUiHelpers.ReferralScreen, 1 passes the model to
 * f0_2.d, and every other value recomposes VpnUiHelpers.ReferralCard. All three set bit 0 of the
 * captured flags and run updateChangedFlags before the call, then return Unit.
 */
package app.ui3;

import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import app.devices.ReferralViewModel;
import app.news.ui.AppUiHelpers;
import app.news.ui.VpnUiHelpers;
import com.google.crypto.tink.shaded.protobuf.f0_2;

/**
 * Recomposes one of three referral composables for the captured view model,
 * selected by {@code rendererKind}.
 */
public final class ScreenActionDispatcher implements Function2 {
    public final ReferralViewModel viewModel;
    public final int changedFlags;
    public final int rendererKind;

    /**
     * The arguments are view model, flags, then kind; swapping the two ints would pick a different
     * composable and pass the wrong flags.
     */
    public ScreenActionDispatcher(ReferralViewModel viewModel, int changedFlags, int rendererKind) {
        this.rendererKind = rendererKind;
        this.viewModel = viewModel;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (rendererKind) {
            case 0: {
                ((Number) obj2).getClass(); Composer composer2 = (Composer) obj;
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                ReferralViewModel state = viewModel;
                AppUiHelpers.ReferralScreen(state, composer2, updatedFlags); return kotlin.Unit.INSTANCE;
            }
            case 1: {
                ((Number) obj2).getClass(); Composer composer2 = (Composer) obj;
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                ReferralViewModel it = viewModel;
                f0_2.d(it, composer2, updatedFlags);
                return kotlin.Unit.INSTANCE;
            }
            // Any kind other than 0 or 1, for example 2 or -1, draws the referral card.
            default: {
                ((Number) obj2).intValue(); Composer composer2 = (Composer) obj;
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                ReferralViewModel state = viewModel;
                VpnUiHelpers.ReferralCard(state, composer2, updatedFlags);
                return kotlin.Unit.INSTANCE;
            }
        }
    }

}
