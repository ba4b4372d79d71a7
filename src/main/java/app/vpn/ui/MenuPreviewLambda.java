package app.vpn.ui;

import I3.e_2;
import J.Z1;
import J.k0_2;
import N.p_2;
import app.icons.AppIcons;
import app.res.StringIds;
import g0.v_2;
import t4.d_2;
import ui.theme.AppTheme;
import v3.y_2;

public final class MenuPreviewLambda implements e_2 {
    /**
     * Two shared instances: kind 0 shows the logout text, and any other kind shows the speed icon.
     */
    public static final MenuPreviewLambda logoutItem = new MenuPreviewLambda(0);
    public static final MenuPreviewLambda speedButton = new MenuPreviewLambda(1);
    public final int kind;
    public MenuPreviewLambda(int kind) {
        this.kind = kind;
    }
    @Override public final Object i(Object composerObject, Object changedObject) {
        switch (kind) {
            case 0: {
                p_2 composer = (p_2) composerObject;
                // Nothing changed and the composer may skip: leave the group as it is
                if ((((Number) changedObject).intValue() & 3) == 2 && composer.x()) {
                    composer.L();
                } else {
                    Z1.b(d_2.D(StringIds.menu_logout, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return y_2.a;
            }
            default: {
                p_2 composer = (p_2) composerObject;
                // Same skip check as above. Unchanged input with a skippable composer leaves the
                // icon group untouched.
                if ((((Number) changedObject).intValue() & 3) == 2 && composer.x()) {
                    composer.L();
                } else {
                    // The tint comes from AppTheme.colorSurfaceDim with the factor 0.9f.
                    k0_2.a(AppIcons.INSTANCE.speed, null, null, v_2.b(0.9f, AppTheme.colorSurfaceDim), composer, 3120, 4);
                }
                return y_2.a;
            }
        }
    }
}
