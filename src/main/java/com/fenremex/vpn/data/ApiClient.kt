/*
 * Wraps the mobile JSON API in suspend calls over one OkHttp client, whose DNS and certificate
 * pins are set up in init from the configured base URL. Login and refresh post JSON and unwrap an
 * envelope, where the ok flag and the data decide between a decoded result and an ApiException;
 * refresh also stores the new token pair. Authorized calls read the access token from tokenStore
 * and may refresh it ahead of time through ensureValidToken. retryWithRefresh repeats a call once
 * after a 401, which readBody turns into the UNAUTHENTICATED code. Refreshes run under one mutex,
 * and the speed-test calls time raw transfers in megabits per second.
 */
package com.fenremex.vpn.data

import android.content.Context
import com.fenremex.vpn.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import app.logging.AppLogger
import app.network.ApiException
import app.network.BootstrapDns
import app.network.SessionExpiredException
import app.network.TokenStore
import okhttp3.CertificatePinner
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okio.BufferedSink
import timber.log.Timber
import app.news.ui.isTokenExpiringWithin
import java.util.concurrent.TimeUnit

class ApiClient(internal val context: Context, val tokenStore: TokenStore) {
    /**
     * encodeDefaults is on, so request fields left at their default values are still written into
     * the JSON bodies.
     */
    internal val json: Json = Json { encodeDefaults = true }
    /**
     * Trailing slashes are removed because every path appended below starts with a slash; a base
     * ending in a slash would otherwise produce a double slash.
     */
    internal val baseUrl: String = AppConfig.API_BASE_URL.trimEnd('/')
    /**
     * Assigned at the end of init, which runs after the initializers above, so baseUrl is already
     * set when the host is derived from it.
     */
    internal val client: OkHttpClient
    internal val mediaType: MediaType = "application/json; charset=utf-8".toMediaType()
    /**
     * Guards every token refresh. It is not reentrant, so refreshToken, which runs while the lock
     * is held, must not lock it again.
     */
    private val mutex: Mutex = Mutex()

    suspend fun login(email: String, password: String, deviceName: String): LoginResponse {
        // The stored device id is sent along with the credentials; this method returns the tokens
        // but does not save them.
        val request = LoginRequest(email, password, deviceName, tokenStore.getDeviceId())
        val body = json.encodeToString(LoginRequest.serializer(), request)
        val builder = Request.Builder()
            builder.url("${baseUrl}/api/auth/mobile/login")
            builder.method("POST", body.toRequestBody(mediaType))
            builder.header("Content-Type", "application/json")
            builder.header("Accept", "application/json")
            builder.header("User-Agent", "ExampleVpn-Android/1.9.42")
        val httpRequest = builder.build()
        AppLogger.logApiCall(httpRequest.method, httpRequest.url.toString())

        // A non-2xx status throws in readBody before any envelope is parsed, so the checks below
        // only see successful responses.
        val responseBody: String = readBody(httpRequest)
        val envelope: ApiEnvelope<JsonElement> =
            json.decodeFromString(ApiEnvelope.serializer(JsonElement.serializer()), responseBody)

        // Success needs ok to be true and data to be present; ok with null data falls through to
        // the error below.
        if (envelope.ok) {
            val dataElement = envelope.data
            if (dataElement != null) return json.decodeFromJsonElement(LoginResponse.serializer(), dataElement)
        }

        // Uses the server's error code and message when present, else API_ERROR with a localized
        // fallback text.
        throw ApiException(
            envelope.error?.code ?: "API_ERROR",
                envelope.error?.message ?: context.getString(R.string.api_invalid_response),
            method = httpRequest.method, url = httpRequest.url.toString()
        )
    }

