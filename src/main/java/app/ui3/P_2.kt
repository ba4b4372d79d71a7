/*
 * Places the device list in a pull-to-refresh box inside the caller's box, with the snackbar host
 * laid over it. The refresh spinner follows uiState's refreshing flag, a pull calls
 * loadReferral(true), and ScreenLambda draws the list.
 */
package app.ui3

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.devices.DevicesUiState
import app.devices.ReferralViewModel
import app.vpn.ui.ScreenLambda
import app.widgets.runComposable
import com.fenremex.vpn.data.VpnDeviceDto

/**
 * The devices screen's content on the app background (kind 0): the device list (ScreenLambda
 * variant 4) in a pull-to-refresh box that reloads the list, and the snackbar that shows the
 * screen's messages at the bottom.
 */
class P_2(
    private val viewModel: ReferralViewModel,
    private val snackbarHostState: SnackbarHostState,
    private val uiState: State<DevicesUiState>,
    private val deviceToRemove: MutableState<VpnDeviceDto?>,
    @Suppress("unused") private val kind: Int,
) : (BoxScope, Composer, Int) -> Unit {
    override fun invoke(scope: BoxScope, composer: Composer, changed: Int) {
        // The mask 17 keeps bits 1 and 16. A value of 16 while the composer is skipping means
        // nothing asks for a redraw, so the group is skipped and the last output stays.
        if ((changed and 17) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        runComposable(composer) {
            PullToRefreshBox(
                isRefreshing = uiState.value.refreshing,
                onRefresh = { viewModel.loadReferral(true) },
                modifier = Modifier.fillMaxSize(),
            ) {
                // Here this is the refresh box's own scope, and changed 0 leaves the skip decision
                // to the list's lambda.
                ScreenLambda(viewModel, uiState, deviceToRemove, 4)(this, currentComposer, 0)
            }
            // Modifier.align needs a BoxScope. The outer scope aligns the snackbar to the whole
            // screen, and drawing it after the refresh box puts it on top.
            with(scope) {
                SnackbarHost(snackbarHostState, Modifier.align(Alignment.BottomCenter))
            }
        }
    }
}
