package n3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.ui3.RechargeCardContent
import app.widgets.Cards
import app.widgets.runComposable
import app.widgets.themeColor
import com.fenremex.vpn.R
import ui.theme.AppTheme
import ui.theme.ComponentSizes

/**
 * Screen content on the app background with two captured actions, by kind. Kind 3 is the recharge
 * screen: its title, then the in-app (Play Store) card and the website card
 * (RechargeCardContent variants 0 and 1), scrolling.
 */
class o_2(
    private val first: () -> Unit,
    @Suppress("unused") private val kind: Int,
    private val second: () -> Unit,
) : (BoxScope, Composer, Int) -> Unit {
    override fun invoke(scope: BoxScope, composer: Composer, changed: Int) {
        if ((changed and 17) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        runComposable(composer) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .padding(ComponentSizes.smallSize.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
            ) {
                Text(
                    stringResource(R.string.screen_recharge),
                    color = themeColor(AppTheme.colorOnBackground),
                    style = MaterialTheme.typography.headlineSmall,
                    fontWeight = FontWeight.SemiBold,
                )
                Cards.GlassCard { RechargeCardContent(first, 0)(this, currentComposer, 0) }
                Cards.GlassCard { RechargeCardContent(second, 1)(this, currentComposer, 0) }
            }
        }
    }
}
