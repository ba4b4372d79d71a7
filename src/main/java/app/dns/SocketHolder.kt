package app.dns

import app.quality.TrafficStats
import app.tasks.TaskRunner
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The local DNS relay (TaskRunner kind 2 runs its loop): the socket it listens on, whether it runs,
 * the traffic statistics it records into and the matcher that names the service of a domain.
 */
class SocketHolder(val stats: TrafficStats, val domainMatcher: ProbeCache) {
    val running = AtomicBoolean(false)

    @Volatile
    var socket: DatagramSocket? = null

    /** Listens on [address] port 53 and forwards every query to [upstream] until [running] is cleared. */
    fun serve(address: String, upstream: List<InetAddress>) {
        TaskRunner(this, address, upstream.map { InetSocketAddress(it, 53) }, 2).run()
    }

    companion object {
        /**
         * Sends the query in [packet] to each upstream server in turn and returns the first answer to
         * the query's sender. [buffer] holds the query and is reused for the answer.
         */
        fun forward(socket: DatagramSocket, packet: DatagramPacket, upstream: List<InetSocketAddress>, buffer: ByteArray) {
            val query = packet.data.copyOfRange(packet.offset, packet.offset + packet.length)
            for (server in upstream) {
                val answered = runCatching {
                    DatagramSocket().use { out ->
                        out.soTimeout = 2_000
                        out.send(DatagramPacket(query, query.size, server))
                        val reply = DatagramPacket(buffer, buffer.size)
                        out.receive(reply)
                        socket.send(DatagramPacket(reply.data, reply.offset, reply.length, packet.socketAddress))
                    }
                }.isSuccess
                if (answered) return
            }
        }
    }
}
