package com.fenremex.vpn

import android.app.Activity
import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.update.MainUiState
import app.vpn.AiBrivoNo
import app.vpn.AutoSelection
import app.vpn.VpnProtocol
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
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
import stubs.server.SmartConnectArea
import stubs.server.VpnCatalogArea

/** The location screen, protocol and connection mode, and smart connect, through the app against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
// A common phone screen (as Start's), so the home screen's connect button is on it.
@Config(qualifiers = "w360dp-h780dp")
class LocationsTest {
    private val compose = createEmptyComposeRule()

    @get:Rule
    val start: RuleChain = RuleChain.outerRule(FreshStart()).around(compose)
    private val screen by lazy { Screen(compose) }
    private lateinit var scenario: ActivityScenario<Activity>
    private val calls = mutableListOf<String>()

    private var email = ""
    private var devicesBefore = listOf<String>()

    private fun signedIn(email: String, password: String) {
        this.email = email
        devicesBefore = Backend.server.deviceClientIds(email)
        Backend.server.takeCalls()
        scenario = Host.launch()
        screen.type("Email", email)
        screen.type("Password", password)
        screen.click("Log in")
        screen.waitFor("Log out")
        // The account's own bootstrap (the connect buttons follow its access), not one the app held before.
        waitUntil("the bootstrap") { state().bootstrap?.user?.email == email }
    }

    private fun locations() {
        screen.click("Location")
        // The list's own row (the server in use above it shows Tokyo 1 at once).
        screen.waitFor("Osaka 1 · wireguard")
    }

    private fun state(): MainUiState = Host.state(scenario)

    private fun waitUntil(what: String, condition: () -> Boolean) {
        try {
            // The app's work posted to the main thread (coroutines resumed after a call) runs meanwhile.
            compose.waitUntil(30_000) { Host.runServices(); shadowOf(Looper.getMainLooper()).idle(); condition() }
        } catch (e: Throwable) {
            throw AssertionError("$what did not happen; state ${state()}", e)
        }
    }

    /** Whether the stand-in has answered a call starting with [call] since the test signed in. */
    private fun called(call: String): Boolean {
        calls += Backend.server.takeCalls()
        return calls.any { it.startsWith(call) }
    }

    /**
     * The next connect, from the home screen: the selection is provisioned (dave's, whom the stand-in
     * then refuses a free slot, so no tunnel stays up), once the app has taken the refusal (the
     * location rows take no taps while connecting).
     */
    private fun connect() {
        screen.click("Connect")
        waitUntil("provisioning") { called("POST /api/mobile/vpn/provision") && !state().connecting }
    }

    private fun catalog() = Backend.server.area(VpnCatalogArea::class.java)
    private fun smartConnect() = Backend.server.area(SmartConnectArea::class.java)

    @Before
    fun allowVpn() = Host.allowVpn()

    /** The device keeps its stored session and settings between tests (Android caches SharedPreferences per process). */
    @After
    fun forgetDevice() {
        val app = ApplicationProvider.getApplicationContext<ChinaVpnApplication>()
        app.container.getVpnController().clear()
        for (name in listOf("vpn_region_prefs", "vpn_connection_mode_prefs", "vpn_protocol_prefs", "vpn_server_option_prefs",
            "smart_connect_shortcut_usage")) {
            app.getSharedPreferences(name, 0).edit().clear().commit()
        }
        val provisioning = Backend.server.area(ProvisionArea::class.java)
        (Backend.server.deviceClientIds(email) - devicesBefore.toSet()).forEach { provisioning.forgetDevice(email, it) }
        scenario.close()
    }

    @Test
    fun theLocationScreenListsTheCatalogWithItsLoads() {
        signedIn("bob@example.com", "bob-secret-2")
        locations()
        val text = screen.text()
        for (row in listOf("🌏 Asia", "🇯🇵 Japan", "Osaka 1 · wireguard", "🌍 Europe", "Amsterdam 1 · openvpn", "🌎 America",
            "New York 1 · openvpn", "🇧🇷 Brazil Coming soon")) {
            assertTrue("$row in $text", text.any { it.contains(row) })
        }
        // The rows can come from the catalog the app already holds, before the loads have answered.
        waitUntil("the loads") { state().serverLoads["srv-nl-1:openvpn"] == 12 }
    }

    @Test
    fun aCountryWithoutServersTakesNoPick() {
        signedIn("bob@example.com", "bob-secret-2")
        locations()
        screen.click("Brazil")
        assertSame(AutoSelection, state().regionSelection)
        assertFalse(called("POST /api/mobile/vpn/provision"))
    }

    @Test
    fun aPickedCountryIsShownAndTheNextConnectProvisionsItsLeastLoadedServerThenAutomaticAgain() {
        signedIn("dave@example.com", "dave-secret-4")
        locations()
        screen.click("Japan")
        screen.click("Home")
        screen.waitFor("Japan")
        assertFalse(called("POST /api/mobile/vpn/provision"))
        connect()
        assertEquals("srv-jp-1:wireguard", state().selectedServerOption.apiId)
        locations()
        screen.click("Automatic")
        waitUntil("Automatic") { state().regionSelection == AutoSelection }
        assertSame(AiBrivoNo, state().connectionMode)
    }

    @Test
    fun aShortcutPickedAfterAnAutomaticConnectGetsItsOwnRecommendation() {
        signedIn("dave@example.com", "dave-secret-4")
        val recommend = "POST /api/mobile/v1/smart-connect/recommend"
        connect()
        assertTrue(called(recommend))
        val automatic = calls.count { it.startsWith(recommend) }
        locations()
        screen.click("More apps")
        screen.click("Asia")
        waitUntil("the YouTube shortcut") { state().connectionMode.toString() == "ServiceShortcut(serviceId=youtube, regionId=asia)" }
        screen.click("Home")
        connect()
        // Asked for the shortcut's service, not answered from the automatic one's cache.
        assertTrue(calls.count { it.startsWith(recommend) } > automatic)
    }

    @Test
    fun theServersLoadsDecideWhichServerAPickedCountryConnectsTo() {
        catalog().setLoad("srv-jp-1", 9)
        catalog().setLoad("srv-jp-2", 0)
        try {
            signedIn("dave@example.com", "dave-secret-4")
            locations()
            screen.click("Japan")
            screen.click("Home")
            connect()
            assertEquals("srv-jp-2:wireguard", state().selectedServerOption.apiId)
        } finally {
            catalog().setLoad("srv-jp-1", 1)
            catalog().setLoad("srv-jp-2", 7)
        }
    }

    @Test
    fun theServerInUseConnectsAndDisconnectsFromTheLocationScreen() {
        signedIn("alice@example.com", "alice-secret-1")
        locations()
        screen.click("Connect")
        waitUntil("connected") { state().vpnConnected }
        screen.click("Disconnect")
        waitUntil("disconnected") { !state().vpnConnected && !state().disconnecting }
    }

    @Test
    fun anExpiredAccountsServerInUseTakesNoConnect() {
        signedIn("bob@example.com", "bob-secret-2")
        locations()
        screen.click("Connect")
        compose.waitForIdle()
        assertFalse(state().connecting)
        assertFalse(called("POST /api/mobile/vpn/provision"))
    }

    @Test
    fun theProtocolAndTheConnectionModeAreKeptAfterARestart() {
        signedIn("bob@example.com", "bob-secret-2")
        locations()
        screen.click("Tokyo 1 · openvpn")
        waitUntil("OpenVPN") { state().selectedProtocol == VpnProtocol.OPENVPN }
        screen.click("More apps")
        screen.click("Asia")
        waitUntil("the YouTube shortcut") { state().connectionMode.toString() == "ServiceShortcut(serviceId=youtube, regionId=asia)" }
        scenario = Host.restart(scenario)
        screen.waitFor("Tokyo 1 · openvpn")
        assertEquals(VpnProtocol.OPENVPN, state().selectedProtocol)
        assertEquals("ServiceShortcut(serviceId=youtube, regionId=asia)", state().connectionMode.toString())
    }

    @Test
    fun aUsedShortcutIsRecordedAndFavouritesComeBackInTheServersOrder() {
        // Picks made on the account's other device.
        smartConnect().record("carol@example.com", "netflix", "europe")
        repeat(2) { smartConnect().record("carol@example.com", "telegram", "asia") }
        signedIn("carol@example.com", "carol-secret-3")
        screen.click("Location")
        screen.waitFor("For you")
        val text = screen.text()
        assertTrue(text.toString(), text.indexOfFirst { it.contains("Telegram · Asia") } in 0 until text.indexOfFirst { it.contains("Netflix · Europe") })
        screen.click("More apps")
        screen.click("USA")
        waitUntil("the record") { "youtube/usa x1" in smartConnect().recorded("carol@example.com") }
    }

    @Test
    fun smartConnectTurnedOffInTheServersConfigHidesThePresets() {
        smartConnect().setEnabled(false)
        try {
            signedIn("bob@example.com", "bob-secret-2")
            // Once the app has taken the server's config (until then it holds its default, on).
            waitUntil("the config") { !state().brivoNoUiEnabled }
            locations()
            assertFalse(screen.shows("Smart connect"))
            // Read from this app's state: the stand-in's call log can still get the presets call
            // of the test before (its app fetched them with the config on).
            assertTrue(state().brivoNoPresets.isEmpty())
        } finally {
            smartConnect().setEnabled(true)
        }
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun deviceAndServer() = deviceAndBackend()
    }
}
