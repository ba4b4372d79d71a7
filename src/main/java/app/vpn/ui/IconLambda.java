package app.vpn.ui;

import I3.e_2;
import J.k0_2;
import N.p_2;
import v3.y_2;

public final class IconLambda implements e_2 {
    public final DrawerNavItem icon;
    public final long iconTint;
    public IconLambda(DrawerNavItem icon, long iconTint) {
        this.icon = icon;
        this.iconTint = iconTint;
    }
    @Override public final Object i(Object composerObject, Object changedObject) {
        p_2 composer = (p_2) composerObject;
        int changed = ((Number) changedObject).intValue();
        // Nothing changed and the composer may skip: leave the group as it is
        if ((changed & 3) == 2 && composer.x()) {
            composer.L();
        } else {
            // Only the icon field of the DrawerNavItem is read. It is drawn with the tint captured
            // at construction.
            k0_2.a(icon.icon, null, null, iconTint, composer, 48, 4);
        }
        return y_2.a;
    }
}
