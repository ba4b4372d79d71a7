package app.network

import com.fenremex.vpn.R
import com.fenremex.vpn.data.ApiClient
import com.fenremex.vpn.data.ApiEnvelope
import com.fenremex.vpn.data.RevokeVpnDeviceResponse
import kotlin.coroutines.Continuation
import kotlinx.serialization.json.JsonElement

/**
 * An authorized POST of a JSON [body], run inside ApiClient.retryWithRefresh. Kind 12 revokes a
 * VPN device and reads its enveloped RevokeVpnDeviceResponse. The continuation argument is the
 * minified build's completion slot and is always null.
 */
class ApiCall(
    private val client: ApiClient,
    private val body: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("unused") private val kind: Int,
) : suspend () -> Any {
    override suspend fun invoke(): Any {
        val path = "/api/mobile/me/vpn-devices/revoke"
        val raw = client.sendAuthorized(path, body)
        val env = client.json.decodeFromString(ApiEnvelope.serializer(JsonElement.serializer()), raw)
        if (env.ok && env.data != null) {
            return client.json.decodeFromJsonElement(RevokeVpnDeviceResponse.serializer(), env.data)
        }
        throw ApiException(
            code = env.error?.code ?: "API_ERROR",
            message = env.error?.message ?: client.context.getString(R.string.api_invalid_response),
            method = "POST",
            url = client.baseUrl + path,
        )
    }
}
