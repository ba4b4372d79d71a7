package app.vpn.ui;

import I3.e_2;
import J.Z1;
import J.c2_2;
import J.d2_2;
import M0.k_2;
import N.p_2;
import ui.theme.AppTheme;
import v3.y_2;

/**
 * Draws text through Z1.b. Kinds 0 and 1 make the same call, and any other kind uses
 * colorOnBackground and extra style arguments.
 */
public final class PlainComposableAction implements e_2 {
    public final String text;
    public final int kind;

    public PlainComposableAction(String text, int kind) {
        this.kind = kind;
        this.text = text;
    }

    @Override
    public final Object i(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                // changedArg is read as any Number here, not only an Integer.
                p_2 composer = (p_2) composerArg;
                // Z1.b runs unless the low two bits of changedArg equal 2 and composer.x() is
                // true; then composer.L() runs instead. For example, 6 & 3 is 2 and 7 & 3 is 3.
                if ((((Number) changedArg).intValue() & 3) != 2 || !composer.x()) {
                    Z1.b(this.text, null, AppTheme.colorOnSurface, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 384, 0, 131066);
                } else {
                    composer.L();
                }
                return y_2.a;
            }
            case 1: {
                p_2 composer = (p_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) != 2 || !composer.x()) {
                    Z1.b(this.text, null, AppTheme.colorOnSurface, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 384, 0, 131066);
                } else {
                    composer.L();
                }
                return y_2.a;
            }
            default: {
                p_2 composer = (p_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) != 2 || !composer.x()) {
                    Z1.b(this.text, null, AppTheme.colorOnBackground, 0L, null, k_2.j, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((c2_2) composer.k(d2_2.a)).g, composer, 196608, 0, 65498);
                } else {
                    composer.L();
                }
                return y_2.a;
            }
        }
    }
}
