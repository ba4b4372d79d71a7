/*
 * Extension functions on ApiClient fetch read-only data from the server, one GET endpoint per
 * function. Each uses the client's baseUrl, json, context, applyAuthHeaders and readBody in the
 * same fixed order: build the request, add headers, log, read the body on the IO dispatcher,
 * decode it. Decoding happens twice: first the envelope with an untyped JsonElement payload, then
 * that payload into the function's own type. Only a true ok flag together with non-null data
 * returns a value. Every other envelope becomes an ApiException, while malformed JSON or a payload
 * of the wrong shape propagates as a kotlinx.serialization exception.
 */
package app.network

import com.fenremex.vpn.R
import com.fenremex.vpn.data.ApiClient
import com.fenremex.vpn.data.ApiEnvelope
import com.fenremex.vpn.data.BootstrapResponse
import com.fenremex.vpn.data.MobileVpnCatalogResponse
import com.fenremex.vpn.data.PartnerOverviewResponse
import com.fenremex.vpn.data.PaymentMethodsDto
import com.fenremex.vpn.data.PricingResponse
import com.fenremex.vpn.data.ReferralResponse
import com.fenremex.vpn.data.ServerLoadResponse
import com.fenremex.vpn.data.ServerStatusResponse
import com.fenremex.vpn.data.BrivoNoConfigDto
import com.fenremex.vpn.data.BrivoNoPresetsResponse
import com.fenremex.vpn.data.SupportTicketSummaryDto
import com.fenremex.vpn.data.UsageSessionsResponse
import com.fenremex.vpn.data.VpnDevicesResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.JsonElement
import app.logging.AppLogger
import okhttp3.Request

// Each call sends a GET to its endpoint, unwraps the ApiEnvelope and decodes its data,
// or throws ApiException with the envelope's error (or a generic one).

suspend fun ApiClient.bootstrap(): BootstrapResponse {
    // The builder is mutated step by step rather than chained, so the header step can take the
    // same instance before build.
    val builder = Request.Builder()
    // The path is appended verbatim, so baseUrl must not end with a slash to avoid a double slash.
    // OkHttp's url(String) throws IllegalArgumentException when the combined string is not a valid
    // http or https URL, before any logging or network work.
    builder.url(baseUrl + "/api/mobile/bootstrap")
    // GET is already OkHttp's default. Setting it explicitly keeps the method, and thus the tag
    // below, fixed to "GET" whatever the builder held before.
    builder.get()
    // applyAuthHeaders works on the builder, so it must stay before builder.build(), which produces
    // the request that is executed.
    applyAuthHeaders(builder)
    val request = builder.build()
    // tag and url are taken here so that a thrown ApiException can name the call.
    val tag = request.method
    // The URL is read back from the built request, so it is OkHttp's canonical form, not the raw
    // baseUrl concatenation.
    val url = request.url.toString()
    // Logging happens before the network call, so a call is logged even when the read or decode
    // later throws.
    AppLogger.logApiCall(tag, url)
    // withContext suspends the caller and runs the blocking readBody on an IO thread, returning
    // its String to the caller's context. Coroutine cancellation is observed at this suspension
    // point.
    val raw = withContext(Dispatchers.IO) { readBody(request) }
    // The data field is decoded as a bare JsonElement so the ok and error fields can be checked
    // before the typed decode, which would otherwise fail on error envelopes whose data has
    // another shape or is absent.
    val env = json.decodeFromString(ApiEnvelope.serializer(JsonElement.serializer()), raw)
    // Both conditions are required: an envelope with ok true but null data falls through to the
    // exception, just like ok false.
    if (env.ok && env.data != null) {
        // The second decode reuses the same json instance, so its settings apply to both passes. A
        // payload missing required fields throws a serialization exception here, not an
        // ApiException.
        return json.decodeFromJsonElement(BootstrapResponse.serializer(), env.data)
    }
    // The fallbacks cover a missing error object. For example {"ok":false} or
    // {"ok":true,"data":null} both yield code "API_ERROR" and the localized invalid-response text
    // read through context. An error object whose own fields are null gets the same defaults field
    // by field.
    throw ApiException(
        code = env.error?.code ?: "API_ERROR",
        message = env.error?.message ?: context.getString(R.string.api_invalid_response),
        method = tag,
        url = url,
    )
}

