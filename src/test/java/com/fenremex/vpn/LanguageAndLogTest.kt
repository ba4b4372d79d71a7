package com.fenremex.vpn

import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performSemanticsAction
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.logging.Translator
import app.network.TranslationsCache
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
import stubs.server.AppArea
import stubs.server.ProvisionArea

/** The language, error log, app update and push jobs, run through the app from its launcher activity. */
@RunWith(RobolectricTestRunner::class)
class LanguageAndLogTest {
    private val rule = createEmptyComposeRule()

    @get:Rule
    val start: RuleChain = RuleChain.outerRule(FreshStart()).around(rule)
    private val screen by lazy { Screen(rule) }
    private val app get() = ApplicationProvider.getApplicationContext<ChinaVpnApplication>()

    private lateinit var scenario: ActivityScenario<Activity>

    private val locale = java.util.Locale.getDefault()

    @Before
    fun launch() {
        scenario = Host.launch()
    }

    /**
     * What the device keeps between tests in one process: the session, the language and its bundle,
     * and the default locale that MainActivity sets from the chosen language.
     */
    @After
    fun forget() {
        scenario.close()
        java.util.Locale.setDefault(locale)
        app.container.getVpnController().clear()
        for (prefs in listOf("app_locale", "yuntong_translations_cache", "push_token_prefs")) {
            app.getSharedPreferences(prefs, 0).edit().clear().commit()
        }
        TranslationsCache.cachedBundle.set(null)
        Translator.cachedLanguage.set(null)
        Backend.server.area(AppArea::class.java).setLatestVersion(85, "1.9.42")
    }

    private fun signIn() = screen.signIn("alice@example.com", "alice-secret-1")

    /** Presses the drawer's [item] as its click action (the drawer is closed). */
    private fun drawer(item: String) =
        rule.onNode(hasClickAction() and hasText(item)).performSemanticsAction(SemanticsActions.OnClick)

    /** Opens the drawer's [item], which shows [text]. */
    private fun open(item: String, text: String) {
        drawer(item)
        screen.waitFor(text)
    }

    /** Picks [language] ([code]) on the language screen and waits until its bundle, if the server has one, is in. */
    private fun choose(language: String, code: String, bundled: Boolean = true) {
        open("Language", "Choose the language of the app.")
        screen.click(language)
        rule.waitUntil(5_000) { Translator.cachedLanguage.get() == code }
        if (bundled) rule.waitUntil(5_000) { TranslationsCache.cachedBundle.get()?.locale == code }
    }

    private fun logOut() {
        drawer("Log out")
        screen.waitFor("v1.9.42")
    }

    @Test
    fun aChosenLanguageShowsTheServersTextAndIsKeptAfterARestart() {
        signIn()
        choose("Italian", "it")
        logOut()
        // The bundle's texts; the password field's label is not in it and comes from the string resources.
        assertTrue(screen.shows("Accedi al tuo account") && screen.shows("Entra") && screen.shows("Password"))
        scenario = Host.restart(scenario)
        screen.waitFor("Accedi al tuo account")
    }

    @Test
    fun aLanguageWithoutABundleShowsEnglishAndAKeptBundleIsAnsweredUnchanged() {
        signIn()
        choose("Italian", "it")
        // The server has no Russian bundle (404): the Italian one is kept, but its Italian texts don't show.
        choose("Russian", "ru", bundled = false)
        logOut()
        screen.waitFor("Log in to your account")
        Backend.server.takeCalls()
        // The form keeps her e-mail after the log-out.
        screen.type("Password", "alice-secret-1")
        screen.click("Log in")
        screen.waitFor("Log out")
        // The kept Italian bundle's revision is sent: the server answers 304 and the bundle serves again.
        choose("Italian", "it")
        rule.waitUntil(5_000) { "GET /api/mobile/translations -> 304" in Backend.server.takeCalls() }
        logOut()
        assertTrue(screen.shows("Accedi al tuo account"))
    }

