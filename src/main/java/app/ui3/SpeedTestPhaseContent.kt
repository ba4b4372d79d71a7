/*
 * Composes the label for one speed-test phase inside animated content: a centred column with the
 * phase name in the constructor's color and a step caption below it. The phase comes from the
 * animated-content call, so the name follows whichever phase is on screen. step is fixed by the
 * constructor and is not derived from the phase, so the two can disagree if the caller passes
 * mismatched values.
 */
package app.ui3

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.Composer
import app.widgets.runComposable
import app.widgets.themeColor
import ui.theme.AppTheme
import app.vpn.ui.SpeedTestPhase
import com.fenremex.vpn.R

class SpeedTestPhaseContent(
    private val color: Color,
    private val step: Int
) : (AnimatedContentScope, SpeedTestPhase, Composer, Int) -> Unit {
    override fun invoke(view: AnimatedContentScope, currentPhase: SpeedTestPhase, composer: Composer, changed: Int) = runComposable(composer) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            // The when has no else branch, so every SpeedTestPhase value needs its own string
            // here, and a new phase needs a new branch.
            val text = when (currentPhase) {
                SpeedTestPhase.DOWNLOAD -> stringResource(R.string.speedtest_phase_download)
                SpeedTestPhase.PING -> stringResource(R.string.speedtest_phase_ping)
                SpeedTestPhase.UPLOAD -> stringResource(R.string.speedtest_phase_upload)
            }
            Text(text = text, style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Medium, color = color, textAlign = TextAlign.Center)
            Spacer(Modifier.height(4.dp))
            // Current step out of three phases
            Text(text = stringResource(R.string.speedtest_step, step, 3), style = MaterialTheme.typography.labelMedium, color = themeColor(AppTheme.colorOnSurface))
        }
    }
}
