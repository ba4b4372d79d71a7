/*
 * Stores a String and a kind, and on invoke passes the string to Z1.b with a color from AppTheme,
 * unless the composer lets the call be skipped. Kinds 0 and 1 make identical calls using
 * AppTheme.colorOnSurface. Any other kind uses colorOnBackground, the semi-bold FontWeight and the
 * titleLarge style of the Typography read from the composer. Unlike the other actions here, there
 * is no captured mask; the mask comes from the invoke argument.
 */
package app.vpn.ui;

import kotlin.jvm.functions.Function2;
import J.Z1;
import androidx.compose.material3.Typography;
import J.d2_2;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.runtime.Composer;
import ui.theme.AppTheme;
import kotlin.Unit;

/**
 * Implements the raw Function2, so changedArg may be any Number, not only an Integer.
 */
public final class PlainComposableAction implements Function2 {
    public final String text;
    public final int kind;

    public PlainComposableAction(String text, int kind) {
        this.kind = kind;
        this.text = text;
    }

    /**
     * The value of changedArg is read as the changed mask here, since the class captures none of
     * its own.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                // Z1.b runs unless the low two bits of changedArg equal 2 and composer.getSkipping()
                // is true; then composer.skipToGroupEnd() runs instead. For example, 6 & 3 is 2 and 7 & 3 is 3.
                if ((((Number) changedArg).intValue() & 3) != 2 || !composer.getSkipping()) {
                    Z1.b(this.text, null, AppTheme.colorOnSurface, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 384, 0, 131066);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                // Same skip test as kind 0, and the call is the same as well.
                if ((((Number) changedArg).intValue() & 3) != 2 || !composer.getSkipping()) {
                    Z1.b(this.text, null, AppTheme.colorOnSurface, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 384, 0, 131066);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) != 2 || !composer.getSkipping()) {
                    // Reads Typography from the composer on every call that is not skipped. The
                    // consumed value must be a Typography or the cast throws. Kinds 0 and 1 pass
                    // null for the weight and style that this branch fills in.
                    Z1.b(this.text, null, AppTheme.colorOnBackground, 0L, null, FontWeight.Companion.getSemiBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, ((Typography) composer.consume(d2_2.a)).getTitleLarge(), composer, 196608, 0, 65498);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
