package app.ui3.region

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.news.ui.CurrentLocationCard
import app.news.ui.ProtocolOptionRow
import app.news.ui.AppUiHelpers
import app.news.ui.bestServerTier
import app.news.ui.rememberScrollState
import app.news.ui.verticalScroll
import app.vpn.LocationItem
import app.vpn.VpnServerOption

/**
 * The VpnUiHelpers members RegionPickerContent calls as composables, forwarding to the facade's
 * functions that take the composer (app.news.ui, VpnUiHelpers.kt), which Kotlin can't name by the
 * facade.
 */
internal object VpnUiHelpers {
    fun applyScrollModifier(modifier: Modifier, state: ScrollState): Modifier = verticalScroll(modifier, state)

    @Composable
    fun rememberVpnState(): ScrollState = rememberScrollState(currentComposer)

    @Composable
    fun CurrentLocationItem(selection: LocationItem, name: String, flag: String, connected: Boolean, connecting: Boolean) =
        CurrentLocationCard(selection, name, flag, connected, connecting, currentComposer, 0)

    /** A location row: [indent] 1 for a country under its continent; a [featured] row is drawn highlighted. */
    @Composable
    fun OptionRow(icon: String, title: String, subtitle: String?, serverScore: Int, selected: Boolean, allowInteraction: Boolean,
                  onClick: () -> Unit, indent: Int = 0, featured: Boolean = false) =
        AppUiHelpers.ServerItem(icon, title, subtitle, serverScore, selected, onClick, null, indent, allowInteraction, featured, currentComposer, 0, 0)

    fun pickBestServerScore(options: List<VpnServerOption>, loads: Map<String, Int>, available: Set<String>): Int =
        bestServerTier(ArrayList(options), loads, available)

    @Composable
    fun ProtocolOption(option: VpnServerOption, signalLevel: Int, selected: Boolean, enabled: Boolean, onClick: () -> Unit, highlighted: Boolean) =
        ProtocolOptionRow(option, signalLevel, selected, enabled, onClick, highlighted, currentComposer, 0)
}

/** StringResources.getString as RegionPickerContent calls it inside its composable body: the string of [id]. */
internal object StringResources {
    @Composable
    fun getString(id: Int): String = stringResource(id)
}
