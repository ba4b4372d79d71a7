/*
 * Reads the speed-test history, stored as one JSON array, from a private SharedPreferences file.
 */
package app.network

import android.content.Context
import com.fenremex.vpn.data.SpeedTestHistoryEntry
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

class SpeedTestHistoryStore(context: Context) {
    val prefs = context.applicationContext
        .getSharedPreferences("yuntong_speedtest_history", Context.MODE_PRIVATE)
    val json = Json { ignoreUnknownKeys = true }

    fun getEntries(): List<SpeedTestHistoryEntry> {
        // A missing key and an undecodable payload both give an empty list, so callers cannot tell
        // the two cases apart.
        val payload = prefs.getString("entries", null) ?: return emptyList()
        return runCatching {
            json.decodeFromString(ListSerializer(SpeedTestHistoryEntry.serializer()), payload)
        }
            .getOrDefault(emptyList())
    }
}
