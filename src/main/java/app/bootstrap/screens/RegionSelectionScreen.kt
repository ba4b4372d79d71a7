package app.bootstrap.screens

import J.b0_2
import N.l_2
import N.p_2
import app.update.MainUiState
import app.di.CoroutineScopeHolder
import app.vpn.AutoSelection
import app.vpn.Server
import app.vpn.VpnServerOption
import com.google.crypto.tink.shaded.protobuf.s0_2
import p.i_2
import t1.h_2

/**
 * Content for the home route. It turns MainUiState, plus two remembered log actions, into the call
 * to s0_2.c.
 */
class RegionSelectionScreen(
    private val state: MainUiState,
    private val onSelectRegion: () -> Unit,
    private val onServerSelected: (String) -> Unit,
    private val onRetry: () -> Unit,
    private val onBack: () -> Unit,
    private val scope: CoroutineScopeHolder,
    private val store: b0_2,
    private val appName: String,
    private val navController: t1.A_2,
    private val onNavigate: () -> Unit,
    private val onSettings: () -> Unit,
    private val onSignOut: () -> Unit,
    private val expandedIds: Set<Any?>,
) : Function4<i_2, h_2, p_2, Int, Unit> {
    override fun invoke(p1: i_2, p2: h_2, p3: p_2, p4: Int) {
        val bootstrap =  state.bootstrap
        // remembered until scope, store, appName or navController change
        support.R(1430945480)
        // expandedIds is not a key, so a change to that set alone does not rebuild the action.
        val checkUpdateChanged = p3.h(scope) or p3.f(store) or p3.f(appName) or p3.h(navController)
        var cachedCheckUpdate = support.G()
        if (checkUpdateChanged || cachedCheckUpdate === l_2.a) {
            val action = ForwardingLogAction(scope, appName, navController, expandedIds, store, 0)
            p3.b0(action)
            cachedCheckUpdate = action
        }
        val onCheckUpdate = cachedCheckUpdate as () -> Unit
        // Closes the group opened just above, before the next one starts.
        p3.p(false)
        support.R(1430948009)
        // Same keys as above, but ForwardingLogAction variant 1 is cached in its own group.
        val connectionLogChanged = p3.h(scope) or p3.f(store) or p3.f(appName) or p3.h(navController)
        var cachedConnectionLog = support.G()
        if (connectionLogChanged || cachedConnectionLog === l_2.a) {
            val action = ForwardingLogAction(scope, appName, navController, expandedIds, store, 1)
            p3.b0(action)
            cachedConnectionLog = action
        }
        val onViewConnectionLog = cachedConnectionLog as () -> Unit
        p3.p(false)
        // The selected option is cleared only while the catalog is unloaded, unless auto selection
        // has servers available.
        var selectedId: VpnServerOption? = state.selectedServerOption
        if (state.regionSelection != AutoSelection ||
            state.serverAvailable.isEmpty()
        ) {
            val catalogLoaded = state.catalogLoaded
            val matchesServer = state.regionSelection is Server &&
                catalogLoaded &&
                state.selectedServerOption.apiId == (state.regionSelection as Server).optionId
            // matchesServer already requires catalogLoaded, so in effect this tests only
            // !catalogLoaded.
            if (!matchesServer && !catalogLoaded) {
                selectedId = null
            }
        }
        // The selection passed here is the adjusted selectedId, not state.selectedServerOption.
        s0_2.c(
            bootstrap,
            state.connecting,
            state.disconnecting,
            state.vpnConnected,
            state.loginSubmitting,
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
            state.provisionedProtocol,
            selectedId,
            state.catalogLoaded,
            state.catalogError,
            onSignOut,
            state.connectionMode,
            state.brivoNoState,
            state.brivoNoPresets,
            p3,
            8,
            0,
            0,
        )
    }
}
