/*
 * Downloads the update metadata JSON as a UTF-8 string with 15-second timeouts and a no-cache
 * header, and returns null if any step throws.
 */
package app.update

import com.fenremex.vpn.data.AppConfig
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL

internal fun fetchMeta(): String? = runCatching {
    val url = URL(AppConfig.API_BASE_URL.trimEnd('/') + "/downloads/exampleapp-apk.meta.json")
    val c = (url.openConnection() as HttpURLConnection).apply {
        connectTimeout = 15_000; readTimeout = 15_000
        requestMethod = "GET"; setRequestProperty("Cache-Control", "no-cache")
    }
    BufferedReader(InputStreamReader(c.inputStream, Charsets.UTF_8), 8192).use { reader -> reader.readText() }
}.getOrNull()
