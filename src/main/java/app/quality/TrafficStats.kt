/*
 * Keeps a per-service usage figure as one JSON object in private shared preferences and ranks the
 * figures into DetectedServiceDto lists. recordUsage reads the whole map, changes one entry and
 * writes all of it back.
 */
package app.quality

import android.content.Context
import android.content.SharedPreferences
import com.fenremex.vpn.data.DetectedServiceDto
import org.json.JSONObject

class TrafficStats(context: Context) {
    val prefs = context.applicationContext.getSharedPreferences("smart_connect_traffic", Context.MODE_PRIVATE)

    fun loadCounts(): Map<String, Double> {
        // A missing key or malformed JSON both give an empty map.
        val raw = prefs.getString("service_counts", null) ?: return emptyMap()
        return runCatching {
            val json = JSONObject(raw)
            buildMap<String, Double> {
                for (key in json.keys()) {
                    put(key, json.getDouble(key))
                }
            }
        }.getOrDefault(emptyMap())
    }

    fun recordUsage(serviceId: String, bytes: Double) {
        val counts = loadCounts().toMutableMap()
        val current = counts[serviceId] ?: 0.0
        // This keeps the largest value seen rather than a sum, so recording 500 and then 200
        // leaves 500.
        counts[serviceId] = maxOf(current, bytes)
        // apply() writes asynchronously, together with an updated_at timestamp.
        prefs.edit()
            .putString("service_counts", JSONObject(counts as Map<*, *>).toString())
            .putLong("updated_at", System.currentTimeMillis())
            .apply()
    }

    /**
     * The byte figure becomes the confidence. For {a=5, b=9, c=1} with limit 2 the result is b,
     * then a.
     */
    fun topServices(limit: Int): ArrayList<DetectedServiceDto> {
        return loadCounts().entries
            .sortedByDescending { it.value }
            .take(limit)
            .mapTo(ArrayList()) { (serviceId, bytes) ->
                DetectedServiceDto(serviceId = serviceId, confidence = bytes)
            }
    }
}
