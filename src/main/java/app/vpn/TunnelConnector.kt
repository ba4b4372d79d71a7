/*
 * Starts a VPN tunnel for the service, picking the AmneziaWG/WireGuard or OpenVPN path from a
 * protocol name, and brings running tunnels down before a switch. Both paths read the saved JSON
 * payload from the same encrypted preferences file, reject it when the stored protocol differs,
 * and turn it into a native config: INI text for WireGuard, a rewritten .ovpn text for OpenVPN.
 * The WireGuard path can also start a local DNS relay thread and point the interface DNS at it.
 * Each start call is posted to the main looper while the calling thread blocks on a latch, so
 * connect has to run off the main thread. prepareHandoff tears down both kinds and polls until
 * neither reports active.
 */
package app.vpn

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.crypto.tink.shaded.protobuf.r0_2
import com.google.crypto.tink.shaded.protobuf.s0_2
import com.fenremex.vpn.R
import com.fenremex.vpn.data.OpenVpnConfigDto
import com.fenremex.vpn.data.WireGuardConfigDto
import com.fenremex.vpn.vpn.VpnTunnelService
import de.blinkt.openvpn.R as OpenVpnR
import de.blinkt.openvpn.core.ConfigParser
import de.blinkt.openvpn.core.OpenVpnStatusBridge
import de.blinkt.openvpn.core.ProfileManager
import de.blinkt.openvpn.core.VpnStatus
import app.logging.AppLogger
import app.dns.ProbeCache
import app.dns.SocketHolder
import app.quality.TrafficStats
import org.amnezia.awg.backend.Tunnel
import org.amnezia.awg.config.Config
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import kotlinx.serialization.json.Json
import java.io.BufferedReader
import java.net.InetAddress
import java.util.Locale
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import java.util.regex.Pattern
import kotlinx.coroutines.delay

internal object TunnelConnector {

    /**
     * Matches the enum name exactly and case-sensitively; null or any unknown text falls back to
     * WIREGUARD, so "openvpn" in lower case selects WIREGUARD.
     */
    fun variantOf(protocol: String?): VpnProtocol =
        VpnProtocol.values().firstOrNull { it.name == protocol }
            ?: VpnProtocol.WIREGUARD

