/*
 * One restart lambda class serves two toggle composables, told apart by which constructor built
 * it. The List constructor sets toggleKind 0 and the Function0 constructor sets 1. payload holds
 * the list or the toggle callback and is cast back in invoke to the type the kind implies. Since
 * both fields are final and set together, toggleKind and payload always agree.
 */
package app.ui3;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import app.news.ui.AppUiHelpers;
import com.google.crypto.tink.shaded.protobuf.s0_2;
import java.util.List;

/**
 * Recomposes a toggle section: a list-backed one (kind 0) or one with a toggle action (kind 1).
 */
public final class ToggleSectionRenderer implements Function2 {
    public final int changedFlags;
    public final Object payload;
    public final String text;
    public final boolean checked;
    public final int toggleKind;

    /**
     * Kind 0 constructor: here checked comes before the list and text, whereas the other
     * constructor puts text first.
     */
    public ToggleSectionRenderer(boolean checked, List items, String text, int changedFlags) {
        this.toggleKind = 0;
        this.checked = checked;
        this.payload = items;
        this.text = text;
        this.changedFlags = changedFlags;
    }

    public ToggleSectionRenderer(String text, boolean checked, Function0 onToggle, int changedFlags) {
        this.toggleKind = 1;
        this.text = text;
        this.checked = checked;
        this.payload = onToggle;
        this.changedFlags = changedFlags;
    }

    public Object invoke(Object composerReceiver, Object number) {
        switch (toggleKind) {
            case 0: {
                ((Number) number).intValue(); Composer composer2 = (Composer) composerReceiver;
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);

                List args = (List) payload;
                AppUiHelpers.ToggleList(checked, args, text, composer2,
                        updatedFlags);

                return kotlin.Unit.INSTANCE;
            }
            // Reached only with toggleKind 1, the only other value the constructors set.
            default: {
                ((Number) number).intValue(); Composer composer2 = (Composer) composerReceiver;
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);

                Function0 onToggle = (Function0) payload;
                s0_2.h(text, checked, onToggle, composer2,
                        updatedFlags);

                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
