package com.fenremex.vpn

import android.app.Activity
import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.update.MainUiState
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
import stubs.server.QualityArea

/**
 * Connection quality reports, the better-server suggestion and a lost tunnel, through the app from
 * its launcher activity against the stand-in backend and engines. Dave's only device slot is held by
 * his old box, so his connects are refused until a test frees it; erin connects freely.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp")
class QualityTest {
    private val compose = createEmptyComposeRule()

    @get:Rule
    val start: RuleChain = RuleChain.outerRule(FreshStart()).around(compose)
    private val screen by lazy { Screen(compose) }
    private lateinit var scenario: ActivityScenario<Activity>
    private var email = ""
    private var devicesBefore = listOf<String>()
    private val quality get() = Backend.server.area(QualityArea::class.java)
    private val provisioning get() = Backend.server.area(ProvisionArea::class.java)
    private val calls = mutableListOf<String>()

    @Before
    fun allowVpn() = Host.allowVpn()

    private fun signIn(email: String, password: String) {
        this.email = email
        devicesBefore = Backend.server.deviceClientIds(email)
        quality.forget(email)
        scenario = Host.launch()
        screen.signIn(email, password)
        screen.waitFor("Tap to connect")
        // What the sign-in loads in the background (loads, smart-connect presets) has come in, so a
        // pick that follows isn't overtaken by the sign-in's own choice of server.
        waitUntil("the sign-in's loads") { state().serverLoads.isNotEmpty() && state().brivoNoPresets.isNotEmpty() }
        Backend.server.takeCalls()
    }

    /** Picks [server] on the location screen (a manual selection) and goes back home. */
    private fun pick(server: String) {
        screen.click("Location")
        screen.waitFor(server)
        screen.click(server)
        screen.click("Home")
    }

    private fun connected() {
        screen.waitFor("Tap to disconnect")
    }

    /**
     * The tunnel up again after the view model took it down to reconnect: it pauses 400 ms of device
     * time between, once the tunnel is down (a second at a time, at most ten, passes meanwhile).
     */
    private fun reconnected() {
        screen.waitFor("Tap to connect")
        for (second in 1..10) {
            if (screen.shows("Connecting") || screen.shows("Tap to disconnect")) break
            Thread.sleep(300)
            Host.pass(1)
        }
        connected()
    }

    private fun offered() = Host.notifications().any { it.startsWith("Better server found") }

    private fun called(call: String): Boolean {
        calls += Backend.server.takeCalls()
        return calls.any { it.startsWith(call) }
    }

    private fun waitUntil(what: String, condition: () -> Boolean) {
        try {
            // The app's work posted to the main thread (coroutines resumed after a call) runs meanwhile.
            compose.waitUntil(30_000) { Host.runServices(); shadowOf(Looper.getMainLooper()).idle(); condition() }
        } catch (e: Throwable) {
            throw AssertionError("$what did not happen; the screen shows ${screen.text()}; mode ${state().connectionMode}, server ${state().selectedServerOption.apiId}", e)
        }
    }

    /** Dave's connect to Osaka 1 refused, and the better server offered for it. */
    private fun refusedOnOsaka() {
        signIn("dave@example.com", "dave-secret-4")
        pick("Osaka 1 · wireguard")
        // The view model takes the pick's server in the background: the connect is tapped once it has.
        waitUntil("the pick") { state().selectedServerOption.apiId == "srv-jp-2:wireguard" }
        screen.click("Connect")
        waitUntil("the refusal") { called("POST /api/mobile/vpn/provision") }
        waitUntil("the offer") { offered() }
    }

    private fun state(): MainUiState = Host.state(scenario)

    private fun container() = ApplicationProvider.getApplicationContext<ChinaVpnApplication>().container

    @After
    fun cleanUp() {
        compose.waitForIdle()
        if (screen.shows("Tap to disconnect")) {
            screen.click("Disconnect")
            screen.waitFor("Tap to connect")
        }
        container().getVpnController().clear()
        // The device's choices and offers as at the start, for the next test (stored per process, not per test).
        val app = ApplicationProvider.getApplicationContext<ChinaVpnApplication>()
        for (prefs in listOf("server_suggestion_store", "vpn_connection_mode_prefs", "vpn_region_prefs", "vpn_protocol_prefs", "vpn_server_option_prefs")) {
            app.getSharedPreferences(prefs, 0).edit().clear().commit()
        }
        (Backend.server.deviceClientIds(email) - devicesBefore.toSet()).forEach { provisioning.forgetDevice(email, it) }
        provisioning.reset()
    }

    @Test
    fun aReconnectOpensAQualitySessionWhoseSamplesAreBatchedAndPosted() {
        signIn("erin@example.com", "erin-secret-5")
        screen.click("Connect")
        connected()
        // A smart-connect shortcut picked while connected reconnects through the view model's connect.
        screen.click("Location")
        screen.click("More apps")
        screen.click("Asia")
        screen.click("Home")
        reconnected()
        waitUntil("the session's first batch") { quality.batches(email).isNotEmpty() }
        val option = quality.batches(email)[0].single().removePrefix("connect_start ")
        Host.pass(91)
        waitUntil("a sample") { quality.batches(email).size >= 2 }
        assertEquals(listOf("sample $option"), quality.batches(email)[1])
    }

    @Test
    fun aConnectFromTheButtonOpensNoSessionSoItsSamplesAreDropped() {
        signIn("erin@example.com", "erin-secret-5")
        screen.click("Connect")
        connected()
        Host.pass(91)
        waitUntil("the sample's ping") { called("GET /api/mobile/speedtest/ping") }
        assertEquals(listOf<List<String>>(), quality.batches(email))
    }

    @Test
    fun aRefusedConnectOnAPickedServerOffersABetterOneThatTheNotificationOpens() {
        refusedOnOsaka()
        Host.openNotification(scenario, "Better server found")
        screen.waitFor("may work better than srv-jp-2:wireguard")
        assertTrue(screen.shows("Switch server"))
        assertFalse(offered())
    }

    @Test
    fun noOfferAfterARefusedConnectInAutomaticMode() {
        signIn("dave@example.com", "dave-secret-4")
        screen.click("Connect")
        screen.waitFor("No free device slot")
        Host.pass(1)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(offered())
    }

    @Test
    fun switchServerMovesTheTunnelToTheSuggestedServer() {
        refusedOnOsaka()
        // Dave signs his old box out of its slot, and his connect to Osaka 1 goes through.
        provisioning.forgetDevice(email, "linux-4c2e11")
        screen.click("Connect")
        connected()
        Host.openNotification(scenario, "Better server found")
        val suggested = container().getServerSuggestionStore().getActiveSuggestion()!!.suggestedOptionId
        screen.click("Switch server")
        reconnected()
        assertFalse(screen.shows("Osaka 1"))
        waitUntil("the new session's batch") { quality.batches(email).isNotEmpty() }
        assertEquals(listOf(listOf("connect_start $suggested")), quality.batches(email))
    }

    @Test
    fun keepDismissesTheSuggestionAndKeepsTheServer() {
        refusedOnOsaka()
        Host.openNotification(scenario, "Better server found")
        screen.click("Keep current")
        compose.waitForIdle()
        assertFalse(screen.shows("Switch server"))
        assertTrue(screen.shows("Osaka 1 · wireguard"))
        // Nothing is left for the notification's intent to open.
        assertEquals(null, container().getServerSuggestionStore().getActiveSuggestion())
    }

    @Test
    fun aLostTunnelShowsDisconnectedStopsTheSamplesAndConnectsAgain() {
        signIn("erin@example.com", "erin-secret-5")
        screen.click("Connect")
        connected()
        Host.drop()
        screen.waitFor("Tap to connect")
        Host.pass(91)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(called("GET /api/mobile/speedtest/ping"))
        screen.click("Connect")
        connected()
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() = deviceAndBackend()
    }
}
