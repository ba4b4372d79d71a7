package app.vpn

/**
 * How the target server is chosen: by smart connect, by a service shortcut, or by a manual
 * location selection.
 */
sealed class RegionLayout

/**
 * Smart connect chooses the server (stored as "ai_smart_connect").
 */
object AiBrivoNo : RegionLayout()
