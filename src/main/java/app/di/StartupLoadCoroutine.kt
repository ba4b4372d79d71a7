/*
 * Runs ConnectPolicyCoroutine for the activity's view model on the IO dispatcher and unwraps its
 * Result, so a failure is rethrown to the caller instead of returned.
 */
package app.di

import app.update.ConnectPolicyCoroutine
import com.fenremex.vpn.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class StartupLoadCoroutine(
    private val activity: MainActivity
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        val mainViewModel = this.activity.viewModel
        // The view model work yields a Result; hand back its value
        return (withContext(Dispatchers.IO, ConnectPolicyCoroutine(mainViewModel)) as Result<*>).getOrThrow()
    }
}