/**
 * Follows the same build, read and unwrap sequence as bootstrap, differing only in the partner
 * overview path and the target type.
 */
suspend fun ApiClient.partnerOverview(): PartnerOverviewResponse {
    val builder = Request.Builder()
    builder.url(baseUrl + "/api/mobile/partner/overview")
    builder.get()
    applyAuthHeaders(builder)
    val request = builder.build()
    val tag = request.method
    val url = request.url.toString()
    AppLogger.logApiCall(tag, url)
    val raw = withContext(Dispatchers.IO) { readBody(request) }
    val env = json.decodeFromString(ApiEnvelope.serializer(JsonElement.serializer()), raw)
    if (env.ok && env.data != null) {
        return json.decodeFromJsonElement(PartnerOverviewResponse.serializer(), env.data)
    }
    throw ApiException(
        code = env.error?.code ?: "API_ERROR",
        message = env.error?.message ?: context.getString(R.string.api_invalid_response),
        method = tag,
        url = url,
    )
}

/**
 * The payment methods payload is decoded into a Dto type, not a Response type. The envelope
 * handling is otherwise identical.
 */
suspend fun ApiClient.billingMethods(): PaymentMethodsDto {
    val builder = Request.Builder()
    builder.url(baseUrl + "/api/mobile/billing/methods")
    builder.get()
    applyAuthHeaders(builder)
    val request = builder.build()
    val tag = request.method
    val url = request.url.toString()
    AppLogger.logApiCall(tag, url)
    val raw = withContext(Dispatchers.IO) { readBody(request) }
    val env = json.decodeFromString(ApiEnvelope.serializer(JsonElement.serializer()), raw)
    if (env.ok && env.data != null) {
        return json.decodeFromJsonElement(PaymentMethodsDto.serializer(), env.data)
    }
    throw ApiException(
        code = env.error?.code ?: "API_ERROR",
        message = env.error?.message ?: context.getString(R.string.api_invalid_response),
        method = tag,
        url = url,
    )
}

/**
 * Unlike the other calls, it is internal, so it is callable only within its own module. The
 * request and decoding steps are unchanged.
 */
internal suspend fun ApiClient.pricing(): PricingResponse {
    val builder = Request.Builder()
    builder.url(baseUrl + "/api/mobile/pricing")
    builder.get()
    applyAuthHeaders(builder)
    val request = builder.build()
    val tag = request.method
    val url = request.url.toString()
    AppLogger.logApiCall(tag, url)
    val raw = withContext(Dispatchers.IO) { readBody(request) }
    val env = json.decodeFromString(ApiEnvelope.serializer(JsonElement.serializer()), raw)
    if (env.ok && env.data != null) {
        return json.decodeFromJsonElement(PricingResponse.serializer(), env.data)
    }
    throw ApiException(
        code = env.error?.code ?: "API_ERROR",
        message = env.error?.message ?: context.getString(R.string.api_invalid_response),
        method = tag,
        url = url,
    )
}

/**
 * This path sits under /api/me instead of /api/mobile, but it goes through the same header and
 * envelope handling as the others.
 */
suspend fun ApiClient.referral(): ReferralResponse {
    val builder = Request.Builder()
    builder.url(baseUrl + "/api/me/referral")
    builder.get()
    applyAuthHeaders(builder)
    val request = builder.build()
    val tag = request.method
    val url = request.url.toString()
    AppLogger.logApiCall(tag, url)
    val raw = withContext(Dispatchers.IO) { readBody(request) }
    val env = json.decodeFromString(ApiEnvelope.serializer(JsonElement.serializer()), raw)
    if (env.ok && env.data != null) {
        return json.decodeFromJsonElement(ReferralResponse.serializer(), env.data)
    }
    throw ApiException(
        code = env.error?.code ?: "API_ERROR",
        message = env.error?.message ?: context.getString(R.string.api_invalid_response),
        method = tag,
        url = url,
    )
}

