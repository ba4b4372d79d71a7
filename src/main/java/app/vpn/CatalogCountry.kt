package app.vpn

/**
 * copy() shares the same servers list with the original.
 */
internal data class CatalogCountry(
    val code: String,
    val flag: String,
    val name: String,
    val continentId: String,
    val isComingSoon: Boolean,
    val isFeatured: Boolean,
    val servers: List<VpnServerOption>
)
