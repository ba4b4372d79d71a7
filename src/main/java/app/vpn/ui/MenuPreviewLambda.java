/*
 * Serves two composable bodies from one Function2 class, picked by kind: the two static instances
 * back logoutItem (0) and speedButton (1), which ComposableSingletonsA wraps. Both branches test
 * the low two bits of the runtime's change flags and skip the group when nothing changed and
 * skipping is allowed.
 */
package app.vpn.ui;

import J.Z1;
import J.k0_2;
import androidx.compose.runtime.Composer;
import app.di.StringResources;
import app.icons.AppIcons;
import g0.v_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.res.StringResources_androidKt;
import ui.theme.AppTheme;

public final class MenuPreviewLambda implements Function2 {
    public static final MenuPreviewLambda logoutItem = new MenuPreviewLambda(0);
    public static final MenuPreviewLambda speedButton = new MenuPreviewLambda(1);
    public final int kind;
    public MenuPreviewLambda(int kind) {
        this.kind = kind;
    }
    @Override public final Object invoke(Object composerObject, Object changedObject) {
        // Only 0 selects the logout text; every other kind, not just 1, takes the default branch.
        switch (kind) {
            case 0: {
                Composer composer = (Composer) composerObject;
                // Nothing changed and the composer may skip: leave the group as it is
                if ((((Number) changedObject).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The label is the localized StringResources.menu_logout string, resolved
                    // through the composer each time this branch runs.
                    Z1.b(StringResources_androidKt.stringResource(StringResources.menu_logout, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerObject;
                // Same skip test as kind 0: changed 2 with getSkipping() true skips, while 0 or 3
                // draws.
                if ((((Number) changedObject).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The tint comes from AppTheme.colorDanger with the factor 0.9f.
                    k0_2.a(AppIcons.INSTANCE.speed, null, null, v_2.b(0.9f, AppTheme.colorDanger), composer, 3120, 4);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
