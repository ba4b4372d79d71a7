/*
 * Drives sign-in, form validation, token refresh and log-out through MainActivity's Compose UI
 * against Backend.server, whose accounts deviceAndBackend sets up once for the class. Each test
 * fills the form through Screen, waits for text to appear, and checks the session through the
 * application container's VPN controller. forgetSession clears that controller after every test,
 * so the next test starts signed out.
 */
package com.fenremex.vpn

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.performSemanticsAction
import androidx.lifecycle.Lifecycle
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.Duration
import java.time.Instant

/** The sign-in jobs, run through the app from its launcher activity against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class SignInTest {
    /**
     * Not a rule by itself: the chain below wraps it, so FreshStart is the outer rule and is
     * applied before this one launches MainActivity.
     */
    val rule = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val start: RuleChain = RuleChain.outerRule(FreshStart()).around(rule)
    /**
     * Lazy, so Screen is built inside a test body, once the chained rules have been applied.
     */
    private val screen by lazy { Screen(rule) }

    /**
     * Types both fields and presses the button without waiting, so each caller waits for whatever
     * outcome it expects, whether success or an error text.
     */
    private fun signIn(email: String, password: String) {
        screen.type("Email", email)
        screen.type("Password", password)
        screen.click("Log in")
    }

    /**
     * "Log out" appears only once the signed-in screen is up, so returning from here means the
     * sign-in has gone through.
     */
    private fun signedIn(email: String, password: String) {
        signIn(email, password)
        screen.waitFor("Log out")
    }

    /** Leaves the app and comes back, as MainActivity then reloads the account silently. */
    private fun backToForeground() {
        // CREATED stops the activity and RESUMED starts and resumes it again, giving the app the
        // foreground return that triggers the silent reload.
        rule.activityRule.scenario.moveToState(Lifecycle.State.CREATED)
        rule.activityRule.scenario.moveToState(Lifecycle.State.RESUMED)
    }

    /** The device keeps its stored session between tests (Android caches SharedPreferences per process). */
    @After
    fun forgetSession() = tokens().clear()

    /**
     * Read again on every call, so it always reaches the controller of the running activity's
     * application.
     */
    private fun tokens() = (rule.activity.application as ChinaVpnApplication).container.getVpnController()

    @Test
    fun signInShowsTheAccountFromTheBootstrap() {
        signedIn("alice@example.com", "alice-secret-1")
        screen.click("Profile")
        // The seeded account's entitlement, as the bootstrap returned it.
        screen.waitFor("30 days left")
        screen.click("Devices")
        // Three slots: the seed's laptop and this device take two.
        screen.waitFor("1 slot left")
    }

    @Test
    fun wrongPasswordShowsTheServersError() {
        signIn("alice@example.com", "not-the-password")
        screen.waitFor("Invalid email or password")
        // A refused sign-in must leave no stored session behind.
        assertFalse(tokens().isLoggedIn())
    }

    @Test
    fun anEmptyFieldKeepsTheFormFromSubmitting() {
        screen.type("Email", "alice@example.com")
        // Only the email is filled, so the button stays disabled and no request can be sent.
        rule.onNode(hasClickAction() and hasText("Log in")).assertIsNotEnabled()
    }

    @Test
    fun aMalformedEmailIsCaughtBeforeAnyRequest() {
        // The address has no '@', so the check is made on the device and the form shows its own
        // message.
        signIn("alice.example.com", "alice-secret-1")
        screen.waitFor("Please enter a valid email address.")
        assertFalse(tokens().isLoggedIn())
    }

    @Test
    fun anExpiredAccessTokenIsRefreshed() {
        signedIn("alice@example.com", "alice-secret-1")
        // With every access token expired, the reload on return must refresh before it can fetch
        // the account.
        Backend.server.expireAllAccessTokens()
        // Moves the end date away from the seeded 30 days, so "12 days" on the status screen can
        // come only from a fetch made after the refresh.
        Backend.server.setEntitlementEnd("alice@example.com", Instant.now().plus(Duration.ofDays(12)).minusSeconds(60))
        backToForeground()
        screen.click("Status")
        screen.waitFor("12 days")
        assertTrue(tokens().isLoggedIn())
    }

    @Test
    fun aRefusedRefreshReturnsToTheLoginForm() {
        signedIn("bob@example.com", "bob-secret-2")
        Backend.server.expireAllAccessTokens()
        // With the refresh also refused, the app has no way to stay signed in.
        Backend.server.revokeRefreshTokens()
        backToForeground()
        screen.waitFor("Log in to your account")
        // The stored tokens are dropped as well as the screen changed.
        assertFalse(tokens().isLoggedIn())
    }

    @Test
    fun logOutReturnsToTheLoginFormWithTheTokensGone() {
        signedIn("alice@example.com", "alice-secret-1")
        // The drawer's item, pressed as its click action (the drawer is closed).
        rule.onNode(hasClickAction() and hasText("Log out")).performSemanticsAction(SemanticsActions.OnClick)
        screen.waitFor("Log in to your account")
        // Log-out clears the stored tokens as well as changing the screen.
        assertFalse(tokens().isLoggedIn())
    }

    companion object {
        /**
         * A static method in the companion, so JUnit calls it once before any test of the class.
         */
        @JvmStatic
        @BeforeClass
        fun start() = deviceAndBackend()
    }
}
