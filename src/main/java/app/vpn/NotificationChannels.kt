/*
 * Creates the app's three notification channels once per process, on the first ensureChannels
 * call, using the application context. A volatile flag with double-checked locking lets later
 * calls skip the lock, while concurrent first callers still create the channels only once.
 */
package app.vpn

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.graphics.Color
import com.fenremex.vpn.R

internal object NotificationChannels {
	@Volatile
	private var channelsCreated = false

	private fun createChannels(context: Context) {
		// With no NotificationManager, no channels are created.
		val notificationManager = context.getSystemService(NotificationManager::class.java) ?: return
		// Channel IDs must stay fixed: Android keeps user-changed settings for an existing ID, so
		// re-creating a channel with the same ID does not reset them.
		val backgroundChannel = NotificationChannel(
			"openvpn_bg",
			context.getString(R.string.channel_name_background),
			NotificationManager.IMPORTANCE_MIN,
		).apply {
			description = context.getString(R.string.channel_description_background)
			enableLights(false)
		}
		notificationManager.createNotificationChannel(backgroundChannel)

		val statusChannel = NotificationChannel(
			"openvpn_newstat",
			context.getString(R.string.channel_name_status),
			NotificationManager.IMPORTANCE_LOW,
		).apply {
			description = context.getString(R.string.channel_description_status)
			enableLights(true)
			lightColor = Color.BLUE
		}
		notificationManager.createNotificationChannel(statusChannel)

		// The only high-importance channel, and the only one with vibration.
		val userReqChannel = NotificationChannel(
			"openvpn_userreq",
			context.getString(R.string.channel_name_userreq),
			NotificationManager.IMPORTANCE_HIGH,
		).apply {
			description = context.getString(R.string.channel_description_userreq)
			enableVibration(true)
			lightColor = Color.CYAN
		}
		notificationManager.createNotificationChannel(userReqChannel)
	}
	fun ensureChannels(context: Context) {
		if (!channelsCreated) {
			synchronized(this) {
				if (!channelsCreated) {
					createChannels(context.applicationContext)
					channelsCreated = true
				}
			}
		}
	}
}
