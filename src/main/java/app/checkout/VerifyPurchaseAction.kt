/*
 * Verifies a receipt by posting it as a JSON CryptoVerifyRequest through ApiCall with
 * refresh-retry, then reading the result as a CryptoVerifyResponseDto. Status "PAID" leads to
 * markSuccess. Any other status records the sub-state, the confirmation counts and the server
 * message as the error.
 */
package app.checkout

import android.app.Application
import app.network.ApiCall
import app.network.ApiException
import com.google.crypto.tink.shaded.protobuf.f0_2
import com.fenremex.vpn.data.CryptoVerifyRequest
import com.fenremex.vpn.data.CryptoVerifyResponseDto
import kotlinx.coroutines.flow.update

internal suspend fun PurchaseViewModel.verifyPurchase(receipt: String) {
    uiState.update { it.copy(verifying = true, error = null) }
    runCatching {
        repository.retryWithRefresh(
            ApiCall(repository, repository.json.encodeToString(CryptoVerifyRequest.serializer(), CryptoVerifyRequest(receipt)), null, 18)
        ) as CryptoVerifyResponseDto
    }.onSuccess { r ->
        if (r.status == "PAID") {
            markSuccess()
        } else {
            uiState.update { it.copy(verifying = false, subState = r.subState, confirmations = r.confirmations, requiredConfirmations = r.requiredConfirmations, error = r.message) }
        }
    }.onFailure { e ->
        val msg = f0_2.p0(getApplication<Application>(), e)
        // An ApiException with code "EXPIRED" moves the flow to the EXPIRED stage; any other
        // failure shows the message and stops verifying.
        if (e is ApiException && e.code == "EXPIRED") markExpired() else uiState.update { it.copy(verifying = false, error = msg) }
    }
}
