package app.network

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Unread news count shown as a badge.
 */
class StatsStore {
    val unreadCount = MutableStateFlow(0)

    fun setUnreadCount(count: Int) {
        unreadCount.value = count
    }
}
