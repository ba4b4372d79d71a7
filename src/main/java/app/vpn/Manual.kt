/*
 * A region layout variant that carries one chosen location.
 */
package app.vpn

internal data class Manual(val selection: LocationItem) : RegionLayout()
