package app.ui3

import androidx.compose.runtime.ParcelableSnapshotMutableFloatState
import androidx.compose.runtime.ParcelableSnapshotMutableIntState
import app.vpn.io.ActionHandler
import app.core.ApiService
import app.screens.LoadContentHandler
import app.widgets.OptionClickHandler
import com.google.crypto.tink.shaded.protobuf.f0_2
import com.fenremex.vpn.data.ApiClient
import kotlinx.coroutines.CoroutineScope

/**
 * All state holders are forwarded to f0_2.J. selectedState is shared by LoadContentHandler and
 * OptionClickHandler, so both act on the same selection.
 */
class ReferralLoadCoroutine(
  private val dataSource: ApiClient,
  private val forceRefresh: Boolean,
  private val onRefresh: N.b0_2,
  private val loadingState: ParcelableSnapshotMutableFloatState,
  private val progressState: ParcelableSnapshotMutableFloatState,
  private val pageState: ParcelableSnapshotMutableIntState,
  private val errorState: ParcelableSnapshotMutableFloatState,
  private val scrollState: ParcelableSnapshotMutableFloatState,
  private val api: ApiService,
  private val userState: N.b0_2,
  private val listState: N.b0_2,
  private val selectedState: N.b0_2
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    // Argument order is positional. The four float states are wrapped as FloatStateLambda with 0
    // to 3 in this exact sequence, so swapping the states or the numbers changes which state each
    // handler is bound to.
    f0_2.J(
      dataSource,
      forceRefresh,
      MutableStateLambda(onRefresh, 8),
      FloatStateLambda(loadingState, 0),
      FloatStateLambda(progressState, 1),
      ActionHandler(8, pageState),
      FloatStateLambda(errorState, 2),
      FloatStateLambda(scrollState, 3),
      LoadContentHandler(api, userState, listState, selectedState, 1),
      OptionClickHandler(selectedState, 5)
    )
  }
}
