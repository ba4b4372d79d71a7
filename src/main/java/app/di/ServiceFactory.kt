/*
 * Maps an integer kind to one of sixteen store, cache or service constructors, and each invoke()
 * builds a fresh instance. Most constructors take only the container's appContext. Kinds 9 and 13
 * also call container getters, so those must be usable when invoke runs. Any kind outside 0 to 14,
 * negatives included, falls through to VpnCatalogCache.
 */
package app.di

import app.network.BootstrapCache
import app.network.ConnectionModeStore
import app.network.LocaleStore
import app.network.ProtocolStore
import app.network.RegionStore
import app.network.ServerOptionStore
import app.network.ServerStatusCache
import app.network.ShortcutUsageStore
import app.network.TokenStore
import app.network.TranslationsCache
import app.network.VpnCatalogCache
import app.network.VpnConfigStore
import app.quality.BrivoNoManager
import app.quality.TrafficStats
import com.fenremex.vpn.data.ApiClient
import com.fenremex.vpn.data.ServerSuggestionStore

/**
 * The result is typed Any, so whoever holds this provider must cast it to the class that kind
 * selects.
 */
class ServiceFactory(
    private val container: AppContainer,
    private val kind: Int
) : () -> Any {
    override fun invoke(): Any {
        // Crea l'istanza corrispondente a [kind]
        return when (kind) {
            0 -> TokenStore(container.appContext)
            1 -> TranslationsCache(container.appContext)
            2 -> LocaleStore(container.appContext)
            3 -> VpnConfigStore(container.appContext)
            4 -> ProtocolStore(container.appContext)
            5 -> ServerOptionStore(container.appContext)
            6 -> RegionStore(container.appContext)
            7 -> ConnectionModeStore(container.appContext)
            8 -> TrafficStats(container.appContext)
            9 -> BrivoNoManager(container.getRepository(), container.getNetworkProbe())
            10 -> ShortcutUsageStore(container.appContext)
            11 -> ServerSuggestionStore(container.appContext)
            12 -> ServerStatusCache(container.appContext)
            13 -> ApiClient(container.appContext, container.getVpnController())
            14 -> BootstrapCache(container.appContext)
            else -> VpnCatalogCache(container.appContext)
        }
    }
}
