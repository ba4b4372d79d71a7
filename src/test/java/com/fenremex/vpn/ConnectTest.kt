package com.fenremex.vpn

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import org.amnezia.awg.backend.GoBackend
import org.amnezia.awg.backend.NoopTunnelActionHandler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.ProvisionArea

/**
 * Connect and disconnect from the home screen, through the app from its launcher activity against
 * the stand-in backend and the stand-in AmneziaWG engine; the host answers Android's part (the VPN
 * consent, starting the tunnel service).
 */
@RunWith(RobolectricTestRunner::class)
// A common phone screen (as Start's), so the connect button is on it.
@Config(qualifiers = "w360dp-h780dp")
class ConnectTest {
    val rule = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val start: RuleChain = RuleChain.outerRule(FreshStart()).around(rule)
    private val provisioning get() = Backend.server.area(ProvisionArea::class.java)
    private val screen by lazy { Screen(rule) }

    private var email = ""
    private var devicesBefore = listOf<String>()

    @Before
    fun allowVpn() = Host.allowVpn()

    /** Signs in on the home screen; the connect tests use erin, a seed account no other test signs in with. */
    private fun signIn(email: String, password: String) {
        this.email = email
        devicesBefore = Backend.server.deviceClientIds(email)
        Backend.server.takeCalls()
        screen.type("Email", email)
        screen.type("Password", password)
        screen.click("Log in")
        // The automatic pick: a catalog server (which one follows the stand-in's recommendation).
        screen.waitFor(" · wireguard")
        screen.waitFor("Tap to connect")
    }

    /**
     * The tunnel down, the session forgotten, and on the backend this install's device gone and the
     * tunnels as at the start, for the next test.
     */
    @After
    fun cleanUp() {
        if (screen.shows("Tap to disconnect")) {
            screen.click("Disconnect")
            screen.waitFor("Tap to connect")
        }
        (rule.activity.application as ChinaVpnApplication).container.getVpnController().clear()
        (Backend.server.deviceClientIds(email) - devicesBefore.toSet()).forEach { provisioning.forgetDevice(email, it) }
        provisioning.reset()
    }

    /** The stand-in catalog's servers (catalog.json). */
    private val servers = listOf("Tokyo 1", "Osaka 1", "Singapore 1", "Frankfurt 1", "Amsterdam 1", "New York 1")

    private fun tunnelUp() = GoBackend(rule.activity, NoopTunnelActionHandler()).runningTunnelNames.isNotEmpty()

    private fun provisionCalls() = Backend.server.takeCalls().count { it.startsWith("POST /api/mobile/vpn/provision") }

    @Test
    fun connectReachesConnectedWithTheEnginesTraffic() {
        signIn("erin@example.com", "erin-secret-5")
        screen.click("Connect")
        screen.waitFor("Connecting")
        screen.waitFor("Tap to disconnect")
        assertTrue(screen.text().toString(), servers.any { screen.shows(it) })
        screen.waitFor("2 s")
        assertTrue(tunnelUp())
        // The notification's session line counts the engine's handshake bytes.
        val notification = Host.notifications().single()
        assertTrue(notification, notification.startsWith("VPN connected"))
        assertTrue(notification, Regex("Session: ↓ [1-9]").containsMatchIn(notification))
    }

    @Test
    fun disconnectTakesTheTunnelDown() {
        signIn("erin@example.com", "erin-secret-5")
        screen.click("Connect")
        screen.waitFor("Tap to disconnect")
        screen.click("Disconnect")
        screen.waitFor("Tap to connect")
        assertFalse(tunnelUp())
        // The service takes the notification down once it has handled the disconnect.
        rule.waitUntil(30_000) { Host.runServices(); Host.notifications().isEmpty() }
    }

    @Test
    fun aRefusedProvisionShowsTheServersErrorAndNoTunnel() {
        // Dave's one device slot is held by the tunnel of his old Linux box (tunnels.json).
        signIn("dave@example.com", "dave-secret-4")
        screen.click("Connect")
        screen.waitFor("No free device slot")
        assertTrue(screen.shows("Tap to connect"))
        assertFalse(tunnelUp())
        assertEquals(null, shadowOf(rule.activity.application).peekNextStartedService())
    }

    /**
     * The connect button taps once more while the first connect runs: the tap is ignored, one
     * provisioning, one tunnel.
     */
    @Test
    fun aSecondTapWhileConnectingBringsTheTunnelUpOnce() {
        signIn("erin@example.com", "erin-secret-5")
        screen.click("Connect")
        screen.waitFor("Connecting")
        screen.click("Connecting")
        screen.waitFor("Tap to disconnect")
        // The first tap's notification permission request is the only other app (no browser).
        assertEquals(listOf("android.content.pm.action.REQUEST_PERMISSIONS"), Host.otherApps().map { it.action })
        assertEquals(1, provisionCalls())
        assertTrue(tunnelUp())
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun start() = deviceAndBackend()
    }
}
