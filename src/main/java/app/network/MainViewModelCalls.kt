package app.network

import com.fenremex.vpn.data.ApiClient
import com.fenremex.vpn.data.ConnectionQualityBatchDto
import com.fenremex.vpn.data.NewsFeedResponse
import com.fenremex.vpn.data.ProvisionResponse
import okhttp3.Request

// The calls of the main view model (news feed, config, shortcut record) and of its
// connection-quality reporter; replies are unwrapped by EnvelopeCall.kt.

/**
 * The news feed in [language]; MainViewModel reads its totalUnread for the badge.
 */
suspend fun ApiClient.getNews(language: String): NewsFeedResponse =
    envelopeCall(Request.Builder().url(baseUrl + "/api/mobile/news?lang=" + language).get(), NewsFeedResponse.serializer())

/**
 * Provisions a tunnel config; [body] is an encoded ProvisionRequest.
 */
internal suspend fun ApiClient.requestVpnConfig(body: String): ProvisionResponse =
    unwrapEnvelope(sendAuthorized("/api/mobile/vpn/provision", body), ProvisionResponse.serializer())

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
