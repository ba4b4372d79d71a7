package com.fenremex.vpn

import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The program's start: the launcher activity comes up on the login form. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    val rule = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val start: RuleChain = RuleChain.outerRule(FreshStart()).around(rule)

    @Test
    fun startShowsTheLoginForm() {
        rule.onNode(hasSetTextAction() and hasText("Email")).assertExists()
        rule.onNode(hasSetTextAction() and hasText("Password")).assertExists()
        // Both fields are empty, so the form's own check keeps the button disabled.
        rule.onNode(hasClickAction() and hasText("Log in")).assertIsNotEnabled()
        assertTrue(Screen(rule).shows("Log in to your account"))
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun start() = deviceAndBackend()
    }
}
