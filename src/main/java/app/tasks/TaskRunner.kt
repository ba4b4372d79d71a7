/*
 * Packs five unrelated background jobs into one Runnable, chosen by kind, with owner, input and
 * extra cast at run time to the types each branch expects. The jobs are scheduling a transport
 * event through a DefaultScheduler, swapping OpenVPN device-state receivers, running a UDP DNS
 * relay on port 53, loading emoji metadata and raising an AmneziaWG tunnel. Arguments of the wrong
 * type for a kind fail with ClassCastException only when run executes. Any kind other than 0 to 3
 * runs the tunnel branch.
 */
package app.tasks

import app.dns.SocketHolder
import app.logging.AppLogger
import androidx.emoji2.text.DefaultEmojiCompatConfig
import androidx.emoji2.text.EmojiCompat
import app.ui.EmojiLoadCallback
import app.vpn.TunnelManager
import app.vpn.VpnConnectionState
import app.vpn.ServiceFlags
import com.google.android.datatransport.TransportScheduleCallback
import com.google.android.datatransport.runtime.EventInternal
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.TransportRuntime
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler
import com.google.crypto.tink.shaded.protobuf.f0_2
import de.blinkt.openvpn.core.DeviceStateReceiver
import de.blinkt.openvpn.core.OpenVPNService
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.SocketTimeoutException
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ThreadPoolExecutor
import java.util.logging.Logger
import kotlin.jvm.internal.Ref
import org.amnezia.awg.backend.GoBackend
import org.amnezia.awg.backend.NoopTunnelActionHandler
import org.amnezia.awg.backend.Tunnel
import org.amnezia.awg.config.Config

/**
 * Runnable generico per i task interni dell'app. Ogni istanza incarna uno dei task previsti dall'app
 * attraverso il campo [kind], mentre gli altri campi fanno da segnaposto tipizzati per il contesto richiesto.
 */
