/*
 * Loads server status through the repository's refresh-retry wrapper, saves a successful response
 * as JSON with a save timestamp in the cache prefs, and publishes it to the view model's state. On
 * failure it clears loading and sets an error only when no earlier data is on screen.
 */
package app.checkout

import android.app.Application
import app.network.serverStatus
import com.google.crypto.tink.shaded.protobuf.f0_2
import com.fenremex.vpn.data.ServerStatusResponse
import kotlinx.coroutines.flow.update

internal suspend fun ServerStatusViewModel.fetchServerStatus(force: Boolean) {
    // Only a forced fetch shows the spinner; a background fetch leaves the current screen as it
    // is.
    if (force) uiState.update { it.copy(loading = true, error = null) }
    runCatching { repository.retryWithRefresh { repository.serverStatus() } }
        .onSuccess { response ->
            settings.prefs.edit()
                .putString("status", settings.json.encodeToString(ServerStatusResponse.serializer(), response))
                .putLong("saved_at_ms", System.currentTimeMillis())
                .apply()
            // Replacing the whole state resets loading and error to their defaults.
            uiState.value = ServerStatusUiState(data = response)
        }
        .onFailure { error ->
            // 已有数据时不显示错误
            uiState.update { it.copy(loading = false, error = if (it.data != null) null else f0_2.p0(getApplication<Application>(), error)) }
        }
}
