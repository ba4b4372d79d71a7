package app.news.ui

import android.util.Base64
import org.json.JSONObject

/** True when the JWT's `exp` claim is at most [seconds] away (or already past). */
fun isTokenExpiringWithin(seconds: Int, token: String): Boolean {
    val expiresAt: Long? = runCatching {
        // A token with no second dot-separated segment returns false from the whole function. This
        // return is not caught by runCatching.
        val payload = token.split('.').getOrNull(1) ?: return false
        // Base64 flag 10 is URL_SAFE | NO_WRAP, which matches the URL-safe alphabet of JWT
        // segments. (payload.length + 3) / 4 * 4 rounds the length up to whole 4-char blocks, for
        // example 22 to 24.
        val bytes = Base64.decode(payload.padEnd((payload.length + 3) / 4 * 4, '='), 10)
        val json = JSONObject(String(bytes, Charsets.UTF_8))
        // A payload without "exp" gives null, so such a token never counts as expiring. Any decode
        // or JSON failure also ends as null.
        if (!json.has("exp")) null else json.getLong("exp")
    }.getOrNull()
    // exp is in epoch seconds, so the clock is divided by 1000 first. A token already past exp
    // gives a negative gap and counts as expiring. Example: exp 30 s ahead with seconds = 60
    // returns true.
    return expiresAt != null && expiresAt - System.currentTimeMillis() / 1000L <= seconds
}
