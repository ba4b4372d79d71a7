/*
 * Provides a private SharedPreferences file and a JSON parser that ignores unknown keys.
 */
package app.network

import android.content.Context
import kotlinx.serialization.json.Json

class ServerStatusCache(context: Context) {
    val prefs = context.applicationContext
        .getSharedPreferences("yuntong_server_status_cache", Context.MODE_PRIVATE)
    val json = Json { ignoreUnknownKeys = true }

}
