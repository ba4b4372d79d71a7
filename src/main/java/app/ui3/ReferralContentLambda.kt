package app.ui3

import J.Z1
import J.c2_2
import J.d2_2
import app.res.Strings
import app.theme.AppColors
import com.google.crypto.tink.shaded.protobuf.r0_2
import com.fenremex.vpn.data.ReferralResponse

/**
 * One class serves three card bodies chosen by mode: 0 shows the totals rows, 1 shows the
 * invited-user list, and any other value shows the how-it-works text.
 */
class ReferralContentLambda(private val response: ReferralResponse, private val mode: Int) :
  Function3<v.z_2, N.p_2, Int, Unit> {
  override fun invoke(
    `$this$GlassCard`: v.z_2,
    `$composer`: N.p_2,
    `$changed`: Int,
  ) {
    val response = this.response

    when(this.mode) {
      0 -> {
        // The mask 17 keeps bits 0 and 4. The body is skipped through L() only when the result is
        // exactly 16 and x() is true; otherwise everything is emitted.
        if ((`$changed` and 17) == 16 && `$composer`.x()) {
          `$composer`.L()
        } else {
          r0_2.E(
            t4.d_2.D(Strings.invited_total_active, `$composer`),
            response.totals.active.toString(),
            AppColors.highlight,
            `$composer`,
            384
          )
          v.e_2.b(`$composer`, androidx.compose.foundation.layout.c_2.c(Z.l_2.a, 8f))
          r0_2.E(
            t4.d_2.D(Strings.invited_total_inactive, `$composer`),
            response.totals.inactive.toString(),
            AppColors.textSecondary,
            `$composer`,
            384
          )
          v.e_2.b(`$composer`, androidx.compose.foundation.layout.c_2.c(Z.l_2.a, 8f))
          // The rewards value is not printed raw: rewardGb is the single argument to the
          // invited_reward_gb string.
          r0_2.E(
            t4.d_2.D(Strings.invited_total_rewards, `$composer`),
            t4.d_2.E(
              Strings.invited_reward_gb,
              arrayOf<Any?>(response.totals.rewardGb),
              `$composer`
            ),
            AppColors.textMuted,
            `$composer`,
            384
          )
        }
        return
      }

      1 -> {
        if ((`$changed` and 17) == 16 && `$composer`.x()) {
          `$composer`.L()
        } else {
          response.invitedUsers.forEachIndexed { index, item ->
            r0_2.q(item, `$composer`, 0)
            // R(...) here and p(false) below always run as a pair for every item, the last
            // included. Only the divider inside is conditional, so the group stays balanced.
            `$composer`.R(-1225733394)
            // No divider after the last invited user
            if (index < response.invitedUsers.lastIndex) {
              val dividerColor = g0.v_2.b(0.3f, AppColors.outline)
              J.k1_2.d(
                androidx.compose.foundation.layout.a_2.j(
                  16f,
                  0.0f,
                  2,
                  Z.l_2.a
                ), 0.0f, dividerColor, `$composer`, 390, 2)
            }
            `$composer`.p(false)
          }
        }
        return
      }

      else -> {
        if ((`$changed` and 17) == 16 && `$composer`.x()) {
          `$composer`.L()
        } else {
          val title = t4.d_2.D(Strings.referral_how_it_works, `$composer`)
          val typography = d2_2.a
          // Each text takes a different field of the same c2_2 read for d2_2.a: i for the title, k
          // for the rates, l for the cap.
          val titleStyle = (`$composer`.k(typography) as c2_2).i
          Z1.b(
            title,
            null,
            AppColors.textPrimary,
            0L,
            null,
            M0.k_2.j,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            titleStyle,
            `$composer`,
            196992,
            0,
            65498
          )
          v.e_2.b(`$composer`, androidx.compose.foundation.layout.c_2.c(Z.l_2.a, 8f))
          // Both rates go through K3.a_2.T before substitution. Primary comes before secondary,
          // and that order must match the placeholders in referral_rates_desc.
          val ratesText = t4.d_2.E(
            Strings.referral_rates_desc,
            arrayOf<Any?>(
              K3.a_2.T(
                response.rates.primary
              ),
              K3.a_2.T(
                response.rates.secondary
              )
            ),
            `$composer`
          )
          val ratesStyle = (`$composer`.k(typography) as c2_2).k
          Z1.b(
            ratesText,
            null,
            AppColors.textSecondary,
            0L,
            null,
            null,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            ratesStyle,
            `$composer`,
            384,
            0,
            65530
          )
          v.e_2.b(`$composer`, androidx.compose.foundation.layout.c_2.c(Z.l_2.a, 8f))
          // monthlyCap is passed unformatted as the only argument to referral_monthly_cap.
          Z1.b(
            t4.d_2.E(Strings.referral_monthly_cap, arrayOf<Any?>(response.limits.monthlyCap), `$composer`),
            null,
            AppColors.textSecondary,
            0L,
            null,
            null,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            (`$composer`.k(typography) as c2_2).l,
            `$composer`,
            384,
            0,
            65530
          )
        }
        return
      }
    }
  }
}
