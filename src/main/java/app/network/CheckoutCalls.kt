package app.network

import app.logging.AppLogger
import com.fenremex.vpn.R
import com.fenremex.vpn.data.ApiClient
import com.fenremex.vpn.data.ApiEnvelope
import com.fenremex.vpn.data.CheckoutResponseDto
import com.fenremex.vpn.data.OrderStatusDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.JsonElement
import okhttp3.Request

// The checkout paths are not in the recovered sources: named after the billing methods call.

/** Creates a checkout order from the JSON CheckoutRequest [body]. */
suspend fun ApiClient.checkout(body: String): CheckoutResponseDto {
    val path = "/api/mobile/billing/checkout"
    val raw = sendAuthorized(path, body)
    val env = json.decodeFromString(ApiEnvelope.serializer(JsonElement.serializer()), raw)
    if (env.ok && env.data != null) {
        return json.decodeFromJsonElement(CheckoutResponseDto.serializer(), env.data)
    }
    throw ApiException(
        code = env.error?.code ?: "API_ERROR",
        message = env.error?.message ?: context.getString(R.string.api_invalid_response),
        method = "POST",
        url = baseUrl + path,
    )
}

/** The status of the order [orderId] (PAID, EXPIRED, FAILED or still pending). */
suspend fun ApiClient.orderStatus(orderId: String): OrderStatusDto {
    val builder = Request.Builder()
    builder.url(baseUrl + "/api/mobile/billing/orders/" + orderId)
    builder.get()
    applyAuthHeaders(builder)
    val request = builder.build()
    val tag = request.method
    val url = request.url.toString()
    AppLogger.logApiCall(tag, url)
    val raw = withContext(Dispatchers.IO) { readBody(request) }
    val env = json.decodeFromString(ApiEnvelope.serializer(JsonElement.serializer()), raw)
    if (env.ok && env.data != null) {
        return json.decodeFromJsonElement(OrderStatusDto.serializer(), env.data)
    }
    throw ApiException(
        code = env.error?.code ?: "API_ERROR",
        message = env.error?.message ?: context.getString(R.string.api_invalid_response),
        method = tag,
        url = url,
    )
}
