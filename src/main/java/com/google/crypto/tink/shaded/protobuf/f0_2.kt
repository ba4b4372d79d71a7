package com.google.crypto.tink.shaded.protobuf

import android.content.Context
import app.network.ApiException
import app.network.SessionExpiredException
import app.vpn.AutoSelection
import app.vpn.CatalogRepository
import app.vpn.Continent
import app.vpn.Country
import app.vpn.LocationItem
import app.vpn.Server
import app.vpn.VpnProtocol
import app.vpn.VpnServerOption
import com.fenremex.vpn.R
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLException

/**
 * App functions that the minified build gathered under this name.
 */
object f0_2 {
    /**
     * Picks the server option for [selection]. The candidates are the catalog options of the
     * selected location with [protocol] (a single selected server is taken as it is); the best is
     * the one with the highest tier, graded like bestServerTier: not in a non-empty [availableIds]
     * 0, load above 8 gives 1, 4 to 8 gives 2, 2 to 3 or no load figure gives 3, and at most 1
     * gives 4. Ties keep catalog order. Null when the location has no candidate.
     */
    @JvmStatic
    fun m0(
        selection: LocationItem,
        protocol: VpnProtocol,
        serverLoads: Map<String, Int>?,
        availableIds: Set<String>?,
    ): VpnServerOption? {
        val candidates = when (selection) {
            AutoSelection -> CatalogRepository.allOptions.filter { it.protocol == protocol }
            is Continent -> CatalogRepository.getCountriesByContinent(selection.id)
                .flatMap { it.servers }
                .filter { it.protocol == protocol }
            is Country -> CatalogRepository.findCountry(selection.code)?.servers.orEmpty()
                .filter { it.protocol == protocol }
            is Server -> listOfNotNull(CatalogRepository.getOption(selection.optionId))
        }
        return candidates.maxByOrNull { option ->
            val load = serverLoads?.get(option.apiId)
            when {
                !availableIds.isNullOrEmpty() && option.apiId !in availableIds -> 0
                load == null -> 3
                load <= 1 -> 4
                load <= 3 -> 3
                load <= 8 -> 2
                else -> 1
            }
        }
    }

    /**
     * The name asked for in the DNS query that starts at [offset] of [data]: the question's labels
     * after the 12-byte header, joined with dots, in lower case. Null when the name is empty, uses
     * a compression pointer or runs past the buffer.
     */
    @JvmStatic
    fun i0(data: ByteArray, offset: Int): String? {
        var pos = offset + 12
        val labels = ArrayList<String>()
        while (pos < data.size) {
            val length = data[pos].toInt() and 0xFF
            if (length == 0) return labels.joinToString(".").lowercase().ifEmpty { null }
            if (length and 0xC0 != 0 || pos + 1 + length > data.size) return null
            labels.add(String(data, pos + 1, length, Charsets.US_ASCII))
            pos += 1 + length
        }
        return null
    }

    /**
     * The message shown to the user for [error]: an API error shows its own message (the
     * server's, or the app's text for the HTTP status); other failures get the app's text for
     * their kind.
     */
    @JvmStatic
    fun p0(context: Context, error: Throwable): String = when (error) {
        is ApiException -> error.message
        is SessionExpiredException -> context.getString(R.string.error_session_expired)
        is UnknownHostException -> context.getString(R.string.api_dns_unreachable)
        is SocketTimeoutException -> context.getString(R.string.error_timeout)
        is SSLException -> context.getString(R.string.error_ssl)
        is IOException -> context.getString(R.string.error_network_generic)
        else -> error.message?.takeIf { it.isNotBlank() } ?: context.getString(R.string.error_generic)
    }

    /**
     * A one-line description of [error] for the log: the user message, then for an API error its
     * code, HTTP status, request and response, then the cause.
     */
    @JvmStatic
    fun n0(context: Context, error: Throwable): String = buildString {
        append(p0(context, error))
        if (error is ApiException) {
            append(" [").append(context.getString(R.string.api_code)).append(": ").append(error.code)
            error.status?.let { append(", ").append(context.getString(R.string.api_http)).append(' ').append(it) }
            append(']')
            if (error.method != null && error.url != null) append(' ').append(error.method).append(' ').append(error.url)
            if (error.status == 404) append(' ').append(context.getString(R.string.api_404_hint))
            val body = error.body
            if (!body.isNullOrBlank()) {
                if (body.trimStart().startsWith("<")) {
                    append(' ').append(context.getString(R.string.api_html_response))
                } else {
                    append(' ').append(context.getString(R.string.api_response)).append(": ").append(body.take(300))
                }
            }
        }
        error.cause?.let { cause ->
            append(' ').append(context.getString(R.string.api_cause)).append(": ")
                .append(cause.javaClass.simpleName).append(' ').append(cause.message.orEmpty())
        }
    }
}
