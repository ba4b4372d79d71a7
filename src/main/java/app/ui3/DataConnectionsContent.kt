/*
 * Draws the data-connections section inside a column. It shows a title and
 * AppUiHelpers.UsageHeaderRow, then exactly one of four bodies chosen from loading, sessions and
 * errorMessage. The checks run in a fixed order. An empty list while loading gets the progress
 * row, an empty list with an error gets the error text, and any other empty list gets the empty
 * text. A non-empty list always gets its rows, even when loading is true or an error is set. Each
 * body runs in its own replace group with a distinct key, so switching bodies replaces the old
 * content instead of reusing its slots.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.ui3

import J.Z1
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.text.font.FontWeight
import app.di.StringResources
import app.news.ui.AppUiHelpers
import app.widgets.Messages
import kotlin.collections.throwIndexOverflow
import layout.Spacers
import material.TextStyleLocals
import node.NodeOps
import runtime.NodeUpdater
import ui.theme.AppTheme
import util.emitNode
import com.fenremex.vpn.data.UsageSessionDto

class DataConnectionsContent(
    val loading: Boolean,
    val sessions: List<*>,
    val errorMessage: String?,
) : Function3<ColumnScope, Composer, Int, Unit> {

    override fun invoke(scope: ColumnScope, composer2: Composer, i: Int) {
        // When the change flags in i report nothing relevant and the composer allows skipping, the
        // earlier output is kept and nothing below runs.
        if ((i and 0x11) == 16 && composer2.skipping) {
            composer2.skipToGroupEnd()
            return
        }
        val title = t4.d_2.D(StringResources.data_connections_title, composer2)
        val typographyLocal = TextStyleLocals.current
        val titleStyle = (composer2.consume(typographyLocal) as Typography).titleMedium
        Z1.b(
            title, null, AppTheme.colorOnBackground, 0L, null, FontWeight.SemiBold, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            titleStyle, composer2, 196992, 0, 65498
        )
        val modifier = Modifier
        val spacing = 12f
        Spacers.spacer(composer2, androidx.compose.foundation.layout.c_2.c(modifier, spacing))
        AppUiHelpers.UsageHeaderRow(0, composer2)
        // Only an empty list counts as loading here, so sessions already shown stay visible during
        // a reload.
        if (loading && sessions.isEmpty()) {
            composer2.startReplaceGroup(267801257)
            Spacers.spacer(composer2, androidx.compose.foundation.layout.c_2.c(modifier, 20f))
            val rowModifier = androidx.compose.foundation.layout.c_2.b(modifier, 1.0f)
            val rowMeasurePolicy =
                v.k0_2.b(Arrangement.Center, Alignment.CenterVertically, composer2, 6)
            // The key hash, locals and materialized modifier are read before the node is started
            // because they are pushed into it right after creation or reuse.
            val compositeKeyHash = composer2.compoundKeyHash
            val localMap = composer2.currentCompositionLocalMap
            val materialized = composer2.materialize(rowModifier)
            val factory = NodeOps.factory
            // Emits the row node that holds the progress indicator
            composer2.startReusableNode()
            if (composer2.inserting) {
                composer2.createNode(factory)
            } else {
                composer2.useNode()
            }
            NodeUpdater.update(NodeOps.setMeasurePolicy, composer2, rowMeasurePolicy)
            NodeUpdater.update(NodeOps.setLocals, composer2, localMap)
            val setCompositeKeyHash = NodeOps.setKeyHash
            // The key hash is written only on first insertion or when it differs from the
            // remembered one, so an unchanged node gets no redundant update.
            if (composer2.inserting || composer2.rememberedValue() != compositeKeyHash) {
                emitNode(compositeKeyHash, composer2, compositeKeyHash, setCompositeKeyHash)
            }
            NodeUpdater.update(NodeOps.setModifier, composer2, materialized)
            J.h1_2.a(
                androidx.compose.foundation.layout.c_2.g(modifier, 28f), AppTheme.colorOnSurfaceVariant, 2.5f, 0L, 0, composer2, 438, 24
            )
            // endNode closes the row node. The endReplaceGroup after the spacer closes the replace
            // group opened for this branch.
            composer2.endNode()
            Spacers.spacer(composer2, androidx.compose.foundation.layout.c_2.c(modifier, spacing))
            composer2.endReplaceGroup()
            return
        }
        // An error alone never hides data: with sessions present this branch is skipped and the
        // list below is shown without the error.
        if (errorMessage != null && sessions.isEmpty()) {
            composer2.startReplaceGroup(268342610)
            Spacers.spacer(composer2, androidx.compose.foundation.layout.c_2.c(modifier, 8f))
            val messageModifier = androidx.compose.foundation.layout.c_2.b(modifier, 1.0f)
            Messages.errorText(errorMessage, messageModifier, null, composer2, 48, 4)
            // Each early branch closes its replace group before returning; returning with the
            // group open would leave the composer's groups unbalanced.
            composer2.endReplaceGroup()
            return
        }
        if (sessions.isEmpty()) {
            composer2.startReplaceGroup(268524177)
            Spacers.spacer(composer2, androidx.compose.foundation.layout.c_2.c(modifier, 8f))
            val emptyText = t4.d_2.D(StringResources.data_connections_empty, composer2)
            val emptyStyle = (composer2.consume(typographyLocal) as Typography).bodySmall
            Z1.b(
                emptyText, null, AppTheme.colorOnSurface, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                emptyStyle, composer2, 384, 0, 65530
            )
            composer2.endReplaceGroup()
            return
        }
        // For three sessions the loop emits three UsageSessionRow calls and two dividers, one
        // before the second and one before the third row.
        composer2.startReplaceGroup(268820134)
        var index = 0
        for (item in sessions) {
            val nextIndex = index + 1
            // index only turns negative if it wrapped past Int.MAX_VALUE, and then
            // throwIndexOverflow is called instead of going on with a wrong index.
            if (index < 0) {
                throwIndexOverflow()
            }
            // sessions is typed List<*>, so each element must be a UsageSessionDto; a null or any
            // other element makes this cast throw.
            val usageSessionDto = item as UsageSessionDto
            // This group opens for every item, with or without a divider, so each pass of the loop
            // leaves the same group structure.
            composer2.startReplaceGroup(-1238251912)
            // Divider between consecutive sessions
            if (index > 0) {
                val dividerColor = g0.v_2.b(0.12f, AppTheme.colorOnSurface)
                J.k1_2.d(
                    androidx.compose.foundation.layout.a_2.j(0.0f, 2f, 1, modifier), 0.0f, dividerColor, composer2, 390, 2
                )
            }
            composer2.endReplaceGroup()
            AppUiHelpers.UsageSessionRow(usageSessionDto, composer2, 0)
            index = nextIndex
        }
        composer2.endReplaceGroup()
    }
}
