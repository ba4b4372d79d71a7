/*
 * Location item for a country, identified by its code string.
 */
package app.vpn

data class Country(
    val code: String,
) : LocationItem()
