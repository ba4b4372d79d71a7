package app.di

import app.ui.UiEventHandler
import com.fenremex.vpn.MainActivity
import kotlinx.coroutines.CoroutineScope

/**
 * The main screen's LaunchedEffect(Unit) body: collects the view model's UI events for as long as
 * the screen is composed.
 */
class MainActivityCollector(private val activity: MainActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = collectUiEvents()

    suspend fun collectUiEvents() {
        // Suspends until the flow completes or the calling coroutine is cancelled.
        activity.viewModel.scrollToStatus.collect(UiEventHandler(3, activity))
    }
}
