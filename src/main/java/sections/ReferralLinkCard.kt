package sections

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.widgets.runComposable
import app.widgets.themeColor
import com.fenremex.vpn.R
import com.fenremex.vpn.data.ReferralResponse
import ui.theme.AppTheme

/**
 * A referral card built from the referral response, by kind; kind 2 is the "how it works" card:
 * both reward rates and the monthly reward limit.
 */
class ReferralLinkCard(private val response: ReferralResponse, @Suppress("unused") private val kind: Int) :
    (ColumnScope, Composer, Int) -> Unit {
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        if ((changed and 17) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        runComposable(composer) {
            Text(
                stringResource(R.string.referral_how_it_works),
                color = themeColor(AppTheme.colorOnBackground),
                style = MaterialTheme.typography.titleSmall,
                fontWeight = FontWeight.SemiBold,
            )
            Spacer(Modifier.height(6.dp))
            Text(
                stringResource(
                    R.string.referral_rates_desc,
                    "${response.rates.referrerPct.toInt()}%",
                    "${response.rates.invitedPct.toInt()}%",
                ),
                color = themeColor(AppTheme.colorOnSurface),
                style = MaterialTheme.typography.bodyMedium,
            )
            Spacer(Modifier.height(6.dp))
            Text(
                stringResource(R.string.referral_monthly_cap, response.monthly.capGb),
                color = themeColor(AppTheme.colorOnSurface),
                style = MaterialTheme.typography.bodySmall,
            )
        }
    }
}
