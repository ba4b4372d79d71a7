/*
 * Fetches usage sessions with refresh-retry, setting loading first and then storing either the
 * returned sessions or, as error, the f0_2.p0 value for the failure; loading is cleared on both
 * paths.
 */
package app.checkout

import android.app.Application
import app.network.usageSessions
import com.google.crypto.tink.shaded.protobuf.f0_2
import kotlinx.coroutines.flow.update

internal suspend fun UsageViewModel.fetchUsageSessions() {
    uiState.update { it.copy(loading = true, error = null) }
    runCatching { repository.retryWithRefresh { repository.usageSessions() } }
        .onSuccess { uiState.update { state -> state.copy(loading = false, sessions = it.sessions) } }
        .onFailure { uiState.update { state -> state.copy(loading = false, error = f0_2.p0(getApplication<Application>(), it)) } }
}
