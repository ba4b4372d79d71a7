/*
 * Builds the connection statistics content as a composable lambda with two layouts chosen by
 * variant. Variant 1 is made by the constructor taking a Context. It emits a tunnel summary: a
 * label, the status pill between two spacers, and a row with the region label beside a column of
 * location name and protocol. Variant 0 is made by the constructor taking a State. It emits a
 * scrolling page column holding a header, the connection status block and one of four sections
 * picked from the ServerStatusUiState read from that State. The single state field carries either
 * the Context or the State, so each branch casts it back to the type its constructor stored.
 */
package app.ui3

import J.Z1
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.widgets.Messages
import composition.KeyHashes
import layout.Columns
import layout.Spacers
import node.NodeOps
import runtime.NodeUpdater
import J.d2_2
import android.content.Context
import com.fenremex.vpn.R
import com.google.crypto.tink.shaded.protobuf.s0_2
import components.ConnStatsComponents
import app.news.ui.ConnectionStatusPill
import app.news.ui.rememberScrollState
import app.news.ui.verticalScroll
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
 * The primary constructor is private, so variant is only ever 0 or 1, set by the two secondary
 * constructors below. invoke sends 0 to the status page and every other value to the tunnel
 * summary.
 */
class ConnStatsContent private constructor(
    private val variant: Int,
    private val connected: Boolean,
    private val fastMode: Boolean,
    private val autoRefresh: Boolean,
    private val tunnelState: LocationItem,
    private val state: Any,
    private val protocol: VpnProtocol,
) : (Any, Composer, Int) -> Unit {

    /**
     * Stores the Context in state with variant 1. The tunnel summary later casts it back to
     * Context for the region display name.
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
     * Variant 0 stores the State as state. Its value must be a ServerStatusUiState on every pass.
     */
    constructor(
        connected: Boolean,
        fastMode: Boolean,
        autoRefresh: Boolean,
        tunnelState: LocationItem,
        protocol: VpnProtocol,
        statusState: State<*>,
    ) : this(0, connected, fastMode, autoRefresh, tunnelState, statusState, protocol)

    /**
     * Called by the composer with the current flags. The body either emits its nodes in a fixed
     * order or, when skipped, calls skipToGroupEnd so the earlier output of this group stays in
     * place.
     */
    override fun invoke(
        scope: Any,
        composer: Composer,
        flags: Int
    ) {
        when (variant) {
            0 -> {
                // Skipped when nothing changed and the composer allows skipping
                if ((flags and 0x11) != 16 || !composer.skipping) {
                    val modifier = Modifier
                    // Wraps c_2.b(modifier, 1.0f) in verticalScroll using the state from
                    // rememberScrollState, then passes the result with ComponentSizes.smallSize to
                    // a_2.h.
                    val pageModifier = androidx.compose.foundation.layout.a_2.h(
                        verticalScroll(
                            androidx.compose.foundation.layout.c_2.b(modifier, 1.0f),
                            rememberScrollState(composer)
                        ),
                        ComponentSizes.smallSize
                    )

                    val topArrangement: Arrangement.Vertical = Arrangement.Top
                    val spacing = Arrangement.spacedBy(16.dp)
                    val start = Alignment.Start
                    // Children of the page column are placed top down with 16 dp between them and
                    // aligned to the start edge.
                    val measurePolicy = Columns.measurePolicy(spacing, start, composer, 6)
                    // Inlined page column: emit the node, then set its policy, locals, key hash and modifier
                    val compositeKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val composedModifier = composer.materialize(pageModifier)
                    val nodeFactory = NodeOps.factory
                    // This node stays open until the endNode after the when block, so the header,
                    // the connection status and whichever status section is chosen all become its
                    // children.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = NodeOps.setMeasurePolicy
                    NodeUpdater.update(setMeasurePolicy, composer, measurePolicy)
                    val setLocals = NodeOps.setLocals
                    NodeUpdater.update(setLocals, composer, localMap)
                    val setCompositeKeyHash = NodeOps.setKeyHash
                    // The key hash is written only on first insertion or when it differs from the
                    // remembered one, so an unchanged hash causes no write on recomposition.
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        KeyHashes.update(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    val setModifier = NodeOps.setModifier
                    NodeUpdater.update(setModifier, composer, composedModifier)

                    // Header column with title and subtitle
                    val headerModifier = androidx.compose.foundation.layout.c_2.b(modifier, 1.0f)
                    // The header column uses plain top arrangement, so its two lines sit without
                    // the 16 dp gap of the page column.
                    val headerPolicy = Columns.measurePolicy(Arrangement.Top, start, composer, 0)
                    val headerKeyHash = composer.compoundKeyHash
                    val headerLocalMap = composer.currentCompositionLocalMap
                    val headerComposedModifier = composer.materialize(headerModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.update(setMeasurePolicy, composer, headerPolicy)
                    NodeUpdater.update(setLocals, composer, headerLocalMap)
                    if (composer.inserting || composer.rememberedValue() != headerKeyHash) {
                        KeyHashes.update(headerKeyHash, composer, headerKeyHash, setCompositeKeyHash)
                    }
                    NodeUpdater.update(setModifier, composer, headerComposedModifier)
                    val title = t4.d_2.D(R.string.connstats_title, composer)
                    val typography = d2_2.a
                    // Each style is obtained by consuming d2_2.a and casting to Typography, so
                    // that value must hold a Typography on every pass.
                    val titleStyle = (composer.consume(typography) as Typography).headlineSmall
                    val titleWeight = FontWeight.Bold
                    Z1.b(
                        title, null, AppTheme.colorOnBackground, 0L, null, titleWeight, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, titleStyle, composer, 196992, 0, 65498
                    )
                    val subtitle = t4.d_2.D(R.string.connstats_subtitle, composer)
                    val subtitleStyle = (composer.consume(typography) as Typography).bodySmall
                    val secondaryColor = AppTheme.colorOnSurface
                    Z1.b(
                        subtitle,
                        androidx.compose.foundation.layout.a_2.k(modifier, 0.0f, 4f, 0.0f, 0.0f, 13),
                        secondaryColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        subtitleStyle, composer, 432, 0, 65528
                    )
                    // Closes the header node opened above. Moving this call later would make the
                    // status block a child of the header instead of the page.
                    composer.endNode()
                    // Receives the constructor flags unchanged. Its place after the header and
                    // before the status section fixes their order in the page.
                    ConnStatsComponents.ConnectionStatus(
                        connected,
                        fastMode,
                        autoRefresh,
                        tunnelState,
                        protocol,
                        composer,
                        0
                    )

                    // Both casts hold only for variant 0, whose constructor stores a State. The
                    // value is read during every pass that is not skipped.
                    val statusState: State<*> = state as State<*>
                    val s = statusState.value as ServerStatusUiState
                    // Branch order decides overlaps. Loading with no data shows the spinner even
                    // when error is also set. An error with no data shows the message. Any data
                    // wins over both flags, so a reload with loading true still shows the previous
                    // data. With no data, no loading and no error, the last branch emits an empty
                    // group.
                    when {
                        s.loading && s.data == null -> {
                            // Each branch opens a replace group with its own key, so the composer
                            // can tell the old branch's content from the new one when the state
                            // moves between cases.
                            composer.startReplaceGroup(491613621)
                            // A 24 unit spacer comes first. A separate row node follows that holds
                            // only the J.h1_2.a call, and that node is closed before the group
                            // ends.
                            Spacers.spacer(composer, androidx.compose.foundation.layout.c_2.c(modifier, 24f))
                            // Centered row holding the progress indicator
                            val spinnerModifier = androidx.compose.foundation.layout.c_2.b(modifier, 1.0f)
                            // Arrangement.Center places the row's single child in the horizontal
                            // middle.
                            val spinnerPolicy = v.k0_2.b(Arrangement.Center, Alignment.Top, composer, 6)
                            val spinnerKeyHash = composer.compoundKeyHash
                            val spinnerLocalMap = composer.currentCompositionLocalMap
                            val spinnerComposedModifier = composer.materialize(spinnerModifier)
                            composer.startReusableNode()
                            if (composer.inserting) {
                                composer.createNode(nodeFactory)
                            } else {
                                composer.useNode()
                            }
                            NodeUpdater.update(setMeasurePolicy, composer, spinnerPolicy)
                            NodeUpdater.update(setLocals, composer, spinnerLocalMap)
                            if (composer.inserting || composer.rememberedValue() != spinnerKeyHash) {
                                KeyHashes.update(spinnerKeyHash, composer, spinnerKeyHash, setCompositeKeyHash)
                            }
                            NodeUpdater.update(setModifier, composer, spinnerComposedModifier)
                            J.h1_2.a(null, AppTheme.colorOnSurfaceVariant, 0.0f, 0L, 0, composer, 48, 29)
                            composer.endNode()
                            composer.endReplaceGroup()
                        }
                        s.error != null && s.data == null -> {
                            composer.startReplaceGroup(491999354)
                            // The branch condition already checked error for null, so this
                            // assertion cannot fail here.
                            val error = s.error!!
                            Messages.errorText(
                                error,
                                androidx.compose.foundation.layout.c_2.b(modifier, 1.0f),
                                null,
                                composer,
                                48,
                                4
                            )
                            composer.endReplaceGroup()
                        }
                        s.data != null -> {
                            composer.startReplaceGroup(1262802442)

                            val data = s.data!!
                            // ServerFleetCard gets the same sampledAt string that is formatted at
                            // the foot of this branch.
                            ConnStatsComponents.ServerFleetCard(data.fleet, data.sampledAt, composer, 0)
                            val serversTitle = t4.d_2.D(R.string.connstats_servers_title, composer)
                            val serversStyle = (composer.consume(typography) as Typography).titleSmall
                            Z1.b(
                                serversTitle, null, secondaryColor, 0L, null, FontWeight.SemiBold, null, 0L, null, null, 0L, 0,
                                false, 0, 0, null, serversStyle, composer, 196992, 0, 65498
                            )
                            // One ServerStatusRow is emitted per element of data.servers, in list
                            // order, inside this inner replace group. An empty list leaves the
                            // group empty.
                            composer.startReplaceGroup(1262815315)

                            for (server in data.servers) {
                                ConnStatsComponents.ServerStatusRow(server, composer, 0)
                            }

                            composer.endReplaceGroup()
                            // When sampledAt is null, no sampled-time line is emitted at all.
                            s.data!!.sampledAt?.let { raw ->
                                // Shown as local time; the raw value is used when it does not parse
                                val formatted = runCatching {
                                    // Instant.parse needs ISO-8601 instant text. On success the
                                    // time is shown in the device zone as hour, minute and second.
                                    // A raw value such as 12:30 fails to parse and is shown
                                    // unchanged.
                                    Instant.parse(raw).atZone(ZoneId.systemDefault())
                                        .format(DateTimeFormatter.ofPattern("HH:mm:ss", Locale.getDefault()))
                                }.getOrElse { raw }
                                // The formatted or raw text is the single entry in the array
                                // passed with R.string.connstats_sampled_at.
                                val sampledAt = t4.d_2.E(
                                    R.string.connstats_sampled_at,
                                    arrayOf<Any>(formatted),
                                    composer
                                )
                                val sampledAtStyle = (composer.consume(d2_2.a) as Typography).labelSmall
                                Z1.b(
                                    sampledAt, null, g0.v_2.b(0.7f, AppTheme.colorOnSurface), 0L, null, null, null,
                                    0L, null, null, 0L, 0, false, 0, 0, null, sampledAtStyle, composer, 384, 0, 65530
                                )
                            }
                            // Closes the data branch's outer group. The inner server group was
                            // already closed before the sampled time.
                            composer.endReplaceGroup()
                        }
                        else -> {
                            composer.startReplaceGroup(493061321)
                            composer.endReplaceGroup()
                        }
                    }
                    // Closes the page column node opened at the top of this branch, after all
                    // status content has been emitted into it.
                    composer.endNode()

                    return@invoke
                }
                // Reached only when flags masked with 0x11 equal 16 and the composer is skipping.
                composer.skipToGroupEnd()
                return@invoke

            }

            else -> {
                if ((flags and 0x11) != 16 || !composer.skipping) {
                    // Label, spacers, pill and row are emitted straight into the caller's layout,
                    // since this variant opens no wrapping node of its own.
                    val label = t4.d_2.D(R.string.connstats_your_tunnel, composer)
                    val typography = d2_2.a
                    val labelStyle = (composer.consume(typography) as Typography).labelMedium
                    val secondaryColor = AppTheme.colorOnSurface
                    Z1.b(
                        label, null, secondaryColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        labelStyle, composer, 384, 0, 65530
                    )
                    val modifier = Modifier
                    val gap = 10f
                    // The status pill sits between two spacers of the same 10 unit size, both
                    // built with c_2.c.
                    Spacers.spacer(composer, androidx.compose.foundation.layout.c_2.c(modifier, gap))
                    ConnectionStatusPill(connected, fastMode, autoRefresh, null, composer, 0)
                    Spacers.spacer(composer, androidx.compose.foundation.layout.c_2.c(modifier, gap))

                    // Row: location badge next to the location and protocol column
                    val centerVertically = Alignment.CenterVertically
                    // The row starts its children at the start edge and aligns them to its
                    // vertical center.
                    val rowPolicy = v.k0_2.b(Arrangement.Start, centerVertically, composer, 48)
                    val compositeKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val composedModifier = composer.materialize(modifier)
                    val nodeFactory = NodeOps.factory
                    // The row node opened here stays open through the column node below. The two
                    // endNode calls at the end close the column first, then the row.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = NodeOps.setMeasurePolicy
                    NodeUpdater.update(setMeasurePolicy, composer, rowPolicy)
                    val setLocals = NodeOps.setLocals
                    NodeUpdater.update(setLocals, composer, localMap)
                    val setCompositeKeyHash = NodeOps.setKeyHash
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        KeyHashes.update(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    val setModifier = NodeOps.setModifier
                    NodeUpdater.update(setModifier, composer, composedModifier)
                    Z1.b(
                        s0_2.regionLabel(tunnelState, null, true), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, (composer.consume(typography) as Typography).titleMedium, composer, 0, 0, 65534
                    )
                    // The 8 unit spacer from c_2.j separates the region label from the column that
                    // follows.
                    Spacers.spacer(composer, androidx.compose.foundation.layout.c_2.j(modifier, 8f))

                    val columnPolicy = Columns.measurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val columnKeyHash = composer.compoundKeyHash
                    val columnLocalMap = composer.currentCompositionLocalMap
                    val columnComposedModifier = composer.materialize(modifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.update(setMeasurePolicy, composer, columnPolicy)
                    NodeUpdater.update(setLocals, composer, columnLocalMap)
                    if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                        KeyHashes.update(columnKeyHash, composer, columnKeyHash, setCompositeKeyHash)
                    }
                    NodeUpdater.update(setModifier, composer, columnComposedModifier)
                    // Casting state to Context works only in this branch, because the constructor
                    // for variant 1 stores a Context there.
                    val location = s0_2.regionDisplayName(state as Context, tunnelState, null, true)
                    val locationStyle = (composer.consume(typography) as Typography).titleSmall
                    val locationWeight = FontWeight.SemiBold
                    Z1.b(
                        location, null, AppTheme.colorOnBackground, 0L, null, locationWeight, null, 0L, null, null,
                        0L, 0, false, 0, 0, null, locationStyle, composer, 196992, 0, 65498
                    )
                    val protocolLine = R.string.connstats_protocol_line
                    // Ordinal 0 gives the fast protocol name and 1 the masked name. Any later
                    // ordinal opens and closes its own empty group, then throws
                    // NoWhenBranchMatchedException.
                    composer.startReplaceGroup(-1402234960)
                    val protocolValue = when (protocol.ordinal) {
                        0 -> {
                            composer.startReplaceGroup(-986185707)
                            val name = t4.d_2.D(R.string.protocol_fast_name, composer)
                            composer.endReplaceGroup()
                            name
                        }

                        1 -> {
                            composer.startReplaceGroup(-986183433)
                            val name = t4.d_2.D(R.string.protocol_masked_name, composer)
                            composer.endReplaceGroup()
                            name
                        }

                        else -> {
                            composer.startReplaceGroup(-986187089)
                            composer.endReplaceGroup()
                            throw NoWhenBranchMatchedException()
                        }
                    }
                    composer.endReplaceGroup()
                    // The chosen protocol name is the only entry in the array passed with
                    // R.string.connstats_protocol_line.
                    Z1.b(
                        t4.d_2.E(protocolLine, arrayOf<Any>(protocolValue), composer), null, secondaryColor, 0L,
                        null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        (composer.consume(typography) as Typography).labelSmall, composer, 384, 0, 65530
                    )
                    // Nodes end in reverse order of opening, so this closes the column and the
                    // next call closes the row.
                    composer.endNode()
                    composer.endNode()

                    return@invoke
                }
                composer.skipToGroupEnd()
                return@invoke
            }
        }
    }
}
