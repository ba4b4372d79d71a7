package app.bootstrap.screens

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import app.update.MainUiState
import app.vpn.LocationItem
import app.vpn.VpnProtocol
import com.fenremex.vpn.data.BrivoNoPresetDto
import kotlinx.coroutines.CoroutineScope

/**
 * Body of the signed-in scaffold: the navigation graph, starting at home, inside the scaffold's
 * padding. The fields come from BootstrapLayout in its order; those AppNavGraph takes are handed
 * on to it, the others belong to the overlays of the signed-in screen.
 */
class ScaffoldContent(
    private val navController: NavHostController,
    private val state: MainUiState,
    private val onOpenServerPicker: () -> Unit,
    private val onProtocolSelected: (VpnProtocol) -> Unit,
    private val onConnect: () -> Unit,
    private val onDisconnect: () -> Unit,
    private val scope: CoroutineScope,
    private val drawerState: DrawerState,
    private val route: String,
    private val onClearError: () -> Unit,
    private val onTapWhileConnecting: () -> Unit,
    private val onRefreshBootstrap: () -> Unit,
    private val onRegionSelected: (LocationItem) -> Unit,
    private val onPresetSelected: (BrivoNoPresetDto) -> Unit,
    private val onOpenUrl: (String) -> Unit,
    private val onLogout: () -> Unit,
    private val language: String,
    private val onActivityAction4: () -> Unit,
    private val onOpenRecharge: () -> Unit,
    private val onOpenStore: () -> Unit,
    private val onSetLanguage: (String) -> Unit,
    private val onCopyToClipboard: (String) -> Unit,
    private val onKeepMaskedForChina: () -> Unit,
    private val onConfirmFastestForChina: () -> Unit,
    private val onDismissFastestChinaWarning: () -> Unit,
    private val onAcceptServerSuggestion: () -> Unit,
    private val drawerRoutes: Set<Any?>,
    private val onDismissServerSuggestion: () -> Unit,
    private val onCloseServerPicker: () -> Unit,
    private val onDismissUpdateDialog: () -> Unit,
    private val onRetryCatalogLoad: () -> Unit,
) : Function3<PaddingValues, Composer, Int, Unit> {
    /**
     * Called by Scaffold in its compiled form (padding, composer, changed). A class cannot carry a
     * composable invoke that Scaffold reaches through Function3, so the body runs as a composable
     * lambda invoked with the composer.
     */
    override fun invoke(padding: PaddingValues, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = { Graph(padding) }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, changed and 1)
    }

    @Composable
    private fun Graph(padding: PaddingValues) {
        NavHost(
            navController = navController,
            startDestination = "home",
            modifier = Modifier.padding(padding),
            builder = AppNavGraph(
                state, onOpenServerPicker, onProtocolSelected, onConnect, onDisconnect, scope, drawerState, route,
                navController, onClearError, onTapWhileConnecting, onRefreshBootstrap, drawerRoutes, onRegionSelected,
                onPresetSelected, onOpenUrl, onLogout, language, onActivityAction4, onOpenRecharge,
                onOpenStore, onSetLanguage, onCopyToClipboard,
            ),
        )
        state.pendingServerSuggestion?.let { ServerSuggestionDialog(it, onAcceptServerSuggestion, onDismissServerSuggestion) }
    }
}
