package app.bootstrap.screens;

import app.callbacks.EffectContent;
import app.core.Unit;
import app.font.FontWeight;
import app.material.AppTypography;
import app.material.LocalAppTypography;
import app.material.Text;
import app.news.ui.AppUiHelpers;
import app.runtime.Composer2;
import app.text.TextStyle;
import app.vpn.menu.NavItem;

// Label of a menu item, drawn with a stronger weight when the flag is set.
public final class StatusTextContent implements EffectContent {
    public final NavItem state;
    public final boolean isPremium;

    public StatusTextContent(NavItem navItem, boolean z) {
        this.state = navItem;
        this.isPremium = z;
    }

    /**
     * Resolves the label from the item's key on each composition and draws it in the body style;
     * the flag changes only the weight.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer2 composer = (Composer2) p1;
        Number p2Int = (Number) p2;
        if ((p2Int.intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            String label = AppUiHelpers.stringForKey(this.state.labelKey, composer);
            TextStyle typography = ((AppTypography) composer.consume(LocalAppTypography.local)).bodyStyle;
            Text.label(label, null, 0L, 0L, null, this.isPremium ? FontWeight.strong : FontWeight.normal, null, 0L, null, null, 0L, 0, false, 0, 0, null, typography, composer, 0, 0, 65502);
        }
        return Unit.INSTANCE;
    }
}
