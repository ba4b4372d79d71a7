/*
 * Compares items with a base comparator and, only when it reports a tie, falls back to a secondary
 * key chosen by kind. Kinds 0 to 6 each cast both items to one expected type: ShortcutUsageEntry,
 * MobileCatalogContinentDto, MobileCatalogCountryDto or SemanticsNode. Every other kind uses
 * SemanticsNode ids. Items must have the type the chosen kind expects, but the casts run only on
 * ties, so a mismatch shows up only then, as a ClassCastException. The file-level suppression lets
 * kind 6 reach LayoutNode and SemanticsNode.layoutNode.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.brivono

import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.semantics.SemanticsNode
import com.fenremex.vpn.data.MobileCatalogContinentDto
import com.fenremex.vpn.data.MobileCatalogCountryDto
import com.fenremex.vpn.data.ShortcutUsageEntry

/** Tie-breaking comparator: [base] decides first, and on a tie [kind] selects the secondary key. */
internal class SortComparator(
    val base: Comparator<Any?>,
    val kind: Int,
) : Comparator<Any?> {
    /**
     * Defaults to kind 6, which breaks ties with LayoutNode.ZComparator applied to each
     * SemanticsNode's layoutNode.
     */
    constructor(base: Comparator<Any?>) : this(base, 6)

    override fun compare(o1: Any?, o2: Any?): Int {
        when (kind) {
            // Ties order by lastSelectedAtMs with the arguments swapped. For o1 at 100 and o2 at
            // 200, compareValues(200, 100) is positive, so the entry at 200 sorts first.
            0 -> {
                val compare = base.compare(o1, o2)
                // Larger value first.
                return if (compare == 0) {
                    compareValues((o2 as ShortcutUsageEntry).lastSelectedAtMs, (o1 as ShortcutUsageEntry).lastSelectedAtMs)
                } else {
                    compare
                }
            }
            // Continents tie-break on sortOrder ascending, while kind 2 uses id instead.
            1 -> {
                val compare = base.compare(o1, o2)
                return if (compare == 0) {
                    compareValues((o1 as MobileCatalogContinentDto).sortOrder, (o2 as MobileCatalogContinentDto).sortOrder)
                } else {
                    compare
                }
            }
            2 -> {
                val compare = base.compare(o1, o2)
                return if (compare == 0) {
                    compareValues((o1 as MobileCatalogContinentDto).id, (o2 as MobileCatalogContinentDto).id)
                } else {
                    compare
                }
            }
            // Countries tie-break on sortOrder ascending, while kind 4 uses id instead.
            3 -> {
                val compare = base.compare(o1, o2)
                return if (compare == 0) {
                    compareValues((o1 as MobileCatalogCountryDto).sortOrder, (o2 as MobileCatalogCountryDto).sortOrder)
                } else {
                    compare
                }
            }
            4 -> {
                val compare = base.compare(o1, o2)
                return if (compare == 0) {
                    compareValues((o1 as MobileCatalogCountryDto).id, (o2 as MobileCatalogCountryDto).id)
                } else {
                    compare
                }
            }
            5 -> {
                var compare = base.compare(o1, o2)
                if (compare == 0) {
                    // North American countries come first.
                    val second = o2 as MobileCatalogCountryDto
                    // A country counts as North American when its continentId is "north_america"
                    // or its id starts with "US" in any case, such as "us".
                    val secondIsNorthAmerica =
                        second.continentId == "north_america" || second.id.startsWith("US", ignoreCase = true)
                    val first = o1 as MobileCatalogCountryDto
                    // Booleans compare false before true. With first in North America and second
                    // not, compareValues(false, true) is negative, so first sorts earlier. Two
                    // countries on the same side stay tied at 0.
                    compare = compareValues(
                        secondIsNorthAmerica,
                        first.continentId == "north_america" || first.id.startsWith("US", ignoreCase = true),
                    )
                }
                return compare
            }
            6 -> {
                var compare = base.compare(o1, o2)
                if (compare == 0) {
                    val firstNode = (o1 as SemanticsNode).layoutNode
                    val secondNode = (o2 as SemanticsNode).layoutNode
                    // The z-order of the layout nodes behind each SemanticsNode decides the tie,
                    // and a 0 here leaves the items equal.
                    compare = LayoutNode.ZComparator.compare(firstNode, secondNode)
                }
                return compare
            }
            else -> {
                // Any kind not listed above, including negatives, breaks ties by the SemanticsNode id.
                val compare = base.compare(o1, o2)
                // Equal ids also yield 0, so a stable sort keeps such items in their input order.
                return if (compare == 0) compareValues((o1 as SemanticsNode).id, (o2 as SemanticsNode).id) else compare
            }
        }
    }
}
