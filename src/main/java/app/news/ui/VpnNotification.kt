/*
 * Builds the ongoing VPN status notification and creates the channels it and the AI suggestions
 * use. buildVpnNotification first makes sure the channels exist, then picks a title from the state
 * flags and assembles text lines. A notification that is not connected gets one line; a connected
 * one gets two or four, drawn from ServiceFlags, TunnelManager statistics and BootstrapStore's
 * entitlement. All lines go into a big-text style, and only a connected notification gets the logo
 * and a disconnect action.
 */
package app.news.ui

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import androidx.core.app.NotificationCompat
import app.network.BootstrapStore
import app.vpn.ServiceFlags
import app.vpn.TunnelManager
import app.vpn.formatBytes
import com.fenremex.vpn.MainActivity
import com.fenremex.vpn.R
import com.fenremex.vpn.vpn.VpnTunnelService
import com.google.crypto.tink.shaded.protobuf.r0_2
import java.util.concurrent.TimeUnit

fun buildVpnNotification(context: Context, connected: Boolean, connecting: Boolean): Notification {
    // Runs before the builder names "vpn_tunnel", so that channel exists by the time the
    // notification is built.
    ensureNotificationChannels(context)
    // The request codes 0 and 1 differ, so this service intent and the activity intent below are
    // kept as separate PendingIntents.
    val disconnectIntent = PendingIntent.getService(context, 0,
        Intent(context, VpnTunnelService::class.java).setAction("com.fenremex.vpn.DISCONNECT"), 201326592)
    val openAppIntent = PendingIntent.getActivity(context, 1, Intent(context, MainActivity::class.java), 201326592)
    // connected wins over connecting; when both are false the plain title is used.
    val title = if (connected) {
        context.getString(R.string.vpn_notification_title_connected)
    } else if (connecting) {
        context.getString(R.string.vpn_notification_title_connecting)
    } else {
        context.getString(R.string.vpn_notification_title)
    }
    val tunnelName = context.getString(R.string.vpn_tunnel_yuntong)
    val lines: List<String>
    // Any state that is not connected gets this single line, even when connecting is false.
    if (!connected) {
        lines = listOf(context.getString(R.string.vpn_notification_status_connecting, tunnelName))
    } else {
        val connectedLines = ArrayList<String>()
        // Line 1: tunnel name and, when known, how long it has been connected.
        val connectedSince = ServiceFlags.connectedSince.value
        var duration: String? = null
        if (connectedSince != null) {
            val elapsed = System.currentTimeMillis() - connectedSince
            // A negative elapsed time drops the duration, so the plain connected line below is
            // used instead.
            if (elapsed >= 0L) {
                val unit = TimeUnit.MILLISECONDS
                // Minutes are not capped at 60: 125000 ms gives 2 and 5 through the minute string,
                // 45000 ms gives 45 through the seconds string, and 3700000 ms gives 61 and 40.
                val minutes = unit.toMinutes(elapsed)
                val seconds = unit.toSeconds(elapsed) % 60
                duration = if (minutes > 0L) {
                    context.getString(R.string.vpn_notification_duration_min, minutes, seconds)
                } else {
                    context.getString(R.string.vpn_notification_duration_sec, seconds)
                }
            }
        }
        val statusLine = if (duration != null) {
            context.getString(R.string.vpn_notification_status_duration, tunnelName, duration)
        } else {
            context.getString(R.string.vpn_notification_status_connected, tunnelName)
        }
        connectedLines.add(statusLine)
        // Line 2 and 3: live speed and session totals.
        val stats = TunnelManager.statistics()
        // Without statistics the speed and session lines are both left out, so the connected
        // notification has two lines.
        if (stats != null) {
            connectedLines.add(context.getString(R.string.vpn_notification_speed, r0_2.c0(stats.rxSpeed), r0_2.c0(stats.txSpeed)))
            connectedLines.add(context.getString(R.string.vpn_notification_session, formatBytes(stats.rxBytes), formatBytes(stats.txBytes)))
        }
        // Last line: traffic used against the entitlement, when there is one.
        val bootstrap = BootstrapStore.bootstrap.value
        val entitlement = bootstrap?.entitlement
        // Traffic figures appear only when the entitlement has hasPackage set and a positive
        // packageBytes. Otherwise
        // the unavailable line is still added, so a connected notification always has at least two
        // lines.
        val trafficLine = if (entitlement != null && entitlement.hasPackage && (entitlement.packageBytes ?: 0L) > 0L) {
            context.getString(R.string.vpn_notification_traffic_used, formatBytes(entitlement.usedBytes), formatBytes(entitlement.remainingBytes))
        } else {
            context.getString(R.string.vpn_notification_traffic_unavailable)
        }
        connectedLines.add(trafficLine)
        lines = connectedLines
    }
    // The collapsed text prefers the second line: the speed line when there are statistics,
    // otherwise the traffic line, and the only line while not connected.
    val contentText = lines.getOrNull(1) ?: lines.firstOrNull() ?: ""
    val builder = NotificationCompat.Builder(context, "vpn_tunnel")
    builder.setContentTitle(title)
    builder.setContentText(contentText)
    val style = NotificationCompat.BigTextStyle()
    style.bigText(lines.joinToString("\n"))
    builder.setStyle(style)
    builder.setSmallIcon(R.drawable.ic_vpn_notification)
    builder.setContentIntent(openAppIntent)
    builder.setOngoing(true)
    // Combined with setOngoing, rebuilding the notification to refresh its figures does not alert
    // the user again.
    builder.setOnlyAlertOnce(true)
    builder.setCategory("service")
    builder.setVisibility(1)
    if (connected) {
        // A failed decode is swallowed and only leaves the large icon unset.
        val logo = runCatching { BitmapFactory.decodeResource(context.resources, R.drawable.brand_logo) }.getOrNull()
        if (logo != null) {
            builder.setLargeIcon(logo)
        }
        val disconnectLabel = context.getString(R.string.vpn_notification_action_disconnect)
        builder.mActions.add(NotificationCompat.Action(0, disconnectLabel, disconnectIntent))
    }
    return builder.build()
}

fun ensureNotificationChannels(context: Context) {
    // Each channel is created only when getNotificationChannel returns null, so calling this on
    // every build leaves existing channels untouched.
    val manager = context.getSystemService(NotificationManager::class.java)!!
    if (manager.getNotificationChannel("vpn_tunnel") == null) {
        val channel = NotificationChannel("vpn_tunnel", context.getString(R.string.vpn_notification_channel), 2)
        channel.description = context.getString(R.string.vpn_notification_channel_desc)
        channel.setShowBadge(false)
        manager.createNotificationChannel(channel)
    }
    if (manager.getNotificationChannel("vpn_ai_suggestion") == null) {
        // Unlike the tunnel channel, this one takes a fixed English name and description rather
        // than string resources, and shows a badge.
        val channel = NotificationChannel("vpn_ai_suggestion", "AI server suggestions", 3)
        channel.description = "Suggestions when the AI finds a more reliable VPN server"
        channel.setShowBadge(true)
        manager.createNotificationChannel(channel)
    }
}
