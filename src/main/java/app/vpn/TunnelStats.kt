package app.vpn

/**
 * One AmneziaWG statistics sample: smoothed speeds in bytes per second and the tunnel's byte
 * totals.
 */
data class TunnelStats(
    val rxSpeed: Long,
    val txSpeed: Long,
    val rxBytes: Long,
    val txBytes: Long,
)