class TaskRunner(
    private val owner: Any?,
    private val input: Any?,
    private val extra: Any?,
    private val kind: Int
) : Runnable {

    /**
     * Stays null unless the secondary constructor sets it; with null, branch 0 reports nothing.
     */
    private var callback: TransportScheduleCallback? = null

    /**
     * This form keeps the schedule callback: event becomes extra and kind is fixed to 0,
     * so it always runs the event-scheduling branch.
     */
    constructor(scheduler: DefaultScheduler, transportContext: TransportContext, callback: TransportScheduleCallback?, event: EventInternal) :
        this(scheduler, transportContext, event, 0) {
        // Assigned after delegation because the primary constructor has no callback parameter.
        this.callback = callback
    }

    /**
     * Runs on whatever thread executes this Runnable; branch 2 blocks it until running is cleared,
     * and branch 4 blocks it until setState returns.
     */
    override fun run() {
        when (kind) {
            0 -> { // 0: Schedula un evento sul backend di trasporto registrato
                val transportContext = input as TransportContext
                val event = extra as EventInternal
                val scheduler = owner as DefaultScheduler
                // DefaultScheduler's private LOGGER is this named logger.
                val TAG = Logger.getLogger(TransportRuntime::class.java.name)

                // Lookup and scheduling failures are logged and passed to the callback; they never leave this block.
                try {
                    // A null lookup means no backend is registered under that name and is reported
                    // below without throwing.
                    val backend = scheduler.registry.get(transportContext.backendName)
                    if (backend != null) {
                        val decorated = backend.decorate(event)
                        // The decorated event, not the original, goes to EventTask inside the
                        // guard's critical section, and onSchedule(null) signals success only
                        // after that call returns.
                        scheduler.guard.runCriticalSection(EventTask(scheduler, transportContext, decorated, 0))
                        callback?.onSchedule(null)
                    } else {
                        val msg = "Transport backend '${transportContext.backendName}' is not registered"
                        TAG.warning(msg)
                        callback?.onSchedule(IllegalArgumentException(msg))
                    }
                } catch (exception: Exception) {
                    TAG.warning("Error scheduling event ${exception.message}")
                    callback?.onSchedule(exception)
                }
            }
            1 -> { // 1: Passa al servizio OpenVPN i due DeviceStateReceiver
                val service = owner as OpenVPNService
                val oldReceiver = input as DeviceStateReceiver
                val newReceiver = extra as DeviceStateReceiver
                OpenVPNService.replaceDeviceStateReceiver(service, oldReceiver, newReceiver)
            }
            2 -> { // 2: Relay DNS UDP sulla porta 53: registra i domini riconosciuti e inoltra ogni pacchetto
                val address = input as String
                val upstreamServers = extra as List<InetSocketAddress>
                val holder = owner as SocketHolder
                // The holder's shared flag: the loop rechecks it on each pass and the finally
                // block clears it.
                val running = holder.running

                try {
                    val listenAddress = runCatching { InetAddress.getByName(address) }
                        .getOrElse { InetAddress.getByName("127.0.0.1") }
                    // If binding fails, the outer catch logs it and the finally block still clears
                    // running.
                    val socket = DatagramSocket(53, listenAddress)
                    // Kept on the holder so the finally block closes it through the same
                    // reference.
                    holder.socket = socket
                    // With a 2000 ms timeout, receive returns at least every two seconds even with
                    // no traffic, so the running flag is rechecked.
                    socket.soTimeout = 2_000
                    AppLogger.logInfo("BrivoNoDnsRelay listening on $address:53")

                    // One buffer serves every packet and is also passed to forward; a datagram
                    // longer than 2048 bytes is truncated by receive.
                    val buffer = ByteArray(2048)
                    while (running.get()) {
                        val packet = DatagramPacket(buffer, buffer.size)
                        try {
                            socket.receive(packet)
                        } catch (_: SocketTimeoutException) {
                            continue
                        } catch (error: Exception) {
                            // An error after running was cleared counts as a normal stop and ends
                            // the loop silently; any other receive error also ends it, with a
                            // warning.
                            if (!running.get()) break
                            AppLogger.logWarning("BrivoNoDnsRelay receive: ${error.message}")
                            break
                        }
                        // A null domain skips usage recording, but the packet is still forwarded
                        // below.
                        val domain = f0_2.i0(packet.data, packet.offset)
                        val scored = domain?.let { holder.domainMatcher.match(it) }
                        if (scored != null) {
                            // The match's first element is passed as is and its second is
                            // converted to Double for recordUsage.
                            holder.stats.recordUsage(scored.first, scored.second.toDouble())
                        }
                        // Every received packet is forwarded whether or not it matched, using the
                        // same socket and buffer.
                        SocketHolder.forward(socket, packet, upstreamServers, buffer)
                    }
                } catch (error: Exception) {
                    AppLogger.logWarning("BrivoNoDnsRelay failed: ${error.message}")
                } finally {
                    // Runs on every exit, including a failed bind, so running ends false and any
                    // created socket is closed with close errors ignored.
                    running.set(false)
                    runCatching { holder.socket?.close() }
                }
            }
            3 -> { // 3: Carica il font necessario ad utilizzare le emoji
                // owner is emoji2's package-private EmojiCompatInitializer.BackgroundDefaultLoader.
                val config = owner as EmojiCompat.MetadataRepoLoader
                // This local callback shadows the class field, which this branch never reads.
                val callback = input as EmojiCompat.MetadataRepoLoaderCallback
                val executor = extra as ThreadPoolExecutor
                try {
                    // A null result means no font provider was found; throwing routes that case
                    // into the same failure path as other errors.
                    val loader = DefaultEmojiCompatConfig.create(config.context)
                        ?: throw RuntimeException("EmojiCompat font provider not available on this device.")

                    // L'executor del loader si imposta sotto il suo lock
                    loader.setLoadingExecutor(executor)

                    // The load result is reported through EmojiLoadCallback, which receives the
                    // caller's callback and the executor.
                    loader.metadataLoader.load(EmojiLoadCallback(callback, executor))
                } catch (error: Throwable) {
                    // On a synchronous failure the caller is told first, then the executor is shut
                    // down.
                    callback.onFailed(error)
                    executor.shutdown()
                }
            }
            else -> { // 4: Creazione diretta del tunnel Amnezia
                val config = input as Config
                // runCatching captures any Throwable from building the backend or raising the
                // tunnel, so failures reach the reporting below instead of escaping before
                // countDown.
                val tunnelResult = runCatching {
                    // The GoBackend is created on first use and stored in TunnelManager.backend
                    // for later runs; a null appContext makes !! throw, which runCatching
                    // captures.
                    val backend = TunnelManager.backend ?: GoBackend(TunnelManager.appContext!!, NoopTunnelActionHandler()).also {
                        TunnelManager.backend = it
                    }
                    backend.setState(TunnelManager.defaultTunnel, Tunnel.State.UP, config)
                }
                // The state is set only on success; a failure leaves it unchanged.
                if (tunnelResult.isSuccess) ServiceFlags.setState(VpnConnectionState.TUNNEL_CREATED)
                // Throwables that are not Exceptions are wrapped with their message and cause to
                // fit the Exception? slot, and the slot is filled before countDown, so a thread
                // waiting on the latch sees the error once await returns.
                tunnelResult.exceptionOrNull()?.let { error ->
                    val exception = if (error is Exception) error else Exception(error.message, error)
                    (extra as Ref.ObjectRef<Exception?>).element = exception
                    AppLogger.logError("AmneziaWG setState failed", error)
                }
                (owner as CountDownLatch).countDown()
            }
        }
    }
}
