/*
 * Drives the checkout state: chain selection, starting an order, and the terminal stages. All
 * state lives in one MutableStateFlow that is exposed read-only. paymentJob and expiryJob hold
 * background work, and the expiry, success and reset paths cancel them, as does onCleared when the
 * view model is destroyed.
 */
package app.checkout

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.fenremex.vpn.ChinaVpnApplication
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** 付款/购买 */
class PurchaseViewModel(application: Application) : AndroidViewModel(application) {
    val repository = (application as ChinaVpnApplication).container.getRepository()
    val uiState = MutableStateFlow(CheckoutUiState())
    val stateFlow = uiState.asStateFlow()

    fun markExpired() {
        // SUCCESS is final, so a late expiry cannot overwrite a completed purchase.
        if (uiState.value.stage == CheckoutStage.SUCCESS) return
        uiState.update { it.copy(stage = CheckoutStage.EXPIRED, verifying = false) }
        cancelPendingJobs()
    }

    fun markSuccess() {
        uiState.update { it.copy(stage = CheckoutStage.SUCCESS, verifying = false) }
        cancelPendingJobs()
    }

    /**
     * Returns to method selection, clearing the wallet, confirmation counts and error; the item
     * and selected chain are kept.
     */
    fun resetSelection() {
        paymentJob?.cancel()
        expiryJob?.cancel()
        uiState.update {
            it.copy(
                stage = CheckoutStage.SELECT_METHOD,
                methodsLoading = false,
                verifying = false,
                wallet = null,
                confirmations = null,
                requiredConfirmations = null,
                error = null,
            )
        }
    }

    fun startPurchase() {
        // Needs an item and no start already in progress. The chain falls back to the first listed
        // crypto chain, and with no chain at all the call does nothing.
        val item = uiState.value.item ?: return
        if (uiState.value.starting) return
        val chain = uiState.value.selectedChain ?: uiState.value.cryptoChains.firstOrNull() ?: return
        viewModelScope.launch {
            createCheckoutOrder(item, chain)
        }
    }

    fun selectChain(chain: String) {
        uiState.update { it.copy(selectedChain = chain) }
    }

    /**
     * Not set within this class; cancelling is a no-op while it is null.
     */
    var paymentJob: Job? = null
    var expiryJob: Job? = null

    internal fun cancelPendingJobs() {
        paymentJob?.cancel()
        expiryJob?.cancel()
    }

    override fun onCleared() {
        cancelPendingJobs()
    }

}
