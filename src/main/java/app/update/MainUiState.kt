/*
 * Gathers login, bootstrap, VPN connection, region, protocol, server catalog and update-dialog
 * flags into one immutable data class whose defaults describe a logged-out, disconnected start.
 * The network region default is computed by a private helper from the device locale and time zone.
 */
package app.update

import app.news.ui.getDefaultServerOption
import app.vpn.AiBrivoNo
import app.vpn.AutoSelection
import app.vpn.LocationItem
import app.vpn.RegionLayout
import app.vpn.BrivoNoState
import app.vpn.VpnConnectionState
import app.vpn.VpnProtocol
import app.vpn.VpnServerOption
import com.fenremex.vpn.data.BootstrapResponse
import com.fenremex.vpn.data.BrivoNoPresetDto
import com.fenremex.vpn.data.ServerImprovementSuggestion
import com.fenremex.vpn.data.ShortcutUsageEntry
import java.util.Locale
import java.util.TimeZone

/**
 * Default expressions such as getDefaultServerOption() and networkRegionCode() run on each
 * construction that omits them, while the generated copy() reuses current values, so a copied
 * state keeps the region found when the first instance was built.
 */
data class MainUiState(
    val loginSubmitting: Boolean = false,
    val bootstrapLoading: Boolean = false,
    val email: String = "",
    val loggedIn: Boolean = false,
    val bootstrap: BootstrapResponse? = null,
    val error: String? = null,
    val snackbarMessage: String? = null,
    val info: String? = null,
    val vpnConnected: Boolean = false,
    val connecting: Boolean = false,
    val disconnecting: Boolean = false,
    val connectedSinceMs: Long? = null,
    val connectStage: VpnConnectionState? = null,
    val connectProgress: Float = 0f,
    val provisionedProtocol: String? = null,
    val regionSelection: LocationItem = AutoSelection,
    val connectionMode: RegionLayout = AiBrivoNo,
    val brivoNoState: BrivoNoState = BrivoNoState.Connecting,
    val brivoNoUiEnabled: Boolean = true,
    val activeShortcutLabel: String? = null,
    val brivoNoPresets: List<BrivoNoPresetDto> = emptyList(),
    val shortcutUsageEntries: List<ShortcutUsageEntry> = emptyList(),
    val selectedProtocol: VpnProtocol = VpnProtocol.WIREGUARD,
    val selectedServerOption: VpnServerOption = getDefaultServerOption(),
    val showServerPicker: Boolean = false,
    val serverLoads: Map<String, Int> = emptyMap(),
    val serverAvailable: Set<String> = emptySet(),
    val catalogLoading: Boolean = false,
    val catalogLoaded: Boolean = false,
    val catalogRevision: Int = 0,
    val catalogError: Boolean = false,
    val sessionExpired: Boolean = false,
    val updateStatus: UpdateStatus = UpdateStatus.Idle,
    val showUpdateDialog: Boolean = false,
    val showFastestChinaWarning: Boolean = false,
    val networkRegion: String = networkRegionCode(),
    val pendingServerSuggestion: ServerImprovementSuggestion? = null
)

/**
 * Returns "china" when the default locale's country is CN in any letter case or the time zone id
 * is one of three listed ids, otherwise "global"; for example, an en_US locale with time zone
 * Asia/Shanghai yields "china".
 */
private fun networkRegionCode(): String {
    val locale = Locale.getDefault()
    val country = locale.country
    // Ids are compared exactly, so only these three strings match.
    val timezone = TimeZone.getDefault().id
    return if (country.equals("CN", ignoreCase = true) ||
        timezone == "Asia/Shanghai" ||
        timezone == "Asia/Chongqing" ||
        timezone == "Asia/Urumqi"
    ) {
        "china"
    } else {
        "global"
    }
}
