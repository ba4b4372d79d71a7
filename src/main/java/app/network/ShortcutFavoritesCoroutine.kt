/*
 * Fetches shortcut favorites with an authenticated GET and unwraps the response envelope using the
 * same ok-and-data check as the other envelope calls. A 2xx reply without usable data becomes an
 * ApiException, coded API_ERROR unless the envelope names its own code.
 */
package app.network

import com.fenremex.vpn.data.ApiClient
import com.fenremex.vpn.data.ApiEnvelope
import com.fenremex.vpn.data.ShortcutFavoritesResponse
import kotlinx.serialization.json.JsonElement
import okhttp3.Request

internal suspend fun ApiClient.shortcutFavorites(limit: Int): ShortcutFavoritesResponse {
    val builder = Request.Builder()
    // limit goes into the query string as given, with no range check here.
    builder.url(baseUrl + "/api/mobile/v1/smart-connect/shortcuts/favorites?limit=$limit")
    builder.get()
    applyAuthHeaders(builder)
    val request = builder.build()
    val response = fetchJson(request)
    val envelope = json.decodeFromString(ApiEnvelope.serializer(JsonElement.serializer()), response)
    if (envelope.ok) {
        val data = envelope.data
        if (data != null) {
            return json.decodeFromJsonElement(ShortcutFavoritesResponse.serializer(), data)
        }
    }
    val error = envelope.error
    throw ApiException(
        code = error?.code ?: "API_ERROR",
        message = error?.message ?: context.getString(com.fenremex.vpn.R.string.api_invalid_response),
        method = request.method,
        url = request.url.toString()
    )
}
