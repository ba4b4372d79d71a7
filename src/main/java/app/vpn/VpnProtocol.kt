package app.vpn

/**
 * Tunnel protocol of a server option. [apiName] is the name the API sends and expects, and the
 * name the protocol is stored under.
 */
enum class VpnProtocol(val apiName: String) {
    WIREGUARD("wireguard"),
    OPENVPN("openvpn");

    companion object {
        /**
         * An unknown protocol name falls back to WIREGUARD instead of failing.
         */
        fun variantOf(name: String): VpnProtocol =
            entries.firstOrNull { it.apiName == name } ?: WIREGUARD
    }
}
