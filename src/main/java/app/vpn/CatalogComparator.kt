package app.vpn

import app.icon.ServerIcon
import app.news.ui.AppUiHelpers
import com.fenremex.vpn.data.MobileCatalogContinentDto
import com.fenremex.vpn.data.MobileCatalogCountryDto

/**
 * sortKind 0 compares continents; any other value compares countries, and other element types
 * throw.
 */
class CatalogComparator(private val sortKind: Int) : Comparator<Any> {

    override fun compare(a: Any, b: Any): Int {
        return when (sortKind) {
            0 -> {
                val aIsNa = (a as MobileCatalogContinentDto).id == "north_america"
                val bIsNa = (b as MobileCatalogContinentDto).id == "north_america"
                // The arguments are reversed, so north_america sorts by the flag in descending
                // order.
                AppUiHelpers.compareNullable(bIsNa, aIsNa)
            }
            else -> {
                val aPinned = (a as MobileCatalogCountryDto).featured || ServerIcon.matchesCode(a.id, true, "US2")
                val bPinned = (b as MobileCatalogCountryDto).featured || ServerIcon.matchesCode(b.id, true, "US2")
                AppUiHelpers.compareNullable(bPinned, aPinned)
            }
        }
    }
}
