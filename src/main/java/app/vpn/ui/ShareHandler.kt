package app.vpn.ui

/**
 * A share action by kind; kind 12 shares a speed test result: the result goes to the screen's
 * share sink.
 */
class ShareHandler(
    private val sink: (Any?) -> Unit,
    @Suppress("unused") private val kind: Int,
    private val value: Any?,
) : () -> Unit {
    override fun invoke() {
        sink(value)
    }
}
