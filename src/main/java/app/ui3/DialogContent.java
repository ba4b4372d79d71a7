/*
 * Seven shared composable content blocks, each drawing either an icon or a single line of text in
 * theme colors. invoke picks the block by $index, and every branch skips drawing when the composer
 * allows it. Labels come from StringResources entries passed through t4.d_2.D together with the
 * composer.
 */
package app.ui3;

import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.foundation.layout.c_2;
import ui.theme.AppTheme;
import kotlin.Unit;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.rounded.CloseKt;
import androidx.compose.material.icons.rounded.ContentCopyKt;
import J.k0_2;
import J.Z1;
import app.di.StringResources;
import androidx.compose.ui.Modifier;

public final class DialogContent implements Function2 {
    public static final DialogContent ACTION_CANCEL = new DialogContent(0);
    public static final DialogContent CHECKOUT_COPY = new DialogContent(1);
    public static final DialogContent DEVICES_REVOKE_TITLE = new DialogContent(2);
    public static final DialogContent NO_METHODS = new DialogContent(3);
    public static final DialogContent EMPTY_STATE = new DialogContent(4);
    public static final DialogContent SERVER_PICKER_CLOSE = new DialogContent(5);
    public static final DialogContent SUPPORT_REPLY_PLACEHOLDER = new DialogContent(6);
    /**
     * Set once at construction. The constants here use 0 through 6, and each value selects one
     * switch branch.
     */
    public final int $index;

    public DialogContent(int index) {
        this.$index = index;
    }

    public final Object invoke(Object composer, Object flags) {
        Composer $composer = (Composer)composer;
        switch (this.$index) {
            case 1:
                // In every branch, drawing is skipped only when the low two bits of flags equal 2
                // and the composer reports it may skip.
                if ((((Number)flags).intValue() & 3) != 2 || !$composer.getSkipping()) {
                    // Copy icon labelled with the checkout_copy string, given c_2.g with 20 and
                    // tinted colorOnSurfaceVariant.
                    k0_2.a(ContentCopyKt.getContentCopy(Icons.Rounded.INSTANCE), t4.d_2.D(StringResources.checkout_copy, $composer), c_2.g(Modifier.Companion, 20), AppTheme.colorOnSurfaceVariant, $composer, 3456, 0);
                } else {
                    $composer.skipToGroupEnd();
                }
                break;
            case 2:
                if ((((Number)flags).intValue() & 3) != 2 || !$composer.getSkipping()) {
                    // Text-only branch: the revoke title string, with every other Z1.b argument
                    // left at zero, false or null.
                    Z1.b(t4.d_2.D(StringResources.devices_revoke_title, $composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 0, 0, 131070);
                } else {
                    $composer.skipToGroupEnd();
                }
                break;
            case 3:
                if ((((Number)flags).intValue() & 3) != 2 || !$composer.getSkipping()) {
                    // Indexes 3 and 4 draw the same copy icon with no label and no modifier, so
                    // NO_METHODS and EMPTY_STATE render alike.
                    k0_2.a(ContentCopyKt.getContentCopy(Icons.Rounded.INSTANCE), null, null, AppTheme.colorOnSurfaceVariant, $composer, 3120, 4);
                } else {
                    $composer.skipToGroupEnd();
                }
                break;
            case 4:
                if ((((Number)flags).intValue() & 3) != 2 || !$composer.getSkipping()) {
                    k0_2.a(ContentCopyKt.getContentCopy(Icons.Rounded.INSTANCE), null, null, AppTheme.colorOnSurfaceVariant, $composer, 3120, 4);
                } else {
                    $composer.skipToGroupEnd();
                }
                break;
            case 5:
                if ((((Number)flags).intValue() & 3) != 2 || !$composer.getSkipping()) {
                    // Close icon labelled server_picker_close and tinted colorOnBackground, unlike
                    // the colorOnSurface used for cancel.
                    k0_2.a(CloseKt.getClose(Icons.Rounded.INSTANCE), t4.d_2.D(StringResources.server_picker_close, $composer), null, AppTheme.colorOnBackground, $composer, 3072, 4);
                } else {
                    $composer.skipToGroupEnd();
                }
                break;
            // The default handles index 6, SUPPORT_REPLY_PLACEHOLDER, and any other unlisted
            // index. Placing it above case 0 does not change matching, so index 0 still reaches
            // its own case.
            default:
                if ((((Number)flags).intValue() & 3) != 2 || !$composer.getSkipping()) {
                    String placeholder = t4.d_2.D(StringResources.support_reply_placeholder, $composer);
                    // The placeholder is drawn in colorOnSurface, whereas the revoke title passes
                    // no color at all.
                    Z1.b(placeholder, null, AppTheme.colorOnSurface, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 384, 0, 131066);
                } else {
                    $composer.skipToGroupEnd();
                }
                break;
            case 0:
                if ((((Number)flags).intValue() & 3) != 2 || !$composer.getSkipping()) {
                    // Index 0, ACTION_CANCEL, draws a close icon labelled action_cancel in
                    // colorOnSurface.
                    k0_2.a(CloseKt.getClose(Icons.Rounded.INSTANCE), t4.d_2.D(StringResources.action_cancel, $composer), null, AppTheme.colorOnSurface, $composer, 3072, 4);
                } else {
                    $composer.skipToGroupEnd();
                }
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * Alias for EMPTY_STATE; both names refer to the same instance.
     */
    public static final DialogContent Empty = EMPTY_STATE;
}
