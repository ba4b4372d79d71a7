/*
 * Loads the active server improvement suggestion from private shared preferences as JSON,
 * returning null when nothing is stored.
 */
package com.fenremex.vpn.data

import android.content.Context

import kotlinx.serialization.json.Json

class ServerSuggestionStore(context: Context) {

    internal val prefs = context.applicationContext
        .getSharedPreferences("server_suggestion_store", Context.MODE_PRIVATE)
    /**
     * Skips unknown keys, so stored JSON with extra fields still decodes.
     */
    internal val json = Json { ignoreUnknownKeys = true }

    fun getActiveSuggestion(): ServerImprovementSuggestion? {
        // A stored value that cannot be decoded is treated as absent
        return prefs.getString("active", null)?.let { value ->
            runCatching { json.decodeFromString(ServerImprovementSuggestion.serializer(), value) }.getOrNull()
        }
    }
}
