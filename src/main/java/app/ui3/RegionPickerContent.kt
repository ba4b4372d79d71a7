/*
 * Builds a scrolling Compose list for choosing a VPN location, in this order: a header for the
 * current selection, an automatic entry, optional featured presets, then each continent from
 * CatalogRepository followed by its countries and each country's server options. Every row gets a
 * score from optionScore or VpnUiHelpers.pickBestServerScore, both fed by optionCounts and
 * availableIds. Each row is marked selected by matching the selection's runtime type
 * (AutoSelection, Continent, Country or Server) against that row. Click handlers are remembered
 * per row and wrap onSelect and onRegionClick.
 */
package app.ui3

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.fenremex.vpn.R
import app.ui3.region.StringResources
import app.news.ui.AppUiUtils
import app.ui3.region.VpnUiHelpers
import com.fenremex.vpn.data.ShortcutUsageEntry
import com.fenremex.vpn.data.BrivoNoPresetDto
import app.vpn.CatalogRepository
import app.vpn.AutoSelection
import app.vpn.Continent
import app.vpn.Country
import app.vpn.LocationItem
import app.vpn.RegionLayout
import app.vpn.Server
import app.vpn.VpnServerOption
import com.google.crypto.tink.shaded.protobuf.s0_2

/**
 * Keeps every input as a read-only constructor value, so showing different data means composing a
 * new instance.
 */