    suspend fun download(
        bytes: Int,
        onProgress: (Long, Long, Long) -> Unit
    ): Double {
        // Refreshes ahead of time when the token is near expiry, since this path has no retry
        // after a 401.
        this.ensureValidToken(180)
        val accessToken = this.tokenStore.getValue("access_token")
            ?: throw ApiException(
                "UNAUTHENTICATED",
                context.getString(R.string.api_unauthenticated)
            )

        val parsedUrl = Request.Builder().apply {
            this.url("${this@ApiClient.baseUrl}/api/mobile/speedtest/download?bytes=$bytes")
            this.get()
            this.header("Authorization", "Bearer $accessToken")
            this.header("User-Agent", "ExampleVpn-Android/1.9.42")
        }.build()
        return withContext(Dispatchers.IO) {
            // Unlike readBody, the body is streamed rather than read into a string, and a 401 here
            // is reported as HTTP_401, not UNAUTHENTICATED.
            client.newCall(parsedUrl).execute().use { response ->
                if (!response.isSuccessful) {
                    throw ApiException(
                        "HTTP_${response.code}",
                        errorMessageForStatus(response.code),
                        method = parsedUrl.method,
                        url = parsedUrl.url.toString()
                    )
                }
                // Timing starts only after the status check, so connection setup and the wait for
                // headers are not counted.
                val startTime = System.currentTimeMillis()
                val buffer = ByteArray(65536)
                var received = 0L
                // After every read, progress reports the bytes so far, the bytes requested and the
                // elapsed milliseconds, on the IO thread. A null body leaves received at zero.
                response.body?.byteStream()?.use { stream ->
                    while (true) {
                        val read = stream.read(buffer)
                        if (read < 0) break
                        received += read
                        onProgress(received, bytes.toLong(), System.currentTimeMillis() - startTime)
                    }
                }
                // The 1 ms floor avoids division by zero. Bytes times 8 over milliseconds gives
                // kilobits per second, and dividing by 1000 gives megabits: 10,000,000 bytes in
                // 2,000 ms is 80,000,000 / 2,000 / 1000 = 40.0.
                val elapsedMs = (System.currentTimeMillis() - startTime).coerceAtLeast(1L)
                // Megabits per second
                received * 8.0 / elapsedMs / 1000.0
            }
        }
    }

    /**
     * Runs [block]; when it fails as unauthenticated, refreshes the tokens once under the lock and runs it again.
     */
    suspend fun <T> retryWithRefresh(block: suspend () -> T): T {
        try {
            return block()
        } catch (error: ApiException) {
            // Only UNAUTHENTICATED leads to a refresh. readBody gives that code to 401 responses
            // and applyAuthHeaders to a missing token; 403 and all other codes are rethrown
            // unchanged.
            if (error.code != "UNAUTHENTICATED") throw error
            mutex.withLock {
                // A logged-out state ends the session instead of refreshing. A failure of
                // refreshToken or of the second attempt propagates to the caller.
                if (!tokenStore.isLoggedIn()) throw SessionExpiredException()
                refreshToken()
            }
            return block()
        }
    }

    suspend fun sendAuthorized(path: String, body: String): String {
        // First refreshes ahead of time, then relies on retryWithRefresh if the token is still
        // rejected.
        this.ensureValidToken(180)
        return this.retryWithRefresh {
            // The request is rebuilt inside the block, so the retry picks up the access token
            // saved by the refresh.
            val builder = Request.Builder()
                .url(baseUrl + path)
                .post(body.toRequestBody(mediaType))
            applyAuthHeaders(builder)
            readBody(builder.build())
        }
    }

    suspend fun ensureValidToken(minValiditySec: Int) {
        if (!tokenStore.isLoggedIn()) return
        val nullStr = tokenStore.getValue("access_token")
        // Does nothing when logged out, when no access token is stored, or when the token is not
        // expiring within minValiditySec.
        if (nullStr == null || !isTokenExpiringWithin(minValiditySec, nullStr)) return
        mutex.withLock {
            // Another caller may have refreshed while this one waited for the lock
            val current = tokenStore.getValue("access_token")
            // This return leaves the whole method; withLock still releases the mutex on the way
            // out.
            if (current == null || !isTokenExpiringWithin(minValiditySec, current)) return
            refreshToken()
        }
    }

