/*
 * Reads the bootstrap response and the e-mail it was cached for from a private SharedPreferences
 * file. The stored JSON is decoded with a parser that ignores unknown keys, and load returns a
 * CachedBootstrap or null.
 */
package app.network

import android.content.Context
import com.fenremex.vpn.data.BootstrapResponse
import kotlinx.serialization.json.Json

/**
 * Persisted cache of the bootstrap response and the e-mail it belongs to.
 */
class BootstrapCache(context: Context) {
    internal val prefs = context.applicationContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    internal val json = Json { ignoreUnknownKeys = true }

    fun load(): CachedBootstrap? {
        // The e-mail is trimmed and lowercased on read, so a value stored with padding or capitals
        // comes back normalized.
        val email = prefs.getString(KEY_EMAIL, null)?.trim()?.lowercase() ?: return null
        val bootstrapJson = prefs.getString(KEY_BOOTSTRAP, null) ?: return null
        // A missing key or undecodable JSON gives null rather than an exception.
        return runCatching {
            CachedBootstrap(
                email = email,
                bootstrap = json.decodeFromString(BootstrapResponse.serializer(), bootstrapJson)
            )
        }.getOrNull()
    }

    private companion object {
        const val PREFS_NAME = "yuntong_bootstrap_cache"
        const val KEY_EMAIL = "email"
        const val KEY_BOOTSTRAP = "bootstrap"
    }
}