    /**
     * Returns normally only once a start call has completed without error; every failure leaves by
     * an exception, which the caller must handle.
     */
    fun connect(context: VpnTunnelService, protocol: String) {
        when (variantOf(protocol)) {
            VpnProtocol.WIREGUARD -> {
            val keyBuilder = MasterKey.Builder(context)
            keyBuilder.setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
            val prefs = EncryptedSharedPreferences.create(context, "vpn_config", keyBuilder.build(), EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV, EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM)

            // A missing payload fails at once with no retry; nothing is parsed or started.
            val payload = prefs.getString("payload", null)
                ?: throw IllegalStateException("Configurazione VPN mancante. Tocca Connetti di nuovo.")

            val savedProtocol = prefs.getString("protocol", null)
            // The payload is only trusted when it was saved for this same protocol, so a stored
            // OpenVPN payload is never decoded as WireGuard JSON.
            if (savedProtocol != "WIREGUARD") throw IllegalStateException(context.getString(R.string.error_tunnel_config))

            // ignoreUnknownKeys lets payloads carry extra fields without breaking decoding.
            val json = Json { ignoreUnknownKeys = true }
            val wg = json.decodeFromString(WireGuardConfigDto.serializer(), payload)

            // MTU is 1280 when junk packets, a loopback endpoint or the obfs variant are in use, else 1420.
            val hasJunk = wg.jc != null
            val isAmnezia = wg.peer.endpoint.startsWith("127.0.0.1") ||
                wg.variant.equals("obfs", ignoreCase = true)
            val mtu = if (hasJunk || isAmnezia) 1280 else 1420

            // PersistentKeepalive is at least 15s, 25s when not configured
            val keepalive = wg.peer.persistentKeepalive?.coerceAtLeast(15) ?: 25

            // Example: a configured keepalive of 10 becomes 15, and 40 stays 40. After this copy,
            // MTU and PersistentKeepalive are never null, so both lines always appear in the built
            // config.
            val safeWg = wg.copy(
                iface = wg.iface.copy(mtu = mtu),
                peer = wg.peer.copy(persistentKeepalive = keepalive)
            )
            val iface = safeWg.iface
            val peer = safeWg.peer

            // Builds the INI text section by section; each optional field adds its line only when
            // it is non-null, and an empty DNS list adds no DNS line at all.
            var awgConfig = buildList {
                add("[Interface]")
                add("PrivateKey = " + iface.privateKey)
                add("Address = " + iface.address)
                iface.mtu?.let { add("MTU = $it") }
                if (iface.dns.isNotEmpty()) add("DNS = " + iface.dns.joinToString(", "))
                safeWg.jc?.let { add("Jc = $it") }
                safeWg.jmin?.let { add("Jmin = $it") }
                safeWg.jmax?.let { add("Jmax = $it") }
                safeWg.s1?.let { add("S1 = $it") }
                safeWg.s2?.let { add("S2 = $it") }
                safeWg.h1?.let { add("H1 = $it") }
                safeWg.h2?.let { add("H2 = $it") }
                safeWg.h3?.let { add("H3 = $it") }
                safeWg.h4?.let { add("H4 = $it") }
                add("")
                add("[Peer]")
                add("PublicKey = " + peer.publicKey)
                peer.presharedKey?.let { add("PresharedKey = $it") }
                add("Endpoint = " + peer.endpoint)
                add("AllowedIPs = " + peer.allowedIPs.joinToString(", "))
                peer.persistentKeepalive?.let { add("PersistentKeepalive = $it") }
                add("")
            }.joinToString("\n")

            // Lazily create the local DNS relay
            if (s0_2.cachedValue == null) {
                // Runs only while no relay objects are stored yet, so the stats object and relay
                // are built once and reused by later connect calls.
                val access = TrafficStats(context.applicationContext)
                s0_2.cachedValue = access
                s0_2.cachedInstance = SocketHolder(access, ProbeCache())
            }
            // When either flag is off, no relay is started and the config keeps the DNS servers
            // from the payload.
            if (s0_2.active && s0_2.enabled) {
                // Relay host: interface address with the last octet lowered by one, else 10.255.255.1
                val ip = iface.address.substringBefore("/").trim()
                val parts = ip.split(".")
                val lastOctet = if (parts.size == 4) parts[3].toIntOrNull() else null
                val relayHost = if (lastOctet != null && lastOctet > 1) {
                    "${parts[0]}.${parts[1]}.${parts[2]}.${lastOctet - 1}"
                } else {
                    "10.255.255.1"
                }

                // compareAndSet lets only one caller start the relay thread; if it is already
                // running, only the DNS line below is rewritten.
                val relay = s0_2.cachedInstance as SocketHolder?
                if (relay != null && relay.running.compareAndSet(false, true)) {
                    val upstream = iface.dns
                        .mapNotNull { runCatching { InetAddress.getByName(it) }.getOrNull() }
                        .ifEmpty { listOf(InetAddress.getByName("1.1.1.1")) }
                    val thread = Thread({ relay.serve(relayHost, upstream) }, "BrivoNoDnsRelay")
                    // A daemon thread does not keep the process alive when other threads end.
                    thread.isDaemon = true
                    thread.start()
                }

                // Point the [Interface] DNS at the relay host
                val lines = awgConfig.lines().toMutableList()
                var inInterface = false
                var replaced = false
                // Tracks which section each line belongs to: any other bracketed header ends the
                // [Interface] section, so a DNS line under [Peer] is left alone, while every DNS
                // line inside [Interface] is replaced.
                for (i in lines.indices) {
                    val line = lines[i].trim()
                    if (line.equals("[Interface]", ignoreCase = true)) {
                        inInterface = true
                    } else {
                        if (line.startsWith("[")) {
                            inInterface = false
                        }
                        if (inInterface && line.startsWith("DNS", ignoreCase = true)) {
                            lines[i] = "DNS = $relayHost"
                            replaced = true
                        }
                    }
                }
                // Reached when the payload had no DNS servers; the relay line is then inserted
                // right after the [Interface] header.
                if (!replaced) {
                    val interfaceIndex = lines.indexOfFirst { it.trim().equals("[Interface]", ignoreCase = true) }
                    if (interfaceIndex >= 0) {
                        lines.add(interfaceIndex + 1, "DNS = $relayHost")
                    }
                }
                awgConfig = lines.joinToString("\n")
            }

            // Only the token after "PrivateKey =" is masked in the logged copy; the unmasked
            // config is the one parsed below.
            val redacted = Pattern.compile("(?i)(PrivateKey\\s*=\\s*)\\S+").matcher(awgConfig)
                .replaceAll("\$1***REDACTED***")
            AppLogger.logDebug("awg config:\n$redacted")
            val inputReader = awgConfig.reader()
            val confParsed = Config.parse(BufferedReader(inputReader))

            TunnelManager.appContext = context.applicationContext
            TunnelManager.tunnel = TunnelManager.defaultTunnel
            // These five fields are reset to zero before every tunnel start, here and in the
            // OpenVPN path.
            r0_2.b = 0L
            r0_2.c = 0L
            r0_2.d = 0L
            r0_2.e = 0L
            r0_2.f = 0L
            TunnelManager.prepare(context, 2500L)

            // Up to 4 attempts; before attempt n (counting from 0) the thread sleeps 1500 × n ms,
            // so the waits are 1.5 s, 3 s and 4.5 s.
            val maxAttempts = 4
            val timeoutSeconds = 20L
            var lastError: Throwable? = null

            for (attempt in 0 until maxAttempts) {
                if (attempt > 0) {
                    AppLogger.logWarning("AmneziaWG connect retry ${attempt + 1}/$maxAttempts")
                    Thread.sleep(1500L * attempt)
                    // Bring the tunnel down on the main thread and wait before retrying
                    val downLatch = CountDownLatch(1)
                    // The DOWN call goes to the main looper; its failure is swallowed so a retry
                    // still follows, and the wait is capped at 5 s before the tunnel is prepared
                    // again.
                    TunnelManager.mainHandler.post {
                        runCatching { TunnelManager.backend!!.setState(TunnelManager.tunnel, Tunnel.State.DOWN, null) }
                        downLatch.countDown()
                    }
                    downLatch.await(5, TimeUnit.SECONDS)
                    TunnelManager.prepare(context, 1500L)
                }

                val latch = CountDownLatch(1)
                var startError: Exception? = null

                // A null backend throws inside the try and is stored as startError instead of
                // crashing the main thread.
                TunnelManager.mainHandler.post {
                    try {
                        TunnelManager.backend!!.setState(TunnelManager.tunnel, Tunnel.State.UP, confParsed)
                    } catch (t: Throwable) {
                        startError = t as? Exception ?: RuntimeException(t)
                    } finally {
                        latch.countDown()
                    }
                }

                // The latch's await establishes happens-before with countDown, so startError
                // written on the main thread is visible here. On a 20 s timeout the posted task
                // may still run later.
                val finished = latch.await(timeoutSeconds, TimeUnit.SECONDS)
                if (!finished) {
                    lastError = Exception(context.getString(R.string.error_connect_timeout))
                } else {
                    lastError = startError
                }

                if (lastError == null) {
                    return
                }

                // Walks the cause chain looking for a timeout or a class whose simple name
                // contains BackendException, then checks the message for "timeout".
                var retryable = false
                var walkCause: Throwable? = lastError
                while (walkCause != null) {
                    if (walkCause is TimeoutException ||
                        walkCause.javaClass.simpleName.contains("BackendException", ignoreCase = true)) {
                        retryable = true
                        break
                    }
                    walkCause = walkCause.cause
                }
                if (!retryable) {
                    retryable = (lastError.message?.lowercase(Locale.ROOT) ?: "").contains("timeout")
                }
                if (!retryable) {
                    // Any error is retryable
                    retryable = true
                }

                if (!retryable) {
                    break
                }
            }

            // Reached after the last attempt fails; the last attempt's error is rethrown, or a
            // timeout error when none was recorded.
            throw lastError ?: Exception(context.getString(R.string.error_connect_timeout))
            }
            VpnProtocol.OPENVPN -> {
            // Notification channels, the status bridge and the profile manager are set up before
            // any profile is parsed or launched.
            val appContext = context.applicationContext
            NotificationChannels.ensureChannels(appContext)
            OpenVpnStatusBridge.ensureInitialized(appContext)
            ProfileManager.getInstance(appContext)

            val keyBuilder = MasterKey.Builder(appContext)
            keyBuilder.setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
            val prefs = EncryptedSharedPreferences.create(appContext, "vpn_config", keyBuilder.build(), EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV, EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM)

            val payload = prefs.getString("payload", null)
                ?: throw VpnManager.buildError(appContext.getString(R.string.error_tunnel_config), null)

            val savedProtocol = prefs.getString("protocol", null)
            if (savedProtocol != "OPENVPN") {
                throw VpnManager.buildError(appContext.getString(R.string.error_tunnel_config), null)
            }

            val ovpn = Json { ignoreUnknownKeys = true }
            val ovpnConfig = ovpn.decodeFromString(OpenVpnConfigDto.serializer(), payload)

            // Force the remote to port 443 over TCP before parsing
            var enforced = ovpnConfig.ovpn
            if (OvpnPatterns.tcpRewriteTrigger.containsMatchIn(enforced)) {
                // Takes the host from the first line of the form "remote HOST PORT".
                val remoteMatch = Regex("(?m)^remote (\\S+) \\d+").find(enforced)
                val host = remoteMatch?.groupValues?.get(1)
                if (host != null) {
                    var cleaned = OvpnPatterns.removableLines.replace(enforced, "")
                    val hasRemote = OvpnPatterns.remoteLine.containsMatchIn(cleaned)
                    val newRemote = "remote $host 443 tcp"
                    // Example: "remote H 1194 udp" becomes "remote H 443 tcp". When the removed
                    // lines included every remote line, the new line goes right after a line
                    // reading exactly "client"; with no such line, nothing is inserted.
                    cleaned = if (!hasRemote) {
                        Pattern.compile("(?m)^client\\n").matcher(cleaned).replaceFirst("client\n$newRemote\n")
                    } else {
                        Pattern.compile("(?m)^remote \\S+ \\d+(?: (udp|tcp))?").matcher(cleaned).replaceFirst(newRemote)
                    }
                    // All proto lines are dropped so the protocol comes only from the rewritten
                    // remote line.
                    enforced = Pattern.compile("(?m)^proto \\S+\\n").matcher(cleaned).replaceAll("")
                }
            }

            // Any parse or conversion error is logged and rethrown as the config error, with the
            // original as cause.
            val vpnProfile = try {
                val cp = ConfigParser()
                cp.parseConfig(enforced.reader())
                val profile = cp.convertProfile()
                profile.mName = "ExampleVpn"
                profile.mProfileCreator = appContext.packageName
                profile
            } catch (e: Throwable) {
                AppLogger.logError("OpenVPN parse failed", e)
                throw VpnManager.buildError(appContext.getString(R.string.error_tunnel_config), e)
            }

            // Check profile validity
            val configResult = vpnProfile.checkProfile(appContext)
            // checkProfile returns a string resource id, and no_error_found means the profile
            // passed.
            if (configResult != OpenVpnR.string.no_error_found) {
                // Looking up the id is wrapped so an id this context cannot resolve still yields
                // the generic failure message.
                val errMsg = runCatching { appContext.getString(configResult) }.getOrNull()
                    ?: appContext.getString(R.string.error_masked_connect_failed)
                throw VpnManager.buildError(errMsg, null)
            }

            // Set before launching and cleared again on both failure exits below; earlier failures
            // leave it untouched.
            VpnManager.active.set(true)

            VpnManager.cancelPendingTask()

            // Remove the old state listener before registering a new one
            VpnManager.stateMonitor?.let { VpnStatus.removeStateListener(it) }
            VpnManager.stateMonitor = null

            // Register new state listener for this connection cycle
            val newMonitor = VpnStateMonitor(appContext)
            VpnManager.stateMonitor = newMonitor
            VpnStatus.addStateListener(newMonitor)

            ProfileManager.setTemporaryProfile(appContext, vpnProfile)

            r0_2.b = 0L
            r0_2.c = 0L
            r0_2.d = 0L
            r0_2.e = 0L
            r0_2.f = 0L

            // Launch the VPN on the main thread
            val startLatch = CountDownLatch(1)
            var startError: Exception? = null
            val mainHandler = Handler(Looper.getMainLooper())
            mainHandler.post {
                try {
                    de.blinkt.openvpn.core.VPNLaunchHelper.startOpenVpn(vpnProfile, appContext)
                } catch (e: Throwable) {
                    startError = e as? Exception ?: RuntimeException(e)
                } finally {
                    startLatch.countDown()
                }
            }
            // This wait covers only the startOpenVpn call posted to the main thread, not the
            // tunnel reaching a connected state.
            val finished = startLatch.await(15, TimeUnit.SECONDS)
            if (!finished) {
                VpnManager.active.set(false)
                throw VpnManager.buildError(appContext.getString(R.string.error_connect_timeout), null)
            }
            val launchError = startError
            if (launchError != null) {
                VpnManager.active.set(false)
                throw VpnManager.buildError(appContext.getString(R.string.error_masked_connect_failed), launchError)
            }
            }
        }
    }

