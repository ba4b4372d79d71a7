/*
 * Drives the referral, invited users and partner screens, reached from the profile screen of the
 * launcher activity. Tests sign in, open Profile and wait for its Rewards line, then read each
 * figure as the line after its label in Screen.text. ReferralArea can be told to fail partner
 * loads, and the @After turns that off and clears the VPN controller's session.
 */
package com.fenremex.vpn

import androidx.compose.ui.test.junit4.createAndroidComposeRule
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
import stubs.server.ReferralArea

/** The referral, invited users and partner jobs, through the app from its launcher activity. */
@RunWith(RobolectricTestRunner::class)
class ReferralTest {
    private val rule = createAndroidComposeRule<MainActivity>()
    private val screen by lazy { Screen(rule) }

    @get:Rule
    val start: RuleChain = RuleChain.outerRule(FreshStart()).around(rule)

    @After
    fun forgetSession() {
        (rule.activity.application as ChinaVpnApplication).container.getVpnController().clear()
        // Reset here as well, so a test that stops before its end leaves no failing loads behind.
        Backend.server.area(ReferralArea::class.java).failPartnerLoads(false)
    }

    /** Signed in, on the profile screen. */
    private fun profileOf(email: String, password: String) {
        screen.signIn(email, password)
        screen.click("Profile")
        screen.waitFor("Rewards")
    }

    /** The profile's rewards row opens the referral screen. */
    private fun referralOf(email: String, password: String) {
        profileOf(email, password)
        screen.click("Redeem coupon")
    }

    @Test
    fun theReferralScreenShowsTheCodeLinkAndFiguresAndCopiesTheLink() {
        referralOf("alice@example.com", "alice-secret-1")
        screen.waitFor("2 invited, 1 joined")
        assertTrue(screen.shows("ALICE30"))
        assertTrue(screen.shows("You get 10% and your friend gets 5%"))
        assertTrue(screen.shows("Monthly reward limit: 50.0 GB"))
        screen.click("Invite link")
        // The invite link ends in /r/ followed by the code.
        assertTrue(Host.clipboard()!!.endsWith("/r/ALICE30"))
        // The code's button copies the code, not the link.
        screen.click("Your code")
        assertEquals("ALICE30", Host.clipboard())
    }

    @Test
    fun anAccountWithoutAReferralCodeSeesTheError() {
        referralOf("bob@example.com", "bob-secret-2")
        screen.waitFor("The service is unavailable right now.")
        // The error takes the place of the code card, so no code button shows.
        assertFalse(screen.shows("Your code"))
    }

    @Test
    fun theInvitedUsersAreListedWithTheirTotals() {
        referralOf("alice@example.com", "alice-secret-1")
        screen.click("Referral stats")
        screen.waitFor("dan@example.com")
        assertTrue(screen.shows("bob@example.com"))
        // Bob has paid orders (50 GB and 10 GB): Alice's 10% makes 6 GB; Dan has none yet.
        assertTrue(screen.shows("6.0 GB"))
        // The top four lines are the summary: one active invitee and one inactive.
        assertEquals(listOf("Active", "1", "Inactive", "1"), screen.text().take(4))
        assertTrue(screen.text().containsAll(listOf("Active", "Pending")))
    }

    @Test
    fun thePartnerScreenShowsTheNetworkFiguresAndTree() {
        profileOf("carol@example.com", "carol-secret-3")
        screen.click("Partner")
        screen.waitFor("gina@example.com")
        val text = screen.text()
        // Erin and Frank were invited by Carol, Gina by Erin: three users, two levels.
        assertEquals("3", text[text.indexOf("Total users") + 1])
        // Depth counts the levels below Carol: Erin and Frank at the first, Gina at the second.
        assertEquals("2", text[text.indexOf("Network depth") + 1])
        assertEquals("¥105.00", text[text.indexOf("Revenue (CNY)") + 1])
        // The share is 20% of the revenue: ¥105.00 × 0.20 = ¥21.00.
        assertEquals("¥21.00", text[text.indexOf("Your share (20%)") + 1])
        // The tree lists Erin, the inviter, above Gina.
        assertTrue(text.indexOf("erin@example.com") < text.indexOf("gina@example.com"))
    }

    @Test
    fun aFailedPartnerLoadShowsTheErrorState() {
        // Set before sign-in, so the partner screen's first load already fails.
        Backend.server.area(ReferralArea::class.java).failPartnerLoads(true)
        profileOf("carol@example.com", "carol-secret-3")
        screen.click("Partner")
        screen.waitFor("Server error. Please try again later.")
        assertFalse(screen.shows("Total users"))
    }

    @Test
    fun onlyAPartnerIsOfferedThePartnerScreen() {
        profileOf("alice@example.com", "alice-secret-1")
        // Partner is matched as a substring of any line, so no line on alice's profile may contain
        // it.
        assertFalse(screen.shows("Partner"))
    }

    companion object {
        /**
         * Static for JUnit 4: the device and backend are set up once before this class's tests.
         */
        @JvmStatic
        @BeforeClass
        fun start() = deviceAndBackend()
    }
}
