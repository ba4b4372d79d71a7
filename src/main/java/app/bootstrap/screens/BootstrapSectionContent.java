/*
 * Renders the drawer's account section. From MainUiState it works out which e-mail to show and
 * whether loading is still pending, then builds two cached click handlers. It hands these, with
 * the title, the VPN flag and the item list, to f0_2.a. The section handler is a
 * SectionSelectAction over the scope, title, navigator, keys and drawer state, and the service
 * handler is an ActionRunner wrapping onBack. Each handler is remembered in its own replace group
 * and is rebuilt only when a value checked for it changes.
 */
package app.bootstrap.screens;

import androidx.compose.material3.DrawerState;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavHostController;
import kotlin.text.StringsKt;
import app.update.MainUiState;
import app.ui3.ActionRunner;

import com.google.crypto.tink.shaded.protobuf.f0_2;
import com.fenremex.vpn.data.BootstrapResponse;
import com.fenremex.vpn.data.BootstrapUser;

import java.util.ArrayList;
import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

// Composable content of the drawer section: account label, loading flag and the section/service click handlers.
public final class BootstrapSectionContent implements Function2 {
    public final String title;
    public final MainUiState state;
    public final ArrayList items;
    public final CoroutineScope navController;
    public final DrawerState scope;
    public final NavHostController navigator;
    public final Function0 onBack;
    public final Set keys;

    public BootstrapSectionContent(String str, MainUiState mainUiState, ArrayList arrayList, CoroutineScope coroutineScopeHolder, DrawerState sessionStore, NavHostController navController, Function0 latestBlock, Set set) {
        this.title = str;
        this.state = mainUiState;
        this.items = arrayList;
        this.navController = coroutineScopeHolder;
        this.scope = sessionStore;
        this.navigator = navController;
        this.onBack = latestBlock;
        this.keys = set;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        String it;
        String str;
        Composer composer = (Composer) p1;
        Number p2Int = (Number) p2;
        if ((p2Int.intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            BootstrapResponse bootstrap = state.getBootstrap();
            BootstrapUser user;
            // Prefer the e-mail from the bootstrap response, else the stored one unless it is blank.
            if (bootstrap == null || (user = bootstrap.getUser()) == null || (it = user.getEmail()) == null) {
                it = state.getEmail();
                // A blank stored e-mail becomes null, so a value such as "  " is passed on as no
                // e-mail rather than shown.
                if (StringsKt.isBlank(it)) {
                    it = null;
                }
            }
            str = it;
            // Loading counts only while a request is running and no bootstrap has arrived. Once a
            // response exists, a later refresh leaves this false.
            boolean bootstrapLoading = state.getBootstrapLoading() && state.getBootstrap() == null;
            composer.startReplaceGroup(1952713629);
            // keys is not among the checked values, so a changed set alone does not rebuild the
            // remembered SectionSelectAction.
            boolean invalid$iv = (composer.changedInstance(navController) | composer.changed(scope)) | composer.changed(title) | composer.changedInstance(navigator);

            Object it$iv = composer.rememberedValue();
            if (invalid$iv || it$iv == Composer.Companion.getEmpty()) {
                it$iv = new SectionSelectAction(
                        navController,
                        title,
                        navigator,
                        keys,
                        scope);
                composer.updateRememberedValue(it$iv);
            }

            Function1 onSectionClick = (Function1) it$iv;

            composer.endReplaceGroup();
            composer.startReplaceGroup(1952715160);

            // The service handler is rebuilt when the scope instance, the drawer state or the
            // onBack instance changes. A caller that passes a new onBack lambda on each
            // recomposition therefore gets a new ActionRunner each time.
            boolean invalid$iv_onBack = (composer.changedInstance(navController) | composer.changed(scope)) | composer.changed(onBack);

            Object it$iv_onBack = composer.rememberedValue();
            if (invalid$iv_onBack || it$iv_onBack == Composer.Companion.getEmpty()) {
                it$iv_onBack = new ActionRunner(navController, onBack, scope, 2);
                composer.updateRememberedValue(it$iv_onBack);
            }

            Function0 onServiceClick = (Function0) it$iv_onBack;

            composer.endReplaceGroup();

            // The final 0 is the changed-flags argument, so the callee works out for itself which
            // of its inputs changed.
            f0_2.a(title, str, bootstrapLoading, state.getVpnConnected(), items, onSectionClick, onServiceClick, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
