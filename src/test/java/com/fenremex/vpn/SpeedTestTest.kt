/*
 * Runs the speed test screen end to end. Each test launches the app with Host.launch, signs in,
 * opens the drawer entry, and shapes the server's speed test answers through SpeedTestArea delays
 * and refusals. Results are checked three ways: the text on screen, the history the app stored
 * through SpeedTestHistoryStore, and the request log taken from Backend.server. Before each test
 * the stored history and the call log are emptied, and after each the area's hooks and the session
 * are cleared, so state from one test never carries into the next.
 */
package com.fenremex.vpn

import android.app.Activity
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.network.SpeedTestHistoryStore
import com.fenremex.vpn.data.SpeedTestHistoryEntry
import kotlinx.serialization.builtins.ListSerializer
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
import org.robolectric.annotation.Config
import stubs.server.SpeedTestArea
import java.util.Locale

/** The speed test jobs, run through the app from its launcher activity against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
// A common phone screen, as the start command's, so the drawer's speed test entry is on it.
@Config(qualifiers = "w360dp-h780dp")
class SpeedTestTest {
    /**
     * An empty rule launches no activity, so each test starts the app itself and can restart it
     * through Host.
     */
    private val rule = createEmptyComposeRule()

    @get:Rule
    val start: RuleChain = RuleChain.outerRule(FreshStart()).around(rule)
    private val screen by lazy { Screen(rule) }
    /**
     * A getter, so the area is looked up again on every access.
     */
    private val area get() = Backend.server.area(SpeedTestArea::class.java)
    private val app get() = ApplicationProvider.getApplicationContext<ChinaVpnApplication>()
    /**
     * A new store on each access, so getEntries always reads what is in the preferences at that
     * moment.
     */
    private val store get() = SpeedTestHistoryStore(app)

    /** The device keeps its preferences between tests (Android caches SharedPreferences per process). */
    @Before
    fun noHistory() {
        // commit writes synchronously, so the history is empty before the app is launched.
        store.prefs.edit().clear().commit()
        // Drains calls left over from earlier tests, so speedTestCalls sees only this test's
        // requests.
        Backend.server.takeCalls()
    }

    @After
    fun forgetSessionAndServerHooks() {
        // Drops the delays and refusals this test set, so they cannot slow down or fail the next
        // test.
        area.reset()
        app.container.getVpnController().clear()
    }

    /** Started, signed in as alice and on the speed test screen from the drawer. */
    private fun onSpeedTest(): ActivityScenario<Activity> {
        val scenario = Host.launch()
        screen.signIn("alice@example.com", "alice-secret-1")
        screen.click("Speed test")
        screen.waitFor("Start test")
        return scenario
    }

    /** Starts a test, waits for each text of [during] in turn and then the result: the newest history entry. */
    private fun runATest(vararg during: String): SpeedTestHistoryEntry {
        screen.click("Start test")
        during.forEach { screen.waitFor(it) }
        screen.waitFor("Share")
        // The newest entry is first in the list, as the eight-entry test asserts; this throws if
        // the run stored nothing.
        return store.getEntries().first()
    }

    /**
     * Keeps only speed test paths, so the sign-in and account requests made earlier are left out
     * of the comparison.
     */
    private fun speedTestCalls() = Backend.server.takeCalls().filter { "/speedtest/" in it }

    /**
     * Locale.US keeps '.' as the decimal mark. For example 12.34 down, 5.0 up and 42 ms give "↓
     * 12.3  ↑ 5.0 Mbps · 42 ms".
     */
    private fun historyLine(entry: SpeedTestHistoryEntry) =
        String.format(Locale.US, "↓ %.1f  ↑ %.1f Mbps · %d ms", entry.downloadMbps, entry.uploadMbps, entry.pingMs)

    @Test
    fun aRunGoesThroughItsPhasesToPingAndSpeeds() {
        onSpeedTest()
        // The delays keep the download and upload phases on screen long enough for their step
        // texts to be seen.
        area.delay("download", 1000)
        area.delay("upload", 1000)
        val entry = runATest("Step 2 of 3", "Testing download", "Step 3 of 3", "Testing upload")
        assertTrue(screen.shows(String.format("%.1f Mbps", entry.downloadMbps)))
        assertTrue(screen.shows(String.format("%.1f Mbps", entry.uploadMbps)))
        assertTrue(screen.shows("${entry.pingMs} ms"))
        // In order: five pings, then a single download, then a single upload, all answered 200.
        assertEquals(
            List(5) { "GET /api/mobile/speedtest/ping -> 200" } +
                listOf("GET /api/mobile/speedtest/download -> 200", "POST /api/mobile/speedtest/upload -> 200"),
            speedTestCalls(),
        )
    }

    @Test
    fun pingAndSpeedsComeFromTheTimeTheServerTook() {
        onSpeedTest()
        // Each ping answer waits 200 ms, so the measured ping cannot be lower; 1000 leaves room
        // for overhead.
        area.delay("ping", 200)
        // 10,000,000 bytes answered 2 s after they arrive: at most 80,000,000 bits / 2 s = 40 Mbps.
        area.delay("upload", 2000)
        val entry = runATest()
        assertTrue("ping ${entry.pingMs}", entry.pingMs in 200..1000)
        assertTrue("upload ${entry.uploadMbps}", entry.uploadMbps > 0f && entry.uploadMbps <= 40f)
        assertTrue("download ${entry.downloadMbps}", entry.downloadMbps > 0f)
    }

    @Test
    fun theResultIsInTheHistoryAfterARestart() {
        val scenario = onSpeedTest()
        val entry = runATest()
        // The app is closed and started again, with its stored data kept.
        Host.restart(scenario)
        // The session survived too, so the app opens signed in without showing the form.
        screen.waitFor("Log out")
        screen.click("Speed test")
        screen.waitFor(historyLine(entry))
    }

    @Test
    fun theHistoryKeepsTheEightNewestNewestFirst() {
        // Eight entries built from 1 to 8 and reversed, so the one built from 8 is first and the
        // one built from 1 is last.
        val old = (1..8).map { SpeedTestHistoryEntry(it.toFloat(), it.toFloat(), it, 0, false, it.toLong()) }.reversed()
        // Written straight under the store's "entries" key with the store's own json, just as the
        // store would save them.
        store.prefs.edit().putString("entries", store.json.encodeToString(ListSerializer(SpeedTestHistoryEntry.serializer()), old)).commit()
        onSpeedTest()
        val newest = runATest()
        val history = store.getEntries()
        // The new run goes on top and the oldest drops off the end, so the list stays at eight.
        assertEquals(listOf(newest) + old.dropLast(1), history)
        screen.waitFor(historyLine(newest))
        assertFalse(screen.shows(historyLine(old.last())))
    }

    @Test
    fun aRefusedDownloadEndsInTheErrorPhase() {
        onSpeedTest()
        area.refuse("download")
        screen.click("Start test")
        screen.waitFor("Speed test failed. Please try again.")
        // The run stopped at the refused download: no upload was requested after it.
        assertEquals("GET /api/mobile/speedtest/download -> 503", speedTestCalls().last())
        // A failed run stores no entry.
        assertTrue(store.getEntries().isEmpty())
    }

    @Test
    fun aRefusedPingOrUploadFailsTooAndATestAgainRunsAnew() {
        onSpeedTest()
        var button = "Start test"
        // Refuses one step at a time and resets between rounds. After the first failure the button
        // reads "Test again", so the second round presses that instead.
        for (step in listOf("ping", "upload")) {
            area.refuse(step)
            screen.click(button)
            screen.waitFor("Speed test failed. Please try again.")
            assertTrue(store.getEntries().isEmpty())
            area.reset()
            button = "Test again"
        }
        // With nothing refused, a fresh run completes and becomes the only stored entry.
        screen.click("Test again")
        screen.waitFor("Share")
        assertEquals(1, store.getEntries().size)
    }

    companion object {
        /**
         * A static method in the companion, so JUnit calls it once before any test of the class.
         */
        @JvmStatic
        @BeforeClass
        fun deviceAndBackendUp() = deviceAndBackend()
    }
}