    /**
     * Maps a status to a localized message. For example, 503 falls in 500..599 and gives
     * error_server, while 418 gives error_generic.
     */
    internal fun errorMessageForStatus(code: Int): String = when {
        code == 404 -> context.getString(R.string.error_service_unavailable)
        code == 401 || code == 403 -> context.getString(R.string.error_invalid_credentials)
        code == 429 -> context.getString(R.string.api_rate_limit)
        code in 500..599 -> context.getString(R.string.error_server)
        else -> context.getString(R.string.error_generic)
    }

    // Executes the call on the IO dispatcher and returns the raw response body
    internal suspend fun readBody(request: Request): String = withContext(Dispatchers.IO) {
        // The body is read before the status check, so the response is fully consumed; a missing
        // body becomes an empty string.
        client.newCall(request).execute().use { response ->
            val text = response.body?.string().orEmpty()
            if (!response.isSuccessful) {
                // Only 401 gets the code that retryWithRefresh reacts to; 403 becomes HTTP_403 and
                // is not retried.
                val code = if (response.code == 401) "UNAUTHENTICATED" else "HTTP_${response.code}"
                throw ApiException(
                    code,
                    errorMessageForStatus(response.code),
                    method = request.method,
                    url = request.url.toString()
                )
            }
            text
        }
    }

    internal fun applyAuthHeaders(builder: Request.Builder) {
        // A missing access token throws UNAUTHENTICATED. Inside retryWithRefresh this leads to a
        // refresh attempt instead of a request sent without credentials.
        builder.header("Authorization", "Bearer ${tokenStore.getValue("access_token") ?: throw ApiException("UNAUTHENTICATED", context.getString(R.string.api_unauthenticated))}")
        builder.header("Accept", "application/json")
        builder.header("User-Agent", "ExampleVpn-Android/1.9.42")
    }

    suspend fun registerPushToken(token: String) {
        // There is no ahead-of-time refresh here; an expired token is handled only by the retry
        // after a 401.
        val body = json.encodeToString(PushTokenRequest.serializer(), PushTokenRequest(token))
        retryWithRefresh {
            val builder = Request.Builder()
                .url("$baseUrl/api/mobile/push-token")
                .post(body.toRequestBody(mediaType))
            applyAuthHeaders(builder)
            readBody(builder.build())
        }
    }

    suspend fun ping(): Int {
        this.ensureValidToken(180)
        val accessToken = tokenStore.getValue("access_token")
            ?: throw ApiException(
                "UNAUTHENTICATED",
                context.getString(R.string.api_unauthenticated)
            )
        val valueOld = Request.Builder()
            .apply {
                this.url("${this@ApiClient.baseUrl}/api/mobile/speedtest/ping")
                this.get()
                this.header("Authorization", "Bearer $accessToken")
                this.header("User-Agent", "ExampleVpn-Android/1.9.42")
            }
        val request = valueOld.build()
        // The clock starts before the switch to the IO dispatcher, so the result includes the
        // dispatch, connection setup and the wait for response headers; no body is read.
        val startTime = System.currentTimeMillis()
        return withContext(Dispatchers.IO) {
            client.newCall(request).execute().use { response ->
                if (!response.isSuccessful) {
                    throw ApiException(
                        "HTTP_${response.code}",
                        errorMessageForStatus(response.code),
                        method = request.method,
                        url = request.url.toString()
                    )
                }
                // The elapsed milliseconds stay a Long here and are narrowed to Int after
                // withContext returns.
                System.currentTimeMillis() - startTime
            }
        }.toInt()
    }

