package app.di

import app.ui.UiEventHandler
import com.fenremex.vpn.MainActivity

class MainActivityCollector(private val activity: MainActivity) {
    suspend fun collectUiEvents() {
        // Suspends until the flow completes or the calling coroutine is cancelled.
        activity.viewModel.uiEventFlow.events.collect(UiEventHandler(3, activity))
    }
}
