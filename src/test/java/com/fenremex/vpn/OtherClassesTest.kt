package com.fenremex.vpn

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.performSemanticsAction
import org.junit.After
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The first commit's classes brought into the build, run through the app from its launcher activity. */
@RunWith(RobolectricTestRunner::class)
class OtherClassesTest {
    val rule = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val start: RuleChain = RuleChain.outerRule(FreshStart()).around(rule)

    private val screen by lazy { Screen(rule) }

    @After
    fun forgetSession() = (rule.activity.application as ChinaVpnApplication).container.getVpnController().clear()

    @Test
    fun anAccountWithoutTicketsSeesTheEmptyStateThatTheLambdaCacheDraws() {
        // IconLambdaSingletons wraps ScreenContent3 in a ComposableLambda, which calls its
        // three-argument invoke: the empty state shows only while that call lands.
        screen.signIn("bob@example.com", "bob-secret-2")
        rule.onNode(hasClickAction() and hasText("Support")).performSemanticsAction(SemanticsActions.OnClick)
        screen.waitFor("No tickets yet.")
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun start() = deviceAndBackend()
    }
}