/**
 * The status endpoint is nested under the vpn servers path. A failed envelope carries that full
 * URL in the exception.
 */
suspend fun ApiClient.serverStatus(): ServerStatusResponse {
    val builder = Request.Builder()
    builder.url(baseUrl + "/api/mobile/vpn/servers/status")
    builder.get()
    applyAuthHeaders(builder)
    val request = builder.build()
    val tag = request.method
    val url = request.url.toString()
    AppLogger.logApiCall(tag, url)
    val raw = withContext(Dispatchers.IO) { readBody(request) }
    val env = json.decodeFromString(ApiEnvelope.serializer(JsonElement.serializer()), raw)
    if (env.ok && env.data != null) {
        return json.decodeFromJsonElement(ServerStatusResponse.serializer(), env.data)
    }
    throw ApiException(
        code = env.error?.code ?: "API_ERROR",
        message = env.error?.message ?: context.getString(R.string.api_invalid_response),
        method = tag,
        url = url,
    )
}

/**
 * The usage sessions payload decodes into a single wrapper response type, not a list.
 */
suspend fun ApiClient.usageSessions(): UsageSessionsResponse {
    val builder = Request.Builder()
    builder.url(baseUrl + "/api/mobile/usage/sessions")
    builder.get()
    applyAuthHeaders(builder)
    val request = builder.build()
    val tag = request.method
    val url = request.url.toString()
    AppLogger.logApiCall(tag, url)
    val raw = withContext(Dispatchers.IO) { readBody(request) }
    val env = json.decodeFromString(ApiEnvelope.serializer(JsonElement.serializer()), raw)
    if (env.ok && env.data != null) {
        return json.decodeFromJsonElement(UsageSessionsResponse.serializer(), env.data)
    }
    throw ApiException(
        code = env.error?.code ?: "API_ERROR",
        message = env.error?.message ?: context.getString(R.string.api_invalid_response),
        method = tag,
        url = url,
    )
}

/**
 * This path mixes the mobile prefix with a me segment. The device data returned depends on
 * whatever applyAuthHeaders added to the request.
 */
suspend fun ApiClient.vpnDevices(): VpnDevicesResponse {
    val builder = Request.Builder()
    builder.url(baseUrl + "/api/mobile/me/vpn-devices")
    builder.get()
    applyAuthHeaders(builder)
    val request = builder.build()
    val tag = request.method
    val url = request.url.toString()
    AppLogger.logApiCall(tag, url)
    val raw = withContext(Dispatchers.IO) { readBody(request) }
    val env = json.decodeFromString(ApiEnvelope.serializer(JsonElement.serializer()), raw)
    if (env.ok && env.data != null) {
        return json.decodeFromJsonElement(VpnDevicesResponse.serializer(), env.data)
    }
    throw ApiException(
        code = env.error?.code ?: "API_ERROR",
        message = env.error?.message ?: context.getString(R.string.api_invalid_response),
        method = tag,
        url = url,
    )
}

/**
 * Only this call returns a bare list.
 */
suspend fun ApiClient.supportTickets(): List<SupportTicketSummaryDto> {
    val builder = Request.Builder()
    builder.url(baseUrl + "/api/support/tickets")
    builder.get()
    applyAuthHeaders(builder)
    val request = builder.build()
    val tag = request.method
    val url = request.url.toString()
    AppLogger.logApiCall(tag, url)
    val raw = withContext(Dispatchers.IO) { readBody(request) }
    val env = json.decodeFromString(ApiEnvelope.serializer(JsonElement.serializer()), raw)
    if (env.ok && env.data != null) {
        // ListSerializer requires data to be a JSON array. An empty array yields an empty list,
        // while an object payload throws a serialization exception rather than an ApiException.
        return json.decodeFromJsonElement(ListSerializer(SupportTicketSummaryDto.serializer()), env.data)
    }
    throw ApiException(
        code = env.error?.code ?: "API_ERROR",
        message = env.error?.message ?: context.getString(R.string.api_invalid_response),
        method = tag,
        url = url,
    )
}

