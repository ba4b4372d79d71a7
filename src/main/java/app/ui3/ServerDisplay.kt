/*
 * Holds the flag, title and subtitle text a server card shows.
 */
package app.ui3

data class ServerDisplay(val flag: String, val title: String, val subtitle: String)
