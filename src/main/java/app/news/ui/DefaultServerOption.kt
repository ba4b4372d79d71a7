package app.news.ui

import app.vpn.CatalogRepository
import app.vpn.VpnProtocol
import app.vpn.VpnServerOption

/**
 * The catalog's first option; before a catalog has loaded, a blank WireGuard option with an
 * empty id stands in.
 */
fun getDefaultServerOption(): VpnServerOption =
    CatalogRepository.allOptions.firstOrNull() ?: VpnServerOption(
        apiId = "",
        flag = "",
        protocol = VpnProtocol.WIREGUARD,
        countryId = "",
        countryName = "",
        displayLabel = "",
        openVpnChina = false,
    )
