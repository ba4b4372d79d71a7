package app.network

import android.content.Context
import com.fenremex.vpn.data.ApiClient
import com.fenremex.vpn.data.ShortcutUsageEntry
import com.fenremex.vpn.data.ShortcutUsageSnapshot
import java.time.Instant
import java.util.Locale
import kotlinx.serialization.json.Json

/**
 * Stores smart-shortcut usage frequency.
 *
 * Backed by SharedPreferences via [Context] for persistent, device-level storage.
 *
 * Also syncs favorites from the server API.
 */
class ShortcutUsageStore(context: Context) {
    private val prefs = context.applicationContext
        .getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    private val json = Json { ignoreUnknownKeys = true }

    fun getSnapshot(): ShortcutUsageSnapshot {
        val raw = prefs.getString(KEY_ENTRIES, null)
        // A missing or undecodable payload gives an empty snapshot rather than an error.
        return raw?.let {
            runCatching { json.decodeFromString(ShortcutUsageSnapshot.serializer(), it) }.getOrNull()
        } ?: ShortcutUsageSnapshot()
    }

    fun saveSnapshot(entries: List<ShortcutUsageEntry>) {
        val snapshot = ShortcutUsageSnapshot(entries = entries)
        val value = json.encodeToString(ShortcutUsageSnapshot.serializer(), snapshot)
        prefs.edit().putString(KEY_ENTRIES, value).apply()
    }

    /**
     * Fetches favorites from the server API and merges them into local storage,
     * keeping the higher count and the later timestamp of each entry.
     * Entries not in the server response are left untouched.
     */
    suspend fun syncFavorites(client: ApiClient) {
        // The request goes through retryWithRefresh, which supplies the token.
        val response = client.retryWithRefresh {
            client.shortcutFavorites(FAVORITES_LIMIT)
        }
        val serverEntries = response.favorites.map { dto ->
            ShortcutUsageEntry(
                serviceId = dto.serviceId,
                regionId = dto.regionId,
                selectionCount = dto.selectionCount,
                lastSelectedAtMs = runCatching {
                    // An unparseable timestamp becomes the current time, so that entry then wins
                    // the timestamp merge.
                    Instant.parse(dto.lastSelectedAt).toEpochMilli()
                }.getOrElse { System.currentTimeMillis() }
            )
        }
        // An empty server list writes nothing, so local entries are never cleared here.
        if (serverEntries.isNotEmpty()) {
            // Merge: keep the max selectionCount and lastSelectedAtMs
            val current = getSnapshot().entries.associateBy { toKey(it.serviceId, it.regionId) }
            val merged = current.toMutableMap()
            for (entry in serverEntries) {
                // Keys are case-insensitive, so entries differing only in case merge; the server's
                // casing is kept.
                val key = toKey(entry.serviceId, entry.regionId)
                val existing = merged[key]
                if (existing == null) {
                    merged[key] = entry
                } else {
                    // Take the higher selection count
                    val updated = ShortcutUsageEntry(
                        serviceId = entry.serviceId,
                        regionId = entry.regionId,
                        selectionCount = maxOf(existing.selectionCount, entry.selectionCount),
                        lastSelectedAtMs = maxOf(existing.lastSelectedAtMs, entry.lastSelectedAtMs)
                    )
                    // Example: local count 5 at t=1000 and server count 3 at t=2000 give count 5
                    // at t=2000.
                    merged[key] = updated
                }
            }
            saveSnapshot(merged.values.toList())
        }
    }

    companion object {
        private const val PREFS_NAME = "smart_connect_shortcut_usage"
        private const val KEY_ENTRIES = "entries"
        private const val FAVORITES_LIMIT = 10

        /**
         * Locale.ROOT keeps lowercasing independent of the device language.
         */
        fun toKey(serviceId: String, regionId: String): String =
            "${serviceId.lowercase(Locale.ROOT)}:${regionId.lowercase(Locale.ROOT)}"
    }
}
