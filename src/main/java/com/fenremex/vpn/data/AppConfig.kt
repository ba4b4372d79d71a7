package com.fenremex.vpn.data

/**
 * Where the backend is. Both values are settings: a system property, when set, replaces the
 * built-in default, so the app can be pointed at another host (for example a server on this
 * machine) without a rebuild.
 */
object AppConfig {
    /**
     * Base URL of the backend API, read from the system property `vpn.api.base`.
     */
    val API_BASE_URL: String = System.getProperty("vpn.api.base") ?: "https://vpn-service.example"

    /**
     * Address used for the API host when its DNS lookup fails, read from the system property
     * `vpn.api.bootstrap-ip`.
     */
    val BOOTSTRAP_IP: String = System.getProperty("vpn.api.bootstrap-ip") ?: "203.0.113.10"
}
