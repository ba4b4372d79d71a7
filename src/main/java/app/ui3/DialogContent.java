package app.ui3;

import androidx.compose.foundation.layout.c_2;
import ui.theme.AppTheme;
import core.Unit;
import functions.EffectContent;
import icons.AppIcons;
import material.Icon;
import material.Text;
import resources.StringResources;
import runtime.Composer2;
import strings.StringIds;
import ui.ModifierCompanion;
import util.UiUtils;

/**
 * Fixed dialog pieces, one shared instance per index. The index picks which case of invoke runs.
 */
public final class DialogContent implements EffectContent {
    public static final DialogContent ACTION_CANCEL = new DialogContent(0);
    public static final DialogContent CHECKOUT_COPY = new DialogContent(1);
    public static final DialogContent DEVICES_REVOKE_TITLE = new DialogContent(2);
    public static final DialogContent NO_METHODS = new DialogContent(3);
    public static final DialogContent EMPTY_STATE = new DialogContent(4);
    public static final DialogContent SERVER_PICKER_CLOSE = new DialogContent(5);
    public static final DialogContent SUPPORT_REPLY_PLACEHOLDER = new DialogContent(6);
    public final int $index;

    public DialogContent(int index) {
        this.$index = index;
    }

    public final Object invoke(Object composer, Object flags) {
        Composer2 $composer = (Composer2)composer;
        // Each case skips its body only when the low two flag bits equal 2 and the composer
        // reports skipping.
        switch (this.$index) {
            case 1:
                if ((((Number)flags).intValue() & 3) != 2 || !$composer.isSkipping()) {
                    // Copy icon labelled with checkout_copy, sized through c_2.g with 20.
                    Icon.render(UiUtils.copyIcon(), StringResources.stringResource(StringIds.checkout_copy, $composer), c_2.g(ModifierCompanion.INSTANCE, 20), AppTheme.colorOnSurfaceVariant, $composer, 3456, 0);
                } else {
                    $composer.skipToGroupEnd();
                }
                break;
            case 2:
                if ((((Number)flags).intValue() & 3) != 2 || !$composer.isSkipping()) {
                    Text.render(StringResources.stringResource(StringIds.devices_revoke_title, $composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 0, 0, 131070);
                } else {
                    $composer.skipToGroupEnd();
                }
                break;
            // Cases 3 and 4 draw the same unlabelled copy icon.
            case 3:
                if ((((Number)flags).intValue() & 3) != 2 || !$composer.isSkipping()) {
                    Icon.render(UiUtils.copyIcon(), null, null, AppTheme.colorOnSurfaceVariant, $composer, 3120, 4);
                } else {
                    $composer.skipToGroupEnd();
                }
                break;
            case 4:
                if ((((Number)flags).intValue() & 3) != 2 || !$composer.isSkipping()) {
                    Icon.render(UiUtils.copyIcon(), null, null, AppTheme.colorOnSurfaceVariant, $composer, 3120, 4);
                } else {
                    $composer.skipToGroupEnd();
                }
                break;
            case 5:
                if ((((Number)flags).intValue() & 3) != 2 || !$composer.isSkipping()) {
                    // Close icon labelled with server_picker_close and tinted with
                    // colorOnBackground, unlike the cancel icon, which uses colorOnSurface.
                    Icon.render(AppIcons.close(), StringResources.stringResource(StringIds.server_picker_close, $composer), null, AppTheme.colorOnBackground, $composer, 3072, 4);
                } else {
                    $composer.skipToGroupEnd();
                }
                break;
            // Default serves index 6, the reply placeholder, and also any index outside 0 to 5.
            default:
                if ((((Number)flags).intValue() & 3) != 2 || !$composer.isSkipping()) {
                    String placeholder = StringResources.stringResource(StringIds.support_reply_placeholder, $composer);
                    Text.render(placeholder, null, AppTheme.colorOnSurface, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 384, 0, 131066);
                } else {
                    $composer.skipToGroupEnd();
                }
                break;
            case 0:
                if ((((Number)flags).intValue() & 3) != 2 || !$composer.isSkipping()) {
                    Icon.render(AppIcons.close(), StringResources.stringResource(StringIds.action_cancel, $composer), null, AppTheme.colorOnSurface, $composer, 3072, 4);
                } else {
                    $composer.skipToGroupEnd();
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
