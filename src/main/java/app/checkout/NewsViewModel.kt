/*
 * Holds news screen state in a state flow and reloads the feed from the repository in the view
 * model scope, using the saved locale as the language. A success replaces the state and copies the
 * unread count to the stats store. A failure keeps the old feed and only clears loading.
 */
package app.checkout

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.network.getNews
import com.fenremex.vpn.ChinaVpnApplication
import com.fenremex.vpn.data.NewsFeedResponse
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class NewsViewModel(application: Application) : AndroidViewModel(application) {
    val container = (application as ChinaVpnApplication).container
    val uiState = MutableStateFlow(NewsUiState())
    val stateFlow = uiState.asStateFlow()

    fun refreshNews() {
        viewModelScope.launch {
            // 已有数据时静默刷新
            uiState.update { it.copy(loading = it.feed == null) }
            runCatching {
                val appSettings = container.getLocaleStore()
                val savedLanguage = appSettings.getLocale(getApplication())
                val repository = container.getRepository()
                val trimmed = savedLanguage.trim()
                // 未设置语言时回退到英文
                val language = if (trimmed.isBlank()) "en" else trimmed
                repository.retryWithRefresh { repository.getNews(language) }
            }.onSuccess { response ->
                container.getStatsStore().setUnreadCount(response.totalUnread)
                uiState.update { NewsUiState(loading = false, feed = response) }
            }.onFailure {
                // The previous feed is kept, so the screen goes on showing it.
                uiState.update { state -> state.copy(loading = false) }
            }
        }
    }

}
