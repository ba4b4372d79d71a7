package app.ui3

import app.collections.CollectionChecks
import app.components.GlassComponents
import app.components.StatusMessages
import app.di.StringResources
import app.graphics.ColorUtils
import util.BooleanHashUtils
import app.layout.Arrangements
import app.layout.GlassCardScope
import app.layout.RowPolicies
import app.layout.SpacerComposable
import app.material.AppTypography
import app.material.Dividers
import app.material.ProgressIndicators
import app.material.TextComposables
import app.material.TypographyLocal
import app.modifier.Alignments
import app.modifier.ComposedModifier
import app.modifier.EmptyModifier
import app.node.ComposeNodeProps
import app.runtime.ComposeUpdater
import app.runtime.Composer2
import app.text.FontWeights
import app.theme.AppColors
import app.util.StringExt
import com.fenremex.vpn.data.UsageSessionDto

/**
 * The list shows whenever sessions is non-empty. Loading and errorMessage only take effect when
 * there is nothing to list.
 */
class DataConnectionsContent(
    val loading: Boolean,
    val sessions: List<*>,
    val errorMessage: String?,
) : Function3<GlassCardScope, Composer2, Int, Unit> {

    override fun invoke(scope: GlassCardScope, composer2: Composer2, i: Int) {
        // When skipped, nothing below runs, including the header and the title.
        if ((i and 0x11) == 16 && composer2.skipping) {
            composer2.skipToGroupEnd()
            return
        }
        val title = StringExt.stringResource(StringResources.data_connections_title, composer2)
        val typographyLocal = TypographyLocal.local
        val titleStyle = (composer2.consume(typographyLocal) as AppTypography).titleMedium
        TextComposables.text(
            title, null, AppColors.textPrimary, 0L, null, FontWeights.title, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            titleStyle, composer2, 196992, 0, 65498
        )
        val modifier = EmptyModifier.INSTANCE
        val spacing = 12f
        SpacerComposable.spacer(composer2, androidx.compose.foundation.layout.c_2.c(modifier, spacing))
        GlassComponents.sessionsHeader(0, composer2)
        // Order matters. Loading wins over an error, and an error wins over the empty text. With
        // loading true and an error set, only the indicator shows.
        if (loading && sessions.isEmpty()) {
            composer2.startReplaceGroup(267801257)
            SpacerComposable.spacer(composer2, androidx.compose.foundation.layout.c_2.c(modifier, 20f))
            val rowModifier = androidx.compose.foundation.layout.c_2.b(modifier, 1.0f)
            val rowMeasurePolicy =
                RowPolicies.rowMeasurePolicy(Arrangements.rowArrangement, Alignments.rowVertical, composer2, 6)
            val compositeKeyHash = composer2.compoundKeyHash
            val localMap = composer2.currentCompositionLocalMap()
            val materialized = ComposedModifier.materialize(composer2, rowModifier)
            val factory = ComposeNodeProps.nodeFactory
            // Emits the row node that holds the progress indicator
            composer2.startReusableNode()
            if (composer2.inserting) {
                composer2.createNode(factory)
            } else {
                composer2.useNode()
            }
            ComposeUpdater.set(ComposeNodeProps.setMeasurePolicy, composer2, rowMeasurePolicy)
            ComposeUpdater.set(ComposeNodeProps.setLocalMap, composer2, localMap)
            val setCompositeKeyHash = ComposeNodeProps.setCompositeKeyHash
            if (composer2.inserting || composer2.rememberedValue() != compositeKeyHash) {
                BooleanHashUtils.updateCompositeKeyHash(compositeKeyHash, composer2, compositeKeyHash, setCompositeKeyHash)
            }
            ComposeUpdater.set(ComposeNodeProps.setModifier, composer2, materialized)
            ProgressIndicators.circular(
                androidx.compose.foundation.layout.c_2.g(modifier, 28f), AppColors.accent, 2.5f, 0L, 0, composer2, 438, 24
            )
            // end(true) closes the row node. The end(false) after the spacer closes the replace
            // group opened for this branch.
            composer2.end(true)
            SpacerComposable.spacer(composer2, androidx.compose.foundation.layout.c_2.c(modifier, spacing))
            // Each early-return branch must close its own group before returning, or the
            // composer's groups stay unbalanced.
            composer2.end(false)
            return
        }
        if (errorMessage != null && sessions.isEmpty()) {
            composer2.startReplaceGroup(268342610)
            SpacerComposable.spacer(composer2, androidx.compose.foundation.layout.c_2.c(modifier, 8f))
            val messageModifier = androidx.compose.foundation.layout.c_2.b(modifier, 1.0f)
            StatusMessages.error(errorMessage, messageModifier, null, composer2, 48, 4)
            composer2.end(false)
            return
        }
        if (sessions.isEmpty()) {
            composer2.startReplaceGroup(268524177)
            SpacerComposable.spacer(composer2, androidx.compose.foundation.layout.c_2.c(modifier, 8f))
            val emptyText = StringExt.stringResource(StringResources.data_connections_empty, composer2)
            val emptyStyle = (composer2.consume(typographyLocal) as AppTypography).bodySmall
            TextComposables.text(
                emptyText, null, AppColors.textSecondary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                emptyStyle, composer2, 384, 0, 65530
            )
            composer2.end(false)
            return
        }
        composer2.startReplaceGroup(268820134)
        var index = 0
        for (item in sessions) {
            val nextIndex = index + 1
            // index goes negative only after passing Int.MAX_VALUE items. The check throws instead
            // of looping on with a wrapped count.
            if (index < 0) {
                CollectionChecks.throwIndexOverflow()
            }
            // Every element must be a UsageSessionDto. Any other element throws ClassCastException
            // here.
            val usageSessionDto = item as UsageSessionDto
            // The group opens on every item, including the first, so each row has the same group
            // layout.
            composer2.startReplaceGroup(-1238251912)
            // Divider between consecutive sessions
            if (index > 0) {
                // The divider uses textSecondary at 12% alpha.
                val dividerColor = ColorUtils.withAlpha(0.12f, AppColors.textSecondary)
                Dividers.horizontal(
                    androidx.compose.foundation.layout.a_2.j(0.0f, 2f, 1, modifier), 0.0f, dividerColor, composer2, 390, 2
                )
            }
            composer2.end(false)
            GlassComponents.usageSessionRow(usageSessionDto, composer2, 0)
            index = nextIndex
        }
        composer2.end(false)
    }
}
