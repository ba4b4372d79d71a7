/*
 * ActionHandler is one function object whose kind picks one of several unrelated callbacks, each
 * of which casts captured and the argument to the types it needs. The callbacks mark a cache write
 * as failed, apply a shortcut chosen in the main activity, format a serial descriptor element,
 * draw a shimmer band, move focus down, share a speed-test result, set an int state, or emit lazy
 * list items for a ticket's messages. The branches share no state with each other. Only the
 * shortcut branch works across several objects, reading and writing the view model's state, the
 * usage store and the connection stores in a fixed order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.vpn.io

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusOwnerImpl
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import kotlinx.serialization.descriptors.SerialDescriptor
import okhttp3.internal.cache.DiskLruCache
import androidx.lifecycle.viewModelScope
import com.google.crypto.tink.shaded.protobuf.f0_2
import com.fenremex.vpn.MainActivity
import com.fenremex.vpn.data.ShortcutUsageEntry
import com.fenremex.vpn.data.BrivoNoPresetDto
import com.fenremex.vpn.data.SupportTicketDetailDto
import app.vpn.ServiceShortcut
import kotlin.jvm.internal.Intrinsics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.text.ItemContentFactory
import app.widgets.composableContent
import app.di.StringResources
import app.ui3.ListIndexAccessor
import app.ui3.ListItemRenderer
import app.ui3.SpeedResult
import app.network.ShortcutUsageStore
import support.ComposableSingletons
import theme.ShimmerBase
import theme.ShimmerHighlight
import app.update.MainUiState
import app.update.ShortcutRecordCoroutine

/** Several callbacks in one class; [kind] selects the one that runs, [captured] is the value it works on. */
class ActionHandler(val kind: Int, val captured: Any) : (Any?) -> Any? {
    /**
     * Returns a String for kinds 2 and 5 and Unit for every other kind; a captured value or
     * argument of the wrong type throws ClassCastException.
     */
    override fun invoke(obj: Any?): Any? {
        when (this.kind) {
            // The argument is ignored and only the captured cache's flag is set.
            0 -> {
                (this.captured as DiskLruCache).writeFailed = true
                return Unit
            }
            // The whole update is skipped while a connect or disconnect is in progress, so a tap
            // during either does nothing.
            1 -> {
                val activity = this.captured as MainActivity
                val dto = obj as BrivoNoPresetDto
                val viewModel = activity.viewModel
                val serviceId = dto.serviceId
                val regionId = dto.regionId
                val label = dto.label
                if (!viewModel.uiState.value.connecting && !viewModel.uiState.value.disconnecting) {
                    val usageStore = viewModel.appContainer.getShortcutUsageStore()
                    // Entries are matched by the store's key built from service and region, so one
                    // pair counts as one entry.
                    val key = ShortcutUsageStore.toKey(serviceId, regionId)
                    val currentTimeMillis = System.currentTimeMillis()
                    val list = usageStore.getSnapshot().entries.toMutableList()

                    // A linear search finds the first entry with the same key, and -1 means no
                    // entry matched.
                    var foundIndex = -1
                    var index = 0
                    for (entry in list) {
                        if (Intrinsics.areEqual(ShortcutUsageStore.toKey(entry.serviceId, entry.regionId), key)) {
                            foundIndex = index
                            break
                        }
                        index++
                    }

                    if (foundIndex >= 0) {
                        val entry = list[foundIndex]
                        // For example, an entry with selectionCount 3 becomes 4 with the current
                        // time, while a pair that was not found is appended with a count of 1.
                        list[foundIndex] = ShortcutUsageEntry(entry.serviceId, entry.regionId, entry.selectionCount + 1, currentTimeMillis)
                    } else {
                        list.add(ShortcutUsageEntry(serviceId, regionId, 1, currentTimeMillis))
                    }

                    // The snapshot is saved before the entries reach the state and the background
                    // record run.
                    usageStore.saveSnapshot(list)
                    viewModel.applyNotice()
                    // The record run is launched on Dispatchers.IO, so this handler returns
                    // without waiting for it.
                    viewModel.viewModelScope.launch(Dispatchers.IO, block = ShortcutRecordCoroutine(viewModel, serviceId, regionId, null))

                    val selection = ServiceShortcut(serviceId, regionId)
                    // The mode store and manager receive the selection before the state copy
                    // below, and that copy reads the manager's connectionState.
                    viewModel.appContainer.getConnectionModeStore().setMode(selection)
                    viewModel.appContainer.getBrivoNoManager().updateConnectionState(selection)

                    // Retry until the update is applied to an unchanged state.
                    var current: MainUiState
                    // The copy arguments are evaluated again on each attempt, so the smart-connect
                    // state is re-read from the manager whenever the exchange is retried.
                    do {
                        current = viewModel.uiState.value
                    } while (!viewModel.uiState.compareAndSet(current, current.copy(
                        connectionMode = selection,
                        brivoNoState = viewModel.appContainer.getBrivoNoManager().connectionState,
                        activeShortcutLabel = label,
                        showServerPicker = false
                    )))
                    // This call runs only after the state holds the new mode, label and closed
                    // picker.
                    viewModel.onSelectionApplied()
                }
                return Unit
            }
            // Builds "name: serialName" for the element at the index; for example, an element "id"
            // of type Int gives "id: kotlin.Int".
            2 -> {
                val index = obj as Int
                val descriptor = this.captured as SerialDescriptor
                return descriptor.getElementName(index) + ": " + descriptor.getElementDescriptor(index).serialName
            }
            3 -> {
                // Draws the content, then a diagonal highlight band whose position follows the animation progress.
                val drawScope = obj as ContentDrawScope
                drawScope.drawContent()
                val canvasScope = drawScope
                val width = canvasScope.size.width
                val bandWidth = 0.45f * width
                // The progress is mapped linearly from -bandWidth to width+bandWidth. With a width
                // of 100 the band is 45 wide, so progress 0 puts it at -45, fully left of the
                // view, and progress 1 puts it at 145, past the right edge.
                val offsetX = ((this.captured as State<*>).value as Number).toFloat() * (2.0f * bandWidth + width) + -bandWidth
                val colors = listOf(ShimmerBase, ShimmerHighlight, ShimmerBase)
                val start = Offset(offsetX, 0.0f)
                val end = Offset(offsetX + bandWidth, canvasScope.size.height)
                // Because drawContent ran first, the gradient is painted over the content, and
                // Clamp fills the area outside the band with ShimmerBase.
                drawScope.drawRect(Brush.linearGradient(colors, start, end, TileMode.Clamp))
                return Unit
            }
            4 -> {
                return Unit
            }
            5 -> {
                val index = obj as Int
                val descriptor = this.captured as SerialDescriptor
                return descriptor.getElementName(index) + ": " + descriptor.getElementDescriptor(index).serialName
            }
            // The argument is ignored.
            6 -> {
                (this.captured as FocusOwnerImpl).moveFocus(FocusDirection.Down)
                return Unit
            }
            7 -> {
                val r = obj as SpeedResult
                // The ordinal of the value returned for the result picks a quality label, from 0
                // for excellent to 3 for poor; any other ordinal throws.
                val quality = when (f0_2.I(r).ordinal) {
                    0 -> StringResources.speedtest_quality_excellent
                    1 -> StringResources.speedtest_quality_good
                    2 -> StringResources.speedtest_quality_fair
                    3 -> StringResources.speedtest_quality_poor
                    else -> throw NoWhenBranchMatchedException()
                }

                val context = this.captured as Context
                val qualityStr = context.getString(quality)
                val modeRes = if (r.viaVpn) StringResources.speedtest_via_vpn else StringResources.speedtest_via_direct
                val modeStr = context.getString(modeRes)
                // The template receives download, upload, ping, jitter, quality and mode in this
                // order, so its placeholders must match that order.
                val msg = context.getString(
                    StringResources.speedtest_share_template,
                    r.downloadMbps,
                    r.uploadMbps,
                    r.pingMs,
                    r.jitterMs,
                    qualityStr,
                    modeStr
                )

                // The plain-text send intent is wrapped in a chooser titled with the
                // speedtest_share string.
                val intent = Intent("android.intent.action.SEND")
                intent.type = "text/plain"
                intent.putExtra("android.intent.extra.TEXT", msg)
                context.startActivity(Intent.createChooser(intent, context.getString(StringResources.speedtest_share)))
                return Unit
            }
            8 -> {
                // Writing intValue notifies any composition that reads this state.
                val value = obj as Int
                (this.captured as MutableIntState).intValue = value
                return Unit
            }
            else -> {
                // Adds one lazy item per message of the captured ticket; an empty list adds none.
                val scope = obj as LazyListScope
                val list = (this.captured as SupportTicketDetailDto).messages
                val keySelector = ComposableSingletons(23)
                val size = list.size
                // The key, content type and item content are all built over the same messages
                // list, so each index maps to the same message in all three.
                val itemKey = ItemContentFactory(keySelector, 22, list)
                val contentType = ListIndexAccessor(1, list)
                val itemContent = ListItemRenderer(1, list)
                @Suppress("UNCHECKED_CAST")
                scope.items(size, itemKey, contentType, composableContent(composableLambdaInstance(-632812321, true, itemContent)))
                return Unit
            }
        }
    }
}
