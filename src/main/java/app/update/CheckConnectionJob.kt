package app.update

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The disconnect button's job (MainActions code 1), launched on the view model's dispatcher and kept
 * as its reconnectJob: the disconnect is marked as the user's own, then the session is shut down.
 * MainActions builds it as the compiled lambda it stands for, with a null continuation.
 */
internal class CheckConnectionJob(
    private val viewModel: MainViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.manualDisconnect = true
        viewModel.shutdownSession()
    }
}
