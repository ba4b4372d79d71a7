package sections

/**
 * A copy row's action (kind 0 the amount, 1 the wallet): hands the value to copy to the screen's
 * event sink.
 */
class CopyHandler(private val sink: (Any?) -> Unit, @Suppress("unused") private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        sink(value)
    }
}
