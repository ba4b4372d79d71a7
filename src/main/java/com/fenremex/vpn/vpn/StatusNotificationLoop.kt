package com.fenremex.vpn.vpn

import android.app.NotificationManager
import app.news.ui.buildVpnNotification
import app.vpn.ServiceFlags
import app.vpn.TunnelManager
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.job

/**
 * The service's notification refresh while connected: every 5 s the AmneziaWG statistics are
 * sampled (so the speeds shown are current) and the connected notification is posted again under
 * id 42. It ends when the connection drops or its job is cancelled.
 */
internal object StatusNotificationLoop {
    suspend fun run(service: VpnTunnelService) {
        val job = coroutineContext.job
        while (job.isActive && ServiceFlags.connected.value) {
            TunnelManager.statistics()
            val notification = buildVpnNotification(service, true, false)
            // Posted under the service's lock while this job is active, as ConnectTunnelJob's refresh.
            synchronized(service) {
                if (job.isActive) service.getSystemService(NotificationManager::class.java)!!.notify(42, notification)
            }
            delay(5_000)
        }
    }
}
