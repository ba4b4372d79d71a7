/*
 * Location item for a continent, identified by its id string.
 */
package app.vpn

data class Continent(
    val id: String,
) : LocationItem()
