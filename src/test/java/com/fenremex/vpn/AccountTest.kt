package com.fenremex.vpn

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasClickAction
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
import stubs.server.AccountArea

/**
 * The profile's account jobs (devices, password, e-mail, the menu's items), run through the app from
 * its launcher activity against the stand-in backend. A test that changes its account signs in to a
 * copy of a seed account of its own, so the seed accounts stay as other tests expect them.
 */
@RunWith(RobolectricTestRunner::class)
class AccountTest {
    val rule = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val start: RuleChain = RuleChain.outerRule(FreshStart()).around(rule)
    private val screen by lazy { Screen(rule) }
    private val area get() = Backend.server.area(AccountArea::class.java)

    /** A copy of alice's account under [email], with a laptop besides this device, signed in, on the profile's [row]. */
    private fun openOwn(email: String, row: String) {
        area.addAccount(email, "own-secret-1", "alice@example.com")
        area.addDevice(email, "win-$email", "Windows laptop", "windows")
        screen.signIn(email, "own-secret-1")
        screen.click("Profile")
        screen.click(row)
    }

    private fun changePassword(current: String, new: String, confirm: String) {
        screen.type("Current password", current)
        screen.type("New password", new)
        screen.type("Confirm new password", confirm)
        screen.click("Change password")
    }

    private fun changeEmail(address: String, password: String) {
        screen.type("New email", address)
        screen.type("Current password", password)
        screen.click("Change email")
    }

    @After
    fun forgetSession() =
        (rule.activity.application as ChinaVpnApplication).container.getVpnController().clear()

    @Test
    fun revokingADeviceRemovesItAndFreesASlot() {
        openOwn("dana@example.com", "Devices")
        screen.waitFor("1 slot left")
        assertTrue(screen.shows("Windows laptop"))
        screen.click("Remove")
        screen.click("Remove") // the dialog's confirmation
        screen.waitFor("2 slots left")
        assertFalse(screen.shows("Windows laptop"))
        assertFalse("win-dana@example.com" in Backend.server.deviceClientIds("dana@example.com"))
        // The message shows once: gone from the state when its snackbar goes, not back on a return.
        screen.waitFor("Device removed")
        rule.waitUntil(15_000) { !screen.shows("Device removed") }
        screen.click("Home")
        screen.click("Profile")
        screen.click("Devices")
        screen.waitFor("2 slots left")
        rule.waitForIdle()
        assertFalse(screen.shows("Device removed"))
    }

    @Test
    fun theDeviceInUseOffersNoRemoval() {
        openOwn("dora@example.com", "Devices")
        screen.waitFor("This device")
        // Two devices listed, and only the laptop's row has a Remove button.
        assertEquals(1, rule.onAllNodes(hasClickAction() and hasText("Remove", substring = true)).fetchSemanticsNodes().size)
    }

    @Test
    fun aChangedPasswordIsTheOneThatSignsIn() {
        openOwn("pat@example.com", "Change password")
        changePassword("own-secret-1", "brand-new-pass", "brand-new-pass")
        screen.waitFor("Password changed.")
        // The drawer's log-out item, pressed as its click action (the drawer is closed).
        rule.onNode(hasClickAction() and hasText("Log out")).performSemanticsAction(SemanticsActions.OnClick)
        screen.waitFor("Log in to your account")
        // The form keeps the account's address.
        screen.type("Password", "brand-new-pass")
        screen.click("Log in")
        screen.waitFor("Log out")
    }

    @Test
    fun aWrongCurrentPasswordShowsTheServersMessage() {
        screen.signIn("alice@example.com", "alice-secret-1")
        screen.click("Profile")
        screen.click("Change password")
        changePassword("not-the-password", "brand-new-pass", "brand-new-pass")
        screen.waitFor("The current password is incorrect")
    }

    @Test
    fun theFormCatchesEmptyMismatchedAndShortPasswordsWithoutARequest() {
        screen.signIn("alice@example.com", "alice-secret-1")
        screen.click("Profile")
        screen.click("Change password")
        Backend.server.takeCalls()
        changePassword("alice-secret-1", "brand-new-pass", "")
        screen.waitFor("Please fill in all fields.")
        changePassword("alice-secret-1", "brand-new-pass", "brand-new-pasz")
        screen.waitFor("The new passwords do not match.")
        changePassword("alice-secret-1", "short-1", "short-1")
        screen.waitFor("The new password is too short.")
        assertFalse(Backend.server.takeCalls().any { "/api/mobile/me/password" in it })
    }

    @Test
    fun changingTheEmailShowsTheNewAddress() {
        openOwn("erin@example.com", "Change email")
        changeEmail("erin.new@example.com", "own-secret-1")
        screen.waitFor("Email changed: erin.new@example.com")
    }

    @Test
    fun anEmailChangeIsRefusedForATakenAddressOrAWrongPassword() {
        openOwn("emil@example.com", "Change email")
        changeEmail("bob@example.com", "own-secret-1")
        screen.waitFor("This email is already in use")
        changeEmail("emil.new@example.com", "not-the-password")
        screen.waitFor("The current password is incorrect")
    }

    @Test
    fun sendingTheVerificationEmailConfirmsIt() {
        screen.signIn("bob@example.com", "bob-secret-2")
        screen.click("Profile")
        screen.click("Verify email")
        screen.click("Send verification email")
        screen.waitFor("Verification email sent. Check your inbox.")
        assertTrue(area.verificationMails().any { it.startsWith("bob@example.com") })
    }

    @Test
    fun eachMenuItemLeadsWhereItsCallbackDoes() {
        screen.signIn("alice@example.com", "alice-secret-1")
        for ((item, shown) in listOf("Redeem coupon" to "ALICE30", "FAQ" to "Your tickets", "Diagnostics" to "Export")) {
            screen.click("Profile")
            screen.click(item)
            screen.waitFor(shown)
        }
        // The version row has no action: it shows the version and the update check's state.
        screen.click("Profile")
        screen.click("Version 1.9.42")
        assertTrue(screen.shows("Redeem coupon"))
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun start() = deviceAndBackend()
    }
}
