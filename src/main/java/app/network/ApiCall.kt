package app.network

import com.fenremex.vpn.R
import com.fenremex.vpn.data.ApiClient
import com.fenremex.vpn.data.ApiEnvelope
import com.fenremex.vpn.data.ChangeEmailResponse
import com.fenremex.vpn.data.CryptoVerifyResponseDto
import com.fenremex.vpn.data.RevokeVpnDeviceResponse
import kotlin.coroutines.Continuation
import kotlinx.serialization.json.JsonElement

/**
 * An authorized POST of a JSON [body], run inside ApiClient.retryWithRefresh. Kind 12 revokes a
 * VPN device and reads its enveloped RevokeVpnDeviceResponse; kind 0 changes the account e-mail
 * (ChangeEmailResponse), kind 1 the password (its data is not read), kind 8 marks the news item whose
 * id is [body] read (an empty body; the data is not read); kind 18 verifies a crypto checkout's
 * payment (CryptoVerifyRequest, CryptoVerifyResponseDto). The continuation argument is the minified
 * build's completion slot and is always null.
 */
class ApiCall(
    private val client: ApiClient,
    private val body: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend () -> Any {
    override suspend fun invoke(): Any {
        // The e-mail, password, news-read and verify paths are not in the recovered sources: named
        // after the requests (verify beside the billing calls).
        val path = when (kind) {
            0 -> "/api/mobile/me/email"
            1 -> "/api/mobile/me/password"
            18 -> "/api/mobile/billing/crypto/verify"
            8 -> "/api/mobile/news/$body/read"
            else -> "/api/mobile/me/vpn-devices/revoke"
        }
        val raw = client.sendAuthorized(path, if (kind == 8) "{}" else body)
        val env = client.json.decodeFromString(ApiEnvelope.serializer(JsonElement.serializer()), raw)
        if (env.ok && (kind == 1 || kind == 8)) return Unit
        if (env.ok && env.data != null) {
            if (kind == 0) return client.json.decodeFromJsonElement(ChangeEmailResponse.serializer(), env.data)
            if (kind == 18) return client.json.decodeFromJsonElement(CryptoVerifyResponseDto.serializer(), env.data)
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
