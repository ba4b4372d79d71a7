package app.quality

/**
 * Domain rules from the smart-connect config, used to recognise services in the traffic.
 */
class DetectedServiceStore {
    @Volatile
    var rules: List<DomainRule> = emptyList()
}
