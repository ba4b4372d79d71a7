/*
 * Renders the home route. It caches two navigation actions in the composition, works out which
 * server option to show as selected, then passes the state fields and callbacks to HomeScreen.
 * Each composition reads the current MainUiState fields afresh, and only the two actions persist
 * between recompositions.
 */
package app.bootstrap.screens

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.DrawerState
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.update.MainUiState
import app.vpn.AutoSelection
import app.vpn.Server
import app.vpn.VpnServerOption
import com.google.crypto.tink.shaded.protobuf.s0_2
import kotlinx.coroutines.CoroutineScope

class RegionSelectionScreen(
    private val state: MainUiState,
    private val onSelectRegion: () -> Unit,
    private val onServerSelected: (app.vpn.VpnProtocol) -> Unit,
    private val onRetry: () -> Unit,
    private val onBack: () -> Unit,
    private val scope: CoroutineScope,
    private val store: DrawerState,
    private val appName: String,
    private val navController: NavHostController,
    private val onNavigate: () -> Unit,
    private val onSettings: () -> Unit,
    private val onSignOut: () -> Unit,
    private val expandedIds: Set<Any?>,
) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(p1: AnimatedContentScope, p2: NavBackStackEntry, p3: Composer, p4: Int) {
        val bootstrap =  state.bootstrap
        // remembered until scope, store, appName or navController change
        p3.startReplaceGroup(1430945480)
        val checkUpdateChanged = p3.changedInstance(scope) or p3.changed(store) or p3.changed(appName) or p3.changedInstance(navController)
        var cachedCheckUpdate = p3.rememberedValue()
        if (checkUpdateChanged || cachedCheckUpdate === Composer.Empty) {
            // Selector 0 builds the action used as onCheckUpdate. It is created once and reused
            // until a keyed input changes, so HomeScreen receives the same lambda across
            // recompositions.
            val action = NavigateRouteAction(scope, appName, navController, expandedIds, store, 0)
            p3.updateRememberedValue(action)
            cachedCheckUpdate = action
        }
        val onCheckUpdate = cachedCheckUpdate as () -> Unit
        p3.endReplaceGroup()
        // A second replace group with its own key gives the selector-1 action a separate
        // remembered slot, so the two cached actions never overwrite each other.
        p3.startReplaceGroup(1430948009)
        val connectionLogChanged = p3.changedInstance(scope) or p3.changed(store) or p3.changed(appName) or p3.changedInstance(navController)
        var cachedConnectionLog = p3.rememberedValue()
        if (connectionLogChanged || cachedConnectionLog === Composer.Empty) {
            val action = NavigateRouteAction(scope, appName, navController, expandedIds, store, 1)
            p3.updateRememberedValue(action)
            cachedConnectionLog = action
        }
        val onViewConnectionLog = cachedConnectionLog as () -> Unit
        p3.endReplaceGroup()
        // selectedId is cleared only inside the branch below and only when the catalog is not
        // loaded; matchesServer requires catalogLoaded, so it can never block the clear. For
        // example, a Server selection before the catalog loads yields null, while AutoSelection
        // with servers available keeps selectedServerOption even then.
        var selectedId: VpnServerOption? = state.selectedServerOption
        if (state.regionSelection != AutoSelection ||
            state.serverAvailable.isEmpty()
        ) {
            val catalogLoaded = state.catalogLoaded
            val matchesServer = state.regionSelection is Server &&
                catalogLoaded &&
                state.selectedServerOption.apiId == (state.regionSelection as Server).optionId
            if (!matchesServer && !catalogLoaded) {
                selectedId = null
            }
        }
        // HomeScreen receives the adjusted selectedId rather than state.selectedServerOption,
        // alongside the unchanged state fields, the two cached actions and the constructor
        // callbacks.
        s0_2.HomeScreen(
            bootstrap,
            state.connecting,
            state.disconnecting,
            state.vpnConnected,
            state.error,
            state.regionSelection,
            state.selectedProtocol,
            onSelectRegion,
            onServerSelected,
            onRetry,
            onBack,
            onCheckUpdate,
            onViewConnectionLog,
            onNavigate,
            onSettings,
            state.connectStage,
            state.connectProgress,
            state.connectedSinceMs,
            selectedId,
            state.catalogLoaded,
            state.catalogError,
            onSignOut,
            state.connectionMode,
            state.brivoNoState,
            state.activeShortcutLabel,
            p3,
            8,
            0,
            0,
        )
    }
}
