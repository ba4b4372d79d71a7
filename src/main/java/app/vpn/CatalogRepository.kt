package app.vpn

import app.icon.ServerIcon
import app.brivono.SortComparator
import com.fenremex.vpn.data.MobileVpnCatalogResponse

/** 由 [MobileVpnCatalogResponse] 的 `options`、`countries`、`continents` 构建的目录缓存，驱动列表与按 id 查找。 */
object CatalogRepository {
    var continents = emptyList<CatalogContinent>()
        private set

    var countries = emptyList<CatalogCountry>()
        private set

    private var options: Map<String, VpnServerOption> = emptyMap()

    var allOptions = emptyList<VpnServerOption>()
        private set
    fun load(catalog: MobileVpnCatalogResponse) {
        val optsList = catalog.options
        val ctryList = catalog.countries
        // A duplicate option id keeps the later option in the earlier insertion position.
        val byApiId = LinkedHashMap<String, VpnServerOption>(optsList.size.coerceAtLeast(16))
        for (o in optsList) {
            val id = o.id
            val proto = VpnProtocol.variantOf(o.protocol)
            // The country name falls back to the raw countryId when no country matches.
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
        // Replaced wholesale on each load, so ids dropped from the catalog stop resolving.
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
                comingSoon = servers.isEmpty(),
                featured = c.featured || ServerIcon.matchesCode(c.id, true, "US2"),
                servers = servers,
            )
        }
        // Holds only options referenced by some country; others resolve through byId alone.
        allOptions = countries.flatMap { it.servers }
    }

    fun byId(id: String): VpnServerOption? = options[id]

    fun findContinent(id: String) = continents.find { it.id == id }

    fun getCountriesByContinent(continentId: String) =
        countries.filter { it.continentId == continentId }

    fun findCountry(code: String) =
        countries.find { ServerIcon.matchesCode(it.code, true, code) }
}
