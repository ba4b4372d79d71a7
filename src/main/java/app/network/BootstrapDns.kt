/*
 * Resolves host names for OkHttp through the system resolver. For one configured domain, when a
 * fallback IP is set, a failed lookup returns that IP instead of an error. A NullPointerException
 * from the system resolver becomes an UnknownHostException, the error type the Dns contract
 * declares.
 */
package app.network

import java.net.InetAddress
import java.net.UnknownHostException
import okhttp3.Dns
import com.fenremex.vpn.data.AppConfig

/**
 * DNS resolver that falls back to a fixed IP when the system lookup of the
 * configured domain fails.
 */
internal class BootstrapDns(
    private val domain: String,
    private val fallbackIp: String?
) : Dns {
    override fun lookup(hostname: String): List<InetAddress> {
        // Only this branch can fall back; other hosts, or a null fallbackIp, go straight to the
        // plain lookup below.
        if (fallbackIp != null && hostname.equals(domain, ignoreCase = true)) {
            return try {
                try {
                    InetAddress.getAllByName(hostname).toList()
                } catch (e: NullPointerException) {
                    // Rethrown as UnknownHostException so that the outer catch applies the
                    // fallback to this failure too.
                    throw UnknownHostException("Broken system behaviour for dns lookup of $hostname").apply {
                        initCause(e)
                    }
                }
            } catch (e: UnknownHostException) {
                listOf(InetAddress.getByName(fallbackIp))
            }
        }
        return try {
            InetAddress.getAllByName(hostname).toList()
        } catch (e: NullPointerException) {
            throw UnknownHostException("Broken system behaviour for dns lookup of $hostname").apply {
                initCause(e)
            }
        }
    }

    companion object {
        /**
         * Captures four dot-separated groups of one to three digits.
         */
        val IPV4_REGEX = Regex("""(\d{1,3})\.(\d{1,3})\.(\d{1,3})\.(\d{1,3})""")

        val KNOWN_HOSTS: Map<String, String> = mapOf(
            "vpn-service.example" to AppConfig.BOOTSTRAP_IP,
            "www.vpn-service.example" to AppConfig.BOOTSTRAP_IP
        )
    }
}
