package app.di

import app.news.ui.AppUiHelpers
import app.news.ui.AppUiUtils
import app.text.KeyEventHandler
import app.update.MainUiState
import app.update.MainViewModel
import app.vpn.io.ActionHandler
import com.fenremex.vpn.ChinaVpnApplication
import com.fenremex.vpn.MainActivity
import ui.theme.AppTheme

/**
 * One Function2 with two behaviours chosen by kind: 0 builds the login or main screen from the UI
 * state, and any other value wraps a kind 0 instance in AppTheme.
 */
class MainScreenContent(
    private val activity: MainActivity,
    private val kind: Int
) : Function2<Any?, Any?, Any?> {
    /**
     * changedFlags is read as a Number and only its low two bits are tested; composerValue must be
     * an N.p_2 or the cast throws.
     */
    override operator fun invoke(composerValue: Any?, changedFlags: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = composerValue as N.p_2
                // The body is skipped in favour of composer.L() only when the low two bits equal 2
                // and composer.x() returns true; for example, flags 6 (binary 110) pass the first
                // test, while 5 (binary 101) does not.
                if (((changedFlags as Number).toInt() and 3) == 2 && composer.x()) {
                    composer.L()
                } else {
                    val stateFlow = activity.viewModel.uiStateFlow
                    // Every later read of state goes through stateFlow2.getValue(), so each read
                    // sees the current value rather than a copy taken here.
                    val stateFlow2 = N.d_2.w(stateFlow, composer)
                    // This R call is closed by the p(false) below once the stored value is
                    // settled. Every R in this method has a matching p(false), and the pairs nest.
                    composer.R(-400111006)
                    val cHasChanged2 = composer.h(activity)
                    var obj = composer.G()
                    // A new ConnectionFlags is built only when h reports a different activity or G
                    // returns the N.l_2.a marker. Otherwise the stored instance is reused.
                    if (cHasChanged2 == true || obj === N.l_2.a) {
                        obj = ConnectionFlags(activity)
                        composer.b0(obj)
                    }
                    val function1 = obj as Function2<*, *, *>
                    composer.p(false)
                    // Unit is passed as the key here, while the function value is the stored
                    // ConnectionFlags instance.
                    N.d_2.f(function1, composer, Unit)
                    val application = activity.getApplication() as ChinaVpnApplication
                    // Fetched before the branch on loggedIn on every pass, even though only the
                    // main screen branch hands it on.
                    val vpnConfigStore = application.container.d().a(activity)
                    if ((stateFlow2.getValue() as MainUiState).loggedIn) {
                        // Main screen; each callback is remembered and recreated only when its key changes
                        composer.R(482225288)
                        // One snapshot of the state is taken here and passed whole to MainContent,
                        // so all of its fields come from the same value.
                        val obj2 = stateFlow2.getValue() as MainUiState
                        val vpnConfigStore2 = application.container.c()
                        composer.R(-400084047)
                        val cHasChanged3 = composer.h(activity)
                        var obj3 = composer.G()
                        if (cHasChanged3 == true || obj3 === N.l_2.a) {
                            obj3 = MainActivityActionLambda(activity, 0)
                            composer.b0(obj3)
                        }
                        val function = obj3 as Function0<*>
                        composer.p(false)
                        composer.R(-400081679)
                        val cHasChanged4 = composer.h(activity)
                        var obj4 = composer.G()
                        if (cHasChanged4 == true || obj4 === N.l_2.a) {
                            obj4 = MainActivityActionLambda(activity, 1)
                            composer.b0(obj4)
                        }
                        val function2 = obj4 as Function0<*>
                        composer.p(false)
                        val viewModel = activity.viewModel
                        composer.R(-400079413)
                        // Callbacks that call into the view model are keyed on the view model, and
                        // those that call into the activity are keyed on the activity. A new view
                        // model therefore rebuilds only its own callbacks.
                        val cHasChanged5 = composer.h(viewModel)
                        var obj5 = composer.G()
                        if (cHasChanged5 == true || obj5 === N.l_2.a) {
                            val obj6 = DetectedServiceStore(0, 0, MainViewModel::class.java, viewModel, "refreshBootstrap", "refreshBootstrap(Z)V")
                            composer.b0(obj6)
                            obj5 = obj6
                        }
                        val function3 = obj5 as Function0<*>
                        composer.p(false)
                        composer.R(-400077351)
                        val cHasChanged6 = composer.h(activity)
                        var obj7 = composer.G()
                        if (cHasChanged6 == true || obj7 === N.l_2.a) {
                            val obj8 = KeyEventHandler(1, activity, MainActivity::class.java, "openUrl", "openUrl(Ljava/lang/String;)V", 0, 7)
                            composer.b0(obj8)
                            obj7 = obj8
                        }
                        val function4 = obj7 as Function1<*, *>
                        composer.p(false)
                        composer.R(-400075652)
                        val cHasChanged7 = composer.h(activity)
                        var obj9 = composer.G()
                        if (cHasChanged7 == true || obj9 === N.l_2.a) {
                            obj9 = MainActivityActionLambda(activity, 2)
                            composer.b0(obj9)
                        }
                        val function5 = obj9 as Function0<*>
                        composer.p(false)
                        composer.R(-400072837)
                        val cHasChanged8 = composer.h(activity)
                        var obj10 = composer.G()
                        if (cHasChanged8 == true || obj10 === N.l_2.a) {
                            obj10 = MainActivityActionLambda(activity, 3)
                            composer.b0(obj10)
                        }
                        val function6 = obj10 as Function0<*>
                        composer.p(false)
                        composer.R(-400068195)
                        // The non-short-circuit or makes both h calls run on every pass, so each
                        // key is checked even when the first has already changed.
                        val cHasChanged9 = composer.h(application) or composer.h(activity)
                        var obj11 = composer.G()
                        // This callback is built from both application and activity, so a change
                        // in either one replaces it.
                        if (cHasChanged9 == true || obj11 === N.l_2.a) {
                            obj11 = U3.c_2(application, 1, activity)
                            composer.b0(obj11)
                        }
                        val function7 = obj11 as Function1<*, *>
                        composer.p(false)
                        val viewModel2 = activity.viewModel
                        composer.R(-400057663)
                        val cHasChanged10 = composer.h(viewModel2)
                        var obj12 = composer.G()
                        if (cHasChanged10 == true || obj12 === N.l_2.a) {
                            val obj13 = ScoredServiceDomain(0, viewModel2, MainViewModel::class.java, "logout", "logout()V", 0, 0)
                            composer.b0(obj13)
                            obj12 = obj13
                        }
                        val function8 = obj12 as Function0<*>
                        composer.p(false)
                        val viewModel3 = activity.viewModel
                        composer.R(-400055640)
                        val cHasChanged11 = composer.h(viewModel3)
                        var obj14 = composer.G()
                        if (cHasChanged11 == true || obj14 === N.l_2.a) {
                            val obj15 = ScoredServiceDomain(0, viewModel3, MainViewModel::class.java, "clearSnackbar", "clearSnackbar()V", 0, 1)
                            composer.b0(obj15)
                            obj14 = obj15
                        }
                        val function9 = obj14 as Function0<*>
                        composer.p(false)
                        composer.R(-400053663)
                        val cHasChanged12 = composer.h(activity)
                        var obj16 = composer.G()
                        if (cHasChanged12 == true || obj16 === N.l_2.a) {
                            val obj17 = KeyEventHandler(1, activity, MainActivity::class.java, "copyToClipboard", "copyToClipboard(Ljava/lang/String;)V", 0, 2)
                            composer.b0(obj17)
                            obj16 = obj17
                        }
                        val function10 = obj16 as Function1<*, *>
                        composer.p(false)
                        val viewModel4 = activity.viewModel
                        composer.R(-400051803)
                        val cHasChanged13 = composer.h(viewModel4)
                        var obj18 = composer.G()
                        if (cHasChanged13 == true || obj18 === N.l_2.a) {
                            val obj19 = ScoredServiceDomain(0, viewModel4, MainViewModel::class.java, "clearError", "clearError()V", 0, 2)
                            composer.b0(obj19)
                            obj18 = obj19
                        }
                        val function11 = obj18 as Function0<*>
                        composer.p(false)
                        val viewModel5 = activity.viewModel
                        composer.R(-400049621)
                        val cHasChanged14 = composer.h(viewModel5)
                        var obj20 = composer.G()
                        if (cHasChanged14 == true || obj20 === N.l_2.a) {
                            val obj21 = ScoredServiceDomain(0, viewModel5, MainViewModel::class.java, "openServerPicker", "openServerPicker()V", 0, 3)
                            composer.b0(obj21)
                            obj20 = obj21
                        }
                        val function12 = obj20 as Function0<*>
                        composer.p(false)
                        val viewModel6 = activity.viewModel
                        composer.R(-400047220)
                        val cHasChanged15 = composer.h(viewModel6)
                        var obj22 = composer.G()
                        if (cHasChanged15 == true || obj22 === N.l_2.a) {
                            val obj23 = ScoredServiceDomain(0, viewModel6, MainViewModel::class.java, "closeServerPicker", "closeServerPicker()V", 0, 4)
                            composer.b0(obj23)
                            obj22 = obj23
                        }
                        val function13 = obj22 as Function0<*>
                        composer.p(false)
                        val viewModel7 = activity.viewModel
                        composer.R(-400044885)
                        val cHasChanged16 = composer.h(viewModel7)
                        var obj24 = composer.G()
                        if (cHasChanged16 == true || obj24 === N.l_2.a) {
                            val obj25 = KeyEventHandler(1, viewModel7, MainViewModel::class.java, "onRegionSelected", "onRegionSelected(Lcom/fenremex/vpn/vpn/RegionSelection;)V", 0, 3)
                            composer.b0(obj25)
                            obj24 = obj25
                        }
                        val function14 = obj24 as Function1<*, *>
                        composer.p(false)
                        composer.R(-400042331)
                        val cHasChanged17 = composer.h(activity)
                        var obj26 = composer.G()
                        if (cHasChanged17 == true || obj26 === N.l_2.a) {
                            val obj27 = ActionHandler(1, activity)
                            composer.b0(obj27)
                            obj26 = obj27
                        }
                        val function15 = obj26 as Function1<*, *>
                        composer.p(false)
                        val viewModel8 = activity.viewModel
                        composer.R(-400032211)
                        val cHasChanged18 = composer.h(viewModel8)
                        var obj28 = composer.G()
                        if (cHasChanged18 == true || obj28 === N.l_2.a) {
                            val obj29 = KeyEventHandler(1, viewModel8, MainViewModel::class.java, "onProtocolSelected", "onProtocolSelected(Lcom/fenremex/vpn/vpn/VpnProtocol;)V", 0, 4)
                            composer.b0(obj29)
                            obj28 = obj29
                        }
                        val function16 = obj28 as Function1<*, *>
                        composer.p(false)
                        val viewModel9 = activity.viewModel
                        composer.R(-400029715)
                        val cHasChanged19 = composer.h(viewModel9)
                        var obj30 = composer.G()
                        if (cHasChanged19 == true || obj30 === N.l_2.a) {
                            val obj31 = ScoredServiceDomain(0, viewModel9, MainViewModel::class.java, "keepMaskedForChina", "keepMaskedForChina()V", 0, 5)
                            composer.b0(obj31)
                            obj30 = obj31
                        }
                        val function17 = obj30 as Function0<*>
                        composer.p(false)
                        val viewModel10 = activity.viewModel
                        composer.R(-400027087)
                        val cHasChanged20 = composer.h(viewModel10)
                        var obj32 = composer.G()
                        if (cHasChanged20 == true || obj32 === N.l_2.a) {
                            val obj33 = ScoredServiceDomain(0, viewModel10, MainViewModel::class.java, "confirmFastestForChina", "confirmFastestForChina()V", 0, 6)
                            composer.b0(obj33)
                            obj32 = obj33
                        }
                        val function18 = obj32 as Function0<*>
                        composer.p(false)
                        val viewModel11 = activity.viewModel
                        composer.R(-400024203)
                        val cHasChanged21 = composer.h(viewModel11)
                        var obj34 = composer.G()
                        if (cHasChanged21 == true || obj34 === N.l_2.a) {
                            val obj35 = ScoredServiceDomain(0, viewModel11, MainViewModel::class.java, "dismissFastestChinaWarning", "dismissFastestChinaWarning()V", 0, 7)
                            composer.b0(obj35)
                            obj34 = obj35
                        }
                        val function19 = obj34 as Function0<*>
                        composer.p(false)
                        val viewModel12 = activity.viewModel
                        composer.R(-400021327)
                        val cHasChanged22 = composer.h(viewModel12)
                        var obj36 = composer.G()
                        if (cHasChanged22 == true || obj36 === N.l_2.a) {
                            val obj37 = ScoredServiceDomain(0, viewModel12, MainViewModel::class.java, "acceptServerSuggestion", "acceptServerSuggestion()V", 0, 8)
                            composer.b0(obj37)
                            obj36 = obj37
                        }
                        val function20 = obj36 as Function0<*>
                        composer.p(false)
                        val viewModel13 = activity.viewModel
                        composer.R(-400018542)
                        val cHasChanged23 = composer.h(viewModel13)
                        var obj38 = composer.G()
                        if (cHasChanged23 == true || obj38 === N.l_2.a) {
                            val obj39 = ScoredServiceDomain(0, viewModel13, MainViewModel::class.java, "dismissServerSuggestion", "dismissServerSuggestion()V", 0, 9)
                            composer.b0(obj39)
                            obj38 = obj39
                        }
                        val function21 = obj38 as Function0<*>
                        composer.p(false)
                        composer.R(-400016049)
                        val cHasChanged24 = composer.h(activity)
                        var obj40 = composer.G()
                        if (cHasChanged24 == true || obj40 === N.l_2.a) {
                            obj40 = MainActivityActionLambda(activity, 4)
                            composer.b0(obj40)
                        }
                        val function22 = obj40 as Function0<*>
                        composer.p(false)
                        composer.R(-400013348)
                        val cHasChanged25 = composer.h(activity)
                        var obj41 = composer.G()
                        if (cHasChanged25 == true || obj41 === N.l_2.a) {
                            obj41 = MainActivityActionLambda(activity, 5)
                            composer.b0(obj41)
                        }
                        val function23 = obj41 as Function0<*>
                        composer.p(false)
                        val viewModel14 = activity.viewModel
                        composer.R(-400000434)
                        val cHasChanged26 = composer.h(viewModel14)
                        var obj42 = composer.G()
                        if (cHasChanged26 == true || obj42 === N.l_2.a) {
                            val obj43 = ScoredServiceDomain(0, viewModel14, MainViewModel::class.java, "dismissUpdateDialog", "dismissUpdateDialog()V", 0, 10)
                            composer.b0(obj43)
                            obj42 = obj43
                        }
                        val function24 = obj42 as Function0<*>
                        composer.p(false)
                        composer.R(-399997829)
                        val cHasChanged27 = composer.h(activity)
                        var obj44 = composer.G()
                        if (cHasChanged27 == true || obj44 === N.l_2.a) {
                            obj44 = MainActivityActionLambda(activity, 6)
                            composer.b0(obj44)
                        }
                        val function25 = obj44 as Function0<*>
                        composer.p(false)
                        val viewModel15 = activity.viewModel
                        composer.R(-399989141)
                        val cHasChanged28 = composer.h(viewModel15)
                        var obj45 = composer.G()
                        if (cHasChanged28 == true || obj45 === N.l_2.a) {
                            val obj46 = ScoredServiceDomain(0, viewModel15, MainViewModel::class.java, "retryCatalogLoad", "retryCatalogLoad()V", 0, 11)
                            composer.b0(obj46)
                            obj45 = obj46
                        }
                        val function26 = obj45 as Function0<*>
                        composer.p(false)
                        // The view model is read here and the result is discarded.
                        activity.viewModel
                        // The argument order must follow MainContent's parameters exactly.
                        // vpnConfigStore sits ninth, between function6 and function7, and the
                        // trailing 64, 0, 0 are passed unchanged.
                        AppUiHelpers.MainContent(obj2, vpnConfigStore2, function, function2, function3, function4, function5, function6, vpnConfigStore, function7, function8, function9, function10, function11, function12, function13, function14, function15, function16, function17, function18, function19, function20, function21, function22, function23, function24, function25, function26, composer, 64, 0, 0)
                        // Closes the group opened with 482225288 at the start of the logged-in
                        // branch.
                        composer.p(false)
                    } else {
                        // Not logged in yet: show the login form
                        composer.R(481793985)
                        // Email, submitting flag and error are three separate reads of the state,
                        // not one snapshot.
                        val email = (stateFlow2.getValue() as MainUiState).email
                        val loginSubmitting = (stateFlow2.getValue() as MainUiState).loginSubmitting
                        val error = (stateFlow2.getValue() as MainUiState).error
                        val viewModel = activity.viewModel
                        composer.R(-400093466)
                        val cHasChanged = composer.h(viewModel)
                        var obj47 = composer.G()
                        if (cHasChanged == true || obj47 === N.l_2.a) {
                            val obj48 = KeyEventHandler(1, viewModel, MainViewModel::class.java, "updateEmail", "updateEmail(Ljava/lang/String;)V", 0, 5)
                            composer.b0(obj48)
                            obj47 = obj48
                        }
                        val function = obj47 as Function1<*, *>
                        composer.p(false)
                        val viewModel2 = activity.viewModel
                        composer.R(-400091616)
                        val cHasChanged2 = composer.h(viewModel2)
                        var obj49 = composer.G()
                        if (cHasChanged2 == true || obj49 === N.l_2.a) {
                            val obj50 = KeyEventHandler(1, viewModel2, MainViewModel::class.java, "login", "login(Ljava/lang/String;)V", 0, 6)
                            composer.b0(obj50)
                            obj49 = obj50
                        }
                        val function2 = obj49 as Function1<*, *>
                        composer.p(false)
                        // The two callbacks forward to updateEmail and login on the current view
                        // model, and the final argument is 0.
                        AppUiUtils.LoginForm(email, loginSubmitting, error, function, function2, composer, 0)
                        // Closes the group opened with 481793985 for the login branch.
                        composer.p(false)
                    }
                }
                // Both branches always return Unit, whether or not the body was skipped.
                return Unit
            }
            else -> {
                // Wraps the screen content in the app theme
                val composer2 = composerValue as N.p_2
                if (((changedFlags as Number).toInt() and 3) == 2 && composer2.x()) {
                    composer2.L()
                } else {
                    // A fresh kind 0 instance is wrapped by V.f_2.b under key 545186857, and the
                    // result is handed to AppTheme.theme with 6.
                    AppTheme.theme(V.f_2.b(545186857, MainScreenContent(activity, 0), composer2), composer2, 6)
                }
                return Unit
            }
        }
    }
}
