/*
 * Places a crypto checkout order. It serializes the item and chain into a request body, sends it
 * with token-refresh retry, then moves the state to the CRYPTO stage. It then restarts the
 * countdown and polling coroutines, which read orderId and expiresAtMs from that state.
 */
package app.checkout

import androidx.lifecycle.viewModelScope
import com.google.crypto.tink.shaded.protobuf.f0_2
import app.network.checkout
import com.fenremex.vpn.data.CheckoutRequest
import com.fenremex.vpn.data.CheckoutResponseDto
import java.time.Instant
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * 为所选 [chainName] 创建订单。 成功后进入链上支付阶段，并启动倒计时与订单状态轮询。
 */
internal suspend fun PurchaseViewModel.createCheckoutOrder(item: CheckoutItem, chainName: String) {
    // Clearing error here drops any message left from an earlier attempt.
    uiState.update { it.copy(starting = true, error = null) }
    val dto: CheckoutResponseDto = try {
        val body = repository.json.encodeToString(
            CheckoutRequest.serializer(),
            CheckoutRequest(item.kind, item.id, cryptoChain = chainName),
        )
        repository.retryWithRefresh { repository.checkout(body) }
    } catch (t: Throwable) {
        uiState.update { it.copy(starting = false, error = f0_2.p0(getApplication(), t)) }
        return
    }
    // A timestamp that fails ISO-8601 parsing becomes null instead of throwing, so the countdown
    // exits at once.
    val expiresMs = dto.expiresAt?.let { runCatching { Instant.parse(it).toEpochMilli() }.getOrNull() }
    uiState.update {
        it.copy(
            starting = false,
            stage = CheckoutStage.CRYPTO,
            orderId = dto.orderId,
            chain = dto.chain ?: chainName,
            wallet = dto.wallet,
            expectedUsdt = dto.expectedUsdt,
            expiresAtMs = expiresMs,
        )
    }
    // The previous job is cancelled first, so repeated orders never leave two countdowns or
    // pollers writing the same state.
    paymentJob?.cancel()
    paymentJob = viewModelScope.launch { runExpiryCountdown() }
    expiryJob?.cancel()
    expiryJob = viewModelScope.launch { pollOrderStatus() }
}
