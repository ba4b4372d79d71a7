/*
 * Composes the status screen as a column with children spaced 16 dp apart. It shows a heading,
 * then a ConnectionStatusPill and a GlassCard holding StatusContentHeader, both fed the same three
 * flags. Below them come a usage label and a usage section chosen from isLoading and bootstrap.
 * The column node is created on first composition and reused afterwards, with its measure policy,
 * locals, key hash and modifier updated on each pass.
 */
package app.ui3

import androidx.compose.foundation.layout.a_2
import androidx.compose.foundation.layout.c_2
import J.Z1
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import app.di.StringResources
import app.news.ui.ConnectionStatusPill
import app.widgets.Cards
import app.widgets.Widgets
import com.google.crypto.tink.shaded.protobuf.s0_2
import com.fenremex.vpn.data.BootstrapResponse
import composition.KeyHashes
import layout.Columns
import material.TextStyleLocals
import node.NodeOps
import runtime.NodeUpdater
import ui.theme.AppTheme
import ui.theme.ComponentSizes

class StatusContent(
    val primaryFlag: Boolean,
    val secondaryFlag: Boolean,
    val tertiaryFlag: Boolean,
    val isLoading: Boolean,
    val bootstrap: BootstrapResponse?,
    val str: String?,
) : (Any?, Any?, Any?) -> Any? {
    /**
     * Casts the second and third arguments to Composer and Number, so other types throw
     * ClassCastException. The first argument is ignored and Unit is returned.
     */
    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as Composer
        val changed = (changedArg as Number).toInt()
        // Nothing changed and the composer may skip this group
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val base = Modifier
            val modifier = a_2.h(
                Widgets.withScroll(c_2.c, Widgets.rememberScroll(composer)),
                ComponentSizes.smallSize
            )
            val policy = Columns.measurePolicy(Arrangement.spacedBy(Dp(16f)), Alignment.Start, composer, 6)
            val keyHash = composer.compoundKeyHash
            val locals = composer.currentCompositionLocalMap
            val materialized = composer.materialize(modifier)
            val factory = NodeOps.factory
            // Paired with the endNode at the end of this branch. When not inserting, the existing
            // node is reused and only updated.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            NodeUpdater.update(NodeOps.setMeasurePolicy, composer, policy)
            NodeUpdater.update(NodeOps.setLocals, composer, locals)
            val setKeyHash = NodeOps.setKeyHash
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                KeyHashes.update(keyHash, composer, keyHash, setKeyHash)
            }
            NodeUpdater.update(NodeOps.setModifier, composer, materialized)
            val heading = t4.d_2.D(StringResources.screen_status, composer)
            val textStyles = TextStyleLocals.current
            val headingStyle = (composer.consume(textStyles) as Typography).titleLarge
            val weight = FontWeight.SemiBold
            Z1.b(
                heading, null, AppTheme.colorOnBackground, 0L, null, weight, null, 0L, null, null,
                0L, 0, false, 0, 0, null, headingStyle, composer, 196992, 0, 65498
            )
            // Copied once into locals so that the pill and the header card receive the same
            // values.
            val primaryFlag = this.primaryFlag
            val secondaryFlag = this.secondaryFlag
            val tertiaryFlag = this.tertiaryFlag
            ConnectionStatusPill(primaryFlag, secondaryFlag, tertiaryFlag, null, composer, 0)
            Cards.GlassCard(
                null,
                0.0f,
                0.0f,
                V.f_2.b(
                    -1042850484,
                    StatusContentHeader(primaryFlag, secondaryFlag, tertiaryFlag),
                    composer
                ),
                composer,
                3072,
                7
            )
            // The usage label is emitted in every state, even when the section below ends up
            // empty.
            val usageTitle = t4.d_2.D(StringResources.data_usage_title, composer)
            val usageStyle = (composer.consume(textStyles) as Typography).labelLarge
            val textColor = AppTheme.colorOnBackground
            Z1.b(
                usageTitle, a_2.k(base, 0.0f, 4f, 0.0f, 0.0f, 13), textColor, 0L, null, null, null, 0L,
                null, null, 0L, 0, false, 0, 0, null, usageStyle, composer, 432, 0, 65528
            )
            val bootstrap = this.bootstrap
            // Three exclusive cases. Loading with no bootstrap yet shows SkeletonSection. Any
            // bootstrap with a non-null entitlement shows the entitlement card, even while
            // isLoading is true, so earlier data stays visible during a reload. Anything else,
            // such as isLoading false with bootstrap null, emits only an empty group. Each branch
            // has its own replace-group key, so switching branches replaces the previous content.
            if (isLoading && bootstrap == null) {
                composer.startReplaceGroup(93589557)
                s0_2.SkeletonSection(null, composer, 0)
                composer.endReplaceGroup()
            } else if (bootstrap?.entitlement != null) {
                composer.startReplaceGroup(-1393579210)
                // bootstrap is known to be non-null here, because the safe-call check above passes
                // only when it is.
                val entitlement = bootstrap.entitlement
                Cards.GlassCard(
                    null,
                    0.0f,
                    0.0f,
                    V.f_2.b(
                        332291851,
                        BootstrapEntitlementPanel(7, entitlement, str),
                        composer
                    ),
                    composer,
                    3072,
                    7
                )
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-1392352540)
                composer.endReplaceGroup()
            }
            composer.endNode()
        }
        return Unit
    }
}
