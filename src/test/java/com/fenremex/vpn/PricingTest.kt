/*
 * Drives pricing, USDT checkout and recharge from the launcher activity. Tests sign in through the
 * form and open Pricing. The ordered helper checks out an item and returns the server's newest
 * order id, which a test can then pay or expire through BillingArea. Host.pass lets device time
 * pass so the app polls that order, and answered gathers the server's calls across polls until the
 * call it looks for comes in.
 */
package com.fenremex.vpn

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.performSemanticsAction
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.BillingArea
import java.time.Duration
import java.time.Instant

/**
 * The pricing, checkout and recharge jobs, run through the app from its launcher activity against the
 * stand-in backend, whose orders stay unpaid unless a test pays one.
 */
@RunWith(RobolectricTestRunner::class)
// A common phone screen, so the recharge screen's second card is on it.
@Config(qualifiers = "w360dp-h780dp")
class PricingTest {
    val rule = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val start: RuleChain = RuleChain.outerRule(FreshStart()).around(rule)
    private val screen by lazy { Screen(rule) }
    private val billing get() = Backend.server.area(BillingArea::class.java)
    /**
     * Calls gathered by answered across polls, so a call taken in an early poll still counts in a
     * later one.
     */
    private val calls = mutableListOf<String>()

    @After
    fun forgetSession() = (rule.activity.application as ChinaVpnApplication).container.getVpnController().clear()

    private fun signedIn(email: String, password: String) {
        screen.type("Email", email)
        screen.type("Password", password)
        screen.click("Log in")
        screen.waitFor("Log out")
    }

    private fun pricingOf(email: String, password: String) {
        signedIn(email, password)
        screen.click("Pricing")
    }

    /** Checks out [item] on [network] (the first offered when null); the order's payment details show. */
    private fun ordered(item: String, network: String? = null): String {
        screen.waitFor(item)
        screen.click(item)
        screen.waitFor("Pay with USDT")
        network?.let(screen::click)
        screen.click("Pay with USDT")
        screen.waitFor("Wallet address")
        // The id is read from alice's orders whoever is signed in, and every test that calls
        // ordered signs in as alice.
        return billing.orderIds("alice@example.com").last()
    }

    /** Waits until the stand-in has answered [call] ("METHOD /path -> status"). */
    private fun answered(call: String) = rule.waitUntil(10_000) {
        calls += Backend.server.takeCalls()
        call in calls
    }

    @Test
    fun pricingShowsTheCurrentPlanWithItsDaysLeftAboveThePlans() {
        // The plan ends a minute short of 30 days from now, and the screen is still expected to
        // say 30 days left.
        Backend.server.setEntitlementEnd("alice@example.com", Instant.now().plus(Duration.ofDays(30)).minusSeconds(60))
        pricingOf("alice@example.com", "alice-secret-1")
        screen.waitFor("Upgrade plan")
        val shown = screen.text()
        val order = listOf("Current plan", "Premium 100 GB", "30 days left", "Upgrade plan", "Basic 50 GB", "Ultra 300 GB", "Top up data", "Extra 20 GB")
        // Sorting by where each label first appears leaves the list unchanged only if the screen
        // shows the labels in this order. A missing label gets index -1 and sorts first.
        assertEquals(order, order.sortedBy { label -> shown.indexOfFirst { it.contains(label) } })
    }

    @Test
    fun withoutAnActivePlanThePlansAreOnSaleAndNoCurrentPlanShows() {
        pricingOf("bob@example.com", "bob-secret-2")
        screen.waitFor("Available plans")
        assertTrue(screen.shows("Ultra 300 GB"))
        assertFalse(screen.shows("Current plan"))
        assertFalse(screen.shows("Upgrade plan"))
    }

    @Test
    fun aChosenPlanIsOrderedOnTheChosenNetworkAndItsPolledStatusStaysPending() {
        pricingOf("alice@example.com", "alice-secret-1")
        val id = ordered("Ultra 300 GB", "ERC20")
        assertTrue(screen.shows("0x71C7656EC7ab88b098defB751B7401B5f6d8976F"))
        // Six seconds of device time pass, so the app's poll of the order comes due.
        Host.pass(6)
        // The poll is answered with 200, but the order is still unpaid, so the checkout stays
        // open.
        answered("GET /api/mobile/billing/orders/$id -> 200")
        assertTrue(screen.shows("Verify payment"))
        assertFalse(screen.shows("Payment successful"))
    }

    @Test
    fun thePolledStatusEndsTheCheckoutWhenTheOrderIsPaidOrExpired() {
        pricingOf("alice@example.com", "alice-secret-1")
        // The order is paid on the server after the app shows the wallet, and only the next poll
        // tells the app.
        billing.pay(ordered("Basic 50 GB"))
        Host.pass(6)
        screen.waitFor("Payment successful")
        screen.click("Done")
        // Done closes the first checkout, and a second order is then expired on the server the
        // same way.
        billing.expire(ordered("Extra 20 GB"))
        Host.pass(6)
        screen.waitFor("Payment expired")
        // A new order starts again from the choice of network.
        screen.click("Try again")
        screen.waitFor("Pay with USDT")
    }

    @Test
    fun aVerifyWithNoTransactionShowsTheServersMessageAndKeepsTheWallet() {
        pricingOf("alice@example.com", "alice-secret-1")
        ordered("Premium 100 GB")
        // The order was never paid, so the server reports no transaction and the checkout keeps
        // its payment details.
        screen.click("Verify payment")
        screen.waitFor("has been found yet")
        assertTrue(screen.shows("TQn9Y2khEsLJW1ChVWFMSMeRDow5KcbLSE"))
    }

    @Test
    fun aVerifyOfAnExpiredOrderEndsTheCheckout() {
        pricingOf("alice@example.com", "alice-secret-1")
        // The order expires with no poll in between, so only the answer to the verify tells the
        // app.
        billing.expire(ordered("Ultra 300 GB", "TRC20"))
        screen.click("Verify payment")
        screen.waitFor("Payment expired")
    }

    @Test
    fun rechargeOpensTheStoreAndTheWebsitesRechargePage() {
        signedIn("alice@example.com", "alice-secret-1")
        // The drawer's item, a tab (the drawer is closed; a blocked home shows a button of the same name).
        rule.onNode(hasText("Top up balance") and SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Tab))
            .performSemanticsAction(SemanticsActions.OnClick)
        screen.waitFor("Buy in Google Play")
        screen.click("Buy in Google Play")
        // single fails unless exactly one intent went to another app, and the store's link must be
        // on the Play host.
        assertEquals("play.google.com", Host.otherApps().single().data?.host)
        screen.click("Open website")
        // The website link is the backend's base URL followed by /recharge.
        assertEquals(Backend.server.baseUrl() + "/recharge", Host.otherApps().single().dataString)
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun start() = deviceAndBackend()
    }
}
