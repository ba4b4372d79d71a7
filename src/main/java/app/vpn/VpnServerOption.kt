/*
 * Immutable server entry that CatalogRepository builds from each catalog option.
 */
package app.vpn

data class VpnServerOption(
    val apiId: String,
    val flag: String,
    val protocol: VpnProtocol,
    val countryId: String,
    val countryName: String,
    val displayLabel: String,
    val openVpnChina: Boolean,
)
