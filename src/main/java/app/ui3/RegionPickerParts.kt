package app.ui3

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.news.ui.AppUiHelpers
import com.fenremex.vpn.MainActivity
import com.fenremex.vpn.R
import app.vpn.AutoSelection
import app.vpn.CatalogContinent
import app.vpn.CatalogCountry
import app.vpn.Continent
import app.vpn.Country
import app.vpn.LocationItem
import app.vpn.Server
import app.vpn.VpnServerOption

/** The scope RegionPickerContent draws in: the box of the location screen's background (r0_2.t). */
typealias LiquidBackgroundScope = BoxScope

/**
 * A tap on a location row of RegionPickerContent: the location goes to [onSelect]; a [connected]
 * tunnel is then connected again ([onConnect]) to it, while a tunnel that is down takes it on its
 * next connect.
 */
private fun pick(location: LocationItem, onSelect: (LocationItem) -> Unit, connected: Boolean, onConnect: () -> Unit) {
    onSelect(location)
    if (connected) onConnect()
}

/** The Automatic row. */
internal class AutoRegionClickHandler(
    private val onSelect: (LocationItem) -> Unit,
    private val connected: Boolean,
    private val onConnect: () -> Unit,
) : () -> Unit {
    override fun invoke() = pick(AutoSelection, onSelect, connected, onConnect)
}

/** A continent row (kind 0, a CatalogContinent) or a server option row (kind 1, a VpnServerOption). */
internal class GroupClickHandler(
    private val onSelect: (LocationItem) -> Unit,
    private val item: Any,
    private val connected: Boolean,
    private val onConnect: () -> Unit,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        val location = if (kind == 0) Continent((item as CatalogContinent).id) else Server((item as VpnServerOption).apiId)
        pick(location, onSelect, connected, onConnect)
    }
}

/** A country row; a country without servers (or coming soon) takes no tap. */
internal class ItemClickHandler(
    private val selectable: Boolean,
    private val onSelect: (LocationItem) -> Unit,
    private val country: CatalogCountry,
    private val connected: Boolean,
    private val onConnect: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        if (selectable) pick(Country(country.code), onSelect, connected, onConnect)
    }
}

/**
 * The location screen's content (VpnUiHelpers.ServerSelectionScreen): the server option in use,
 * once there is one, with Disconnect while [connected] (else Connect), taking taps while not
 * [busy] and, as the home screen's toggle, Connect not while the bootstrap's access blocks it;
 * under it the location list [picker].
 */
internal fun locationContent(picker: RegionPickerContent, option: VpnServerOption?, busy: Boolean, connected: Boolean,
                             onConnect: () -> Unit, onDisconnect: () -> Unit): @Composable BoxScope.() -> Unit = {
    val access = (LocalContext.current as? MainActivity)?.viewModel?.state?.collectAsState()?.value?.bootstrap?.access
    val blocked = access != null && !access.canUseVpn
    Column(Modifier.fillMaxSize()) {
        if (option != null) {
            AppUiHelpers.ServerOptionRow(option, if (connected) R.string.action_disconnect else R.string.action_connect, !busy && (connected || !blocked),
                if (connected) onDisconnect else onConnect, connected, currentComposer, 0)
        }
        Box(Modifier.weight(1f)) { picker(this) }
    }
}
