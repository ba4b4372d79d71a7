/*
 * Holds usage sessions state in a state flow, along with the repository that fetchUsageSessions
 * calls; the screen reads the state read-only through stateFlow.
 */
package app.checkout

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.fenremex.vpn.ChinaVpnApplication
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

/** 会话历史 */
class UsageViewModel(application: Application) : AndroidViewModel(application) {
    val repository = (application as ChinaVpnApplication).container.getRepository()
    val uiState = MutableStateFlow(UsageSessionsUiState())
    val stateFlow = uiState.asStateFlow()

}
