package app.bootstrap.screens

import app.devices.ReferralViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Effect of the profile route: every event the referral view model emits runs [onContinue]. The
 * continuation argument is the minified build's completion slot and is always null.
 */
class ContinueEffect(
    private val viewModel: ReferralViewModel,
    private val onContinue: () -> Unit,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.collectFlowAction(onContinue)
    }
}
