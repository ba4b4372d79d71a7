/*
 * Supplies composable content as a three-argument function, with the constructor's type choosing
 * one of four layouts and text filling them. The second argument must be the Composer and the
 * third the changed mask as a Number. Each branch either skips its group or emits its content
 * through runComposable with that composer, then returns Unit. Types 0 and 2 show the text plain
 * or bold, and type 1 shows a checkout crypto header with the text highlighted. Any other type
 * shows a faded large title over a no-data line.
 */
package app.vpn.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.common.HighlightedText
import app.widgets.runComposable
import app.widgets.themeColor
import ui.theme.AppTheme
import com.fenremex.vpn.R

/**
 * text may be null only for type 1; the other types force it with !! and throw
 * NullPointerException on null.
 */
class ComposeLambdaHost(
    private val text: String?,
    private val type: Int,
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p0: Any?, p1: Any?, p2: Any?): Any {
        when (type) {
        0 -> {
            val composer = p1 as Composer
            val changed = (p2 as Number).toInt()
            // The group is skipped only when the changed mask, ANDed with 0x11, equals 16 (bit 4
            // set, bit 0 clear) and the composer allows skipping. For example, mask 0x10 skips,
            // while 0x11 or 0x00 recompose.
            if ((changed and 0x11) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else runComposable(composer) {
                Text(
                    text = text!!,
                )
            }
            return Unit
        }

        1 -> {
            val composer = p1 as Composer
            val changed = (p2 as Number).toInt()
            if ((changed and 0x11) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else runComposable(composer) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        text = stringResource(R.string.checkout_usdt_title),
                        color = themeColor(AppTheme.colorOnBackground),
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.titleMedium,
                    )
                    // The title sits at the row's left in every case. With SpaceBetween, a
                    // non-null text is pushed to the right end, and null leaves the title alone.
                    if (text != null) {
                        HighlightedText(text, null, themeColor(AppTheme.colorOnSurfaceVariant))
                    }
                }
                Spacer(
                    modifier = Modifier.height(10.dp),
                )
                Text(
                    text = stringResource(R.string.checkout_crypto_send_exact),
                    color = themeColor(AppTheme.colorOnSurface),
                    style = MaterialTheme.typography.bodySmall,
                )
            }
            return Unit
        }

        2 -> {
            val composer = p1 as Composer
            val changed = (p2 as Number).toInt()
            if ((changed and 0x11) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else runComposable(composer) {
                Text(
                    text = text!!,
                    fontWeight = FontWeight.Bold,
                )
            }
            return Unit
        }

        else -> {
            val composer = p1 as Composer
            val changed = (p2 as Number).toInt()
            if ((changed and 0x11) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else runComposable(composer) {
                // This branch is reached for every type other than 0, 1 and 2, so type 7 also
                // renders this title over the profile no-data message. The title uses the
                // on-background colour at 70% alpha.
                Text(
                    text = text!!,
                    color = themeColor(AppTheme.colorOnBackground).copy(alpha = 0.7f),
                    style = MaterialTheme.typography.titleLarge,
                )
                Spacer(
                    modifier = Modifier.height(4.dp),
                )
                Text(
                    text = stringResource(R.string.profile_no_data),
                    color = themeColor(AppTheme.colorOnSurface),
                    style = MaterialTheme.typography.bodyMedium,
                )
            }
            return Unit
        }
    }
    }
}
