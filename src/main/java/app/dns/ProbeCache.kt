package app.dns

import java.util.concurrent.ConcurrentHashMap

/**
 * Domain rules of the detected services: a queried domain is matched to the service whose domain
 * it is (weight 1) or lies under (weight 0.8).
 */
class ProbeCache {
    /** Domain to service id. */
    val rules: MutableMap<String, String> = ConcurrentHashMap()

    fun match(domain: String): Pair<String, Number>? {
        val name = domain.lowercase().trimEnd('.')
        rules[name]?.let { return it to 1.0 }
        var parent = name.substringAfter('.', "")
        while (parent.contains('.')) {
            rules[parent]?.let { return it to 0.8 }
            parent = parent.substringAfter('.', "")
        }
        return null
    }
}
