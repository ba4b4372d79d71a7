/*
 * Revokes one device: run marks it in bootstrapState.revokingId, posts its id as JSON, and on
 * success drops it from the local list, takes the new allowance from the response, shows a success
 * message and calls loadReferral(true). Every outcome resets revokingId to null; an expired
 * session emits on eventFlow instead of setting an error.
 */
package app.devices

import android.app.Application
import app.di.StringResources
import app.network.ApiCall
import app.network.SessionExpiredException
import com.google.crypto.tink.shaded.protobuf.f0_2
import com.fenremex.vpn.data.RevokeVpnDeviceRequest
import com.fenremex.vpn.data.RevokeVpnDeviceResponse
import kotlinx.coroutines.flow.update

class RevokeDeviceCoroutine(
    val viewModel: ReferralViewModel,
    val deviceId: String,
    val application: Application,
) {
    suspend fun run() {
        viewModel.bootstrapState.update { it.copy(error = null, revokingId = deviceId) }
        viewModel.apiClient.runCatching {
            val body = json.encodeToString(RevokeVpnDeviceRequest.serializer(), RevokeVpnDeviceRequest(deviceId))
            retryWithRefresh(ApiCall(this, body, null, 12)) as RevokeVpnDeviceResponse
        }.onSuccess { dto ->
            viewModel.bootstrapState.update {
                // The list is filtered locally instead of reloaded, so only entries whose id
                // equals deviceId are removed and the rest keep their order.
                it.copy(
                    allowance = dto.allowance,
                    devices = it.devices.filterNot { d -> d.id == deviceId },
                    revokingId = null,
                    successMessage = application.getString(StringResources.devices_revoke_success),
                )
            }
            viewModel.loadReferral(true)
        }.onFailure { e ->
            if (e is SessionExpiredException) {
                viewModel.bootstrapState.update { it.copy(revokingId = null) }
                viewModel.eventFlow.tryEmit(Unit)
                return
            }
            viewModel.bootstrapState.update {
                it.copy(error = f0_2.p0(application, e), revokingId = null)
            }
        }
    }
}
