package app.vpn

/**
 * Line patterns for forcing an OpenVPN config onto TCP port 443 (TunnelConnector).
 */
internal object OvpnPatterns {
    /** A remote that is not already "443 tcp", or a UDP proto line: the config needs the rewrite. */
    val tcpRewriteTrigger = Regex("(?m)^(remote \\S+ (?!443 tcp$).*|proto udp\\S*)$")

    /** Lines that do not work over TCP: UDP remotes and explicit-exit-notify (UDP only). */
    val removableLines = Regex("(?m)^(remote \\S+ \\d+ udp\\S*|explicit-exit-notify.*)\\n?")

    /** A "remote <host> <port>" line. */
    val remoteLine = Regex("(?m)^remote \\S+ \\d+")
}
