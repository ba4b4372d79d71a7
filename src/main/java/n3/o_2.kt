package n3

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composer
import app.ui3.ScreenContent2
import app.widgets.runComposable

/**
 * Screen content on the app background with two captured actions, by kind. Kind 3 is the recharge
 * screen: ScreenContent2's recharge body (its title, then the in-app (Play Store) card and the
 * website card, RechargeCardContent variants 0 and 1).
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
        runComposable(composer) { with(ScreenContent2()) { scope.rechargeScreen(first, second) } }
    }
}
