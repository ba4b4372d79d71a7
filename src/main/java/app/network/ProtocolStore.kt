package app.network

import android.content.Context
import app.vpn.VpnProtocol
import java.util.Locale
import java.util.TimeZone

/**
 * Persists the user's selected VPN protocol and provides the smart default.
 *
 * Default logic (for first-time users):
 * - Device country is CN OR device timezone is Chinese → [VpnProtocol.OPENVPN]
 * - All other users → [VpnProtocol.WIREGUARD]
 */
class ProtocolStore(context: Context) {
    private val prefs = context.applicationContext
        .getSharedPreferences("vpn_protocol_prefs", Context.MODE_PRIVATE)

    /**
     * Returns the user's selected protocol, or the smart default if never set.
     */
    fun getProtocol(): VpnProtocol {
        val saved = prefs.getString(KEY_PROTOCOL, null)
        // A saved choice always wins; the default below is never stored, so it is recomputed on
        // each call.
        if (saved != null) return VpnProtocol.variantOf(saved)

        // Smart default: OpenVPN for devices set to China
        val isChineseLocale = Locale.getDefault().country.equals("CN", ignoreCase = true)
        // Only these three zone IDs count, compared exactly.
        val isChineseTimezone = TimeZone.getDefault().id.let {
            it == "Asia/Shanghai" || it == "Asia/Chongqing" || it == "Asia/Urumqi"
        }
        // Either signal alone selects OpenVPN.
        return if (isChineseLocale || isChineseTimezone) VpnProtocol.OPENVPN else VpnProtocol.WIREGUARD
    }

    fun setProtocol(protocol: VpnProtocol) {
        prefs.edit().putString(KEY_PROTOCOL, protocol.apiName).apply()
    }

    private companion object {
        const val KEY_PROTOCOL = "selected_protocol"
    }
}
