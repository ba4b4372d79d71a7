/*
 * Emits a referral card section for a ReferralResponse. Variant 0 shows the referral code and any
 * other value shows the invite link. Each variant emits a label, a 6 unit spacer and a row node
 * spread with SpaceBetween whose children are the value text and a J.k1_2.e call. The click
 * handler given to J.k1_2.e is a ClipboardCopyAction built from the same context and response and
 * kept in the composer's remembered slot. Its first argument, 0 or 1, matches the branch.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.ui3

import J.Z1
import android.content.Context
import com.fenremex.vpn.R
import com.fenremex.vpn.data.ReferralResponse
import ui.theme.AppTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.text.font.FontWeight
import layout.Spacers
import node.NodeOps
import runtime.NodeUpdater
import util.emitNode

/**
 * context and response are read on every unskipped pass and are also captured by the remembered
 * click action, which is rebuilt when either instance changes.
 */
class ReferralCardContent(
    private val variant: Int,
    private val context: Context,
    private val response: ReferralResponse,
) : (ColumnScope, Composer, Int) -> Unit {
    override fun invoke(
        scope: ColumnScope,
        composer: Composer,
        flags: Int
    ) {
        when (variant) {
            0 -> {
                // Skipped when nothing changed and the composer allows skipping
                if ((flags and 0x11) != 16 || !composer.skipping) {
                    val label = t4.d_2.D(R.string.referral_your_code, composer)
                    val typography = J.d2_2.a
                    val labelStyle = (composer.consume(typography) as Typography).labelMedium
                    Z1.b(
                        label, null, AppTheme.colorOnSurface, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, labelStyle, composer, 384, 0, 65530
                    )
                    val modifier = Modifier
                    Spacers.spacer(composer, androidx.compose.foundation.layout.c_2.c(modifier, 6f))
                    val rowModifier = androidx.compose.foundation.layout.c_2.b(modifier, 1.0f)
                    val centerVertically = Alignment.CenterVertically
                    // SpaceBetween puts the code at the start edge of the row and the J.k1_2.e
                    // child at the end, with the free width between them.
                    val rowPolicy = v.k0_2.b(Arrangement.SpaceBetween, centerVertically, composer, 54)
                    // Inlined row: emit the node, then set its policy, locals, key hash and modifier
                    val compositeKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val composedModifier = composer.materialize(rowModifier)
                    val nodeFactory = NodeOps.factory
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.update(NodeOps.setMeasurePolicy, composer, rowPolicy)
                    NodeUpdater.update(NodeOps.setLocals, composer, localMap)
                    val setCompositeKeyHash = NodeOps.setKeyHash
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        // emitNode takes the hash twice plus the setter, the same argument shape
                        // as KeyHashes.update in ConnStatsContent.
                        emitNode(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    NodeUpdater.update(NodeOps.setModifier, composer, composedModifier)
                    val codeStyle = (composer.consume(typography) as Typography).titleLarge
                    val fontWeight = FontWeight.Bold
                    Z1.b(
                        response.code, null, AppTheme.colorOnSurfaceVariant, 0L, null, fontWeight, null, 0L, null,
                        null, 0L, 0, false, 0, 0, null, codeStyle, composer, 196992, 0, 65498
                    )
                    // This startReplaceGroup is paired with the endReplaceGroup just before the button. Its key
                    // differs from the one in the link branch, so the two branches never share a
                    // key.
                    composer.startReplaceGroup(-791845200)
                    // The non-short-circuit or runs both changedInstance calls on every pass, so
                    // the composer checks both values each time, even when the first has already
                    // changed.
                    val invalid = composer.changedInstance(context) or composer.changedInstance(response)
                    var rememberedValue = composer.rememberedValue()
                    // ClipboardCopyAction captures context and response. It is rebuilt and stored
                    // through b0 when either check is true, or when G() returned Composer.Empty.
                    // Otherwise the stored instance is reused, and the button receives the same
                    // lambda across passes.
                    if (invalid || rememberedValue === Composer.Empty) {
                        rememberedValue = ClipboardCopyAction(0, context, response)
                        composer.updateRememberedValue(rememberedValue)
                    }
                    val onCodeClick = rememberedValue as () -> Unit
                    composer.endReplaceGroup()
                    J.k1_2.e(
                        onCodeClick, null, false, null, null, ReferralButtonContent.codeButton, composer, 196608
                    )
                    // Closes the row node, so the J.k1_2.e call above becomes its last child.
                    composer.endNode()
                    return@invoke
                }
                composer.skipToGroupEnd()
                return@invoke
            }

            else -> {
                // Same gate and node sequence as the code branch. Only the label, the shown value,
                // the replace group key and the action's first argument differ.
                if ((flags and 0x11) != 16 || !composer.skipping) {
                    val label = t4.d_2.D(R.string.referral_invite_link, composer)
                    val typography = J.d2_2.a
                    val labelStyle = (composer.consume(typography) as Typography).labelMedium
                    Z1.b(
                        label, null, AppTheme.colorOnSurface, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, labelStyle, composer, 384, 0, 65530
                    )
                    val modifier = Modifier
                    Spacers.spacer(composer, androidx.compose.foundation.layout.c_2.c(modifier, 6f))
                    val rowModifier = androidx.compose.foundation.layout.c_2.b(modifier, 1.0f)
                    val centerVertically = Alignment.CenterVertically
                    val rowPolicy = v.k0_2.b(Arrangement.SpaceBetween, centerVertically, composer, 54)
                    // Inlined row: emit the node, then set its policy, locals, key hash and modifier
                    val compositeKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val composedModifier = composer.materialize(rowModifier)
                    val nodeFactory = NodeOps.factory
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.update(NodeOps.setMeasurePolicy, composer, rowPolicy)
                    NodeUpdater.update(NodeOps.setLocals, composer, localMap)
                    val setCompositeKeyHash = NodeOps.setKeyHash
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        emitNode(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    NodeUpdater.update(NodeOps.setModifier, composer, composedModifier)
                    val rowScope = RowScopeInstance
                    val linkStyle = (composer.consume(typography) as Typography).bodyMedium
                    // weight(1f, true) lets the link take the width left after the button is
                    // measured, so a long link shares the row instead of pushing the button out.
                    Z1.b(
                        response.inviteLink, with(rowScope) { modifier.weight(1f, true) }, AppTheme.colorOnBackground, 0L, null, null,
                        null, 0L, null, null, 0L, 0, false, 0, 0, null, linkStyle, composer, 384, 0, 65528
                    )
                    // Same remember pattern as the code branch under a distinct group key. Here
                    // ClipboardCopyAction receives 1, and a change of context or response rebuilds
                    // it.
                    composer.startReplaceGroup(-791803910)
                    val invalid = composer.changedInstance(context) or composer.changedInstance(response)
                    var rememberedValue = composer.rememberedValue()
                    if (invalid || rememberedValue === Composer.Empty) {
                        rememberedValue = ClipboardCopyAction(1, context, response)
                        composer.updateRememberedValue(rememberedValue)
                    }
                    val onLinkClick = rememberedValue as () -> Unit
                    composer.endReplaceGroup()
                    J.k1_2.e(
                        onLinkClick, null, false, null, null, ReferralButtonContent.linkButton, composer, 196608
                    )
                    // Closes the row node after the button, ending the link variant's only node.
                    composer.endNode()
                    return@invoke
                }
                composer.skipToGroupEnd()
                return@invoke
            }
        }
    }
}
