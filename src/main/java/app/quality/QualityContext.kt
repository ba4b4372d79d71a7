/*
 * Connection details; recordEvent copies optionId, protocol and regionId into each event.
 */
package app.quality

data class QualityContext(
    val optionId: String?,
    val serverId: String? = null,
    val protocol: String,
    val commonName: String? = null,
    val regionId: String? = null,
)
