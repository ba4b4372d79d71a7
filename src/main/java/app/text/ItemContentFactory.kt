package app.text

/**
 * The per-index key of a lazy list built from [items] (what LazyListScope.items(list, key) makes
 * inline): the key [selector] gives for the item at that index. The app builds it only with
 * [kind] 22 (ActionHandler's ticket messages); an index outside the list throws.
 */
class ItemContentFactory(
    private val selector: (Any?) -> Any?,
    private val kind: Int,
    private val items: List<Any?>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = selector(items[index])!!
}
