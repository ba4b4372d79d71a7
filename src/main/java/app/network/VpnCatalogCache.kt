/*
 * Keeps the last catalog response as JSON in private preferences. loadCatalog returns null when
 * nothing is stored, the text no longer decodes, or the catalog has no options, and saveCatalog
 * skips empty catalogs.
 */
package app.network

import android.content.Context
import com.fenremex.vpn.data.MobileVpnCatalogResponse
import kotlinx.serialization.json.Json

class VpnCatalogCache(context: Context) {
    val prefs = context.applicationContext.getSharedPreferences(
        "yuntong_vpn_catalog_cache",
        Context.MODE_PRIVATE
    )
    /**
     * ignoreUnknownKeys lets cached JSON that has extra fields still decode.
     */
    val json = Json { ignoreUnknownKeys = true }

    /**
     * Reads the stored catalog once at warm-up, so the preferences file is loaded before the first
     * real read.
     */
    fun preload() {
        prefs.getString("catalog", null)
    }

    fun loadCatalog(): MobileVpnCatalogResponse? {
        val payload = prefs.getString("catalog", null) ?: return null
        return runCatching {
            json.decodeFromString(MobileVpnCatalogResponse.serializer(), payload)
        }.getOrNull()?.takeIf { it.options.isNotEmpty() }
    }

    fun saveCatalog(response: MobileVpnCatalogResponse) {
        if (response.options.isEmpty()) return
        // apply writes asynchronously; saved_at is stored alongside the catalog but is not read by
        // this class.
        prefs.edit()
            .putString("catalog", json.encodeToString(MobileVpnCatalogResponse.serializer(), response))
            .putLong("saved_at", System.currentTimeMillis())
            .apply()
    }
}
