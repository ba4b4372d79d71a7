package app.ui2

import animation.Animations
import animation.Easings
import callbacks.TripleCallback
import callbacks.ValueCallback
import com.google.crypto.tink.shaded.protobuf.s0_2
import core.Unit
import app.vpn.io.ActionHandler
import layout.AlignmentHelper
import layout.Arrangement
import layout.ColumnMeasurePolicy
import layout.ColumnScope
import layout.GlassCardScope
import layout.RowScopeHelper
import layout.SpacerComposable
import node.ComposeNodeProps
import runtime.ComposeUpdater
import runtime.Composer
import runtime.ComposerEmpty
import ui.Alignments
import ui.ComposedModifier
import ui.EmptyModifier
import ui.Modifier
import util.BooleanHashUtils

/**
 * Placeholder content for glass cards while data loads (kinds 0 to 2),
 * and the shimmer modifier (any other kind).
 */
class GlassCardContent(val kind: Int) : TripleCallback {

    /**
     * For kinds 0 to 2 the arguments are scope, Composer and change bits, and the result is Unit.
     * For other kinds the arguments are a Modifier, Composer and flags, and the modified Modifier
     * is returned.
     */
    override fun invoke(first: Any?, second: Any?, third: Any?): Any? {
        val weightScope = ColumnScope.instance
        val done = Unit.instance
        val base = EmptyModifier.instance
        return when (kind) {
            0 -> {
                first as GlassCardScope
                val composer = second as Composer
                val changed = (third as Number).toInt()
                // Work is skipped only when the masked change bits equal 16 and the composer
                // allows skipping. Otherwise the whole layout is emitted again.
                if ((changed and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // Header row
                    val outerModifier = androidx.compose.foundation.layout.c_2.b(base, 1.0f)
                    val rowStart = ColumnMeasurePolicy.rowStart
                    val top = Alignments.top
                    val headerPolicy = RowScopeHelper.rowPolicy(rowStart, top, composer, 6)
                    val headerHash = composer.compositeKeyHash
                    val headerLocals = composer.localMap()
                    val headerModifier = ComposedModifier.materialize(composer, outerModifier)
                    val factory = ComposeNodeProps.factory
                    // Every startNode below must be closed by a matching endGroup(true) in reverse
                    // nesting order, or the slot table goes out of step.
                    composer.startNode()
                    // A node is created only on first insertion. On recomposition the existing
                    // node is reused.
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = ComposeNodeProps.setMeasurePolicy
                    ComposeUpdater.set(setMeasurePolicy, composer, headerPolicy)
                    val setLocalMap = ComposeNodeProps.setLocalMap
                    ComposeUpdater.set(setLocalMap, composer, headerLocals)
                    val setCompositeKeyHash = ComposeNodeProps.setCompositeKeyHash
                    // The composite key hash is written only on insertion or when it differs from
                    // the remembered value, which avoids redundant node updates.
                    if (composer.inserting || composer.rememberedValue() != headerHash) {
                        BooleanHashUtils.updateCompositeKeyHash(headerHash, composer, headerHash, setCompositeKeyHash)
                    }
                    val setModifier = ComposeNodeProps.setModifier
                    ComposeUpdater.set(setModifier, composer, headerModifier)

                    // Title column
                    val titleModifier = weightScope.weight(base, true)
                    val titlePolicy = AlignmentHelper.columnPolicy(ColumnMeasurePolicy.columnTop, Alignments.start, composer, 0)
                    val titleHash = composer.compositeKeyHash
                    val titleLocals = composer.localMap()
                    val titleMaterialized = ComposedModifier.materialize(composer, titleModifier)
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposeUpdater.set(setMeasurePolicy, composer, titlePolicy)
                    ComposeUpdater.set(setLocalMap, composer, titleLocals)
                    if (composer.inserting || composer.rememberedValue() != titleHash) {
                        BooleanHashUtils.updateCompositeKeyHash(titleHash, composer, titleHash, setCompositeKeyHash)
                    }
                    ComposeUpdater.set(setModifier, composer, titleMaterialized)
                    s0_2.o(0.45f, 18f, null, composer, 54)
                    // The value 8f is reused as the argument at the later s0_2.n call and for two
                    // spacers, so changing it moves all of them.
                    val gapSmall = 8f
                    SpacerComposable.render(
                        composer,
                        androidx.compose.foundation.layout.c_2.c(base, gapSmall)
                    )
                    // The value 12f is passed to the next call and reused for two later spacers.
                    val gapMedium = 12f
                    s0_2.o(0.65f, gapMedium, null, composer, 54)
                    // Closes the title column. The following badge call still sits inside the
                    // header row.
                    composer.endGroup(true)
                    val badgeModifier = androidx.compose.foundation.layout.c_2.j(base, 72f)
                    val corner = 50f
                    s0_2.n(badgeModifier, 28f, corner, composer, 438, 0)
                    // Closes the header row.
                    composer.endGroup(true)

                    val gapLarge = 16f
                    SpacerComposable.render(
                        composer,
                        androidx.compose.foundation.layout.c_2.c(base, gapLarge)
                    )

                    // Stats row
                    val statsModifier = androidx.compose.foundation.layout.c_2.b(base, 1.0f)
                    // The value 10f sets the stats row arrangement and is also passed to the three
                    // later s0_2.o calls.
                    val lineHeight = 10f
                    val statsPolicy = RowScopeHelper.rowPolicy(Arrangement(lineHeight), top, composer, 6)
                    val statsHash = composer.compositeKeyHash
                    val statsLocals = composer.localMap()
                    val statsMaterialized = ComposedModifier.materialize(composer, statsModifier)
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposeUpdater.set(setMeasurePolicy, composer, statsPolicy)
                    ComposeUpdater.set(setLocalMap, composer, statsLocals)
                    if (composer.inserting || composer.rememberedValue() != statsHash) {
                        BooleanHashUtils.updateCompositeKeyHash(statsHash, composer, statsHash, setCompositeKeyHash)
                    }
                    ComposeUpdater.set(setModifier, composer, statsMaterialized)
                    // Two children with equal weight split the stats row evenly.
                    s0_2.r(weightScope.weight(base, true), composer, 0)
                    s0_2.r(weightScope.weight(base, true), composer, 0)
                    // Closes the stats row.
                    composer.endGroup(true)

                    SpacerComposable.render(
                        composer,
                        androidx.compose.foundation.layout.c_2.c(base, gapMedium)
                    )
                    s0_2.n(androidx.compose.foundation.layout.c_2.b(base, 1.0f), gapSmall, corner, composer, 438, 0)
                    SpacerComposable.render(
                        composer,
                        androidx.compose.foundation.layout.c_2.c(base, gapSmall)
                    )
                    s0_2.o(0.55f, lineHeight, null, composer, 54)
                    SpacerComposable.render(
                        composer,
                        androidx.compose.foundation.layout.c_2.c(base, gapMedium)
                    )

                    // Footer row
                    val footerPolicy = RowScopeHelper.rowPolicy(Arrangement(gapLarge), top, composer, 6)
                    val footerHash = composer.compositeKeyHash
                    val footerLocals = composer.localMap()
                    // The footer gets the plain base modifier, unlike the header and stats rows,
                    // which are given the 1.0f modifier.
                    val footerMaterialized = ComposedModifier.materialize(composer, base)
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposeUpdater.set(setMeasurePolicy, composer, footerPolicy)
                    ComposeUpdater.set(setLocalMap, composer, footerLocals)
                    if (composer.inserting || composer.rememberedValue() != footerHash) {
                        BooleanHashUtils.updateCompositeKeyHash(footerHash, composer, footerHash, setCompositeKeyHash)
                    }
                    ComposeUpdater.set(setModifier, composer, footerMaterialized)
                    s0_2.o(0.28f, lineHeight, null, composer, 54)
                    s0_2.o(0.38f, lineHeight, null, composer, 54)
                    // Closes the footer row.
                    composer.endGroup(true)
                }
                done
            }

            1 -> {
                first as GlassCardScope
                val composer = second as Composer
                val changed = (third as Number).toInt()
                if ((changed and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    s0_2.o(0.7f, 20f, null, composer, 54)
                    SpacerComposable.render(
                        composer,
                        androidx.compose.foundation.layout.c_2.c(base, 8f)
                    )
                    // One value feeds both following calls, so they stay in step.
                    val lineHeight = 14f
                    s0_2.o(0.5f, lineHeight, null, composer, 54)
                    SpacerComposable.render(
                        composer,
                        androidx.compose.foundation.layout.c_2.c(base, 6f)
                    )
                    s0_2.o(0.4f, lineHeight, null, composer, 54)
                }
                done
            }

            2 -> {
                first as GlassCardScope
                val composer = second as Composer
                val changed = (third as Number).toInt()
                if ((changed and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // Emits three identical list rows.
                    repeat(times = 3) { index ->
                        composer.startGroup(1490094928)
                        if (index > 0) {
                            SpacerComposable.render(
                                composer,
                                androidx.compose.foundation.layout.c_2.c(base, 12f)
                            )
                        }
                        composer.endGroup(false)

                        // List item row
                        val rowPolicy = RowScopeHelper.rowPolicy(Arrangement(12f), Alignments.centerVertically, composer, 54)
                        val rowHash = composer.compositeKeyHash
                        val rowLocals = composer.localMap()
                        val rowMaterialized = ComposedModifier.materialize(composer, base)
                        val factory = ComposeNodeProps.factory
                        composer.startNode()
                        if (composer.inserting) {
                            composer.createNode(factory)
                        } else {
                            composer.useNode()
                        }
                        val setMeasurePolicy = ComposeNodeProps.setMeasurePolicy
                        ComposeUpdater.set(setMeasurePolicy, composer, rowPolicy)
                        val setLocalMap = ComposeNodeProps.setLocalMap
                        ComposeUpdater.set(setLocalMap, composer, rowLocals)
                        val setCompositeKeyHash = ComposeNodeProps.setCompositeKeyHash
                        if (composer.inserting || composer.rememberedValue() != rowHash) {
                            BooleanHashUtils.updateCompositeKeyHash(rowHash, composer, rowHash, setCompositeKeyHash)
                        }
                        val setModifier = ComposeNodeProps.setModifier
                        ComposeUpdater.set(setModifier, composer, rowMaterialized)
                        val iconModifier = androidx.compose.foundation.layout.c_2.g(base, 22f)
                        val radius = 6f
                        // The gap reuses the 6f radius, so changing the radius also changes the
                        // spacer between the two text calls.
                        val gap = radius
                        s0_2.n(iconModifier, 0.0f, radius, composer, 390, 2)

                        // Text column
                        val textModifier = weightScope.weight(base, true)
                        val textPolicy = AlignmentHelper.columnPolicy(ColumnMeasurePolicy.columnTop, Alignments.start, composer, 0)
                        val textHash = composer.compositeKeyHash
                        val textLocals = composer.localMap()
                        val textMaterialized = ComposedModifier.materialize(composer, textModifier)
                        composer.startNode()
                        if (composer.inserting) {
                            composer.createNode(factory)
                        } else {
                            composer.useNode()
                        }
                        ComposeUpdater.set(setMeasurePolicy, composer, textPolicy)
                        ComposeUpdater.set(setLocalMap, composer, textLocals)
                        if (composer.inserting || composer.rememberedValue() != textHash) {
                            BooleanHashUtils.updateCompositeKeyHash(textHash, composer, textHash, setCompositeKeyHash)
                        }
                        ComposeUpdater.set(setModifier, composer, textMaterialized)
                        s0_2.o(0.4f, 10f, null, composer, 54)
                        SpacerComposable.render(
                            composer,
                            androidx.compose.foundation.layout.c_2.c(base, gap)
                        )
                        s0_2.o(0.55f, 14f, null, composer, 54)
                        // Closes the text column, then the row, before the next iteration starts.
                        composer.endGroup(true)
                        composer.endGroup(true)
                    }
                }
                done
            }

            else -> {
                val modifier = first as Modifier
                val composer = second as Composer
                (third as Number).toInt()
                // This group must be closed by the endGroup just before the return.
                composer.startGroup(-516612566)
                // Progress is animated from 0.0f to 1.0f and repeated, giving a value that the
                // draw block below reads.
                val transition = Animations.animateValue(
                    Animations.rememberTransition("shimmer", composer, 0),
                    0.0f,
                    1.0f,
                    Animations.repeatable(Animations.tween(1100, 0, Easings.linear, 2), 1, 4),
                    "shimmerProgress",
                    composer,
                    29112,
                    0
                )

                composer.startGroup(-1736658099)
                // The draw callback is rebuilt only on first composition (sentinel) or when the
                // transition changes. Otherwise the remembered instance is reused.
                val draw = composer.changed(transition)
                var invalidate = composer.rememberedValue()
                if (draw || invalidate === ComposerEmpty.sentinel) {
                    invalidate = ActionHandler(3, transition)
                    composer.updateRememberedValue(invalidate)
                }
                val drawBlock = invalidate as ValueCallback
                composer.endGroup(false)

                // The shimmer is drawn on top of the caller's modifier rather than replacing it.
                val shimmered = androidx.compose.ui.draw.a_2.c(modifier, drawBlock)
                composer.endGroup(false)
                shimmered
            }
        }
    }

    /**
     * Shared instances. The kind is fixed at construction and selects the branch in invoke.
     */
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
