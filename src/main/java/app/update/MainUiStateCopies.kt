@file:JvmName("MainUiStateCopies")

package app.update

import app.vpn.BrivoNoState
import app.vpn.VpnServerOption

// Copies of MainUiState for the Java update jobs of this package (ClearStatusUpdate,
// ServerStatusRefreshJob, BrivoNoStatusUpdate, the message jobs): Java cannot call the data
// class's copy with defaults, so each copy here names the fields it replaces.

fun withServerOption(state: MainUiState, option: VpnServerOption): MainUiState =
    state.copy(selectedServerOption = option)

fun withServerOption(
    state: MainUiState,
    brivoNoState: BrivoNoState,
    option: VpnServerOption,
    networkRegion: String,
): MainUiState = state.copy(brivoNoState = brivoNoState, selectedServerOption = option, networkRegion = networkRegion)

fun withBrivoNoUi(state: MainUiState, enabled: Boolean, networkRegion: String): MainUiState =
    state.copy(brivoNoUiEnabled = enabled, networkRegion = networkRegion)

fun withSnackbar(state: MainUiState, message: String?): MainUiState =
    state.copy(snackbarMessage = message)

fun withProtocolFallback(
    state: MainUiState,
    message: String?,
    protocol: app.vpn.VpnProtocol,
    option: VpnServerOption,
    networkRegion: String,
): MainUiState = state.copy(
    snackbarMessage = message,
    selectedProtocol = protocol,
    selectedServerOption = option,
    networkRegion = networkRegion,
)
