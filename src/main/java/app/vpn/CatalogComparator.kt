/*
 * Orders catalog DTOs so that one group comes first: north_america among continents, or featured
 * and US2 entries among countries, while every other pair compares equal.
 */
package app.vpn

import com.fenremex.vpn.data.MobileCatalogContinentDto
import com.fenremex.vpn.data.MobileCatalogCountryDto

/**
 * A sortKind of 0 expects continent DTOs and any other value expects country DTOs, so a null or
 * other element type fails the cast.
 */
class CatalogComparator(private val sortKind: Int) : Comparator<Any?> {

    override fun compare(a: Any?, b: Any?): Int {
        return when (sortKind) {
            0 -> {
                val aIsNa = (a as MobileCatalogContinentDto).id == "north_america"
                val bIsNa = (b as MobileCatalogContinentDto).id == "north_america"
                // The arguments are swapped so that true sorts before false; for example, a being
                // north_america and b not gives -1.
                compareValues(bIsNa, aIsNa)
            }
            else -> {
                val aPinned = (a as MobileCatalogCountryDto).isFeatured || a.id.equals("US2", ignoreCase = true)
                val bPinned = (b as MobileCatalogCountryDto).isFeatured || b.id.equals("US2", ignoreCase = true)
                compareValues(bPinned, aPinned)
            }
        }
    }
}
