/*
 * Marks the news item for sessionDate read in both the personal and system lists before the server
 * knows, and lowers the unread count by one. It then sends an ApiCall for that date and reloads
 * news whatever the call's outcome.
 */
package app.checkout

import app.news.ui.markNewsItemRead
import app.network.ApiCall
import com.fenremex.vpn.data.NewsFeedResponse
import java.time.Instant
import kotlinx.coroutines.flow.update

internal suspend fun NewsViewModel.loadPreviousNewsPage(sessionDate: String) {
    val current = uiState.value.feed
    if (current != null) {
        val nowIso = Instant.now().toString()
        // Clamped at zero, so a count of 0 stays 0 instead of becoming -1.
        val totalUnread = maxOf(0, current.totalUnread - 1)
        container.getStatsStore().setUnreadCount(totalUnread)
        val updatedFeed = NewsFeedResponse(
            preview = current.preview,
            totalUnread = totalUnread,
            personal = markNewsItemRead(current.personal, sessionDate, nowIso),
            system = markNewsItemRead(current.system, sessionDate, nowIso),
        )
        uiState.update { state -> state.copy(feed = updatedFeed) }
    }
    // Failures are swallowed by runCatching; refreshNews then brings the local state in line with
    // the server.
    runCatching { container.getRepository().retryWithRefresh(ApiCall(container.getRepository(), sessionDate, null, 8)) }
    // 不论结果都重新拉取
    refreshNews()
}
