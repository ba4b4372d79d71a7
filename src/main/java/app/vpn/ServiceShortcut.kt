/*
 * A region layout variant pairing a service id with a region id.
 */
package app.vpn

internal data class ServiceShortcut(val serviceId: String, val regionId: String) : RegionLayout()
