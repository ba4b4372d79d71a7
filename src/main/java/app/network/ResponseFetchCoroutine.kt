/*
 * Runs a request on the IO dispatcher and returns the body text for 2xx statuses. Any other status
 * becomes a thrown ApiException, built from the error envelope when the body parses as one and
 * from generic HTTP values otherwise, and logged at a level chosen by its code.
 */
package app.network

import app.logging.AppLogger
import com.google.crypto.tink.shaded.protobuf.f0_2
import com.fenremex.vpn.data.ApiClient
import com.fenremex.vpn.data.ApiEnvelope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.JsonElement
import okhttp3.Request

internal suspend fun ApiClient.fetchJson(request: Request): String {
    AppLogger.logApiCall(request.method, request.url.toString())
    return withContext(Dispatchers.IO) {
        client.newCall(request).execute().use { response ->
            val body = response.body?.string() ?: ""
            val status = response.code
            if (status in 200..299) {
                AppLogger.logApiCall(request.method, request.url.toString(), status)
                return@withContext body
            }
            // The error body may not be an envelope; fall back to generic values then.
            val error = runCatching {
                json.decodeFromString(ApiEnvelope.serializer(JsonElement.serializer()), body).error
            }.getOrNull()
            // Example: a 503 with an HTML body gives code HTTP_503 and the message from
            // errorMessageForStatus(503).
            val exception = ApiException(
                code = error?.code ?: "HTTP_$status",
                message = error?.message ?: errorMessageForStatus(status),
                status = status,
                method = request.method,
                url = request.url.toString(),
                body = body
            )
            val errorCode = exception.code
            // Auth codes are logged as info and rate limiting as a warning; every other code is
            // logged as an error together with the exception.
            if (errorCode == "UNAUTHENTICATED" || errorCode == "INVALID_REFRESH") {
                AppLogger.logInfo("API auth: $errorCode")
            } else if (errorCode == "RATE_LIMITED") {
                AppLogger.logWarning("API $errorCode: ${exception.message}")
            } else {
                AppLogger.logError("API " + f0_2.n0(context, exception), exception)
            }
            throw exception
        }
    }
}
