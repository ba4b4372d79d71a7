/*
 * Emits the loading placeholders for glass cards and a shimmer modifier from one function object
 * whose kind picks the branch. Kinds 0 to 2 take a ColumnScope, a Composer and a changed bitmask,
 * skip when allowed, and otherwise emit nested layout nodes filled with skeleton lines, blocks,
 * items and spacers; each started node is closed by endNode in reverse order. Any other kind takes
 * a Modifier and returns it extended with a draw step tied to an endlessly repeating animation.
 * The companion holds one shared instance per kind.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.ui2

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import app.vpn.io.ActionHandler
import com.google.crypto.tink.shaded.protobuf.s0_2
import composition.KeyHashes
import layout.Columns
import layout.Spacers
import runtime.NodeUpdater

/**
 * Placeholder content for glass cards while data loads (kinds 0 to 2),
 * and the shimmer modifier (any other kind).
 */
class GlassCardContent(val kind: Int) : (Any?, Any?, Any?) -> Any? {

    /**
     * Returns Unit for kinds 0 to 2 and a Modifier for any other kind, so callers must know which
     * kind they hold before using the result.
     */
    override fun invoke(first: Any?, second: Any?, third: Any?): Any? {
        // RowScopeInstance gives access to weight outside a Row lambda; every weighted child here
        // uses weight 1 with fill true.
        val weightScope = RowScopeInstance
        val done = Unit
        // Every modifier chain in this function starts from the empty Modifier.
        val base = Modifier
        return when (kind) {
            0 -> {
                first as ColumnScope
                val composer = second as Composer
                val changed = (third as Number).toInt()
                // The branch is skipped only when bits 0x11 of changed equal 16 and the composer
                // allows skipping: changed 0x10 gives 16 and may skip, while 0x11 gives 17 and
                // always composes.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Header row
                    val outerModifier = androidx.compose.foundation.layout.c_2.b(base, 1.0f)
                    // The header row's measure policy is built from Arrangement.Start and
                    // Alignment.Top.
                    val rowStart = Arrangement.Start
                    val top = Alignment.Top
                    val headerPolicy = v.k0_2.b(rowStart, top, composer, 6)
                    // The key hash, composition locals and materialized modifier are read before
                    // the node starts, then written into it by the updates below.
                    val headerHash = composer.compoundKeyHash
                    val headerLocals = composer.currentCompositionLocalMap
                    val headerModifier = composer.materialize(outerModifier)
                    val factory = ComposeUiNode.Constructor
                    // Every node here follows the same steps: start, create on first insertion or
                    // reuse the existing node, apply measure policy, locals, key hash and
                    // modifier, emit children, and close with endNode.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    NodeUpdater.update(setMeasurePolicy, composer, headerPolicy)
                    val setLocalMap = ComposeUiNode.SetResolvedCompositionLocals
                    NodeUpdater.update(setLocalMap, composer, headerLocals)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The key hash is written on first insertion or when the stored value differs
                    // from the current hash; otherwise the write is skipped.
                    if (composer.inserting || composer.rememberedValue() != headerHash) {
                        KeyHashes.update(headerHash, composer, headerHash, setCompositeKeyHash)
                    }
                    val setModifier = ComposeUiNode.SetModifier
                    NodeUpdater.update(setModifier, composer, headerModifier)

                    // Title column
                    val titleModifier = with(weightScope) { base.weight(1f, true) }
                    // The title column stacks its children from the top, aligned to the start, and
                    // its weight of 1 with fill shares the header row's leftover width.
                    val titlePolicy = Columns.measurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val titleHash = composer.compoundKeyHash
                    val titleLocals = composer.currentCompositionLocalMap
                    val titleMaterialized = composer.materialize(titleModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.update(setMeasurePolicy, composer, titlePolicy)
                    NodeUpdater.update(setLocalMap, composer, titleLocals)
                    if (composer.inserting || composer.rememberedValue() != titleHash) {
                        KeyHashes.update(titleHash, composer, titleHash, setCompositeKeyHash)
                    }
                    NodeUpdater.update(setModifier, composer, titleMaterialized)
                    // The two SkeletonLine calls get 0.45f with 18f and 0.65f with 12f, separated
                    // by an 8f spacer.
                    s0_2.SkeletonLine(0.45f, 18f, null, composer, 54)
                    val gapSmall = 8f
                    Spacers.spacer(
                        composer,
                        androidx.compose.foundation.layout.c_2.c(base, gapSmall)
                    )
                    // gapMedium doubles as the second line's argument and as later spacer heights,
                    // so changing it moves both.
                    val gapMedium = 12f
                    s0_2.SkeletonLine(0.65f, gapMedium, null, composer, 54)
                    // This endNode closes the title column; the badge block below becomes the
                    // header row's second child.
                    composer.endNode()
                    val badgeModifier = androidx.compose.foundation.layout.c_2.j(base, 72f)
                    val corner = 50f
                    // The badge block gets 72f, 28f and corner value 50f, a value the full-width
                    // block further down reuses.
                    s0_2.SkeletonBlock(badgeModifier, 28f, corner, composer, 438, 0)
                    // Closes the header row.
                    composer.endNode()

                    val gapLarge = 16f
                    Spacers.spacer(
                        composer,
                        androidx.compose.foundation.layout.c_2.c(base, gapLarge)
                    )

                    // Stats row
                    val statsModifier = androidx.compose.foundation.layout.c_2.b(base, 1.0f)
                    // lineHeight 10f serves both as the stats row spacing in dp and as the height
                    // argument of later lines, so one edit changes both.
                    val lineHeight = 10f
                    val statsPolicy = v.k0_2.b(Arrangement.spacedBy(lineHeight.dp), top, composer, 6)
                    val statsHash = composer.compoundKeyHash
                    val statsLocals = composer.currentCompositionLocalMap
                    val statsMaterialized = composer.materialize(statsModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.update(setMeasurePolicy, composer, statsPolicy)
                    NodeUpdater.update(setLocalMap, composer, statsLocals)
                    if (composer.inserting || composer.rememberedValue() != statsHash) {
                        KeyHashes.update(statsHash, composer, statsHash, setCompositeKeyHash)
                    }
                    NodeUpdater.update(setModifier, composer, statsMaterialized)
                    // Identical weights make the two stats items share the row equally.
                    s0_2.SkeletonItem(with(weightScope) { base.weight(1f, true) }, composer, 0)
                    s0_2.SkeletonItem(with(weightScope) { base.weight(1f, true) }, composer, 0)
                    // Closes the stats row.
                    composer.endNode()

                    Spacers.spacer(
                        composer,
                        androidx.compose.foundation.layout.c_2.c(base, gapMedium)
                    )
                    // The full-width block takes gapSmall, 8f, as its second argument, tying it to
                    // the 8f spacers.
                    s0_2.SkeletonBlock(androidx.compose.foundation.layout.c_2.b(base, 1.0f), gapSmall, corner, composer, 438, 0)
                    Spacers.spacer(
                        composer,
                        androidx.compose.foundation.layout.c_2.c(base, gapSmall)
                    )
                    s0_2.SkeletonLine(0.55f, lineHeight, null, composer, 54)
                    Spacers.spacer(
                        composer,
                        androidx.compose.foundation.layout.c_2.c(base, gapMedium)
                    )

                    // Footer row
                    val footerPolicy = v.k0_2.b(Arrangement.spacedBy(gapLarge.dp), top, composer, 6)
                    // The footer row has no modifier beyond base and spaces its two lines by
                    // gapLarge, 16 dp.
                    val footerHash = composer.compoundKeyHash
                    val footerLocals = composer.currentCompositionLocalMap
                    val footerMaterialized = composer.materialize(base)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.update(setMeasurePolicy, composer, footerPolicy)
                    NodeUpdater.update(setLocalMap, composer, footerLocals)
                    if (composer.inserting || composer.rememberedValue() != footerHash) {
                        KeyHashes.update(footerHash, composer, footerHash, setCompositeKeyHash)
                    }
                    NodeUpdater.update(setModifier, composer, footerMaterialized)
                    s0_2.SkeletonLine(0.28f, lineHeight, null, composer, 54)
                    s0_2.SkeletonLine(0.38f, lineHeight, null, composer, 54)
                    // Closes the footer row, the last open node of kind 0.
                    composer.endNode()
                }
                // Kind 0 returns Unit whether it composed or skipped.
                done
            }

            // Kind 1 starts no nodes itself and emits into the caller's column: a 0.7f line of
            // 20f, then 0.5f and 0.4f lines sharing lineHeight 14f, split by 8f and 6f spacers.
            1 -> {
                first as ColumnScope
                val composer = second as Composer
                val changed = (third as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    s0_2.SkeletonLine(0.7f, 20f, null, composer, 54)
                    Spacers.spacer(
                        composer,
                        androidx.compose.foundation.layout.c_2.c(base, 8f)
                    )
                    val lineHeight = 14f
                    s0_2.SkeletonLine(0.5f, lineHeight, null, composer, 54)
                    Spacers.spacer(
                        composer,
                        androidx.compose.foundation.layout.c_2.c(base, 6f)
                    )
                    s0_2.SkeletonLine(0.4f, lineHeight, null, composer, 54)
                }
                done
            }

            2 -> {
                first as ColumnScope
                val composer = second as Composer
                val changed = (third as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Three list rows are emitted; index only decides whether a leading spacer
                    // appears.
                    repeat(times = 3) { index ->
                        composer.startReplaceGroup(1490094928)
                        // The 12f spacer appears only before the second and third rows; the
                        // replace group with a fixed key keeps this conditional content in its own
                        // group.
                        if (index > 0) {
                            Spacers.spacer(
                                composer,
                                androidx.compose.foundation.layout.c_2.c(base, 12f)
                            )
                        }
                        composer.endReplaceGroup()

                        // List item row
                        val rowPolicy = v.k0_2.b(Arrangement.spacedBy(12f.dp), Alignment.CenterVertically, composer, 54)
                        // Each row spaces its icon and text column by 12 dp and centers them
                        // vertically.
                        val rowHash = composer.compoundKeyHash
                        val rowLocals = composer.currentCompositionLocalMap
                        val rowMaterialized = composer.materialize(base)
                        val factory = ComposeUiNode.Constructor
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(factory)
                        } else {
                            composer.useNode()
                        }
                        val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                        NodeUpdater.update(setMeasurePolicy, composer, rowPolicy)
                        val setLocalMap = ComposeUiNode.SetResolvedCompositionLocals
                        NodeUpdater.update(setLocalMap, composer, rowLocals)
                        val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                        if (composer.inserting || composer.rememberedValue() != rowHash) {
                            KeyHashes.update(rowHash, composer, rowHash, setCompositeKeyHash)
                        }
                        val setModifier = ComposeUiNode.SetModifier
                        NodeUpdater.update(setModifier, composer, rowMaterialized)
                        // The icon block gets 22f, 0.0f and radius 6f.
                        val iconModifier = androidx.compose.foundation.layout.c_2.g(base, 22f)
                        val radius = 6f
                        // gap reuses radius, so the spacer between the two text lines always
                        // equals the icon's 6f value.
                        val gap = radius
                        s0_2.SkeletonBlock(iconModifier, 0.0f, radius, composer, 390, 2)

                        // Text column
                        val textModifier = with(weightScope) { base.weight(1f, true) }
                        val textPolicy = Columns.measurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                        val textHash = composer.compoundKeyHash
                        val textLocals = composer.currentCompositionLocalMap
                        val textMaterialized = composer.materialize(textModifier)
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(factory)
                        } else {
                            composer.useNode()
                        }
                        NodeUpdater.update(setMeasurePolicy, composer, textPolicy)
                        NodeUpdater.update(setLocalMap, composer, textLocals)
                        if (composer.inserting || composer.rememberedValue() != textHash) {
                            KeyHashes.update(textHash, composer, textHash, setCompositeKeyHash)
                        }
                        NodeUpdater.update(setModifier, composer, textMaterialized)
                        // The text column holds a 0.4f line of 10f and a 0.55f line of 14f.
                        s0_2.SkeletonLine(0.4f, 10f, null, composer, 54)
                        Spacers.spacer(
                            composer,
                            androidx.compose.foundation.layout.c_2.c(base, gap)
                        )
                        s0_2.SkeletonLine(0.55f, 14f, null, composer, 54)
                        // The first endNode closes the text column and the second closes the row,
                        // so each pass leaves no node open.
                        composer.endNode()
                        composer.endNode()
                    }
                }
                done
            }

            else -> {
                // This branch takes a Modifier in first; third is converted to Int but its value
                // is not used.
                val modifier = first as Modifier
                val composer = second as Composer
                (third as Number).toInt()
                // Both replace groups opened here are closed before returning, inner first.
                composer.startReplaceGroup(-516612566)
                // The spec given here runs a linear 1100 ms tween with no delay and restarts each
                // cycle; 0.0f, 1.0f and the labels shimmer and shimmerProgress are passed with it.
                val transition = q.d_2.d(
                    q.d_2.k("shimmer", composer, 0),
                    0.0f,
                    1.0f,
                    infiniteRepeatable(tween(1100, 0, LinearEasing), RepeatMode.Restart),
                    "shimmerProgress",
                    composer,
                    29112,
                    0
                )

                composer.startReplaceGroup(-1736658099)
                // The draw block is rebuilt only when transition changed or nothing is remembered
                // yet; otherwise the stored block is reused on recomposition.
                val draw = composer.changed(transition)
                var invalidate = composer.rememberedValue()
                if (draw || invalidate === Composer.Empty) {
                    invalidate = ActionHandler(3, transition)
                    composer.updateRememberedValue(invalidate)
                }
                // The cast fails at runtime unless the remembered ActionHandler is a
                // ContentDrawScope lambda.
                val drawBlock = invalidate as (ContentDrawScope) -> Unit
                composer.endReplaceGroup()

                // drawWithContent adds the block to the given chain, and that extended modifier is
                // this kind's result.
                val shimmered = modifier.drawWithContent(drawBlock)
                composer.endReplaceGroup()
                shimmered
            }
        }
    }

    companion object {
        @JvmField
        val GLASS_CARD_FULL = GlassCardContent(0)

        @JvmField
        val GLASS_CARD_TEXT = GlassCardContent(1)

        @JvmField
        val GLASS_CARD_LIST = GlassCardContent(2)

        @JvmField
        val SHIMMER_MODIFIER = GlassCardContent(3)
    }
}