    /**
     * target is used only in the timeout log message.
     */
    suspend fun prepareHandoff(context: Context, target: String) {
        val appContext = context.applicationContext
        // With neither tunnel active, the connected flag is cleared and no teardown runs.
        val wasRunning = TunnelManager.isUp() || VpnStatus.isVPNActive()
        if (!wasRunning) {
            ServiceFlags.setConnected(false)
            return
        }

        // The WireGuard tunnel is torn down first, with 4000 passed as its time limit, then
        // OpenVPN is disconnected.
        TunnelManager.teardown(appContext, 4000L)

        VpnManager.disconnect(appContext)
        ServiceFlags.setConnected(false)

        // Poll until both tunnels are down (max 20s)
        val handoffDeadlineMs = 20_000L
        val start = System.currentTimeMillis()
        // Checks every 250 ms, about 80 times within the 20 s limit; the delay suspends instead of
        // blocking the thread.
        while (System.currentTimeMillis() - start < handoffDeadlineMs) {
            val wgDown = !TunnelManager.isUp()
            val ovpnDown = !VpnStatus.isVPNActive()
            if (wgDown && ovpnDown) return
            delay(250)
        }
        // A timeout is only logged, not thrown, so the caller goes on even when a tunnel is still
        // active.
        val stillWg = TunnelManager.isUp()
        val stillOvpn = VpnStatus.isVPNActive()
        AppLogger.logWarning(
            "prepareHandoff: tunnel still active after timeout (wg=$stillWg ovpn=$stillOvpn) target=$target"
        )
    }
}
