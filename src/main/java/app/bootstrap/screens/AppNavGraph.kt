/*
 * Registers twenty navigation routes on a NavGraphBuilder when invoked, turning the constructor's
 * state, scope, drawer state, controller and callbacks into screen objects. Fourteen routes build
 * a screen and wrap it through routeContent under a distinct integer key, and six pass prebuilt
 * ScreenSingletons contents. Several screen classes serve more than one route and are told apart
 * by an integer selector argument.
 */
package app.bootstrap.screens

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.DrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import app.update.MainUiState
import app.widgets.composableContent
import app.vpn.LocationItem
import app.vpn.VpnProtocol
import com.fenremex.vpn.data.BrivoNoPresetDto
import kotlinx.coroutines.CoroutineScope

/**
 * Values are fixed at construction and read only inside invoke, so every route built by one invoke
 * shares the same captured state and callbacks.
 */
class AppNavGraph(
    private val state: MainUiState,
    private val onContinue: () -> Unit,
    private val onServerSelected: (VpnProtocol) -> Unit,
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
    private val onSelectRegion:(LocationItem)->Unit,
    private val onSelectLanguage:(BrivoNoPresetDto)->Unit,
    private val onPricing:(String)->Unit,
    private val onVerify: ()->Unit,
    private val selectedLanguage: String,
    private val onExtra:() ->Unit,
    private val onOpen:()->Unit,
    private val onClose:()->Unit,
    private val onSync: (String)->kotlin.Unit,
    private val onError:(String)->Unit,
): Function1<NavGraphBuilder, Unit> {
    override fun invoke(p1: NavGraphBuilder) {
        // onContinue fills the parameter that RegionSelectionScreen names onSelectRegion, while
        // this class's own onSelectRegion goes to the location route instead.
        p1.composable("home", content = routeContent(1914095956, RegionSelectionScreen(state,onContinue,onServerSelected,onRetry,onBack,scope,store,appName,navController,onNavigate,onSettings,onSignOut,expandedIds,), true))
        // Selector 1 is paired with the region and language callbacks here; the referral route
        // builds LocationReferralScreen from navigation values with selector 0.
        p1.composable("location", content = routeContent(-1317471235, LocationReferralScreen(state,onSelectRegion,onSelectLanguage,onServerSelected,onRetry,onBack,1), true))
        // CallbackScreen takes its selector first: 0 with onPricing here, and 1 with onError on
        // error_log.
        p1.composable("pricing", content = routeContent(-1106251556, CallbackScreen(0,onPricing), true))
        p1.composable("profile", content = routeContent(-895031877, BootstrapScreen(
            state,
            onVerify,
            selectedLanguage,
            scope,
            store,
            appName,
            navController,
            onExtra,
            expandedIds,),
            true)
        )
        // UiStateScreen takes only the shared state and a selector: 4 here, 0 for invited_users, 1
        // for connection_stats, 2 for speed_test and 3 for data_usage.
        p1.composable("status", content = routeContent(-683812198, UiStateScreen(state, 4), true))
        // ScreenSingletons contents bypass routeContent and receive none of this graph's state or
        // callbacks.
        p1.composable("support", content = ScreenSingletons.ScreenSupport)
        // PairedArgsScreen takes its selector second: recharge passes two callbacks with 0,
        // language passes a string and onSync with 1, and verify_email passes the state and
        // language with 2.
        p1.composable("recharge", content = routeContent(-261372840, PairedArgsScreen(
            onOpen,
            0,
            onClose
        ), true))
        p1.composable("language", content = routeContent(-50153161, PairedArgsScreen(selectedLanguage,1,onSync), true))
        p1.composable("error_log", content = routeContent(161066518, CallbackScreen(1, onError), true))
        p1.composable("devices", content = ScreenSingletons.DevicesScreen)
        p1.composable("change_email", content = ScreenSingletons.ChangeEmailScreen)
        p1.composable("verify_email", content = routeContent(1395775080, PairedArgsScreen(state,2,selectedLanguage), true))
        p1.composable("change_password", content = ScreenSingletons.ChangePasswordScreen)
        p1.composable("referral", content = routeContent(1818214438, LocationReferralScreen(state,scope,store,appName,navController,expandedIds,0), true))
        p1.composable("invited_users", content = routeContent(2029434117, UiStateScreen(state, 0), true))
        p1.composable("partner", content = ScreenSingletons.PartnersScreen)
        p1.composable("connection_stats", content = routeContent(-1843093821, UiStateScreen(state, 1), true))
        p1.composable("speed_test", content = routeContent(-1631874142, UiStateScreen(state, 2), true))
        p1.composable("data_usage", content = routeContent(-1420654463, UiStateScreen(state, 3), true))
        p1.composable("news", content = ScreenSingletons.NewsScreen)
    }
}

/**
 * A route's screen as the composable lambda NavGraphBuilder.composable takes: the screen classes
 * implement the compiled form (scope, entry, composer, changed), wrapped under [key] as the
 * minified build did with V.a_2 (ComposableLambdaImpl).
 */
private fun routeContent(key: Int, screen: Any, tracked: Boolean): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
    composableContent(composableLambdaInstance(key, tracked, screen))
