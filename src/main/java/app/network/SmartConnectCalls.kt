package app.network

import com.fenremex.vpn.R
import com.fenremex.vpn.data.ApiClient
import com.fenremex.vpn.data.ApiEnvelope
import com.fenremex.vpn.data.RecommendResponseDto
import kotlinx.serialization.json.JsonElement

// Smart-connect calls that post a JSON body, next to the GET calls of VpnApiSuspendCall.kt under
// /api/mobile/v1/smart-connect.

/**
 * Asks the server which option to use; [body] is an encoded RecommendRequestDto.
 */
internal suspend fun ApiClient.recommend(body: String): RecommendResponseDto {
    val raw = sendAuthorized("/api/mobile/v1/smart-connect/recommend", body)
    val env = json.decodeFromString(ApiEnvelope.serializer(JsonElement.serializer()), raw)
    if (env.ok && env.data != null) {
        return json.decodeFromJsonElement(RecommendResponseDto.serializer(), env.data)
    }
    throw ApiException(
        code = env.error?.code ?: "API_ERROR",
        message = env.error?.message ?: context.getString(R.string.api_invalid_response),
    )
}

/**
 * Reports how a server switch ended; [body] is an encoded SwitchOutcomeDto. The reply is not read.
 */
internal suspend fun ApiClient.reportSwitchOutcome(body: String) {
    sendAuthorized("/api/mobile/v1/smart-connect/switch-outcome", body)
}
