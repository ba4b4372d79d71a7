package app.ui3;

import androidx.compose.runtime.Composer;
import app.checkout.PricingUiState;
import app.di.StringResources;
import app.brivono.ToggleAction;
import app.text.HashCombiner;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import ui.theme.AppTheme;

/**
 * Two bodies share this class, picked by caseIndex. The state holder is handed to ToggleAction in
 * case 0 and is read as PricingUiState in every other case.
 */
public final class RefreshIconLambda implements Function2 {
    public final int caseIndex;
    public final N.b0_2 iconCache;

    public RefreshIconLambda(N.b0_2 mutableState, int caseIndex) {
        this.caseIndex = caseIndex;
        this.iconCache = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.caseIndex) {
            case 0:
                Composer composer = (Composer) obj;
                // When the low two bits of the Integer argument equal 2 and composer.x() returns
                // true, only composer.L() runs.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.x()) {
                    composer.L();
                } else {
                    // Each composer.R call is matched by composer.p(false) on the same branch.
                    // Keep them paired when editing.
                    composer.R(117684200);

                    final N.b0_2 cache = this.iconCache;
                    Object obj3 = composer.G();
                    // A ToggleAction is built only when composer.G() returns Composer.Companion.getEmpty(), and it is
                    // then passed to composer.b0.
                    if (obj3 == Composer.Companion.getEmpty()) {

                        obj3 = new ToggleAction(cache, 2);
                        composer.b0(obj3);
                    }

                    Function0 onClick = (Function0) obj3;
                    composer.p(false);

                    J.k1_2.h(
                            onClick, null, false, null,
                            null, null,
                            null, null,
                            null, BrivoNoPrefs.iconTint,
                            composer, 805306374, 510
                    );
                }
                return Unit.INSTANCE;

            default:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.x()) {
                    composer2.L();
                } else if (((PricingUiState) this.iconCache.getValue()).loading
                        && ((PricingUiState) this.iconCache.getValue()).data != null) {
                    composer2.R(-1390389022);

                    J.h1_2.a(
                            androidx.compose.foundation.layout.a_2.h(Z.l_2.a, 4),
                            AppTheme.colorOnSurfaceVariant, 2, 0L,
                            0, composer2, 438, 24
                    );
                    composer2.p(false);
                } else {
                    composer2.R(-1390124809);
                    m0.f_2 icon = a.a_2.k;
                    // The icon is built once and kept in a.a_2.k. Later calls reuse it while that
                    // field stays non-null.
                    if (icon == null) {

                        m0.e_2 builder = new m0.e_2("Rounded.Refresh", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        int fillType = m0.G.a;
                        g0.W_2 brush = new g0.W_2(g0.v_2.b);
                        N.Q0_2 path = HashCombiner.moveTo(17.65F, 6.35F);
                        path.h(-1.63F, -1.63F, -3.94F, -2.57F, -6.48F, -2.31F);
                        path.h(-3.67F, 0.37F, -6.69F, 3.35F, -7.1F, 7.02F);
                        path.g(3.52F, 15.91F, 7.27F, 20.0F, 12.0F, 20.0F);
                        path.h(3.19F, 0.0F, 5.93F, -1.87F, 7.21F, -4.56F);
                        path.h(0.32F, -0.67F, -0.16F, -1.44F, -0.9F, -1.44F);
                        path.h(-0.37F, 0.0F, -0.72F, 0.2F, -0.88F, 0.53F);
                        path.h(-1.13F, 2.43F, -3.84F, 3.97F, -6.8F, 3.31F);
                        path.h(-2.22F, -0.49F, -4.01F, -2.3F, -4.48F, -4.52F);
                        path.g(5.31F, 9.44F, 8.26F, 6.0F, 12.0F, 6.0F);
                        path.h(1.66F, 0.0F, 3.14F, 0.69F, 4.22F, 1.78F);
                        path.l(-1.51F, 1.51F);
                        path.h(-0.63F, 0.63F, -0.19F, 1.71F, 0.7F, 1.71F);
                        path.i(19.0F);
                        path.h(0.55F, 0.0F, 1.0F, -0.45F, 1.0F, -1.0F);
                        path.q(6.41F);
                        path.h(0.0F, -0.89F, -1.08F, -1.34F, -1.71F, -0.71F);
                        path.l(-0.64F, 0.65F);
                        path.f();
                        m0.e_2.a(builder, path.f, brush);

                        icon = builder.b();
                        a.a_2.k = icon;
                    }

                    J.k0_2.a(icon, t4.d_2.D(StringResources.connstats_refresh, composer2), null,
                            AppTheme.colorOnSurfaceVariant, composer2, 3072, 4);
                    composer2.p(false);
                }
                break;
        }

        return Unit.INSTANCE;
    }
}
