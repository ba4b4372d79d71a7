package app.checkout

import android.app.Application
import app.network.VpnApiSuspendCall
import com.google.crypto.tink.shaded.protobuf.errorMessageFor
import com.fenremex.vpn.data.UsageSessionsResponse
import kotlinx.coroutines.flow.update

internal suspend fun UsageViewModel.fetchUsageSessions() {
    // Each fetch clears the last error first.
    uiState.update { it.copy(loading = true, error = null) }
    // On failure the previous sessions stay; only loading and error change.
    runCatching { repository.retryWithRefresh(VpnApiSuspendCall(6, repository, null)) as UsageSessionsResponse }
        .onSuccess { uiState.update { state -> state.copy(loading = false, sessions = it.sessions) } }
        .onFailure { uiState.update { state -> state.copy(loading = false, error = errorMessageFor(getApplication<Application>(), it)) } }
}
