package app.ui3

import J.Z1
import J.c2_2
import J.d2_2
import android.content.Context
import app.R
import com.fenremex.vpn.data.ReferralResponse
import ui.theme.AppTheme

/**
 * Fills a referral card. Variant 0 shows response.code with its button. Any other value shows
 * response.inviteLink with its button. Both read response on every invoke, so the text follows
 * whatever response this instance holds.
 */
class ReferralCardContent(
    private val variant: Int,
    private val context: Context,
    private val response: ReferralResponse,
) : (v.z_2, N.p_2, Int) -> Unit {
    override fun invoke(
        scope: v.z_2,
        composer: N.p_2,
        flags: Int
    ) {
        when (variant) {
            0 -> {
                // Skipped when nothing changed and the composer allows skipping
                if ((flags and 0x11) != 16 || !composer.x()) {
                    val label = t4.d_2.D(R.string.referral_your_code, composer)
                    val typography = d2_2.a
                    val labelStyle = (composer.k(typography) as c2_2).n
                    Z1.b(
                        label, null, AppTheme.colorOnSurface, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, labelStyle, composer, 384, 0, 65530
                    )
                    val modifier = Z.l_2.a
                    v.e_2.b(composer, androidx.compose.foundation.layout.c_2.c(modifier, 6f))
                    val rowModifier = androidx.compose.foundation.layout.c_2.b(modifier, 1.0f)
                    val centerVertically = Z.b_2.p
                    val rowPolicy = v.k0_2.b(v.m_2.g, centerVertically, composer, 54)
                    // Inlined row: emit the node, then set its policy, locals, key hash and modifier
                    val compositeKeyHash = composer.P
                    val localMap = composer.m()
                    val composedModifier = Z.a_2.d(composer, rowModifier)
                    val nodeFactory = y0.j_2.b
                    composer.V()
                    if (composer.O_3) {
                        composer.l(nodeFactory)
                    } else {
                        composer.e0()
                    }
                    N.d_2.T(y0.j_2.f, composer, rowPolicy)
                    N.d_2.T(y0.j_2.e, composer, localMap)
                    val setCompositeKeyHash = y0.j_2.g
                    if (composer.O_3 || composer.G() != compositeKeyHash) {
                        m1.a_2.l(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    N.d_2.T(y0.j_2.d, composer, composedModifier)
                    val codeStyle = (composer.k(typography) as c2_2).g
                    val fontWeight = M0.k_2.k
                    Z1.b(
                        response.code, null, AppTheme.colorOnSurfaceVariant, 0L, null, fontWeight, null, 0L, null,
                        null, 0L, 0, false, 0, 0, null, codeStyle, composer, 196992, 0, 65498
                    )
                    // This R(...) is paired with the p(false) just before the button. Its key
                    // differs from the one in the link branch, so the two branches never share a
                    // key.
                    composer.R(-791845200)
                    // Using `or` instead of `||` runs both composer.h calls on every pass.
                    // Short-circuiting would skip the response call whenever the context check is
                    // true, and the call sequence would then depend on the first result.
                    val invalid = composer.h(context) or composer.h(response)
                    var rememberedValue = composer.G()
                    // ReferralClickAction captures context and response. It is rebuilt and stored
                    // through b0 when either check is true, or when G() returned N.l_2.a.
                    // Otherwise the stored instance is reused, and the button receives the same
                    // lambda across passes.
                    if (invalid || rememberedValue === N.l_2.a) {
                        // Index 0 selects the code action. The link branch builds the same class
                        // with 1.
                        rememberedValue = ReferralClickAction(0, context, response)
                        composer.b0(rememberedValue)
                    }
                    val onCodeClick = rememberedValue as () -> Unit
                    composer.p(false)
                    J.k1_2.e(
                        onCodeClick, null, false, null, null, ReferralButtonContent.codeButton, composer, 196608
                    )
                    // Pairs with the V() of the row above. Because of this, the code text and its
                    // button are both children of that row.
                    composer.p(true)
                    return@invoke
                }
                composer.L()
                return@invoke
            }

            else -> {
                if ((flags and 0x11) != 16 || !composer.x()) {
                    val label = t4.d_2.D(R.string.referral_invite_link, composer)
                    val typography = d2_2.a
                    val labelStyle = (composer.k(typography) as c2_2).n
                    Z1.b(
                        label, null, AppTheme.colorOnSurface, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, labelStyle, composer, 384, 0, 65530
                    )
                    val modifier = Z.l_2.a
                    v.e_2.b(composer, androidx.compose.foundation.layout.c_2.c(modifier, 6f))
                    val rowModifier = androidx.compose.foundation.layout.c_2.b(modifier, 1.0f)
                    val centerVertically = Z.b_2.p
                    val rowPolicy = v.k0_2.b(v.m_2.g, centerVertically, composer, 54)
                    // Inlined row: emit the node, then set its policy, locals, key hash and modifier
                    val compositeKeyHash = composer.P
                    val localMap = composer.m()
                    val composedModifier = Z.a_2.d(composer, rowModifier)
                    val nodeFactory = y0.j_2.b
                    composer.V()
                    if (composer.O_3) {
                        composer.l(nodeFactory)
                    } else {
                        composer.e0()
                    }
                    N.d_2.T(y0.j_2.f, composer, rowPolicy)
                    N.d_2.T(y0.j_2.e, composer, localMap)
                    val setCompositeKeyHash = y0.j_2.g
                    if (composer.O_3 || composer.G() != compositeKeyHash) {
                        m1.a_2.l(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    N.d_2.T(y0.j_2.d, composer, composedModifier)
                    val rowScope = v.n0_2.a
                    val linkStyle = (composer.k(typography) as c2_2).k
                    Z1.b(
                        response.inviteLink, rowScope.a(modifier, true), AppTheme.colorOnBackground, 0L, null, null,
                        null, 0L, null, null, 0L, 0, false, 0, 0, null, linkStyle, composer, 384, 0, 65528
                    )
                    composer.R(-791803910)
                    val invalid = composer.h(context) or composer.h(response)
                    var rememberedValue = composer.G()
                    if (invalid || rememberedValue === N.l_2.a) {
                        // Index 1 selects the link action, rebuilt under the same conditions as
                        // the code action.
                        rememberedValue = ReferralClickAction(1, context, response)
                        composer.b0(rememberedValue)
                    }
                    val onLinkClick = rememberedValue as () -> Unit
                    composer.p(false)
                    J.k1_2.e(
                        onLinkClick, null, false, null, null, ReferralButtonContent.linkButton, composer, 196608
                    )
                    composer.p(true)
                    return@invoke
                }
                composer.L()
                return@invoke
            }
        }
    }
}
