/*
 * Carries a context and an action code, and run picks one background job from that code.
 * VpnManager posts action 0 as its delayed connect timeout. That check reports an unreachable
 * server through VpnManager.reportError when the attempt is still active and ServiceFlags is not
 * connected.
 */
package app.vpn

import android.content.Context
import app.di.StringResources
import app.logging.AppLogger
import androidx.profileinstaller.ProfileInstaller
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

internal class VpnTaskRunnable(
    val context: Context,
    val action: Int,
) : Runnable {
    override fun run() {
        // 0 is the connect timeout, 1 warms up AmneziaWG, 2 hands action 3 to a worker thread, and
        // 3 or any other value writes the app's baseline profile (ProfileInstaller).
        when (action) {
            0 -> {
                // 超时检查：仍在连接且尚未连上时，报告服务器不可达。
                val timedOut = VpnManager.active.get() && !ServiceFlags.connected.value
                if (timedOut) {
                    VpnManager.reportError(
                        context,
                        context.getString(StringResources.error_vpn_server_unreachable),
                    )
                }
            }
            1 -> {
                // AmneziaWG 预热任务
                runCatching {
                    // A failed warm-up is only logged at debug level and is not passed on.
                    TunnelManager.prepare(context, 2500L)
                }.onFailure { error ->
                    AppLogger.logDebug("AmneziaWG warmUp service: ${error.message}")
                }
            }
            2 -> {
                // 在单线程执行器上运行任务 3
                val executor = ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS, LinkedBlockingQueue())
                executor.execute(
                    VpnTaskRunnable(context, 3),
                )
            }
            else -> {
                ProfileInstaller.writeProfile(context)
            }
        }
    }
}
