/*
 * Fetches the payment methods and fills the method flags, chain list and default chain into the
 * state. On failure it ends loading with an error.
 */
package app.checkout

import com.google.crypto.tink.shaded.protobuf.f0_2
import app.network.billingMethods
import com.fenremex.vpn.data.PaymentMethodsDto
import kotlinx.coroutines.flow.update

internal suspend fun PurchaseViewModel.loadPaymentMethods() {
    val methods: PaymentMethodsDto = try {
        repository.retryWithRefresh { repository.billingMethods() }
    } catch (t: Throwable) {
        uiState.update { it.copy(methodsLoading = false, error = f0_2.p0(getApplication(), t)) }
        return
    }
    val chains = methods.cryptoChains
    // 仅当后端开启加密支付且至少有一条可用链时才提供该方式。
    val crypto = methods.crypto && chains.isNotEmpty()
    // The first chain is preselected. With an empty list, selectedChain becomes null and crypto is
    // unavailable.
    uiState.update {
        it.copy(
            methodsLoading = false,
            wechatAvailable = methods.wechat,
            cryptoAvailable = crypto,
            cryptoChains = chains,
            selectedChain = chains.firstOrNull(),
        )
    }
}
