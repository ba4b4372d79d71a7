/*
 * Emits the content of one recharge card, with the layout picked by variant. Variant 0 shows the
 * store title and description with a primary button. Any other value shows the web title and
 * description with a secondary button. Both variants emit, in order, a title, an 8 unit spacer, a
 * description, a 16 unit spacer and the button, so the caller's column stacks them top to bottom.
 * The body only runs when the flags and the composer's skipping state allow it.
 */
package app.ui3

import J.Z1
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.fenremex.vpn.R
import layout.Spacers
import com.google.crypto.tink.shaded.protobuf.s0_2
import ui.theme.AppTheme

/**
 * Both variants hand the same onClick to their button. variant only picks the texts and the button
 * kind, and any value other than 0 selects the web card.
 */
class RechargeCardContent(
    private val onClick: () -> Unit,
    private val variant: Int,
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
                    // Title and description use titleMedium and bodyMedium from the consumed
                    // Typography, with the background and surface colors from AppTheme.
                    val title = t4.d_2.D(R.string.recharge_vpn_title, composer)
                    val typography = J.d2_2.a
                    val titleStyle = (composer.consume(typography) as Typography).titleMedium
                    Z1.b(
                        title, null, AppTheme.colorOnBackground, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, titleStyle, composer, 384, 0, 65530
                    )
                    val modifier = Modifier
                    Spacers.spacer(composer, androidx.compose.foundation.layout.c_2.c(modifier, 8f))
                    val description = t4.d_2.D(R.string.recharge_vpn_desc, composer)
                    val descriptionStyle = (composer.consume(typography) as Typography).bodyMedium
                    Z1.b(
                        description, null, AppTheme.colorOnSurface, 0L, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, descriptionStyle, composer, 384, 0, 65530
                    )
                    Spacers.spacer(composer, androidx.compose.foundation.layout.c_2.c(modifier, 16f))
                    s0_2.PrimaryButton(
                        t4.d_2.D(R.string.recharge_play_store_btn, composer),
                        onClick,
                        null,
                        false,
                        false,
                        composer,
                        0,
                        28
                    )
                    return@invoke
                }
                // Reached only when the gate fails. The composer keeps this group's previous
                // output.
                composer.skipToGroupEnd()
                return@invoke
            }

            else -> {
                // Masking with 0x11 keeps bits 0 and 4. Flags of 16 give 16, so composer.skipping
                // decides. Flags of 17 or 0 give 17 or 0, so the body always runs.
                if ((flags and 0x11) != 16 || !composer.skipping) {
                    val title = t4.d_2.D(R.string.recharge_web_title, composer)
                    val typography = J.d2_2.a
                    val titleStyle = (composer.consume(typography) as Typography).titleMedium
                    Z1.b(
                        title, null, AppTheme.colorOnBackground, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, titleStyle, composer, 384, 0, 65530
                    )
                    val modifier = Modifier
                    Spacers.spacer(composer, androidx.compose.foundation.layout.c_2.c(modifier, 8f))
                    val description = t4.d_2.D(R.string.recharge_web_desc, composer)
                    val descriptionStyle = (composer.consume(typography) as Typography).bodyMedium
                    Z1.b(
                        description, null, AppTheme.colorOnSurface, 0L, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, descriptionStyle, composer, 384, 0, 65530
                    )
                    Spacers.spacer(composer, androidx.compose.foundation.layout.c_2.c(modifier, 16f))
                    val btnLabel = t4.d_2.D(R.string.recharge_web_btn, composer)
                    // The label and onClick sit at different positions than in the PrimaryButton
                    // call above, so these arguments cannot simply be reordered to match it.
                    s0_2.SecondaryButton(0, 12, onClick, composer, null, btnLabel, false)
                    return@invoke
                }
                composer.skipToGroupEnd()
                return@invoke
            }
        }
    }
}
