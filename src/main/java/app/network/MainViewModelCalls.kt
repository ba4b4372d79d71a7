package app.network

import com.fenremex.vpn.R
import com.fenremex.vpn.data.ApiClient
import com.fenremex.vpn.data.ApiEnvelope
import com.fenremex.vpn.data.ConnectionQualityBatchDto
import com.fenremex.vpn.data.NewsFeedResponse
import com.fenremex.vpn.data.ProvisionResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.JsonElement
import app.logging.AppLogger
import okhttp3.Request

// The calls of the main view model (news feed, config, shortcut record) and of its
// connection-quality reporter, written like the calls of VpnApiSuspendCall.kt (GET) and
// SmartConnectCalls.kt (POST with a JSON body): the ApiEnvelope is unwrapped and its data decoded,
// or ApiException is thrown with the envelope's error (or a generic one).

/**
 * The news feed in [language]; MainViewModel reads its totalUnread for the badge.
 */
suspend fun ApiClient.getNews(language: String): NewsFeedResponse {
    val builder = Request.Builder()
    builder.url(baseUrl + "/api/mobile/news?lang=" + language)
    builder.get()
    applyAuthHeaders(builder)
    val request = builder.build()
    val tag = request.method
    val url = request.url.toString()
    AppLogger.logApiCall(tag, url)
    val raw = withContext(Dispatchers.IO) { readBody(request) }
    val env = json.decodeFromString(ApiEnvelope.serializer(JsonElement.serializer()), raw)
    if (env.ok && env.data != null) {
        return json.decodeFromJsonElement(NewsFeedResponse.serializer(), env.data)
    }
    throw ApiException(
        code = env.error?.code ?: "API_ERROR",
        message = env.error?.message ?: context.getString(R.string.api_invalid_response),
        method = tag,
        url = url,
    )
}

/**
 * Provisions a tunnel config; [body] is an encoded ProvisionRequest.
 */
internal suspend fun ApiClient.requestVpnConfig(body: String): ProvisionResponse {
    val raw = sendAuthorized("/api/mobile/vpn/provision", body)
    val env = json.decodeFromString(ApiEnvelope.serializer(JsonElement.serializer()), raw)
    if (env.ok && env.data != null) {
        return json.decodeFromJsonElement(ProvisionResponse.serializer(), env.data)
    }
    throw ApiException(
        code = env.error?.code ?: "API_ERROR",
        message = env.error?.message ?: context.getString(R.string.api_invalid_response),
    )
}

/**
 * Uploads a batch of connection-quality events. The reply is not read.
 */
internal suspend fun ApiClient.uploadConnectionQuality(batch: ConnectionQualityBatchDto) {
    sendAuthorized("/api/mobile/v1/connection-quality", json.encodeToString(ConnectionQualityBatchDto.serializer(), batch))
}

/**
 * Records that a smart shortcut was picked; [body] is an encoded ShortcutRecordRequestDto. The reply
 * is not read.
 */
internal suspend fun ApiClient.recordShortcut(body: String) {
    sendAuthorized("/api/mobile/v1/smart-connect/shortcuts/record", body)
}
