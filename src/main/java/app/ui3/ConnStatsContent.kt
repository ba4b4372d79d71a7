package app.ui3

import J.Z1
import J.c2_2
import J.d2_2
import android.content.Context
import app.R
import com.google.crypto.tink.shaded.protobuf.s0_2
import components.ConnStatsComponents
import app.news.ui.VpnUiHelpers
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale
import app.checkout.ServerStatusUiState
import ui.theme.AppTheme
import ui.theme.ComponentSizes
import app.vpn.LocationItem
import app.vpn.VpnProtocol

/**
 * One class serves two screens. Variant 0 is the stats page driven by a server-status state, and
 * variant 1 is the tunnel summary card. The private constructor lets only the public ones pick the
 * variant. That ties each variant to the type that invoke later casts state to.
 */
class ConnStatsContent private constructor(
    private val variant: Int,
    private val connected: Boolean,
    private val fastMode: Boolean,
    private val autoRefresh: Boolean,
    private val tunnelState: LocationItem,
    private val state: Any,
    private val protocol: VpnProtocol,
) : (Any, N.p_2, Int) -> Unit {

    /**
     * Variant 1 stores the Context as state, and it is cast back before s0_2.L. Any other type
     * there would throw ClassCastException.
     */
    constructor(
        connected: Boolean,
        fastMode: Boolean,
        autoRefresh: Boolean,
        tunnelState: LocationItem,
        context: Context,
        protocol: VpnProtocol,
    ) : this(1, connected, fastMode, autoRefresh, tunnelState, context, protocol)

    /**
     * Variant 0 stores the N.b0_2 as state. Its value must be a ServerStatusUiState on every pass.
     */
    constructor(
        connected: Boolean,
        fastMode: Boolean,
        autoRefresh: Boolean,
        tunnelState: LocationItem,
        protocol: VpnProtocol,
        statusState: N.b0_2,
    ) : this(0, connected, fastMode, autoRefresh, tunnelState, statusState, protocol)

    override fun invoke(
        scope: Any,
        composer: N.p_2,
        flags: Int
    ) {
        when (variant) {
            0 -> {
                // Skipped when nothing changed and the composer allows skipping
                if ((flags and 0x11) != 16 || !composer.x()) {
                    val modifier = Z.l_2.a
                    val pageModifier = androidx.compose.foundation.layout.a_2.h(
                        VpnUiHelpers.verticalScroll(
                            androidx.compose.foundation.layout.c_2.c,
                            VpnUiHelpers.rememberScrollState(composer)
                        ),
                        ComponentSizes.pagePadding
                    )

                    val topArrangement: v.d_2 = v.m_2.a
                    val spacing = v.j_2(16f)
                    val start = Z.b_2.r
                    val measurePolicy = v.x_2.a(spacing, start, composer, 6)
                    // Inlined page column: emit the node, then set its policy, locals, key hash and modifier
                    val compositeKeyHash = composer.P
                    val localMap = composer.m()
                    val composedModifier = Z.a_2.d(composer, pageModifier)
                    val nodeFactory = y0.j_2.b
                    composer.V()
                    if (composer.O_3) {
                        composer.l(nodeFactory)
                    } else {
                        composer.e0()
                    }
                    val setMeasurePolicy = y0.j_2.f
                    N.d_2.T(setMeasurePolicy, composer, measurePolicy)
                    val setLocals = y0.j_2.e
                    N.d_2.T(setLocals, composer, localMap)
                    val setCompositeKeyHash = y0.j_2.g
                    if (composer.O_3 || composer.G() != compositeKeyHash) {
                        m1.a_2.l(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    val setModifier = y0.j_2.d
                    N.d_2.T(setModifier, composer, composedModifier)

                    // Header column with title and subtitle
                    val headerModifier = androidx.compose.foundation.layout.c_2.b(modifier, 1.0f)
                    // The header column reuses the page column's nodeFactory and setters. Only its
                    // policy, locals, key hash and modifier are its own.
                    val headerPolicy = v.x_2.a(v.m_2.c, start, composer, 0)
                    val headerKeyHash = composer.P
                    val headerLocalMap = composer.m()
                    val headerComposedModifier = Z.a_2.d(composer, headerModifier)
                    composer.V()
                    if (composer.O_3) {
                        composer.l(nodeFactory)
                    } else {
                        composer.e0()
                    }
                    N.d_2.T(setMeasurePolicy, composer, headerPolicy)
                    N.d_2.T(setLocals, composer, headerLocalMap)
                    if (composer.O_3 || composer.G() != headerKeyHash) {
                        m1.a_2.l(headerKeyHash, composer, headerKeyHash, setCompositeKeyHash)
                    }
                    N.d_2.T(setModifier, composer, headerComposedModifier)
                    val title = t4.d_2.D(R.string.connstats_title, composer)
                    val typography = d2_2.a
                    val titleStyle = (composer.k(typography) as c2_2).f
                    val titleWeight = M0.k_2.k
                    Z1.b(
                        title, null, AppTheme.colorOnBackground, 0L, null, titleWeight, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, titleStyle, composer, 196992, 0, 65498
                    )
                    val subtitle = t4.d_2.D(R.string.connstats_subtitle, composer)
                    val subtitleStyle = (composer.k(typography) as c2_2).l
                    val secondaryColor = AppTheme.colorOnSurface
                    Z1.b(
                        subtitle,
                        androidx.compose.foundation.layout.a_2.k(modifier, 0.0f, 4f, 0.0f, 0.0f, 13),
                        secondaryColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        subtitleStyle, composer, 432, 0, 65528
                    )
                    // Ends the header column. ConnectionStatus and the status section below are
                    // therefore siblings of the header inside the page column, not children of it.
                    composer.p(true)
                    ConnStatsComponents.ConnectionStatus(
                        connected,
                        fastMode,
                        autoRefresh,
                        tunnelState,
                        protocol,
                        composer,
                        0
                    )

                    // Read again on each pass. The cast fails if the value is anything other than
                    // a ServerStatusUiState.
                    val statusState: N.R0_2 = state as N.b0_2
                    val s = statusState.value as ServerStatusUiState
                    // Branch order sets precedence. Data, once present, is shown even while
                    // loading is true or an error is set. With loading=true, an error and
                    // data=null, the spinner wins. With no loading, no error and no data, the else
                    // branch draws nothing.
                    when {
                        s.loading && s.data == null -> {
                            composer.R(491613621)
                            // The 24f gap appears only above the spinner; the error and data
                            // branches add no spacer.
                            v.e_2.b(composer, androidx.compose.foundation.layout.c_2.c(modifier, 24f))
                            // Centered row holding the progress indicator
                            val spinnerModifier = androidx.compose.foundation.layout.c_2.b(modifier, 1.0f)
                            val spinnerPolicy = v.k0_2.b(v.m_2.e, Z.b_2.o, composer, 6)
                            val spinnerKeyHash = composer.P
                            val spinnerLocalMap = composer.m()
                            val spinnerComposedModifier = Z.a_2.d(composer, spinnerModifier)
                            composer.V()
                            if (composer.O_3) {
                                composer.l(nodeFactory)
                            } else {
                                composer.e0()
                            }
                            N.d_2.T(setMeasurePolicy, composer, spinnerPolicy)
                            N.d_2.T(setLocals, composer, spinnerLocalMap)
                            if (composer.O_3 || composer.G() != spinnerKeyHash) {
                                m1.a_2.l(spinnerKeyHash, composer, spinnerKeyHash, setCompositeKeyHash)
                            }
                            N.d_2.T(setModifier, composer, spinnerComposedModifier)
                            J.h1_2.a(null, AppTheme.colorOnSurfaceVariant, 0.0f, 0L, 0, composer, 48, 29)
                            composer.p(true)
                            composer.p(false)
                        }
                        s.error != null && s.data == null -> {
                            composer.R(491999354)
                            // Non-null, per the branch condition.
                            val error = s.error!!
                            ConnStatsComponents.ErrorMessage(
                                error,
                                androidx.compose.foundation.layout.c_2.b(modifier, 1.0f),
                                null,
                                composer,
                                48,
                                4
                            )
                            composer.p(false)
                        }
                        s.data != null -> {
                            composer.R(1262802442)

                            val data = s.data!!
                            ConnStatsComponents.ServerFleetCard(data.fleet, data.sampledAt, composer, 0)
                            val serversTitle = t4.d_2.D(R.string.connstats_servers_title, composer)
                            val serversStyle = (composer.k(typography) as c2_2).i
                            Z1.b(
                                serversTitle, null, secondaryColor, 0L, null, M0.k_2.j, null, 0L, null, null, 0L, 0,
                                false, 0, 0, null, serversStyle, composer, 196992, 0, 65498
                            )
                            composer.R(1262815315)

                            // An empty servers list leaves the title with no rows beneath it.
                            for (server in data.servers) {
                                ConnStatsComponents.ServerStatusRow(server, composer, 0)
                            }

                            composer.p(false)
                            // A null sampledAt means no sampled-at line at all.
                            s.data!!.sampledAt?.let { raw ->
                                // Shown as local time; the raw value is used when it does not parse
                                val formatted = runCatching {
                                    // Instant.parse accepts only ISO-8601 instant text. The result
                                    // is shown in the device's default zone as hours, minutes and
                                    // seconds, so the date part is dropped. Text that fails to
                                    // parse is shown raw.
                                    Instant.parse(raw).atZone(ZoneId.systemDefault())
                                        .format(DateTimeFormatter.ofPattern("HH:mm:ss", Locale.getDefault()))
                                }.getOrElse { raw }
                                // The formatted time is the single format argument of
                                // connstats_sampled_at.
                                val sampledAt = t4.d_2.E(
                                    R.string.connstats_sampled_at,
                                    arrayOf<Any>(formatted),
                                    composer
                                )
                                val sampledAtStyle = (composer.k(d2_2.a) as c2_2).o
                                Z1.b(
                                    sampledAt, null, g0.v_2.b(0.7f, AppTheme.colorOnSurface), 0L, null, null, null,
                                    0L, null, null, 0L, 0, false, 0, 0, null, sampledAtStyle, composer, 384, 0, 65530
                                )
                            }
                            // Pairs with R(1262802442). The R(1262815315) around the loop was
                            // already paired with the p(false) after the loop.
                            composer.p(false)
                        }
                        else -> {
                            composer.R(493061321)
                            composer.p(false)
                        }
                    }
                    // Pairs with the page column's V(). Every status branch balances its own R and
                    // p calls before reaching this point.
                    composer.p(true)

                    return@invoke
                }
                composer.L()
                return@invoke

            }

            else -> {
                if ((flags and 0x11) != 16 || !composer.x()) {
                    val label = t4.d_2.D(R.string.connstats_your_tunnel, composer)
                    val typography = d2_2.a
                    val labelStyle = (composer.k(typography) as c2_2).n
                    val secondaryColor = AppTheme.colorOnSurface
                    Z1.b(
                        label, null, secondaryColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        labelStyle, composer, 384, 0, 65530
                    )
                    val modifier = Z.l_2.a
                    val gap = 10f
                    // The same 10f gap sits above and below StatusIndicator.
                    v.e_2.b(composer, androidx.compose.foundation.layout.c_2.c(modifier, gap))
                    VpnUiHelpers.StatusIndicator(connected, fastMode, autoRefresh, null, composer, 0)
                    v.e_2.b(composer, androidx.compose.foundation.layout.c_2.c(modifier, gap))

                    // Row: location badge next to the location and protocol column
                    val centerVertically = Z.b_2.p
                    val rowPolicy = v.k0_2.b(v.m_2.a, centerVertically, composer, 48)
                    val compositeKeyHash = composer.P
                    val localMap = composer.m()
                    val composedModifier = Z.a_2.d(composer, modifier)
                    val nodeFactory = y0.j_2.b
                    composer.V()
                    if (composer.O_3) {
                        composer.l(nodeFactory)
                    } else {
                        composer.e0()
                    }
                    val setMeasurePolicy = y0.j_2.f
                    N.d_2.T(setMeasurePolicy, composer, rowPolicy)
                    val setLocals = y0.j_2.e
                    N.d_2.T(setLocals, composer, localMap)
                    val setCompositeKeyHash = y0.j_2.g
                    if (composer.O_3 || composer.G() != compositeKeyHash) {
                        m1.a_2.l(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    val setModifier = y0.j_2.d
                    N.d_2.T(setModifier, composer, composedModifier)
                    Z1.b(
                        s0_2.H(tunnelState, null, true), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, (composer.k(typography) as c2_2).h, composer, 0, 0, 65534
                    )
                    v.e_2.b(composer, androidx.compose.foundation.layout.c_2.j(modifier, 8f))

                    val columnPolicy = v.x_2.a(v.m_2.c, Z.b_2.r, composer, 0)
                    val columnKeyHash = composer.P
                    val columnLocalMap = composer.m()
                    val columnComposedModifier = Z.a_2.d(composer, modifier)
                    composer.V()
                    if (composer.O_3) {
                        composer.l(nodeFactory)
                    } else {
                        composer.e0()
                    }
                    N.d_2.T(setMeasurePolicy, composer, columnPolicy)
                    N.d_2.T(setLocals, composer, columnLocalMap)
                    if (composer.O_3 || composer.G() != columnKeyHash) {
                        m1.a_2.l(columnKeyHash, composer, columnKeyHash, setCompositeKeyHash)
                    }
                    N.d_2.T(setModifier, composer, columnComposedModifier)
                    // The cast to Context holds because only the constructor that takes a Context
                    // sets variant 1.
                    val location = s0_2.L(state as Context, tunnelState, null, true)
                    val locationStyle = (composer.k(typography) as c2_2).i
                    val locationWeight = M0.k_2.j
                    Z1.b(
                        location, null, AppTheme.colorOnBackground, 0L, null, locationWeight, null, 0L, null, null,
                        0L, 0, false, 0, 0, null, locationStyle, composer, 196992, 0, 65498
                    )
                    val protocolLine = R.string.connstats_protocol_line
                    composer.R(-1402234960)
                    // Only ordinals 0 and 1 are mapped. Any further VpnProtocol constant reaches
                    // the else branch and throws NoWhenBranchMatchedException while the card is
                    // drawn. Each branch pairs its own R(...) with p(false) before returning or
                    // throwing.
                    val protocolValue = when (protocol.ordinal) {
                        0 -> {
                            composer.R(-986185707)
                            val name = t4.d_2.D(R.string.protocol_fast_name, composer)
                            composer.p(false)
                            name
                        }

                        1 -> {
                            composer.R(-986183433)
                            val name = t4.d_2.D(R.string.protocol_masked_name, composer)
                            composer.p(false)
                            name
                        }

                        else -> {
                            composer.R(-986187089)
                            composer.p(false)
                            throw NoWhenBranchMatchedException()
                        }
                    }
                    // Pairs with R(-1402234960) just before the when.
                    composer.p(false)
                    Z1.b(
                        t4.d_2.E(protocolLine, arrayOf<Any>(protocolValue), composer), null, secondaryColor, 0L,
                        null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        (composer.k(typography) as c2_2).o, composer, 384, 0, 65530
                    )
                    // These two p(true) calls end the text column and then the row, in the reverse
                    // of the order they were begun.
                    composer.p(true)
                    composer.p(true)

                    return@invoke
                }
                composer.L()
                return@invoke
            }
        }
    }
}
