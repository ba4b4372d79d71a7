/*
 * Supplies small composable bodies as plain functions of a Composer and its changed flags, with
 * tag choosing the body and owner carrying its data. Tag 0 emits one layout node by hand in the
 * order the composer needs: start, create or reuse, apply measure policy, locals, key hash and
 * modifier, emit the children, end. Inside it go a nav item's label and, when positive, its badge
 * count. The other branches each pass the owner's data to a single call: an ImageVector, a device
 * name formatted into a string, a destination's icon and label, or a SnackbarHostState. All
 * branches use the same skip test, and invoke always returns Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.vpn.ui

import J.Z1
import J.k1_2
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.materialize
import androidx.compose.ui.text.font.FontWeight
import app.vpn.nav.NavDestination
import com.fenremex.vpn.R
import com.fenremex.vpn.data.VpnDeviceDto
import com.google.crypto.tink.shaded.protobuf.f0_2
import node.NodeOps
import runtime.NodeUpdater
import ui.theme.AppTheme
import util.emitNode
import v.k0_2


/**
 * owner is cast per tag and must match it: DrawerNavItem for 0, ImageVector for 1, VpnDeviceDto
 * for 2, NavDestination for 3, and SnackbarHostState for any other tag.
 */
internal class ComposableContent(
    @JvmField val tag: Int,
    @JvmField val owner: Any?,
) : (Any?, Any?) -> Any? {
    override fun invoke(
        composer: Any?,
        changed: Any?,
    ): Any? {
        when (tag) {
            0 -> {
                val composer = composer as Composer
                // The body runs unless the low two bits of changed equal 2 and composer.x() holds;
                // then composer.skipToGroupEnd() is called instead. Every branch uses the same gate.
                if (((changed as Number).toInt() and 3) != 2 || !composer.skipping) {
                    val alignment = Alignment.CenterVertically
                    val stateLabel = Modifier
                    // The measure policy is the one k0_2.b returns for Arrangement.Start with
                    // vertical centring.
                    val combinedBackground = k0_2.b(Arrangement.Start, alignment, composer, 48)
                    // The key hash and the locals are read before the node is started, so they
                    // reflect the caller's position in the composition.
                    val fingerprintBase = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    // materialize resolves the modifier against this composer before it is set on
                    // the node.
                    val animatedBackground = composer.materialize(stateLabel)
                    val backgroundBase = NodeOps.factory
                    composer.startReusableNode()
                    // When inserting the node is built from backgroundBase; otherwise useNode() is
                    // called.
                    if (composer.inserting) {
                        composer.createNode(backgroundBase)
                    } else {
                        composer.useNode()
                    }
                    // These updates must come after createNode or useNode and before endNode, so
                    // they apply to the node just opened, on insert and on reuse alike.
                    NodeUpdater.update(NodeOps.setMeasurePolicy, composer, combinedBackground)
                    NodeUpdater.update(NodeOps.setLocals, composer, localMap)
                    val setFingerprint = NodeOps.setKeyHash
                    // The fingerprint is applied on insert, or when rememberedValue() no longer matches it.
                    if (composer.inserting || composer.rememberedValue() != fingerprintBase) {
                        // emitNode receives the hash both as the value to remember and as the
                        // argument for the setKeyHash setter.
                        emitNode(fingerprintBase, composer, fingerprintBase, setFingerprint)
                    }
                    NodeUpdater.update(NodeOps.setModifier, composer, animatedBackground)
                    val navItem = owner as DrawerNavItem
                    // weight(1f, fill = true) marks the label as the child that takes the row's
                    // leftover width, leaving the badge its natural size.
                    val textModifier = with(RowScopeInstance) { stateLabel.weight(1f, true) }
                    Z1.b(
                        navItem.label, textModifier, 0L, 0L, null, FontWeight.Normal, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, null, composer, 0, 0, 131036
                    )
                    // The group opened by startReplaceGroup(769723858) is closed by endReplaceGroup() whether or not the
                    // badge is drawn, so the groups stay balanced. endNode() then closes what startReusableNode()
                    // opened.
                    composer.startReplaceGroup(769723858)
                    val badgeCount = navItem.badgeCount
                    // A count of 0 or below makes no call inside the group.
                    if (badgeCount > 0) {
                        f0_2.g(badgeCount, composer, 0)
                    }
                    composer.endReplaceGroup()
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                val composer = composer as Composer
                if (((changed as Number).toInt() and 3) != 2 || !composer.skipping) {
                    // The icon gets no content description and is tinted with
                    // AppTheme.colorOnSurfaceVariant.
                    J.k0_2.a(owner as ImageVector, null, null, AppTheme.colorOnSurfaceVariant, composer, 3120, 4)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            2 -> {
                val composer = composer as Composer
                if (((changed as Number).toInt() and 3) != 2 || !composer.skipping) {
                    val serial = (owner as VpnDeviceDto).name
                    // R.string.devices_revoke_message is passed to t4.d_2.E with the device's name
                    // as the only format argument, and the result goes to Z1.b.
                    Z1.b(
                        t4.d_2.E(R.string.devices_revoke_message, arrayOf<Any?>(serial), composer), null,
                        0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0,
                        131070
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            3 -> {
                val composer = composer as Composer
                if (((changed as Number).toInt() and 3) != 2 || !composer.skipping) {
                    val actionHost = owner as NavDestination
                    // The destination's icon is paired with the label that t4.d_2.D returns for
                    // labelRes.
                    J.k0_2.a(actionHost.icon, t4.d_2.D(actionHost.labelRes, composer), null, 0L, composer, 0, 12)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                val composer = composer as Composer
                if (((changed as Number).toInt() and 3) != 2 || !composer.skipping) {
                    val textInputModel = owner as SnackbarHostState
                    // Every tag other than 0 to 3 lands here, so an unexpected tag casts owner to
                    // SnackbarHostState.
                    k1_2.g(textInputModel, null, null, composer, 6, 6)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        return Unit
    }
}
