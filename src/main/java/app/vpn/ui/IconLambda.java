/*
 * Draws one DrawerNavItem's icon with a tint fixed per instance as composable content, and skips
 * the group when the runtime reports nothing changed.
 */
package app.vpn.ui;

import kotlin.jvm.functions.Function2;
import J.k0_2;
import androidx.compose.runtime.Composer;
import kotlin.Unit;

public final class IconLambda implements Function2<Object, Object, Object> {
    public final DrawerNavItem icon;
    public final long iconTint;
    public IconLambda(DrawerNavItem icon, long iconTint) {
        this.icon = icon;
        this.iconTint = iconTint;
    }
    @Override public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        int changed = ((Number) changedObject).intValue();
        // Nothing changed and the composer may skip: leave the group as it is
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Any other low-bit pair draws: e.g. changed 3 has bit 0 set, 3 & 3 = 3, so k0_2.a
            // runs even while skipping is allowed; changed 0 draws as well.
            k0_2.a(icon.getIcon(), null, null, iconTint, composer, 48, 4);
        }
        return Unit.INSTANCE;
    }
}
