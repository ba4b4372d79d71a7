/*
 * Builds the app's Compose UI from the activity's view-model state. Kind 0 passes the state flow
 * and the composer to N.d_2.w. It remembers a MainActivityCollector for N.d_2.f and then uses the
 * loggedIn flag to show either the login form or the main screen. Each callback handed to those
 * screens is made inside its own replace group and kept in the composer's remembered slot. It is
 * rebuilt only when the activity, view model or application it is keyed on changes, or when the
 * slot is empty. Any other kind wraps a new kind 0 instance in AppTheme.theme. Both kinds skip
 * their body when the composer allows it.
 */
package app.di

import androidx.compose.runtime.Composer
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
 * kind picks the branch: 0 draws the screen itself and every other value draws the themed wrapper.
 * Each callback built in kind 0 captures this activity, its view model or its application.
 */
class MainScreenContent(
    private val activity: MainActivity,
    private val kind: Int
) : Function2<Any?, Any?, Any?> {
    /**
     * changedFlags is read as a Number and only its low two bits are tested; composerValue must be
     * a Composer or the cast throws.
     */
    override operator fun invoke(composerValue: Any?, changedFlags: Any?): Any? {
        when (kind) {
            0 -> {
                // The cast throws ClassCastException if the caller passes anything other than a
                // Composer.
                val composer = composerValue as Composer
                // The body is skipped in favour of composer.skipToGroupEnd() only when the low two
                // bits equal 2 and composer.skipping is true; for example, flags 6 (binary 110) pass
                // the first test, while 5 (binary 101) does not.
                if (((changedFlags as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The flow is read from the view model again on each composition, so a
                    // replaced view model's flow is picked up on the next pass.
                    val stateFlow = activity.viewModel.state
                    // Every later read of state goes through stateFlow2.value, so each read
                    // sees the current value rather than a copy taken here.
                    val stateFlow2 = N.d_2.w(stateFlow, composer)
                    // This startReplaceGroup is closed by the endReplaceGroup below once the stored
                    // value is settled. Every start in this method has a matching end, and the pairs
                    // nest.
                    composer.startReplaceGroup(-400111006)
                    // Every remember block in this method reads the change flag first and the
                    // remembered value second. Both come from the composer's slot sequence, so the
                    // same order has to hold on every composition.
                    val cHasChanged2 = composer.changedInstance(activity)
                    var obj = composer.rememberedValue()
                    // A new MainActivityCollector is built only when changedInstance reports a
                    // different activity or rememberedValue returns the Composer.Empty marker.
                    // Otherwise the stored instance is reused.
                    if (cHasChanged2 == true || obj === Composer.Empty) {
                        // The collector captures the activity, which is why
                        // changedInstance(activity) is the key for this group.
                        obj = MainActivityCollector(activity)
                        composer.updateRememberedValue(obj)
                    }
                    val function1 = obj as Function2<*, *, *>
                    composer.endReplaceGroup()
                    // Unit is passed as the key here, while the function value is the stored
                    // MainActivityCollector instance.
                    N.d_2.f(function1, composer, Unit)
                    // The cast throws if the application object is not a ChinaVpnApplication. Both
                    // branches depend on it only through this line and the container calls below.
                    val application = activity.getApplication() as ChinaVpnApplication
                    // The language is looked up on every composition and is not remembered. It
                    // reaches MainContent directly as an argument.
                    val language = application.container.getLocaleStore().getLocale(activity)
                    // The branch is chosen again on every composition from the current state. The
                    // two branches open groups with different keys, 482225288 and 481793985, so
                    // switching swaps one group's slots for the other's instead of reusing them.
                    if ((stateFlow2.value as MainUiState).loggedIn) {
                        // Main screen; each callback is remembered and recreated only when its key changes
                        composer.startReplaceGroup(482225288)
                        // A single snapshot of the state is taken here and passed whole to
                        // MainContent, unlike the login branch, which reads single fields.
                        val obj2 = stateFlow2.value as MainUiState
                        // The stats store is fetched from the container on every composition and
                        // passed straight through, not remembered.
                        val statsStore = application.container.getStatsStore()
                        composer.startReplaceGroup(-400084047)
                        val cHasChanged3 = composer.changedInstance(activity)
                        var obj3 = composer.rememberedValue()
                        if (cHasChanged3 == true || obj3 === Composer.Empty) {
                            // The second argument selects which MainActions action this instance
                            // runs. This branch uses indices 0 through 6, each in its own group
                            // keyed on the activity.
                            obj3 = MainActions(activity, 0)
                            composer.updateRememberedValue(obj3)
                        }
                        val function = obj3 as Function0<Unit>
                        composer.endReplaceGroup()
                        composer.startReplaceGroup(-400081679)
                        val cHasChanged4 = composer.changedInstance(activity)
                        var obj4 = composer.rememberedValue()
                        if (cHasChanged4 == true || obj4 === Composer.Empty) {
                            obj4 = MainActions(activity, 1)
                            composer.updateRememberedValue(obj4)
                        }
                        val function2 = obj4 as Function0<Unit>
                        composer.endReplaceGroup()
                        // The view model is read from the activity again for each of these groups
                        // and used as the key. View-model-bound callbacks are therefore rebuilt
                        // when the view model instance changes, while MainActions callbacks react
                        // only to a change of activity.
                        val viewModel = activity.viewModel
                        composer.startReplaceGroup(-400079413)
                        val cHasChanged5 = composer.changedInstance(viewModel)
                        var obj5 = composer.rememberedValue()
                        if (cHasChanged5 == true || obj5 === Composer.Empty) {
                            // The name and JVM signature strings identify which MainViewModel
                            // method this reference is bound to. The view model itself is the
                            // bound receiver.
                            val obj6 = ResetReference(0, 0, MainViewModel::class.java, viewModel, "refreshBootstrap", "refreshBootstrap(Z)V")
                            composer.updateRememberedValue(obj6)
                            obj5 = obj6
                        }
                        val function3 = obj5 as Function0<Unit>
                        composer.endReplaceGroup()
                        composer.startReplaceGroup(-400077351)
                        val cHasChanged6 = composer.changedInstance(activity)
                        var obj7 = composer.rememberedValue()
                        if (cHasChanged6 == true || obj7 === Composer.Empty) {
                            // Bound to the activity's openUrl, and cast below to a one-argument
                            // function to match that method's single String parameter.
                            val obj8 = KeyEventHandler(1, activity, MainActivity::class.java, "openUrl", "openUrl(Ljava/lang/String;)V", 0, 7)
                            composer.updateRememberedValue(obj8)
                            obj7 = obj8
                        }
                        val function4 = obj7 as Function1<Any?, Unit>
                        composer.endReplaceGroup()
                        composer.startReplaceGroup(-400075652)
                        val cHasChanged7 = composer.changedInstance(activity)
                        var obj9 = composer.rememberedValue()
                        if (cHasChanged7 == true || obj9 === Composer.Empty) {
                            obj9 = MainActions(activity, 2)
                            composer.updateRememberedValue(obj9)
                        }
                        val function5 = obj9 as Function0<Unit>
                        composer.endReplaceGroup()
                        composer.startReplaceGroup(-400072837)
                        val cHasChanged8 = composer.changedInstance(activity)
                        var obj10 = composer.rememberedValue()
                        if (cHasChanged8 == true || obj10 === Composer.Empty) {
                            obj10 = MainActions(activity, 3)
                            composer.updateRememberedValue(obj10)
                        }
                        val function6 = obj10 as Function0<Unit>
                        composer.endReplaceGroup()
                        composer.startReplaceGroup(-400068195)
                        // The non-short-circuit or makes both changedInstance calls run on every pass,
                        // so each key is checked even when the first has already changed.
                        val cHasChanged9 = composer.changedInstance(application) or composer.changedInstance(activity)
                        var obj11 = composer.rememberedValue()
                        if (cHasChanged9 == true || obj11 === Composer.Empty) {
                            // Both the application and the activity are passed to the created
                            // value, which is why the group key combines both change checks.
                            obj11 = U3.c_2(application, 1, activity)
                            composer.updateRememberedValue(obj11)
                        }
                        val function7 = obj11 as Function1<Any?, Unit>
                        composer.endReplaceGroup()
                        val viewModel2 = activity.viewModel
                        composer.startReplaceGroup(-400057663)
                        val cHasChanged10 = composer.changedInstance(viewModel2)
                        var obj12 = composer.rememberedValue()
                        if (cHasChanged10 == true || obj12 === Composer.Empty) {
                            // Across this branch the twelve ReferenceDispatch instances carry
                            // final arguments 0 through 11, one number per method name.
                            val obj13 = ReferenceDispatch(0, viewModel2, MainViewModel::class.java, "logout", "logout()V", 0, 0)
                            composer.updateRememberedValue(obj13)
                            obj12 = obj13
                        }
                        val function8 = obj12 as Function0<Unit>
                        composer.endReplaceGroup()
                        val viewModel3 = activity.viewModel
                        composer.startReplaceGroup(-400055640)
                        val cHasChanged11 = composer.changedInstance(viewModel3)
                        var obj14 = composer.rememberedValue()
                        if (cHasChanged11 == true || obj14 === Composer.Empty) {
                            val obj15 = ReferenceDispatch(0, viewModel3, MainViewModel::class.java, "clearSnackbar", "clearSnackbar()V", 0, 1)
                            composer.updateRememberedValue(obj15)
                            obj14 = obj15
                        }
                        val function9 = obj14 as Function0<Unit>
                        composer.endReplaceGroup()
                        composer.startReplaceGroup(-400053663)
                        val cHasChanged12 = composer.changedInstance(activity)
                        var obj16 = composer.rememberedValue()
                        if (cHasChanged12 == true || obj16 === Composer.Empty) {
                            // The KeyEventHandler instances in this method carry final arguments 2
                            // through 7, one per bound method. copyToClipboard, like openUrl, is
                            // bound to the activity, while the others are bound to the view model.
                            val obj17 = KeyEventHandler(1, activity, MainActivity::class.java, "copyToClipboard", "copyToClipboard(Ljava/lang/String;)V", 0, 2)
                            composer.updateRememberedValue(obj17)
                            obj16 = obj17
                        }
                        val function10 = obj16 as Function1<Any?, Unit>
                        composer.endReplaceGroup()
                        val viewModel4 = activity.viewModel
                        composer.startReplaceGroup(-400051803)
                        val cHasChanged13 = composer.changedInstance(viewModel4)
                        var obj18 = composer.rememberedValue()
                        if (cHasChanged13 == true || obj18 === Composer.Empty) {
                            val obj19 = ReferenceDispatch(0, viewModel4, MainViewModel::class.java, "clearError", "clearError()V", 0, 2)
                            composer.updateRememberedValue(obj19)
                            obj18 = obj19
                        }
                        val function11 = obj18 as Function0<Unit>
                        composer.endReplaceGroup()
                        val viewModel5 = activity.viewModel
                        composer.startReplaceGroup(-400049621)
                        val cHasChanged14 = composer.changedInstance(viewModel5)
                        var obj20 = composer.rememberedValue()
                        if (cHasChanged14 == true || obj20 === Composer.Empty) {
                            val obj21 = ReferenceDispatch(0, viewModel5, MainViewModel::class.java, "openServerPicker", "openServerPicker()V", 0, 3)
                            composer.updateRememberedValue(obj21)
                            obj20 = obj21
                        }
                        val function12 = obj20 as Function0<Unit>
                        composer.endReplaceGroup()
                        val viewModel6 = activity.viewModel
                        composer.startReplaceGroup(-400047220)
                        val cHasChanged15 = composer.changedInstance(viewModel6)
                        var obj22 = composer.rememberedValue()
                        if (cHasChanged15 == true || obj22 === Composer.Empty) {
                            val obj23 = ReferenceDispatch(0, viewModel6, MainViewModel::class.java, "closeServerPicker", "closeServerPicker()V", 0, 4)
                            composer.updateRememberedValue(obj23)
                            obj22 = obj23
                        }
                        val function13 = obj22 as Function0<Unit>
                        composer.endReplaceGroup()
                        val viewModel7 = activity.viewModel
                        composer.startReplaceGroup(-400044885)
                        val cHasChanged16 = composer.changedInstance(viewModel7)
                        var obj24 = composer.rememberedValue()
                        if (cHasChanged16 == true || obj24 === Composer.Empty) {
                            // onRegionSelected takes a RegionSelection per its signature string,
                            // but the callback is typed as Function1<Any?, Unit>, so the compiler
                            // does not check what the screen passes in.
                            val obj25 = KeyEventHandler(1, viewModel7, MainViewModel::class.java, "onRegionSelected", "onRegionSelected(Lcom/fenremex/vpn/vpn/RegionSelection;)V", 0, 3)
                            composer.updateRememberedValue(obj25)
                            obj24 = obj25
                        }
                        val function14 = obj24 as Function1<Any?, Unit>
                        composer.endReplaceGroup()
                        composer.startReplaceGroup(-400042331)
                        val cHasChanged17 = composer.changedInstance(activity)
                        var obj26 = composer.rememberedValue()
                        if (cHasChanged17 == true || obj26 === Composer.Empty) {
                            // This is the only callback here built from ActionHandler. It captures
                            // the activity only, so it is keyed on the activity.
                            val obj27 = ActionHandler(1, activity)
                            composer.updateRememberedValue(obj27)
                            obj26 = obj27
                        }
                        val function15 = obj26 as Function1<Any?, Unit>
                        composer.endReplaceGroup()
                        val viewModel8 = activity.viewModel
                        composer.startReplaceGroup(-400032211)
                        val cHasChanged18 = composer.changedInstance(viewModel8)
                        var obj28 = composer.rememberedValue()
                        if (cHasChanged18 == true || obj28 === Composer.Empty) {
                            // onProtocolSelected takes a VpnProtocol per its signature string.
                            // Like the other view-model callbacks, it is recreated when a
                            // different view model instance appears.
                            val obj29 = KeyEventHandler(1, viewModel8, MainViewModel::class.java, "onProtocolSelected", "onProtocolSelected(Lcom/fenremex/vpn/vpn/VpnProtocol;)V", 0, 4)
                            composer.updateRememberedValue(obj29)
                            obj28 = obj29
                        }
                        val function16 = obj28 as Function1<Any?, Unit>
                        composer.endReplaceGroup()
                        val viewModel9 = activity.viewModel
                        composer.startReplaceGroup(-400029715)
                        val cHasChanged19 = composer.changedInstance(viewModel9)
                        var obj30 = composer.rememberedValue()
                        if (cHasChanged19 == true || obj30 === Composer.Empty) {
                            val obj31 = ReferenceDispatch(0, viewModel9, MainViewModel::class.java, "keepMaskedForChina", "keepMaskedForChina()V", 0, 5)
                            composer.updateRememberedValue(obj31)
                            obj30 = obj31
                        }
                        val function17 = obj30 as Function0<Unit>
                        composer.endReplaceGroup()
                        val viewModel10 = activity.viewModel
                        composer.startReplaceGroup(-400027087)
                        val cHasChanged20 = composer.changedInstance(viewModel10)
                        var obj32 = composer.rememberedValue()
                        if (cHasChanged20 == true || obj32 === Composer.Empty) {
                            val obj33 = ReferenceDispatch(0, viewModel10, MainViewModel::class.java, "confirmFastestForChina", "confirmFastestForChina()V", 0, 6)
                            composer.updateRememberedValue(obj33)
                            obj32 = obj33
                        }
                        val function18 = obj32 as Function0<Unit>
                        composer.endReplaceGroup()
                        val viewModel11 = activity.viewModel
                        composer.startReplaceGroup(-400024203)
                        val cHasChanged21 = composer.changedInstance(viewModel11)
                        var obj34 = composer.rememberedValue()
                        if (cHasChanged21 == true || obj34 === Composer.Empty) {
                            val obj35 = ReferenceDispatch(0, viewModel11, MainViewModel::class.java, "dismissFastestChinaWarning", "dismissFastestChinaWarning()V", 0, 7)
                            composer.updateRememberedValue(obj35)
                            obj34 = obj35
                        }
                        val function19 = obj34 as Function0<Unit>
                        composer.endReplaceGroup()
                        val viewModel12 = activity.viewModel
                        composer.startReplaceGroup(-400021327)
                        val cHasChanged22 = composer.changedInstance(viewModel12)
                        var obj36 = composer.rememberedValue()
                        if (cHasChanged22 == true || obj36 === Composer.Empty) {
                            val obj37 = ReferenceDispatch(0, viewModel12, MainViewModel::class.java, "acceptServerSuggestion", "acceptServerSuggestion()V", 0, 8)
                            composer.updateRememberedValue(obj37)
                            obj36 = obj37
                        }
                        val function20 = obj36 as Function0<Unit>
                        composer.endReplaceGroup()
                        val viewModel13 = activity.viewModel
                        composer.startReplaceGroup(-400018542)
                        val cHasChanged23 = composer.changedInstance(viewModel13)
                        var obj38 = composer.rememberedValue()
                        if (cHasChanged23 == true || obj38 === Composer.Empty) {
                            val obj39 = ReferenceDispatch(0, viewModel13, MainViewModel::class.java, "dismissServerSuggestion", "dismissServerSuggestion()V", 0, 9)
                            composer.updateRememberedValue(obj39)
                            obj38 = obj39
                        }
                        val function21 = obj38 as Function0<Unit>
                        composer.endReplaceGroup()
                        composer.startReplaceGroup(-400016049)
                        val cHasChanged24 = composer.changedInstance(activity)
                        var obj40 = composer.rememberedValue()
                        if (cHasChanged24 == true || obj40 === Composer.Empty) {
                            // MainActions indices 4 and 5 follow the view-model callbacks and are
                            // passed as the twentieth and twenty-first callbacks, function22 and
                            // function23.
                            obj40 = MainActions(activity, 4)
                            composer.updateRememberedValue(obj40)
                        }
                        val function22 = obj40 as Function0<Unit>
                        composer.endReplaceGroup()
                        composer.startReplaceGroup(-400013348)
                        val cHasChanged25 = composer.changedInstance(activity)
                        var obj41 = composer.rememberedValue()
                        if (cHasChanged25 == true || obj41 === Composer.Empty) {
                            obj41 = MainActions(activity, 5)
                            composer.updateRememberedValue(obj41)
                        }
                        val function23 = obj41 as Function0<Unit>
                        composer.endReplaceGroup()
                        val viewModel14 = activity.viewModel
                        composer.startReplaceGroup(-400000434)
                        val cHasChanged26 = composer.changedInstance(viewModel14)
                        var obj42 = composer.rememberedValue()
                        if (cHasChanged26 == true || obj42 === Composer.Empty) {
                            val obj43 = ReferenceDispatch(0, viewModel14, MainViewModel::class.java, "dismissUpdateDialog", "dismissUpdateDialog()V", 0, 10)
                            composer.updateRememberedValue(obj43)
                            obj42 = obj43
                        }
                        val function24 = obj42 as Function0<Unit>
                        composer.endReplaceGroup()
                        composer.startReplaceGroup(-399997829)
                        val cHasChanged27 = composer.changedInstance(activity)
                        var obj44 = composer.rememberedValue()
                        if (cHasChanged27 == true || obj44 === Composer.Empty) {
                            obj44 = MainActions(activity, 6)
                            composer.updateRememberedValue(obj44)
                        }
                        val function25 = obj44 as Function0<Unit>
                        composer.endReplaceGroup()
                        val viewModel15 = activity.viewModel
                        composer.startReplaceGroup(-399989141)
                        val cHasChanged28 = composer.changedInstance(viewModel15)
                        var obj45 = composer.rememberedValue()
                        if (cHasChanged28 == true || obj45 === Composer.Empty) {
                            // retryCatalogLoad is the last callback built, and it becomes the
                            // final function argument to MainContent.
                            val obj46 = ReferenceDispatch(0, viewModel15, MainViewModel::class.java, "retryCatalogLoad", "retryCatalogLoad()V", 0, 11)
                            composer.updateRememberedValue(obj46)
                            obj45 = obj46
                        }
                        val function26 = obj45 as Function0<Unit>
                        composer.endReplaceGroup()
                        activity.viewModel
                        // The argument order must follow MainContent's parameters exactly.
                        // The current language sits ninth, between function6 and function7, and the
                        // trailing 64, 0, 0 are passed unchanged.
                        AppUiHelpers.MainContent(obj2, statsStore, function, function2, function3, function4, function5, function6, language, function7, function8, function9, function10, function11, function12, function13, function14, function15, function16, function17, function18, function19, function20, function21, function22, function23, function24, function25, function26, composer, 64, 0, 0)
                        // This closes the group opened with key 482225288, after MainContent has
                        // run inside it.
                        composer.endReplaceGroup()
                    } else {
                        // Not logged in yet: show the login form
                        composer.startReplaceGroup(481793985)
                        // Each field is read from stateFlow2.value on its own, and only these
                        // three fields reach the login form.
                        val email = (stateFlow2.value as MainUiState).email
                        val loginSubmitting = (stateFlow2.value as MainUiState).loginSubmitting
                        val error = (stateFlow2.value as MainUiState).error
                        val viewModel = activity.viewModel
                        composer.startReplaceGroup(-400093466)
                        val cHasChanged = composer.changedInstance(viewModel)
                        var obj47 = composer.rememberedValue()
                        if (cHasChanged == true || obj47 === Composer.Empty) {
                            // updateEmail is bound to the view model and receives the String typed
                            // into the form.
                            val obj48 = KeyEventHandler(1, viewModel, MainViewModel::class.java, "updateEmail", "updateEmail(Ljava/lang/String;)V", 0, 5)
                            composer.updateRememberedValue(obj48)
                            obj47 = obj48
                        }
                        val function = obj47 as Function1<Any?, Unit>
                        composer.endReplaceGroup()
                        val viewModel2 = activity.viewModel
                        composer.startReplaceGroup(-400091616)
                        val cHasChanged2 = composer.changedInstance(viewModel2)
                        var obj49 = composer.rememberedValue()
                        if (cHasChanged2 == true || obj49 === Composer.Empty) {
                            // login is bound to the view model and takes a String per its
                            // signature string, so the form passes one value when it submits.
                            val obj50 = KeyEventHandler(1, viewModel2, MainViewModel::class.java, "login", "login(Ljava/lang/String;)V", 0, 6)
                            composer.updateRememberedValue(obj50)
                            obj49 = obj50
                        }
                        val function2 = obj49 as Function1<Any?, Unit>
                        composer.endReplaceGroup()
                        // The trailing 0 is passed unchanged to LoginForm after the composer, in
                        // the same position MainContent gets its own trailing values.
                        AppUiUtils.LoginForm(email, loginSubmitting, error, function, function2, composer, 0)
                        // This closes the group opened with key 481793985, so the login branch
                        // leaves the group stack balanced just as the main branch does.
                        composer.endReplaceGroup()
                    }
                }
                return Unit
            }
            else -> {
                // Wraps the screen content in the app theme
                val composer2 = composerValue as Composer
                // The same skip rule as kind 0 applies: the low two bits must equal 2 and the
                // composer must report skipping.
                if (((changedFlags as Number).toInt() and 3) == 2 && composer2.skipping) {
                    composer2.skipToGroupEnd()
                } else {
                    // A fresh kind 0 instance is wrapped by V.f_2.b (rememberComposableLambda) under
                    // key 545186857, and the result is handed to AppTheme.theme with 6.
                    AppTheme.theme(V.f_2.b(545186857, MainScreenContent(activity, 0), composer2), composer2, 6)
                }
                return Unit
            }
        }
    }
}
