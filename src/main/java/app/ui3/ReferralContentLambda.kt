/*
 * Draws one of three blocks of referral data from a single ReferralResponse, chosen by mode. Mode
 * 0 shows three labelled totals, mode 1 lists the invited users with dividers between them, and
 * any other value shows a titled explanation of the rates and the monthly cap. Each block is
 * emitted straight into the Composer passed in, and no mode reads the ColumnScope receiver. The
 * object keeps no state beyond the response and the mode, so one instance always draws the same
 * block from the same data.
 */
package app.ui3

import J.Z1
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import J.d2_2
import app.di.StringResources
import ui.theme.AppTheme
import com.google.crypto.tink.shaded.protobuf.r0_2
import com.fenremex.vpn.data.ReferralResponse

class ReferralContentLambda(private val response: ReferralResponse, private val mode: Int) :
  Function3<ColumnScope, Composer, Int, Unit> {
  override fun invoke(
    `$this$GlassCard`: ColumnScope,
    `$composer`: Composer,
    `$changed`: Int,
  ) {
    val response = this.response

    when(this.mode) {
      0 -> {
        // Skips only when the 16 bit of $changed is set, the 1 bit is clear and the composer
        // allows skipping; for example $changed = 16 gives 16 and may skip, while 17 gives 17 and
        // always recomposes.
        if ((`$changed` and 17) == 16 && `$composer`.skipping) {
          `$composer`.skipToGroupEnd()
        } else {
          // Only the active count uses colorSecondary; the inactive and rewards rows both use
          // colorOnSurface.
          r0_2.E(
            t4.d_2.D(StringResources.invited_total_active, `$composer`),
            response.totals.invitedActive.toString(),
            AppTheme.colorSecondary,
            `$composer`,
            384
          )
          layout.Spacers.spacer(`$composer`, androidx.compose.foundation.layout.c_2.c(Modifier, 8f))
          r0_2.E(
            t4.d_2.D(StringResources.invited_total_inactive, `$composer`),
            response.totals.invitedInactive.toString(),
            AppTheme.colorOnSurface,
            `$composer`,
            384
          )
          layout.Spacers.spacer(`$composer`, androidx.compose.foundation.layout.c_2.c(Modifier, 8f))
          // The rewards value is formatted from invited_reward_gb with rewardGb as its only
          // argument, unlike the two counts above, which are passed as plain toString() text.
          r0_2.E(
            t4.d_2.D(StringResources.invited_total_rewards, `$composer`),
            t4.d_2.E(
              StringResources.invited_reward_gb,
              arrayOf<Any?>(response.totals.rewardGb),
              `$composer`
            ),
            AppTheme.colorOnSurface,
            `$composer`,
            384
          )
        }
        return
      }

      1 -> {
        if ((`$changed` and 17) == 16 && `$composer`.skipping) {
          `$composer`.skipToGroupEnd()
        } else {
          // An empty invited list draws nothing in this mode.
          response.invited.forEachIndexed { index, item ->
            r0_2.q(item, `$composer`, 0)
            // The replace group wraps the optional divider so rows with and without one keep
            // separate groups; with three invited users, indexes 0 and 1 get a divider and index 2
            // does not.
            `$composer`.startReplaceGroup(-1225733394)
            // No divider after the last invited user
            if (index < response.invited.lastIndex) {
              val dividerColor = g0.v_2.b(0.3f, AppTheme.colorOutline)
              J.k1_2.d(
                androidx.compose.foundation.layout.a_2.j(
                  16f,
                  0.0f,
                  2,
                  Modifier
                ), 0.0f, dividerColor, `$composer`, 390, 2)
            }
            `$composer`.endReplaceGroup()
          }
        }
        return
      }

      else -> {
        if ((`$changed` and 17) == 16 && `$composer`.skipping) {
          `$composer`.skipToGroupEnd()
        } else {
          val title = t4.d_2.D(StringResources.referral_how_it_works, `$composer`)
          val typography = d2_2.a
          // Each text takes a different field of the same Typography read for d2_2.a: titleSmall for the title, bodyMedium
          // for the rates, bodySmall for the cap.
          val titleStyle = (`$composer`.consume(typography) as Typography).titleSmall
          Z1.b(
            title,
            null,
            AppTheme.colorOnBackground,
            0L,
            null,
            FontWeight.SemiBold,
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
          layout.Spacers.spacer(`$composer`, androidx.compose.foundation.layout.c_2.c(Modifier, 8f))
          // Both rates go through K3.a_2.T before being placed into referral_rates_desc,
          // referrerPct first and invitedPct second, so the string's argument order must match
          // this array.
          val ratesText = t4.d_2.E(
            StringResources.referral_rates_desc,
            arrayOf<Any?>(
              K3.a_2.T(
                response.rates.referrerPct
              ),
              K3.a_2.T(
                response.rates.invitedPct
              )
            ),
            `$composer`
          )
          val ratesStyle = (`$composer`.consume(typography) as Typography).bodyMedium
          Z1.b(
            ratesText,
            null,
            AppTheme.colorOnSurface,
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
          layout.Spacers.spacer(`$composer`, androidx.compose.foundation.layout.c_2.c(Modifier, 8f))
          // The cap text takes capGb from response.monthly as its single format argument.
          Z1.b(
            t4.d_2.E(StringResources.referral_monthly_cap, arrayOf<Any?>(response.monthly.capGb), `$composer`),
            null,
            AppTheme.colorOnSurface,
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
            (`$composer`.consume(typography) as Typography).bodySmall,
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
