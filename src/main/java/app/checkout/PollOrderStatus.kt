/*
 * Polls orderStatus until the order id is null or the stage is no longer WECHAT or CRYPTO. A stage
 * change made elsewhere therefore stops the loop on its next tick.
 */
package app.checkout

import app.network.orderStatus
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

/**
 * 订单处于微信或链上支付阶段时，每 5 秒查询一次订单状态，
 * 并处理 PAID、EXPIRED、FAILED 结果。 查询失败时等待下一轮。
 */
internal suspend fun PurchaseViewModel.pollOrderStatus() {
    while (true) {
        // The wait comes before the first query, so the first check runs five seconds after
        // launch.
        delay(5000)
        val snap = uiState.value
        val id = snap.orderId ?: break
        if (snap.stage != CheckoutStage.WECHAT && snap.stage != CheckoutStage.CRYPTO) break
        val status = try {
            repository.retryWithRefresh { repository.orderStatus(id) }
        } catch (_: Throwable) {
            continue
        }
        // Any other status string changes nothing, and polling continues.
        when (status.status) {
            "PAID" -> markSuccess()
            "EXPIRED" -> markExpired()
            "FAILED" -> {
                uiState.update { it.copy(stage = CheckoutStage.FAILED) }
                cancelPendingJobs()
            }
        }
    }
}
