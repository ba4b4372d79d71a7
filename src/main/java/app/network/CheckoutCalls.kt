package app.network

import com.fenremex.vpn.data.ApiClient
import com.fenremex.vpn.data.CheckoutResponseDto
import com.fenremex.vpn.data.OrderStatusDto
import okhttp3.Request

// The checkout paths are not in the recovered sources: named after the billing methods call.

/** Creates a checkout order from the JSON CheckoutRequest [body]. */
suspend fun ApiClient.checkout(body: String): CheckoutResponseDto {
    val path = "/api/mobile/billing/checkout"
    return unwrapEnvelope(sendAuthorized(path, body), CheckoutResponseDto.serializer(), "POST", baseUrl + path)
}

/** The status of the order [orderId] (PAID, EXPIRED, FAILED or still pending). */
suspend fun ApiClient.orderStatus(orderId: String): OrderStatusDto =
    envelopeCall(Request.Builder().url(baseUrl + "/api/mobile/billing/orders/" + orderId).get(), OrderStatusDto.serializer())
