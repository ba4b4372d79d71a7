/*
 * Drives the news feed, server status and data usage screens from the launcher activity, checking
 * both the text on screen and what the backend recorded. Each test signs in through the login
 * form, opens a drawer item by its text and waits for a line showing that the screen has loaded. A
 * test may change the backend (reads that fail, a server taken offline, items marked read), and
 * the @After undoes those changes so the next test meets the same data.
 */
package com.fenremex.vpn

import android.content.Context
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.test.core.app.ApplicationProvider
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
import stubs.server.NewsArea
import stubs.server.StatusArea

/** The news, server status, data usage and connection stats jobs, through the app from its launcher activity. */
@RunWith(RobolectricTestRunner::class)
// A phone screen tall enough for the whole drawer.
@Config(qualifiers = "w360dp-h1000dp")
class NewsAndStatusTest {
    private val rule = createAndroidComposeRule<MainActivity>()

    /**
     * RuleChain runs FreshStart outside the compose rule, so its setup comes before the activity
     * launches and its teardown after the activity closes.
     */
    @get:Rule
    val start: RuleChain = RuleChain.outerRule(FreshStart()).around(rule)
    private val screen by lazy { Screen(rule) }

    /** Signed in (as Alice unless told), on the drawer's [item], once it shows [text]. */
    private fun on(item: String, text: String, email: String = "alice@example.com", password: String = "alice-secret-1") {
        screen.signIn(email, password)
        screen.click(item)
        screen.waitFor(text)
    }

    /** Opens the first item listed and closes it once the server has [reads] items read by [email]. */
    private fun openFirst(reads: Int, email: String = "alice@example.com") {
        // Screen.click takes the first match on screen, so this opens the item listed at the top
        // of the tab.
        screen.click("Read more")
        screen.waitFor("Dismiss")
        // The check is exact equality, so each caller passes the running total of reads for that
        // account.
        rule.waitUntil(15_000) { Backend.server.area(NewsArea::class.java).readBy(email).size == reads }
        screen.click("Dismiss")
    }

    @Test
    fun theNewsFeedListsTheUnreadItemsWithTheMenuCountAndOpeningOneMarksItRead() {
        screen.signIn("alice@example.com", "alice-secret-1")
        // Screen.text prefixes clickable lines with [button], so this waits for the drawer item
        // that reads News with an unread count of 4.
        rule.waitUntil(15_000) { "[button] News 4" in screen.text() }
        screen.click("News")
        screen.waitFor("Unread (4)")
        assertTrue(screen.shows("Your plan renews soon"))
        openFirst(1)
        assertEquals(listOf("news-4"), Backend.server.area(NewsArea::class.java).readBy("alice@example.com"))
        screen.waitFor("Read (1)")
        assertTrue(screen.shows("Unread (3)"))
        // The opened item has moved to the Read tab, and the next line checks that the drawer
        // count drops to 3 as well.
        assertFalse(screen.shows("New servers in Osaka"))
        rule.waitUntil(15_000) { "[button] News 3" in screen.text() }
    }

    @Test
    fun aReadItemMovesToTheReadTabAndOpeningItAgainMarksNothing() {
        on("News", "Unread (4)")
        openFirst(1)
        screen.click("Read (")
        screen.waitFor("New servers in Osaka")
        // Takes the calls recorded so far, so the check at the end sees only what reopening the
        // item sends.
        Backend.server.takeCalls()
        screen.click("Read more")
        screen.waitFor("Dismiss")
        screen.click("Dismiss")
        screen.waitFor("Read (1)")
        assertTrue(Backend.server.takeCalls().none { it.contains("/read") })
    }

    @Test
    fun anItemTheServerFailsToMarkReadIsUnreadAgainAfterTheReload() {
        // Set before sign-in, so every read call in this test is answered with 503.
        Backend.server.area(NewsArea::class.java).failReads(true)
        on("News", "Unread (4)")
        Backend.server.takeCalls()
        screen.click("Read more")
        // The item counts as read at once; the failed call is dropped and the feed is loaded again.
        rule.waitUntil(15_000) { Backend.server.takeCalls().any { it.endsWith("/read -> 503") } }
        screen.click("Dismiss")
        screen.waitFor("Unread (4)")
        assertTrue(screen.shows("New servers in Osaka"))
    }

