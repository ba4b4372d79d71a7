/*
 * Pairs a pattern, flagged as wildcard or not, with a service id.
 */
package app.quality

data class DomainRule(
    val pattern: String,
    val isWildcard: Boolean,
    val serviceId: String,
)
