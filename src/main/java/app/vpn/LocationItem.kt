package app.vpn

/**
 * A region selection: automatic, or a continent, country or single server.
 */
sealed class LocationItem

/**
 * Lets the app choose the location.
 */
object AutoSelection : LocationItem()
