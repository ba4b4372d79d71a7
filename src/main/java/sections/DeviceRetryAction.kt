package sections

import app.devices.ReferralViewModel

/**
 * The devices screen's retry action (kind 1): loads the device list again.
 */
class DeviceRetryAction(private val viewModel: ReferralViewModel, @Suppress("unused") private val kind: Int) : () -> Unit {
    override fun invoke() {
        viewModel.loadReferral(true)
    }
}
