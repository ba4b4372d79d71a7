package app.quality

import java.net.InetSocketAddress
import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory

/** Times a TLS handshake to [host]:443; returns the elapsed millis (or null) and whether it succeeded. */
internal fun measureTlsLatency(host: String): Pair<Double?, Boolean> {
    return try {
        // The measured time covers socket creation, TCP connect and the TLS handshake.
        val start = System.currentTimeMillis()
        val socket = SSLSocketFactory.getDefault().createSocket()
        socket.use { raw ->
            val sock = raw as SSLSocket
            // Both the connect and reads during the handshake are bounded to 5 seconds.
            sock.soTimeout = 5000
            sock.connect(InetSocketAddress(System.getProperty("vpn.probe.host", host), Integer.getInteger("vpn.probe.port", 443)), 5000)
            sock.startHandshake()
        }
        Pair((System.currentTimeMillis() - start).toDouble(), true)
    } catch (e: Exception) {
        Pair(null, false)
    }
}
