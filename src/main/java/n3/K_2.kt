package n3

import app.devices.ReferralViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The devices screen's load effect: loads the device list once the screen is shown (a list already
 * on screen refreshes quietly). The continuation argument is the minified build's completion slot
 * and is always null.
 */
class K_2(
    private val viewModel: ReferralViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.loadReferral(false)
    }
}