internal class RegionPickerContent(
    private val modifier: Modifier,
    private val selection: LocationItem,
    private val context: Context,
    private val selectedOption: VpnServerOption?,
    private val expanded: Boolean,
    private val enabled: Boolean,
    private val dark: Boolean,
    private val optionCounts: Map<String, Int>,
    private val availableIds: Set<String>,
    private val disabled: Boolean,
    private val onSelect: (LocationItem) -> Unit,
    private val onRegionClick: () -> Unit,
    private val showFeatured: Boolean,
    private val featuredItems: List<BrivoNoPresetDto>,
    private val layout: RegionLayout,
    private val extras: List<ShortcutUsageEntry>,
    private val onOptionSelect: (BrivoNoPresetDto) -> Unit
) {
    @Composable
    operator fun invoke(scope: LiquidBackgroundScope) {
        // The fill-size modifier is applied before the helper's modifier, and the helper gets
        // state from VpnUiHelpers.rememberVpnState within this composition.
        val modifier = modifier.then(Modifier.fillMaxSize()).let { it1 -> VpnUiHelpers.applyScrollModifier(it1, VpnUiHelpers.rememberVpnState()) }
        // This 8dp gap is added between every pair of children, including the explicit Spacers, so
        // each Spacer's height adds to the 16dp around it.
        val verticalArrangement = Arrangement.spacedBy(8.dp)

        Column(
            modifier = modifier.padding(horizontal = 20.dp, vertical = 12.dp),
            verticalArrangement = verticalArrangement,
            horizontalAlignment = Alignment.Start
        ) {
            // Both header texts come from s0_2 using the same selection, selectedOption and
            // expanded values.
            val regionDisplayName = s0_2.regionDisplayName(context, selection, selectedOption, expanded)
            val regionLabel = s0_2.regionLabel(selection, selectedOption, expanded)
            VpnUiHelpers.CurrentLocationItem(selection, regionDisplayName, regionLabel, enabled, dark)

            Spacer(Modifier.height(4.dp))

            val StringsRegionAutomatic = StringResources.getString(R.string.region_automatic)
            val StringsRegionAutomaticHint = StringResources.getString(R.string.region_automatic_hint)

            // Best score over all options; 3 when there are no counts or no options
            val autoScore = if (optionCounts.isEmpty()) {
                3
            } else {
                // Nullable start so the first option's score always wins; with counts {a:2, b:9},
                // no filter and options a, b, c, this gives a=3, b=1, c=3 (no count), so the best
                // is 3.
                var bestScore: Int? = null

                for (element in CatalogRepository.allOptions) {
                    val score = optionScore(element.apiId, availableIds, optionCounts)
                    if (bestScore == null || bestScore < score) {
                        bestScore = score
                    }
                }
                bestScore ?: 3
            }

            // Only an AutoSelection marks the automatic row as selected; any other selection type
            // leaves it unselected.
            val autoSelection = selection is AutoSelection
            // Rows take input based on disabled, while the click handlers receive enabled; the two
            // flags are passed separately and are never combined here.
            val interactive = !disabled

            // The keys make the handler rebuild only when the callbacks or enabled change, so the
            // row does not get a new lambda on every recomposition.
            val onAutoClick = remember(onSelect, enabled, onRegionClick) {
                AutoRegionClickHandler(onSelect, enabled, onRegionClick)
            }
            VpnUiHelpers.OptionRow(
                icon = "\u26A1", title = StringsRegionAutomatic, subtitle = StringsRegionAutomaticHint,
                serverScore = autoScore, selected = autoSelection, allowInteraction = interactive,
                onClick = onAutoClick
            )

            // The spacer equals the arrangement's spacing, so together with spacedBy on both sides
            // the gap here is 24dp.
            Spacer(Modifier.height((verticalArrangement as Arrangement.Vertical).spacing))
            // The presets block is composed only when showFeatured is true and there is at least
            // one item, and it is followed by its own 12dp spacer.
            if (showFeatured && featuredItems.isNotEmpty()) {
                AppUiUtils.BrivoNoPresets(
                    featuredItems,
                    layout,
                    extras,
                    onOptionSelect,
                    null
                )
                Spacer(Modifier.height(12.dp))
            }

            for (continent in CatalogRepository.continents) {
                val countries = CatalogRepository.getCountriesByContinent(continent.id)
                // Servers of every country in the continent are gathered, including countries
                // marked coming soon, so those servers still count toward the continent score even
                // though their own rows score 0.
                val flattenedServerList = ArrayList<VpnServerOption>()

                for (countryServer in countries) {
                    flattenedServerList.addAll(countryServer.servers)
                }

                val StringsRegionContinentHint = StringResources.getString(R.string.region_continent_hint)

                val continentScore = VpnUiHelpers.pickBestServerScore(flattenedServerList, optionCounts, availableIds)
                // A continent row is highlighted only for a Continent selection with the same id;
                // a Country or Server inside it does not highlight it.
                val isSelected = selection is Continent && (selection as Continent).id == continent.id
                val onClickHandler = remember(onSelect, continent, enabled, onRegionClick) {
                    // The last argument is 0 for continent handlers and 1 for server-option
                    // handlers.
                    GroupClickHandler(onSelect, continent, enabled, onRegionClick, 0)
                }

                VpnUiHelpers.OptionRow(
                    icon = continent.icon,
                    title = continent.name,
                    subtitle = StringsRegionContinentHint,
                    serverScore = continentScore,
                    selected = isSelected,
                    allowInteraction = interactive,
                    onClick = onClickHandler,
                )

                for (country in countries) {
                    // A country is selectable only if it has servers and is not marked coming
                    // soon. Otherwise its score is 0 and its row takes no input, even while
                    // interactive is true.
                    val enableSelectCountry = country.servers.isNotEmpty() && !country.isComingSoon
                    val isFeatured = country.isFeatured

                    // The coming-soon text takes priority, so a featured country that is not
                    // selectable still shows it instead of the recommended text.
                    val subtitle = if (!enableSelectCountry) {
                        StringResources.getString(R.string.region_coming_soon)
                    } else if (isFeatured) {
                        StringResources.getString(R.string.server_featured_recommended)
                    } else {
                        null
                    }

                    val servers = country.servers
                    val countryServerScore = if (enableSelectCountry) VpnUiHelpers.pickBestServerScore(
                        servers,
                        optionCounts,
                        availableIds
                    ) else 0
                    // Selecting a single server also highlights its country row, because the
                    // Server case checks whether its optionId is any of this country's server ids.
                    val selectCountry = when (selection) {
                        is Country ->
                            (selection as Country).code == country.code

                        is Server ->
                            (selection as Server).optionId in servers.map { it.apiId }

                        else -> false
                    }
                    // Combining both flags keeps the country row and every one of its server rows
                    // inert when the country has no servers or is coming soon.
                    val countryInteractive = interactive && enableSelectCountry
                    val onClick1 = remember(enableSelectCountry, onSelect, country, enabled, onRegionClick) {
                        ItemClickHandler(
                            enableSelectCountry,
                            onSelect,
                            country,
                            enabled,
                            onRegionClick
                        )
                    }
                    VpnUiHelpers.OptionRow(
                        icon = country.flag,
                        title = country.name,
                        subtitle = subtitle,
                        serverScore = countryServerScore,
                        selected = selectCountry,
                        allowInteraction = countryInteractive,
                        onClick = onClick1,
                        indent = 1,
                        featured = isFeatured
                    )

                    for (option in servers) {
                        // It scores just this option, not the best over all options.
                        val score = optionScore(option.apiId, availableIds, optionCounts)
                        // The safe cast makes this false for every selection that is not a Server.
                        val optionSelected = (selection as? Server)?.optionId == option.apiId

                        val onClick = remember(onSelect, option, enabled, onRegionClick) {
                            GroupClickHandler(onSelect, option, enabled, onRegionClick, 1)
                        }

                        // Server rows reuse countryInteractive, so a coming-soon country's options
                        // take no input even though their scores are still computed.
                        VpnUiHelpers.ProtocolOption(
                            option,
                            score,
                            optionSelected,
                            countryInteractive,
                            onClick,
                            isFeatured
                        )
                    }
                }

                // Each continent block ends with a 4dp spacer, which also sits before the next
                // continent's row.
                Spacer(Modifier.height(4.dp))
            }

            Spacer(Modifier.height(24.dp))
        }
    }

}

// Score of an option: 0 when it is not available, 3 without a count, otherwise lower for higher counts.
private fun optionScore(optionId: String, available: Set<String>, counts: Map<String, Int>): Int {
    // An empty available set means no filtering, so every option is treated as available and goes
    // on to the count check.
    if (available.isNotEmpty() && !available.contains(optionId)) {
        return 0
    }
    val count = counts[optionId] ?: return 3
    // Examples: a count of 0 or 1 gives 4, 2 gives 3, 5 gives 2 and 9 gives 1; a negative count
    // also falls into the first branch and gives 4.
    return when {
        count <= 1 -> 4
        count <= 3 -> 3
        count <= 8 -> 2
        else -> 1
    }
}
