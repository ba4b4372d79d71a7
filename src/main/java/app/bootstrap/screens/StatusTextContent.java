package app.bootstrap.screens;

import J.Z1;
import J.d2_2;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import app.vpn.ui.DrawerNavItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Label of a menu item, drawn with a stronger weight when the flag is set.
public final class StatusTextContent implements Function2<Object, Object, Object> {
    public final DrawerNavItem state;
    public final boolean isPremium;

    public StatusTextContent(DrawerNavItem navItem, boolean z) {
        this.state = navItem;
        this.isPremium = z;
    }

    /**
     * Draws the item's label in the body style; the flag changes only the weight.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        Number p2Int = (Number) p2;
        if ((p2Int.intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            String label = this.state.getLabel();
            TextStyle typography = ((Typography) composer.consume(d2_2.a)).getBodyMedium();
            Z1.b(label, null, 0L, 0L, null, this.isPremium ? FontWeight.Companion.getSemiBold() : FontWeight.Companion.getNormal(), null, 0L, null, null, 0L, 0, false, 0, 0, null, typography, composer, 0, 0, 65502);
        }
        return Unit.INSTANCE;
    }
}
