/*
 * Starts the tunnel service with the ENSURE_FOREGROUND action so it stays in the foreground, but
 * only while ServiceFlags reports a connection.
 */
package app.vpn

import android.content.Context
import android.content.Intent
import app.text.HashCombiner
import com.fenremex.vpn.vpn.VpnTunnelService

fun ensureForeground(context: Context) {
    // Does nothing unless the tunnel reports that it is running.
    if (!ServiceFlags.connected.value) return
    kotlin.runCatching {
        val intent = Intent(context, VpnTunnelService::class.java).apply {
            action = "com.fenremex.vpn.ENSURE_FOREGROUND"
        }
        // Any exception is logged with its message, not rethrown.
        context.startForegroundService(intent)
    }.onFailure { HashCombiner.logPrefixed("ensureForeground failed: ", it.message) }
}
