/*
 * Sends the FCM token through ApiCall, ignores any failure, then reloads news.
 */
package app.checkout

import app.network.ApiCall

internal suspend fun NewsViewModel.submitToken(fcmToken: String) {
    runCatching { container.getRepository().retryWithRefresh(ApiCall(container.getRepository(), fcmToken, null, 4)) }
    refreshNews()
}
