package app.vpn

/**
 * State of smart connect for the current connection.
 */
enum class BrivoNoState {
    Off,
    Connecting,
    ManualMode,
    Optimizing,
    Optimized,
}
