package app.vpn

/**
 * Stages of a connect attempt, declared in step order. [minDwellMillis] is how long the connect
 * progress stays on a stage before it may step on to the next one; [progressTarget] is how far the
 * progress bar fills while the stage is shown, reaching 1 on the last stage.
 */
enum class VpnConnectionState(val minDwellMillis: Long, val progressTarget: Float) {
    PREPARING(400L, 0.12f),
    AUTHENTICATING(500L, 0.24f),
    FETCHING_CONFIG(600L, 0.38f),
    CREATING_TUNNEL(600L, 0.52f),
    TUNNEL_CREATED(500L, 0.64f),
    HANDSHAKE(700L, 0.78f),
    SECURING(500L, 0.9f),
    FINALIZING(300L, 1f),
}
