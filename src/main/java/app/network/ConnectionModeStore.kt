/*
 * Saves the connection mode as a string tag in its own SharedPreferences file and rebuilds a
 * RegionLayout from it. Shortcut mode also stores a service id and a region id. Manual mode stores
 * only its tag, and getMode takes its location from the RegionStore passed in, so that store must
 * hold the wanted region.
 */
package app.network

import android.content.Context
import app.vpn.AiBrivoNo
import app.vpn.Manual
import app.vpn.RegionLayout
import app.vpn.ServiceShortcut

/**
 * Persists the user's connection mode. Expects [RegionStore] for manual mode.
 *
 * Backed by SharedPreferences via [Context] for persistent, device-level storage.
 */
class ConnectionModeStore(context: Context) {
    private val prefs = context.applicationContext
        .getSharedPreferences("vpn_connection_mode_prefs", Context.MODE_PRIVATE)

    fun getMode(regionPrefs: RegionStore): RegionLayout {
        // An absent key gives the default tag "ai_smart_connect"; the elvis only satisfies the
        // nullable return type.
        val mode = prefs.getString(KEY_MODE, "ai_smart_connect") ?: "ai_smart_connect"
        // Missing or unknown mode values resolve to AiBrivoNo.
        return when (mode) {
            "service_shortcut" -> {
                val serviceId = prefs.getString(KEY_SHORTCUT_SERVICE, null)
                // A shortcut with no stored service id degrades to AiBrivoNo; a missing
                // region becomes "global".
                if (serviceId != null) {
                    ServiceShortcut(
                        serviceId = serviceId,
                        regionId = prefs.getString(KEY_SHORTCUT_REGION, "global") ?: "global"
                    )
                } else {
                    AiBrivoNo
                }
            }
            "manual" -> Manual(regionPrefs.getSelection())
            else -> AiBrivoNo
        }
    }

    /**
     * Each branch writes the tag that getMode matches, and both non-shortcut branches drop the
     * shortcut keys so no stale ids remain. Example: ServiceShortcut("yt", "eu") stores
     * "service_shortcut", "yt" and "eu", and getMode then returns a shortcut with the same ids.
     */
    fun setMode(mode: RegionLayout) {
        val editor = prefs.edit()
        when (mode) {
            AiBrivoNo -> {
                editor.putString(KEY_MODE, "ai_smart_connect")
                editor.remove(KEY_SHORTCUT_SERVICE)
                editor.remove(KEY_SHORTCUT_REGION)
            }
            is Manual -> {
                editor.putString(KEY_MODE, "manual")
                editor.remove(KEY_SHORTCUT_SERVICE)
                editor.remove(KEY_SHORTCUT_REGION)
            }
            is ServiceShortcut -> {
                editor.putString(KEY_MODE, "service_shortcut")
                editor.putString(KEY_SHORTCUT_SERVICE, mode.serviceId)
                editor.putString(KEY_SHORTCUT_REGION, mode.regionId)
            }
        }
        // apply writes to disk asynchronously, but a getMode right after it already sees the new
        // values in memory.
        editor.apply()
    }

    private companion object {
        const val KEY_MODE = "connection_mode"
        const val KEY_SHORTCUT_SERVICE = "shortcut_service"
        const val KEY_SHORTCUT_REGION = "shortcut_region"
    }
}
