package com.fenremex.vpn.data

import app.network.ApiException
import app.network.TranslationsResult
import app.network.TranslationsUnchanged
import app.network.TranslationsUpdated
import com.fenremex.vpn.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.JsonElement
import app.logging.AppLogger
import okhttp3.Request

/** Download del bundle delle traduzioni.
 *
 *  - 304: nessuna modifica ([TranslationsUnchanged]);
 *  - 2xx con `ok` e `data`: bundle nuovo ([TranslationsUpdated]);
 *  - altrimenti [ApiException] con codice e messaggio del server o di ripiego.
 */
class TranslationsFetcher(
    private val api: ApiClient,
    private val request: Request,
) {
    /**
     * execute() blocks the calling thread, so the call runs on the IO dispatcher. use closes the
     * response on every return and throw.
     */
    suspend fun fetch(): TranslationsResult = withContext(Dispatchers.IO) {
        api.client.newCall(request).execute().use { response ->
            val method = request.method
            val url = request.url
            val code = response.code
            // A 304 is answered before the body is read; no body is decoded for it.
            if (code == 304) {
                AppLogger.logApiCall(method, url.toString(), 304)
                return@use TranslationsUnchanged
            }
            val body = response.body?.string() ?: ""
            val json = api.json
            if (code !in 200..299) {
                // Corpo d'errore non decodificabile: si ripiega su codice e messaggio HTTP
                val error = runCatching {
                    // A missing body becomes "", which fails to decode here and falls back to
                    // "HTTP_<code>".
                    json.decodeFromString(ApiEnvelope.serializer(JsonElement.serializer()), body).error
                }.getOrNull()
                throw ApiException(
                    error?.code ?: "HTTP_$code",
                    error?.message ?: api.errorMessageForStatus(code),
                    code,
                    request.method,
                    url.toString(),
                    body,
                )
            }
            AppLogger.logApiCall(method, url.toString(), code)
            // A 2xx body that is not a valid envelope throws the serialization exception, not
            // ApiException.
            val envelope = json.decodeFromString(ApiEnvelope.serializer(JsonElement.serializer()), body)
            val data = envelope.data
            // ok with null data falls through to the "API_ERROR" exception below.
            if (envelope.ok && data != null) {
                val bundle = json.decodeFromJsonElement(TranslationsBundleResponse.serializer(), data).bundle
                return@use TranslationsUpdated(bundle)
            }
            val error = envelope.error
            throw ApiException(
                code = error?.code ?: "API_ERROR",
                message = error?.message ?: api.context.getString(R.string.api_invalid_response),
                method = request.method,
                url = url.toString(),
            )
        }
    }
}