    suspend fun upload(
        bytes: Int,
        onProgress: (Long, Long, Long) -> Unit
    ): Double {
        this.ensureValidToken(180)
        val token = this.tokenStore.getValue("access_token")
            ?: throw ApiException(
                "UNAUTHENTICATED",
                context.getString(R.string.api_unauthenticated)
            )

        // The clock starts before the request is sent, so the rate includes connection setup and
        // the wait for the server's reply.
        val startTime = System.currentTimeMillis()
        var bytesSent = 0L
        // The same buffer is written over and over; only the byte count matters.
        val buffer = ByteArray(65536)
        // Streams the requested amount of bytes and reports the progress while writing
        val uploadBody = object : RequestBody() {
            // With no content type, the body adds no Content-Type header of its own.
            override fun contentType(): MediaType? = null

            // A declared length lets OkHttp send a fixed Content-Length instead of chunking the
            // body.
            override fun contentLength(): Long = bytes.toLong()

            override fun writeTo(sink: BufferedSink) {
                var remaining = bytes.toLong()
                while (remaining > 0) {
                    // Writes in chunks of at most 65536 bytes: for 150,000 bytes that is 65536,
                    // 65536, then 18928.
                    val count = minOf(remaining, buffer.size.toLong()).toInt()
                    sink.write(buffer, 0, count)
                    remaining -= count
                    bytesSent += count
                    // Runs on the thread that executes the request, with the bytes so far, the
                    // bytes requested and the elapsed milliseconds.
                    onProgress(bytesSent, bytes.toLong(), System.currentTimeMillis() - startTime)
                }
            }
        }

        val parsedUrl = Request.Builder().apply {
            this.url(this@ApiClient.baseUrl + "/api/mobile/speedtest/upload")
            this.method("POST", uploadBody)
            this.header("Authorization", "Bearer $token")
            this.header("User-Agent", "ExampleVpn-Android/1.9.42")
        }.build()

        return withContext(Dispatchers.IO) {
            client.newCall(parsedUrl).execute().use { response ->
                if (!response.isSuccessful) {
                    throw ApiException(
                        "HTTP_${response.code}",
                        errorMessageForStatus(response.code),
                        method = parsedUrl.method,
                        url = parsedUrl.url.toString()
                    )
                }
                // Same megabits-per-second formula as download, based on the bytesSent counted in
                // writeTo.
                val elapsedMs = (System.currentTimeMillis() - startTime).coerceAtLeast(1L)
                // Megabits per second
                bytesSent * 8.0 / elapsedMs / 1000.0
            }
        }
    }

    suspend fun refreshToken(): RefreshResponse {
        // Without a refresh token the session cannot be renewed.
        val storedRefreshToken = tokenStore.getValue("refresh_token") ?: throw SessionExpiredException()
        val body = json.encodeToString(RefreshRequest.serializer(), RefreshRequest(storedRefreshToken))
        return try {
            val httpRequest = Request.Builder().apply {
                url("${this@ApiClient.baseUrl}/api/auth/mobile/refresh")
                method("POST", body.toRequestBody(this@ApiClient.mediaType))
                header("Content-Type", "application/json")
                header("Accept", "application/json")
                header("User-Agent", "ExampleVpn-Android/1.9.42")
            }.build()

            AppLogger.logApiCall(httpRequest.method, httpRequest.url.toString())
            val serverResponse = readBody(httpRequest)
            val parsedEnvelope: ApiEnvelope<JsonElement> =
                json.decodeFromString(ApiEnvelope.serializer(JsonElement.serializer()), serverResponse)

            if (parsedEnvelope.ok) {
                val dataElement = parsedEnvelope.data
                if (dataElement != null) {
                    val responseData = json.decodeFromJsonElement(RefreshResponse.serializer(), dataElement)
                    // Both tokens are replaced before returning, so callers that retry after this
                    // read the new access token.
                    tokenStore.saveTokens(responseData.accessToken, responseData.refreshToken)
                    return responseData
                }
            }

            val error = parsedEnvelope.error
            throw ApiException(
                error?.code ?: "API_ERROR",
                error?.message ?: context.getString(R.string.api_invalid_response),
                method = httpRequest.method,
                url = httpRequest.url.toString()
            )
        } catch (e: ApiException) {
            // A rejected refresh, or a 401 that readBody maps to UNAUTHENTICATED, wipes the stored
            // tokens and ends the session; other errors leave the tokens in place.
            if (e.code == "INVALID_REFRESH" || e.code == "UNAUTHENTICATED") {
                tokenStore.clear()
                throw SessionExpiredException(e.message)
            }
            throw e
        }
    }

