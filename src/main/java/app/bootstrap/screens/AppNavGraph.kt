package app.bootstrap.screens

import J.b0_2
import V.a_2
import app.di.CoroutineScopeHolder
import app.update.MainUiState
import com.google.crypto.tink.shaded.protobuf.r0_2

/**
 * Registers every route on p1; each screen lambda closes over the callbacks and state passed here.
 */
class AppNavGraph(
    private val state: MainUiState,
    private val onContinue: () -> Unit,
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
    private val onSelectRegion:(String)->Unit,
    private val onSelectLanguage:(String)->Unit,
    private val onPricing:(String)->Unit,
    private val onVerify: ()->Unit,
    private val selectedLanguage: String,
    private val onExtra:() ->Unit,
    private val onOpen:()->Unit,
    private val onClose:()->Unit,
    private val onSync: (String)->kotlin.Unit,
    private val onError:(String)->Unit,
): Function1<t1.y_2, Unit> {
    override fun invoke(p1: t1.y_2) {
        r0_2.U(p1, "home", a_2(1914095956, RegionSelectionScreen(state,onContinue,onServerSelected,onRetry,onBack,scope,store,appName,navController,onNavigate,onSettings,onSignOut,expandedIds,), true))
        // LocationReferralScreen is shared by two routes: variant 1 is location and 0 is referral.
        r0_2.U(p1, "location", a_2(-1317471235, LocationReferralScreen(state,onSelectRegion,onSelectLanguage,onServerSelected,onRetry,onBack,1), true))
        // CallbackScreen variants are 0 for pricing and 1 for error_log.
        r0_2.U(p1, "pricing", a_2(-1106251556, CallbackScreen(0,onPricing), true))
        r0_2.U(p1, "profile", a_2(-895031877, BootstrapScreen(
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
        // UiStateScreen variants are 0 invited_users, 1 connection_stats, 2 speed_test, 3
        // data_usage and 4 status.
        r0_2.U(p1, "status", a_2(-683812198, UiStateScreen(state, 4), true))
        // Routes that take no arguments reuse shared singletons instead of wrapping a new screen.
        r0_2.U(p1, "support", ScreenSingletons.ScreenSupport)
        // PairedArgsScreen variants are 0 recharge, 1 language and 2 verify_email, and each takes
        // different argument types.
        r0_2.U(p1, "recharge", a_2(-261372840, PairedArgsScreen(
            onOpen,
            0,
            onClose
        ), true))
        r0_2.U(p1, "language", a_2(-50153161, PairedArgsScreen(selectedLanguage,1,onSync), true))
        r0_2.U(p1, "error_log", a_2(161066518, CallbackScreen(1, onError), true))
        r0_2.U(p1, "devices", ScreenSingletons.DevicesScreen)
        r0_2.U(p1, "change_email", ScreenSingletons.ChangeEmailScreen)
        r0_2.U(p1, "verify_email", a_2(1395775080, PairedArgsScreen(state,2,selectedLanguage), true))
        r0_2.U(p1, "change_password", ScreenSingletons.ChangePasswordScreen)
        r0_2.U(p1, "referral", a_2(1818214438, LocationReferralScreen(state,scope,store,appName,navController,expandedIds,0), true))
        r0_2.U(p1, "invited_users", a_2(2029434117, UiStateScreen(state, 0), true))
        r0_2.U(p1, "partner", ScreenSingletons.PartnersScreen)
        r0_2.U(p1, "connection_stats", a_2(-1843093821, UiStateScreen(state, 1), true))
        r0_2.U(p1, "speed_test", a_2(-1631874142, UiStateScreen(state, 2), true))
        r0_2.U(p1, "data_usage", a_2(-1420654463, UiStateScreen(state, 3), true))
        r0_2.U(p1, "news", ScreenSingletons.NewsScreen)
    }
}
