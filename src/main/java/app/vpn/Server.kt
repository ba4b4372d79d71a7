/*
 * Location item for a server, identified by its optionId string.
 */
package app.vpn

data class Server(
    val optionId: String,
) : LocationItem()
