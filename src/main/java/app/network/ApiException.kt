package app.network

/**
 * A failed backend call: the server's error code and message (or a local fallback), with the
 * HTTP status, method, URL and raw body when they are known.
 */
class ApiException(
    val code: String,
    override val message: String,
    val status: Int? = null,
    val method: String? = null,
    val url: String? = null,
    val body: String? = null
) : Exception(message)
