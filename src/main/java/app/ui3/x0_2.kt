package app.ui3

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.di.StringResources
import app.vpn.AutoSelection
import app.vpn.CatalogRepository
import app.vpn.Country
import app.vpn.LocationItem
import app.vpn.RegionLayout
import app.vpn.VpnServerOption
import app.widgets.runComposable
import app.widgets.themeColor
import ui.theme.AppTheme

/**
 * The location screen's content (HomeScreen in LocationScreen.kt): "Automatic" and each country of
 * the loaded catalog (CatalogRepository), the current one marked; a tap hands the location to
 * [onLocationAction].
 */
@Suppress("UNUSED_PARAMETER")
class x0_2(
    private val modifier: Modifier,
    private val currentSelection: LocationItem,
    private val context: Context,
    private val currentOption: VpnServerOption?,
    private val isPremium: Boolean,
    private val isConnected: Boolean,
    private val isConnecting: Boolean,
    private val serverLoads: Map<*, *>,
    private val serverAvailable: Set<*>,
    private val busy: Boolean,
    private val onSelect: (VpnServerOption) -> Unit,
    private val onConnect: () -> Unit,
    private val isLoading: Boolean,
    private val locations: List<*>,
    private val tunnelState: RegionLayout,
    private val recentLocations: Map<*, *>,
    private val onLocationAction: (LocationItem) -> Unit,
) : (BoxScope, Composer, Int) -> Unit {
    override fun invoke(scope: BoxScope, composer: Composer, changed: Int) = runComposable(composer) { Content() }

    @Composable
    private fun Content() {
        val marker = stringResource(if (isConnected) StringResources.location_current_connected else StringResources.location_current_selected)
        Column(
            modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            Row(AutoSelection, stringResource(StringResources.region_automatic), marker)
            CatalogRepository.countries.forEach { country ->
                Row(Country(country.code), country.flag + " " + country.name, marker)
            }
        }
    }

    @Composable
    private fun Row(location: LocationItem, label: String, marker: String) {
        val current = location == currentSelection
        Text(
            text = if (current) "$label · $marker" else label,
            modifier = Modifier.fillMaxWidth().clickable(enabled = !busy) { onLocationAction(location) },
            style = MaterialTheme.typography.bodyLarge,
            color = themeColor(if (current) AppTheme.colorPrimary else AppTheme.colorOnSurface),
        )
    }
}
