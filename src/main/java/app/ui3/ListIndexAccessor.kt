package app.ui3

// Content type for lazy list items: the element is read, but no type is assigned.
class ListIndexAccessor(
    private val kind: Int,
    private val items: List<Any?>
) : (Int) -> Any? {
    /**
     * get still throws IndexOutOfBoundsException for an index outside the list, whatever the kind.
     */
    override fun invoke(index: Int): Any? {
        return when (this.kind) {
            0 -> {
                this.items.get(index)
                null
            }
            1 -> {
                this.items.get(index)
                null
            }
            else -> {
                this.items.get(index)
                null
            }
        }
    }
}
