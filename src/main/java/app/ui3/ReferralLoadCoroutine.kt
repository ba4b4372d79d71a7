/*
 * Runs as a suspend block that hands an ApiClient, the forceRefresh flag and wrappers around
 * Compose state holders to f0_2.J in one call. New wrappers are built on every invocation: the
 * float states go into FloatStateLambda with modes 0 to 3, the page count into ActionHandler, and
 * the user, list and selection states into SpeedTestResultHandler together with the
 * SpeedTestHistoryStore.
 */
package app.ui3

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import app.vpn.io.ActionHandler
import app.network.SpeedTestHistoryStore
import app.vpn.ui.SpeedTestResultHandler
import app.widgets.OptionClickHandler
import com.google.crypto.tink.shaded.protobuf.f0_2
import com.fenremex.vpn.data.ApiClient
import kotlinx.coroutines.CoroutineScope

/**
 * All state holders are forwarded to f0_2.J. selectedState is shared by SpeedTestResultHandler and
 * OptionClickHandler, so both act on the same selection.
 */
class ReferralLoadCoroutine(
  private val dataSource: ApiClient,
  private val forceRefresh: Boolean,
  private val onRefresh: State<*>,
  private val loadingState: MutableFloatState,
  private val progressState: MutableFloatState,
  private val pageState: MutableIntState,
  private val errorState: MutableFloatState,
  private val scrollState: MutableFloatState,
  private val api: SpeedTestHistoryStore,
  private val userState: State<*>,
  private val listState: State<*>,
  private val selectedState: State<*>
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    // Argument order is what ties each wrapper to its state, so reordering changes which state
    // each parameter of f0_2.J receives.
    f0_2.J(
      dataSource,
      forceRefresh,
      MutableStateLambda(onRefresh, 8),
      FloatStateLambda(loadingState, 0),
      FloatStateLambda(progressState, 1),
      ActionHandler(8, pageState),
      FloatStateLambda(errorState, 2),
      FloatStateLambda(scrollState, 3),
      SpeedTestResultHandler(api, userState, listState, selectedState, 1),
      OptionClickHandler(selectedState, 5)
    )
  }
}