    @Test
    fun theNewsComeInTheChosenLanguageAndInEnglishWhereAnItemHasNoOther() {
        on("Language", "Chinese")
        screen.click("Chinese")
        screen.click("News")
        // Waits for an item's Chinese title, and the next check finds the personal item, which has
        // no Chinese text, still shown in English.
        screen.waitFor("大阪新服务器")
        assertTrue(screen.shows("Your plan renews soon"))
    }

    @Test
    fun anAccountWithNothingUnreadSeesTheEmptyUnreadTab() {
        on("News", "Unread (3)", "bob@example.com", "bob-secret-2")
        // Bob gets the system news only, not Alice's personal item.
        assertFalse(screen.shows("Your plan renews soon"))
        // Each read reloads the feed before the next item is opened.
        repeat(3) { openFirst(it + 1, "bob@example.com"); screen.waitFor("Read (${it + 1})") }
        screen.waitFor("No unread messages.")
        assertTrue(screen.shows("Read (3)"))
        // The @After resets only alice's reads, so this test clears bob's itself.
        Backend.server.area(NewsArea::class.java).forgetReads("bob@example.com")
    }

    @Test
    fun theServerStatusListsTheServersWithTheirStateAndLoad() {
        on("Connection", "6 of 6 servers online")
        val text = screen.text()
        assertTrue(text.containsAll(listOf("New York 1", "US · openvpn")))
        // Osaka 1 has 7 users on it (catalog.json): 7 sessions.
        val osaka = text.subList(text.indexOf("Osaka 1"), text.size)
        assertEquals(listOf("JP · wireguard"), osaka.subList(1, 2))
        assertEquals("7", osaka[osaka.indexOf("Sessions") + 1])
    }

    @Test
    fun theStatusIsFetchedAgainOnlyOnceTheCachedOneIsFifteenMinutesOld() {
        on("Connection", "6 of 6 servers online")
        // Only the server sees srv-jp-2 offline, and the screens below keep showing the app's
        // cached status until the cache expires.
        Backend.server.area(StatusArea::class.java).setOnline("srv-jp-2", false)
        screen.click("Data usage")
        screen.waitFor("Recent connections")
        Backend.server.takeCalls()
        screen.click("Connection")
        screen.waitFor("6 of 6 servers online")
        assertTrue(Backend.server.takeCalls().none { it.contains("servers/status") })
        val cache = ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("yuntong_server_status_cache", Context.MODE_PRIVATE)
        // Backdates the cache to 16 minutes, past the 15-minute limit, and commit writes it at
        // once, so the next return to Connection fetches the status again.
        cache.edit().putLong("saved_at_ms", System.currentTimeMillis() - 16 * 60_000L).commit()
        screen.click("Data usage")
        screen.waitFor("Recent connections")
        screen.click("Connection")
        screen.waitFor("5 of 6 servers online")
    }

    @Test
    fun dataUsageListsTheSessionsWithTheirTotals() {
        on("Data usage", "MacBook")
        val text = screen.text()
        val macBook = text.indexOf("MacBook")
        // Each row is three lines in order: device, duration, traffic. The expected size uses a
        // comma as its decimal mark.
        assertEquals(listOf("MacBook", "30 min", "200,0 MB"), text.subList(macBook, macBook + 3))
        // The session still running shows as connected rather than a duration.
        assertEquals(listOf("Pixel 8", "Connected", "50,0 MB"), text.subList(text.indexOf("Pixel 8"), text.indexOf("Pixel 8") + 3))
    }

    @Test
    fun dataUsageOfAnAccountWithoutSessionsSaysSo() {
        on("Data usage", "No connections yet.", "bob@example.com", "bob-secret-2")
    }

    @After
    fun forgetSession() {
        (rule.activity.application as ChinaVpnApplication).container.getVpnController().clear()
        Backend.server.area(NewsArea::class.java).forgetReads("alice@example.com")
        Backend.server.area(StatusArea::class.java).setOnline("srv-jp-2", true)
        Backend.server.area(NewsArea::class.java).failReads(false)
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun start() = deviceAndBackend()
    }
}
