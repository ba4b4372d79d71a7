package app.vpn.ui

import J.F1_2
import J.Z1
import J.k1_2
import app.vpn.R
import app.vpn.nav.NavDestination
import app.vpn.theme.AppColors
import com.google.crypto.tink.shaded.protobuf.f0_2
import com.fenremex.vpn.data.VpnDeviceDto
import v.k0_2
import v.n0_2

/**
 * Composable bodies chosen by tag. owner is cast to a different type in each branch.
 */
internal class ComposableContent(
    @JvmField val tag: Int,
    @JvmField val owner: Any?,
) : I3.e_2 {
    override fun i(
        composer: Any?,
        changed: Any?,
    ): Any? {
        when (tag) {
            0 -> {
                val composer = composer as N.p_2
                // The body runs unless the low two bits of changed equal 2 and composer.x() holds;
                // then composer.L() is called instead. Every branch uses the same gate.
                if (((changed as Number).toInt() and 3) != 2 || !composer.x()) {
                    val alignment = Z.b_2.p
                    val stateLabel = Z.l_2.a
                    val combinedBackground = k0_2.b(v.m_2.a, alignment, composer, 48)
                    val fingerprintBase = composer.P
                    val localMap = composer.m()
                    val animatedBackground = Z.a_2.d(composer, stateLabel)
                    val backgroundBase = y0.j_2.b
                    composer.V()
                    // When O_3 is set the node is built from backgroundBase; otherwise e0() is
                    // called.
                    if (composer.O_3) {
                        composer.l(backgroundBase)
                    } else {
                        composer.e0()
                    }
                    N.d_2.T(y0.j_2.f, composer, combinedBackground)
                    N.d_2.T(y0.j_2.e, composer, localMap)
                    val setFingerprint = y0.j_2.g
                    // The fingerprint is applied on insert, or when G() no longer matches it.
                    if (composer.O_3 || composer.G() != fingerprintBase) {
                        m1.a_2.l(fingerprintBase, composer, fingerprintBase, setFingerprint)
                    }
                    N.d_2.T(y0.j_2.d, composer, animatedBackground)
                    val navItem = owner as DrawerNavItem
                    val textModifier = n0_2.a.a(stateLabel, true)
                    Z1.b(
                        navItem.title, textModifier, 0L, 0L, null, M0.k_2.h, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, null, composer, 0, 0, 131036
                    )
                    // The group opened by R(769723858) is closed by p(false) whether or not the
                    // badge is drawn, so the groups stay balanced. p(true) then closes what V()
                    // opened.
                    composer.R(769723858)
                    val badgeCount = navItem.badgeCount
                    // A zero or negative badgeCount draws no badge.
                    if (badgeCount > 0) {
                        f0_2.g(badgeCount, composer, 0)
                    }
                    composer.p(false)
                    composer.p(true)
                } else {
                    composer.L()
                }
            }
            1 -> {
                val composer = composer as N.p_2
                if (((changed as Number).toInt() and 3) != 2 || !composer.x()) {
                    J.k0_2.a(owner as m0.f_2, null, null, AppColors.iconTint, composer, 3120, 4)
                } else {
                    composer.L()
                }
            }
            2 -> {
                val composer = composer as N.p_2
                if (((changed as Number).toInt() and 3) != 2 || !composer.x()) {
                    val serial = (owner as VpnDeviceDto).name
                    Z1.b(
                        t4.d_2.E(R.string.devices_revoke_message, arrayOf<Any?>(serial), composer), null,
                        0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0,
                        131070
                    )
                } else {
                    composer.L()
                }
            }
            3 -> {
                val composer = composer as N.p_2
                if (((changed as Number).toInt() and 3) != 2 || !composer.x()) {
                    val actionHost = owner as NavDestination
                    J.k0_2.a(actionHost.icon, d0.l_2.q0(actionHost.labelRes, composer), null, 0L, composer, 0, 12)
                } else {
                    composer.L()
                }
            }
            else -> {
                val composer = composer as N.p_2
                if (((changed as Number).toInt() and 3) != 2 || !composer.x()) {
                    val textInputModel = owner as F1_2
                    k1_2.g(textInputModel, null, null, composer, 6, 6)
                } else {
                    composer.L()
                }
            }
        }
        return Unit
    }
}
