package app.quality

/**
 * Connection-quality signals, in the order diagnoseConnection reports them: recent connect
 * failures (the major signal), a timeout or handshake error, no traffic while connected, and a
 * Huawei or Honor device.
 */
data class ProbeSignals(
    val majorSignal: Boolean,
    val firstMinorSignal: Boolean,
    val secondMinorSignal: Boolean,
    val thirdMinorSignal: Boolean,
)
