/*
 * Wires the app's services together: one container per application holds a shared background
 * coroutine scope and a set of dependencies, each built by an index-selected provider on its first
 * read and reused afterwards. Typed getters read a lazy value and cast it to the type callers
 * expect, so the returned type depends on which provider the index picks, not on the property's
 * name. The push-token upload combines the repository getter with the shared scope.
 */
package app.di

import android.content.Context
import app.common.SharedProvider
import app.network.BootstrapCache
import app.network.ConnectionModeStore
import app.network.LocaleStore
import app.network.ProtocolStore
import app.network.RegionStore
import app.network.ServerOptionStore
import app.network.StatsStore
import app.network.TokenStore
import app.network.VpnCatalogCache
import app.network.ShortcutUsageStore
import com.fenremex.vpn.data.ServerSuggestionStore
import app.network.VpnConfigStore
import app.quality.BrivoNoManager
import app.quality.TrafficStats
import com.fenremex.vpn.ChinaVpnApplication
import com.fenremex.vpn.data.ApiClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class AppContainer(app: ChinaVpnApplication) {
    val appContext: Context = app.applicationContext

    /**
     * SupervisorJob keeps one failed child coroutine from cancelling the others on this scope, and
     * Dispatchers.IO keeps blocking network and disk work off the main thread.
     */
    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    // Each dependency is built on first use by the provider for its index.
    val vpnController: Lazy<Any> = lazy(ServiceFactory(this, 0))
    val settings: Lazy<Any> = lazy(ServiceFactory(this, 14))
    val cache: Lazy<Any> = lazy(ServiceFactory(this, 15))
    val preferences: Lazy<Any> = lazy(ServiceFactory(this, 1))
    val connection: Lazy<Any> = lazy(ServiceFactory(this, 2))
    val notifier: Lazy<Any> = lazy(ServiceFactory(this, 3))
    val serverList: Lazy<Any> = lazy(ServiceFactory(this, 4))
    val session: Lazy<Any> = lazy(ServiceFactory(this, 5))
    val account: Lazy<Any> = lazy(ServiceFactory(this, 6))
    val history: Lazy<Any> = lazy(ServiceFactory(this, 7))
    val metrics: Lazy<Any> = lazy(ServiceFactory(this, 8))
    val database: Lazy<Any> = lazy(ServiceFactory(this, 9))
    val logger: Lazy<Any> = lazy(ServiceFactory(this, 10))
    val scheduler: Lazy<Any> = lazy(ServiceFactory(this, 11))
    val monitor: Lazy<Any> = lazy(ServiceFactory(this, 12))
    /**
     * Built by SharedProvider with index 2 instead of ServiceFactory, so this provider is not
     * handed the container.
     */
    val statsStore: Lazy<Any> = lazy(SharedProvider(2))
    val dataStore: Lazy<Any> = lazy(ServiceFactory(this, 13))

    /**
     * Kotlin's lazy with a plain initializer is synchronized, so the object is built once even
     * across threads; if a provider returns another type, the cast throws ClassCastException.
     */
    fun getRepository(): ApiClient = dataStore.value as ApiClient

    fun getBootstrapCache(): BootstrapCache = settings.value as BootstrapCache

    fun getVpnConfigStore(): VpnConfigStore = notifier.value as VpnConfigStore

    fun getLocaleStore(): LocaleStore = connection.value as LocaleStore

    fun getStatsStore(): StatsStore = statsStore.value as StatsStore

    fun getProtocolStore(): ProtocolStore = serverList.value as ProtocolStore

    fun getRegionStore(): RegionStore = account.value as RegionStore

    fun getServerOptionStore(): ServerOptionStore = session.value as ServerOptionStore

    fun getBrivoNoManager(): BrivoNoManager = database.value as BrivoNoManager

    fun getVpnController(): TokenStore = vpnController.value as TokenStore

    fun getNetworkProbe(): TrafficStats = metrics.value as TrafficStats

    fun getConnectionModeStore(): ConnectionModeStore = history.value as ConnectionModeStore

    fun getCacheStore(): VpnCatalogCache = cache.value as VpnCatalogCache

    fun getShortcutUsageStore(): ShortcutUsageStore = logger.value as ShortcutUsageStore

    fun getServerSuggestionStore(): ServerSuggestionStore = scheduler.value as ServerSuggestionStore

    /**
     * Returns without work when no token is stored; otherwise the upload runs on the IO scope and
     * any exception is swallowed, so callers never learn of failure and nothing here retries.
     */
    fun uploadFcmToken() {
        val prefs = appContext.getSharedPreferences("push_token_prefs", Context.MODE_PRIVATE)
        val token = prefs.getString("fcm_token", null) ?: return
        scope.launch {
            try {
                getRepository().registerPushToken(token)
            } catch (_: Exception) {}
        }
    }
}
