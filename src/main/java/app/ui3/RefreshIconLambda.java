/*
 * One Function2 whose body depends on caseIndex. Index 0 keeps a ToggleAction, built over the
 * stored State, as a remembered value in the composer and passes it as the first argument to
 * J.k1_2.h. Every other index reads the State as a PricingUiState. When it is loading and has
 * data, it calls J.h1_2.a; otherwise it calls J.k0_2.a with a refresh ImageVector that is built
 * once and kept in IconCache. Both branches do no work beyond skipToGroupEnd when the skip test
 * passes.
 */
package app.ui3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import app.icons.IconCache;
import shims.IconBuilders;
import app.checkout.PricingUiState;
import app.di.StringResources;
import app.brivono.ToggleAction;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import ui.theme.AppTheme;

public final class RefreshIconLambda implements Function2 {
    public final int caseIndex;
    /**
     * The same State is read two ways. Branch 0 only hands it to ToggleAction, while the other
     * branches cast its value to PricingUiState. A State holding another type therefore fails only
     * outside case 0.
     */
    public final State iconCache;

    /**
     * The parameter order is (State, caseIndex), the reverse of the field order.
     */
    public RefreshIconLambda(State mutableState, int caseIndex) {
        this.caseIndex = caseIndex;
        this.iconCache = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.caseIndex) {
            case 0:
                Composer composer = (Composer) obj;
                // When the low two bits of the Integer argument equal 2 and composer.getSkipping() returns
                // true, only composer.skipToGroupEnd() runs.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Each composer.startReplaceGroup call is matched by composer.endReplaceGroup() on the same branch.
                    // Keep them paired when editing.
                    composer.startReplaceGroup(117684200);

                    // ToggleAction receives the State object itself, with 2 as its second
                    // argument.
                    final State cache = this.iconCache;
                    // On later compositions at this position, rememberedValue returns the
                    // ToggleAction stored earlier, so one action object is reused rather than
                    // rebuilt on each pass.
                    Object obj3 = composer.rememberedValue();
                    // A ToggleAction is built only when composer.rememberedValue() returns Composer.Companion.getEmpty(), and it is
                    // then passed to composer.updateRememberedValue.
                    if (obj3 == Composer.Companion.getEmpty()) {

                        obj3 = new ToggleAction(cache, 2);
                        composer.updateRememberedValue(obj3);
                    }

                    // The cast relies on the remembered slot holding a Function0, which the
                    // ToggleAction stored above is.
                    Function0 onClick = (Function0) obj3;
                    // The group is closed before the call, so only the remember step sits inside
                    // group 117684200.
                    composer.endReplaceGroup();

                    // The nulls and false fill the remaining parameters by position; the trailing
                    // 805306374 and 510 are fixed ints passed unchanged.
                    J.k1_2.h(
                            onClick, null, false, null,
                            null, null,
                            null, null,
                            null, BrivoNoPrefs.iconTint,
                            composer, 805306374, 510
                    );
                }
                return Unit.INSTANCE;

            // Any caseIndex other than 0, negative values included, lands here.
            default:
                Composer composer2 = (Composer) obj;
                // When the skip test fails, the State value is read twice. Loading with data
                // present takes the first inner branch. Loading with null data, or any state that
                // is not loading, takes the icon branch.
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else if (((PricingUiState) this.iconCache.getValue()).getLoading()
                        && ((PricingUiState) this.iconCache.getValue()).getData() != null) {
                    // The two inner branches use different group keys, and each start is closed by
                    // its own endReplaceGroup before the break.
                    composer2.startReplaceGroup(-1390389022);

                    J.h1_2.a(
                            androidx.compose.foundation.layout.a_2.h(Modifier.Companion, 4),
                            AppTheme.colorOnSurfaceVariant, 2, 0L,
                            0, composer2, 438, 24
                    );
                    composer2.endReplaceGroup();
                } else {
                    composer2.startReplaceGroup(-1390124809);
                    ImageVector icon = IconCache.getRefresh();
                    // The icon is built once and kept in IconCache.refresh. Later calls reuse it while that
                    // field stays non-null.
                    if (icon == null) {

                        ImageVector.Builder builder = IconBuilders.builder("Rounded.Refresh", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        int fillType = 0; // PathFillType.NonZero, the default
                        SolidColor brush = IconBuilders.blackFill();
                        // Coordinates are in the 24-unit viewport. The path starts at (17.65,
                        // 6.35), and each relative command is measured from the current point. The
                        // first curve therefore ends at (17.65 - 6.48, 6.35 - 2.31) = (11.17,
                        // 4.04). close() ends the outline.
                        PathBuilder path = new PathBuilder().moveTo(17.65F, 6.35F);
                        path.curveToRelative(-1.63F, -1.63F, -3.94F, -2.57F, -6.48F, -2.31F);
                        path.curveToRelative(-3.67F, 0.37F, -6.69F, 3.35F, -7.1F, 7.02F);
                        path.curveTo(3.52F, 15.91F, 7.27F, 20.0F, 12.0F, 20.0F);
                        path.curveToRelative(3.19F, 0.0F, 5.93F, -1.87F, 7.21F, -4.56F);
                        path.curveToRelative(0.32F, -0.67F, -0.16F, -1.44F, -0.9F, -1.44F);
                        path.curveToRelative(-0.37F, 0.0F, -0.72F, 0.2F, -0.88F, 0.53F);
                        path.curveToRelative(-1.13F, 2.43F, -3.84F, 3.97F, -6.8F, 3.31F);
                        path.curveToRelative(-2.22F, -0.49F, -4.01F, -2.3F, -4.48F, -4.52F);
                        path.curveTo(5.31F, 9.44F, 8.26F, 6.0F, 12.0F, 6.0F);
                        path.curveToRelative(1.66F, 0.0F, 3.14F, 0.69F, 4.22F, 1.78F);
                        path.lineToRelative(-1.51F, 1.51F);
                        path.curveToRelative(-0.63F, 0.63F, -0.19F, 1.71F, 0.7F, 1.71F);
                        path.horizontalLineTo(19.0F);
                        path.curveToRelative(0.55F, 0.0F, 1.0F, -0.45F, 1.0F, -1.0F);
                        path.verticalLineTo(6.41F);
                        path.curveToRelative(0.0F, -0.89F, -1.08F, -1.34F, -1.71F, -0.71F);
                        path.lineToRelative(-0.64F, 0.65F);
                        path.close();
                        // Only the nodes gathered so far are added, so every path command has to
                        // come before this call.
                        IconBuilders.addPath(builder, path.getNodes(), brush);

                        // The vector is built after its single path has been added.
                        icon = builder.build();
                        IconCache.setRefresh(icon);
                    }

                    // The second argument comes from t4.d_2.D with
                    // StringResources.connstats_refresh and the composer. The fourth is
                    // AppTheme.colorOnSurfaceVariant, the same colour passed in the loading
                    // branch.
                    J.k0_2.a(icon, t4.d_2.D(StringResources.connstats_refresh, composer2), null,
                            AppTheme.colorOnSurfaceVariant, composer2, 3072, 4);
                    composer2.endReplaceGroup();
                }
                // break falls to the shared return below, which yields the same Unit as the early
                // return in case 0.
                break;
        }

        return Unit.INSTANCE;
    }
}