    @Test
    fun theErrorLogListsWhatTheAppLoggedCopiesAndClearsIt() {
        // A refused sign-in, which the app logs.
        screen.type("Email", "alice@example.com")
        screen.type("Password", "not-the-password")
        screen.click("Log in")
        screen.waitFor("Invalid email or password")
        // The password field, its text shown hidden.
        screen.type("•", "alice-secret-1")
        screen.click("Log in")
        screen.waitFor("Log out")
        open("Error log", "login failed: Invalid email or password")
        // The screen's Export copies the log as text.
        screen.click("Export")
        assertTrue(Host.clipboard()!!.contains("login failed: Invalid email or password"))
        screen.click("Clear")
        screen.waitFor("No errors logged.")
    }

    @Test
    fun aNewerVersionIsOfferedAndDownloadedWithTheBearerToken() {
        Backend.server.area(AppArea::class.java).setLatestVersion(86, "1.9.43")
        signIn()
        screen.waitFor("Version 1.9.43 is available")
        screen.click("\"Update now\"")
        val token = app.container.getVpnController().getValue("access_token")
        val download = Host.downloads().single()
        assertTrue(download, download.startsWith(Backend.server.baseUrl() + "/api/mobile/downloads/android-apk?v=1.9.43&t="))
        assertTrue(download, download.contains("Authorization: Bearer $token"))
        screen.click("Profile")
        screen.waitFor("Update available: 1.9.43")
    }

    @Test
    fun theSameVersionOffersNoUpdate() {
        signIn()
        screen.click("Profile")
        screen.waitFor("You have the latest version.")
        assertFalse(screen.shows("Update now"))
        assertEquals(emptyList<String>(), Host.downloads())
    }

    @Test
    fun thePushTokenIsRegisteredAtSignInAndRemovedAtLogOut() {
        Host.firebaseToken("fcm-token-1")
        signIn()
        rule.waitUntil(5_000) { Backend.server.pushTokens("alice@example.com") == listOf("fcm-token-1") }
        logOut()
        rule.waitUntil(5_000) { Backend.server.pushTokens("alice@example.com").isEmpty() }
    }

    @Test
    fun aDeviceRemovedOnAnotherDeviceReturnsToTheLoginFormAndUnregistersItsPushToken() {
        Host.firebaseToken("fcm-token-2")
        signIn()
        val controller = app.container.getVpnController()
        // The main thread runs the app's posted work (the slot check resumed after its call) meanwhile.
        fun until(condition: () -> Boolean) = rule.waitUntil(15_000) { shadowOf(Looper.getMainLooper()).idle(); condition() }
        // The first slot check after sign-in has found this device on the account.
        until { controller.memoryCache["device_slot_bound"] == "1" }
        until { Backend.server.pushTokens("alice@example.com") == listOf("fcm-token-2") }
        Backend.server.area(ProvisionArea::class.java).forgetDevice("alice@example.com", controller.getDeviceId())
        Host.pass(90)
        until { screen.shows("Log in to your account") }
        until { Backend.server.pushTokens("alice@example.com").isEmpty() }
    }

    @Test
    fun aPushMessageShowsItsNotification() {
        Host.push("Plan renewed", "30 more days")
        assertEquals(listOf("Plan renewed · 30 more days"), Host.notifications())
    }

    @Test
    fun aPushLinkReachesTheAppOnlyInItsSchemeOrOnTheBackendsHost() {
        val host = java.net.URI(Backend.server.baseUrl()).host
        val links = listOf("fenremex://news", "https://$host/news", "https://news.$host/a", "https://evil$host/a", "http://$host/news")
        for (link in links) {
            Host.push("News", link, link)
            // A notification's id is the time in milliseconds.
            Thread.sleep(2)
        }
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java)!!).allNotifications
        val kept = links.associateWith { link ->
            val notification = notifications.single { it.extras.getCharSequence(Notification.EXTRA_TEXT) == link }
            shadowOf(notification.contentIntent).savedIntent.getStringExtra("push_link")
        }
        assertEquals(links.zip(listOf(links[0], links[1], links[2], null, null)).toMap(), kept)
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun start() = deviceAndBackend()
    }
}
