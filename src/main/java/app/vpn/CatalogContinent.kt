/*
 * Holds one continent entry of the catalog: id, display name and icon.
 */
package app.vpn

internal data class CatalogContinent(val id: String, val name: String, val icon: String)
