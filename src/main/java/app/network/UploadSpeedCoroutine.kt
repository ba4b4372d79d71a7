/*
 * Runs an upload request synchronously and throws ApiException on a non-2xx status. It then turns
 * the bytes counted in progressCounter and the elapsed time into megabits per second.
 */
package app.network

import com.fenremex.vpn.data.ApiClient
import kotlin.jvm.internal.Ref
import okhttp3.Request

internal fun ApiClient.measureUploadSpeed(
    request: Request,
    startTime: Long,
    progressCounter: Ref.LongRef
): Float {

    client.newCall(request).execute().use { response ->
        if (!response.isSuccessful) {
            throw ApiException("HTTP_${response.code}", errorMessageForStatus(response.code), method = request.method, url = request.url.toString())
        }
    }


    // Floored at 1 ms so the speed division never divides by zero.
    val durationMs = (System.currentTimeMillis() - startTime).coerceAtLeast(1L)
    val durationSec = durationMs / 1000f

    return ((progressCounter.element * 8f) / durationSec) / 1_000_000f
}
