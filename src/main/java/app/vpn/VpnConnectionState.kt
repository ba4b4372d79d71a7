package app.vpn

/**
 * Stages of a connect attempt, declared in step order.
 */
enum class VpnConnectionState {
    PREPARING,
    AUTHENTICATING,
    FETCHING_CONFIG,
    CREATING_TUNNEL,
    TUNNEL_CREATED,
    HANDSHAKE,
    SECURING,
    FINALIZING,
}