/**
 * Server load comes from a different path than serverStatus, and the two responses decode into
 * separate types.
 */
suspend fun ApiClient.serverLoad(): ServerLoadResponse {
    val builder = Request.Builder()
    builder.url(baseUrl + "/api/mobile/vpn/server-load")
    builder.get()
    applyAuthHeaders(builder)
    val request = builder.build()
    val tag = request.method
    val url = request.url.toString()
    AppLogger.logApiCall(tag, url)
    val raw = withContext(Dispatchers.IO) { readBody(request) }
    val env = json.decodeFromString(ApiEnvelope.serializer(JsonElement.serializer()), raw)
    if (env.ok && env.data != null) {
        return json.decodeFromJsonElement(ServerLoadResponse.serializer(), env.data)
    }
    throw ApiException(
        code = env.error?.code ?: "API_ERROR",
        message = env.error?.message ?: context.getString(R.string.api_invalid_response),
        method = tag,
        url = url,
    )
}

/**
 * The config path carries a v1 segment after the mobile prefix, so a change in that segment breaks
 * only this call and brivoNoPresets.
 */
suspend fun ApiClient.brivoNoConfig(): BrivoNoConfigDto {
    val builder = Request.Builder()
    builder.url(baseUrl + "/api/mobile/v1/smart-connect/config")
    builder.get()
    applyAuthHeaders(builder)
    val request = builder.build()
    val tag = request.method
    val url = request.url.toString()
    AppLogger.logApiCall(tag, url)
    val raw = withContext(Dispatchers.IO) { readBody(request) }
    val env = json.decodeFromString(ApiEnvelope.serializer(JsonElement.serializer()), raw)
    if (env.ok && env.data != null) {
        return json.decodeFromJsonElement(BrivoNoConfigDto.serializer(), env.data)
    }
    throw ApiException(
        code = env.error?.code ?: "API_ERROR",
        message = env.error?.message ?: context.getString(R.string.api_invalid_response),
        method = tag,
        url = url,
    )
}

/**
 * Shares the v1 smart-connect prefix with brivoNoConfig. Both paths are built by plain
 * concatenation with baseUrl.
 */
suspend fun ApiClient.brivoNoPresets(): BrivoNoPresetsResponse {
    val builder = Request.Builder()
    builder.url(baseUrl + "/api/mobile/v1/smart-connect/presets")
    builder.get()
    applyAuthHeaders(builder)
    val request = builder.build()
    val tag = request.method
    val url = request.url.toString()
    AppLogger.logApiCall(tag, url)
    val raw = withContext(Dispatchers.IO) { readBody(request) }
    val env = json.decodeFromString(ApiEnvelope.serializer(JsonElement.serializer()), raw)
    if (env.ok && env.data != null) {
        return json.decodeFromJsonElement(BrivoNoPresetsResponse.serializer(), env.data)
    }
    throw ApiException(
        code = env.error?.code ?: "API_ERROR",
        message = env.error?.message ?: context.getString(R.string.api_invalid_response),
        method = tag,
        url = url,
    )
}

/**
 * The catalog endpoint decodes into MobileVpnCatalogResponse. As in the other calls, any error
 * code or message comes from the envelope, not the HTTP status line.
 */
suspend fun ApiClient.vpnCatalog(): MobileVpnCatalogResponse {
    val builder = Request.Builder()
    builder.url(baseUrl + "/api/mobile/vpn/catalog")
    builder.get()
    applyAuthHeaders(builder)
    val request = builder.build()
    val tag = request.method
    val url = request.url.toString()
    AppLogger.logApiCall(tag, url)
    val raw = withContext(Dispatchers.IO) { readBody(request) }
    val env = json.decodeFromString(ApiEnvelope.serializer(JsonElement.serializer()), raw)
    if (env.ok && env.data != null) {
        return json.decodeFromJsonElement(MobileVpnCatalogResponse.serializer(), env.data)
    }
    throw ApiException(
        code = env.error?.code ?: "API_ERROR",
        message = env.error?.message ?: context.getString(R.string.api_invalid_response),
        method = tag,
        url = url,
    )
}
