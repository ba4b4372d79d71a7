package app.ui3

import androidx.compose.foundation.layout.BoxScope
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