    init {
        // Bootstrap address for the API host: a literal IPv4 host as is, otherwise a known mapping
        val host = baseUrl.toHttpUrlOrNull()?.host ?: ""
        // A literal IPv4 host is rebuilt from its four captured groups. Otherwise KNOWN_HOSTS is
        // looked up by the lowercased name, which may give null.
        val resolvedIp = BootstrapDns.IPV4_REGEX.matchEntire(host)?.groupValues?.let { groups ->
            "${groups[1]}.${groups[2]}.${groups[3]}.${groups[4]}"
        } ?: BootstrapDns.KNOWN_HOSTS[host.lowercase()]
        // Public key pins for the API host
        val pinner = CertificatePinner.Builder()
            .add("vpn-service.example", "sha256/9rqyQ/5zinQxry+u5AAdp1e4LxiG3++YDIgeXWRvHBE=")
            .add("vpn-service.example", "sha256/8FqywhKZRhUdNAdmCDg9z7EVybtnvX1mJM6s36X1ZYs=")
            .add("vpn-service.example", "sha256/brzvtCELCIZUo4sD/qPX0ccRtPsd3DY6RfmxpOU9oB4=")
            .add("vpn-service.example", "sha256/s/tdAOmUzd8syaTuqfgGvFcn6DzA5Cmb+Vby1ST+U3Y=")
            // Same pins for the subdomains
            .add("*.vpn-service.example", "sha256/9rqyQ/5zinQxry+u5AAdp1e4LxiG3++YDIgeXWRvHBE=")
            .add("*.vpn-service.example", "sha256/8FqywhKZRhUdNAdmCDg9z7EVybtnvX1mJM6s36X1ZYs=")
            .add("*.vpn-service.example", "sha256/brzvtCELCIZUo4sD/qPX0ccRtPsd3DY6RfmxpOU9oB4=")
            .add("*.vpn-service.example", "sha256/s/tdAOmUzd8syaTuqfgGvFcn6DzA5Cmb+Vby1ST+U3Y=")
            .build()

        // These timeouts apply to every call, including the speed tests, where 60 seconds limits
        // each single read rather than the whole transfer.
        client = OkHttpClient.Builder().apply {
            dns(BootstrapDns(host, resolvedIp))
            // OkHttp accepts a certificate chain for these hosts only if one of its public key
            // hashes matches a pin listed for that host.
            certificatePinner(pinner)
            connectTimeout(30, TimeUnit.SECONDS)
            readTimeout(60, TimeUnit.SECONDS)
        }.build()
    }

    suspend fun unregisterPushToken(token: String) {
        val body = json.encodeToString(PushTokenDeleteRequest.serializer(), PushTokenDeleteRequest(token))
        // Any Exception, including SessionExpiredException, is logged as a warning and not
        // rethrown to the caller.
        try {
            retryWithRefresh {
                val builder = Request.Builder()
                    .url("$baseUrl/api/mobile/push-token")
                    .delete(body.toRequestBody(mediaType))
                applyAuthHeaders(builder)
                readBody(builder.build())
            }
        } catch (e: Exception) {
            Timber.w("unregisterPushToken: ${e.message}")
        }
    }

    /** The servers (options) of the catalog last loaded (ServerCountJob, ServerCountRefreshJob). */
    fun countServers(): Int = app.vpn.CatalogRepository.allOptions.size
}
