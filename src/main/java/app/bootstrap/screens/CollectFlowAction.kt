/*
 * Suspends while collecting eventFlow, calling handler once per event and ignoring the event's
 * value.
 */
package app.bootstrap.screens

import app.devices.ReferralViewModel

suspend fun ReferralViewModel.collectFlowAction(handler: () -> Unit) {
    eventFlow.collect {
        handler()
    }
}
