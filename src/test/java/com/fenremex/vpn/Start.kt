package com.fenremex.vpn

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.server.StubServer
import java.io.File

/**
 * The program's start, with Robolectric as its host: the stand-in backend comes up on this machine,
 * Robolectric creates ChinaVpnApplication and starts MainActivity as the launcher does, and each step
 * of -Dsteps runs as a person's input; the device's keystore is HostKeyStore. After the start and
 * after each step the screen's visible text is printed, with what the device shows outside the app
 * (notifications, clipboard, other apps started, downloads enqueued) and the calls the stand-in backend answered; the
 * last screen is written to -Dshot (a PNG). Steps, separated by ';': type LABEL=TEXT, click LABEL,
 * wait TEXT, restart (the app closed and started again, what it stored kept; see Host.restart),
 * pass SECONDS (time passes on the device; see Host.pass), push TITLE=BODY (a push message handed
 * to the app as Firebase hands it), drop (the device loses the tunnel; see Host.drop), open TITLE
 * (the notification titled TITLE is tapped; see Host.openNotification).
 * Not a test: surefire runs it only when asked (-Dtest=Start, see README).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// A common phone screen, so the whole login form fits the screenshot.
@Config(qualifiers = "w360dp-h780dp")
class Start {
    @get:Rule
    val rule = createEmptyComposeRule()

    @Test
    fun run() {
        Host.allowVpn()
        var scenario = Host.launch()
        // Firebase gives a new install its push token.
        Host.firebaseToken("fcm-" + java.util.UUID.randomUUID())
        val screen = Screen(rule)
        show("start", screen)
        for (step in System.getProperty("steps", "").split(';').map { it.trim() }.filter { it.isNotEmpty() }) {
            val (verb, rest) = step.split(' ', limit = 2).let { it[0] to it.getOrElse(1) { "" } }
            when (verb) {
                "type" -> screen.type(rest.substringBefore('='), rest.substringAfter('='))
                "click" -> screen.click(rest)
                "wait" -> screen.waitFor(rest)
                "restart" -> scenario = Host.restart(scenario)
                "push" -> Host.push(rest.substringBefore('='), rest.substringAfter('='))
                "pass" -> Host.pass(rest.toLong())
                "drop" -> Host.drop()
                "open" -> Host.openNotification(scenario, rest)
                else -> error("unknown step: $step")
            }
            // Lets the app's own work (network, timers, the services it started) finish before the
            // screen is read.
            Thread.sleep(500)
            Host.runServices()
            show(step, screen)
        }
        var view: android.view.View? = null
        scenario.onActivity { view = it.window.decorView }
        val bitmap = Bitmap.createBitmap(view!!.width, view!!.height, Bitmap.Config.ARGB_8888)
        view!!.draw(Canvas(bitmap))
        val shot = File(System.getProperty("shot", "target/screen.png"))
        shot.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: ${shot.absolutePath}")
    }

    private var downloadsShown = 0

    private fun show(title: String, screen: Screen) {
        println("== $title")
        screen.text().forEach { println("  $it") }
        Host.notifications().forEach { println("  notification: $it") }
        Host.clipboard()?.let { println("  clipboard: $it") }
        Host.otherApps().forEach { println("  other app started: $it") }
        Host.downloads().drop(downloadsShown).forEach { println("  download enqueued: $it") }
        downloadsShown = Host.downloads().size
        server?.takeCalls()?.forEach { println("  server: $it") }
    }

    companion object {
        private var server: StubServer? = null

        @JvmStatic
        @BeforeClass
        fun startServer() {
            HostKeyStore.install()
            server = StubServer.start(Integer.getInteger("port", 0))
            System.setProperty("vpn.api.base", "http://127.0.0.1:${server!!.port()}")
            // Probes that would reach the internet (TlsLatencyProbe) reach the stand-in instead.
            System.setProperty("vpn.probe.host", "127.0.0.1")
            System.setProperty("vpn.probe.port", "${server!!.port()}")
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server?.stop()
        }
    }
}
