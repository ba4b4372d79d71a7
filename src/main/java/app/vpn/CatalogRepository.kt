/*
 * Builds in-memory lookup tables from one catalog response. load maps the options by API id, sorts
 * the continents and countries, attaches each country's resolved options, and then flattens those
 * options into one list. Each field starts empty and is replaced wholesale by every load, so any
 * lookup made before the first load finds nothing.
 */
package app.vpn

import app.brivono.SortComparator
import com.fenremex.vpn.data.MobileVpnCatalogResponse

/** 由 [MobileVpnCatalogResponse] 的 `options`、`countries`、`continents` 构建的目录缓存，驱动列表与按 id 查找。 */
internal object CatalogRepository {
    var continents = emptyList<CatalogContinent>()

    var countries = emptyList<CatalogCountry>()

    var options: Map<String, VpnServerOption> = emptyMap()

    var allOptions = emptyList<VpnServerOption>()
    fun load(catalog: MobileVpnCatalogResponse) {
        val optsList = catalog.options
        val ctryList = catalog.countries
        // Entries keep the order of catalog.options; a repeated id overwrites the earlier entry
        // but keeps that entry's original position.
        val byApiId = LinkedHashMap<String, VpnServerOption>(optsList.size.coerceAtLeast(16))
        for (o in optsList) {
            val id = o.id
            val proto = VpnProtocol.variantOf(o.protocol)
            // Falls back to the raw country id when no country in the response has a matching id.
            val cn = ctryList.firstOrNull { it.id == o.countryId }?.name ?: o.countryId
            byApiId[id] = VpnServerOption(
                apiId = id,
                flag = o.flag,
                protocol = proto,
                countryId = o.countryId,
                countryName = cn,
                displayLabel = o.displayLabel,
                openVpnChina = o.openVpnChina,
            )
        }
        options = byApiId

        val rawContinents = catalog.continents
        continents = rawContinents
            .sortedWith(SortComparator(SortComparator(CatalogComparator(0), 1), 2))
            .map { c ->
                CatalogContinent(id = c.id, name = c.name, icon = c.icon)
            }

        val sortedRawCountries = ctryList.sortedWith(SortComparator(SortComparator(SortComparator(CatalogComparator(1), 5), 3), 4))
        countries = sortedRawCountries.map { c ->
            val servers = c.optionIds.mapNotNull { byApiId[it] }
            CatalogCountry(
                code = c.id,
                flag = c.flag,
                name = c.name,
                continentId = c.continentId,
                isComingSoon = servers.isEmpty(),
                isFeatured = c.isFeatured || c.id.equals("US2", ignoreCase = true),
                servers = servers,
            )
        }
        // Only options attached to a country appear here, in country order; an option listed by
        // two countries appears twice.
        allOptions = countries.flatMap { it.servers }
    }

    fun getOption(id: String): VpnServerOption? = options[id]

    fun findContinent(id: String) = continents.find { it.id == id }

    fun getCountriesByContinent(continentId: String) =
        countries.filter { it.continentId == continentId }

    fun findCountry(code: String) =
        countries.find { it.code.equals(code, ignoreCase = true) }
}
