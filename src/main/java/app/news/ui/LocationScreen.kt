/*
 * Draws the location screen through an explicit composer. ServerSelectionScreen first turns the
 * caller's changed and changed1 bits into dirty flags, asking the composer about each parameter
 * the caller left unknown. If every checked parameter is unchanged and the composer allows
 * skipping, the body is skipped. Otherwise it builds RegionPickerContent from the selection,
 * loads, availability and callbacks, wraps it with app.ui3.locationContent and emits it. On both
 * paths the group ends by registering ScreenState with the same arguments, so a later invalidation
 * calls the screen again.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:JvmMultifileClass
@file:JvmName("VpnUiHelpers")
package app.news.ui

import J.Z1
import layout.Columns
import layout.Spacers
import node.NodeOps
import runtime.NodeUpdater
import J.k1_2
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.material.icons.rounded.Android
import androidx.compose.material.icons.rounded.Computer
import androidx.compose.material.icons.rounded.PhoneIphone
import androidx.compose.material.icons.rounded.Public
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.window.SecureFlagPolicy
import ui.theme.ComponentSizes
import v.q_2
import J.Q0_2
import J.X0_2
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import A.g0_2
import d0.f_2
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.material.icons.rounded.Check
import androidx.compose.material.icons.rounded.ChevronRight
import androidx.compose.material.icons.rounded.Lock
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Trace
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.util.Log
import android.view.Window
import android.view.inputmethod.EditorInfo
import androidx.activity.ComponentActivity
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.materialize
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraph
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.Navigator
import androidx.navigation.compose.NavHost
import app.devices.DevicesUiState
import app.vpn.CatalogContinent
import app.vpn.CatalogCountry
import app.vpn.LocationItem
import app.vpn.RegionLayout
import app.vpn.VpnProtocol
import app.vpn.VpnServerOption
import androidx.compose.ui.graphics.vector.ImageVector
import app.devices.ReferralViewModel
import app.widgets.Cards
import app.widgets.runComposable
import com.google.crypto.tink.shaded.protobuf.f0_2
import com.google.crypto.tink.shaded.protobuf.r0_2
import com.fenremex.vpn.R
import com.fenremex.vpn.data.BootstrapResponse
import com.fenremex.vpn.data.DeviceAllowanceDto
import com.fenremex.vpn.data.NewsFeedSection
import com.fenremex.vpn.data.NewsItemDto
import com.fenremex.vpn.data.VpnActiveProfileDto
import com.fenremex.vpn.data.VpnDeviceDto
import g0.v_2
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.net.ProtocolException
import java.time.Duration
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale
import java.util.regex.Pattern
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.internal.AbstractPolymorphicSerializer
import kotlinx.serialization.internal.throwSubtypeNotRegistered
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Protocol
import okhttp3.internal.http.StatusLine
import ui.theme.AppTheme
import util.createAndRecord
import util.emitNode
import v.k0_2
import app.vpn.ui.DialogLambda
import app.ui3.RegionPickerContent
import app.ui3.ScreenState
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import com.fenremex.vpn.data.BrivoNoPresetDto
import com.fenremex.vpn.data.ShortcutUsageEntry

/*
The location screen (the "location" route), in its own file of the VpnUiHelpers facade so the rest
of the facade builds without the location picker it draws.
*/
fun ServerSelectionScreen(currentSelection: LocationItem, tunnelState: RegionLayout, isLoading: Boolean, locations: List<BrivoNoPresetDto>,
    recentLocations: List<ShortcutUsageEntry>, onLocationAction: (LocationItem) -> Unit, serverLoads: Map<String, Int>, serverAvailable: Set<String>,
    selectedProtocol: VpnProtocol, isConnected: Boolean, isConnecting: Boolean, isDisconnecting: Boolean, onSelect: (BrivoNoPresetDto) -> Unit,
    onProtocolChange: (VpnProtocol) -> Unit, onConnect: () -> Unit, onDisconnect: () -> Unit, currentOption: VpnServerOption?, isPremium: Boolean,
    modifier: Modifier?, composer: Composer, changed: Int, changed1: Int) {
    // Opens the restartable group that the scope registered at the end re-enters. Start and end
    // must stay paired on every path, including the skip path.
    composer.startRestartGroup(1506522033)
    // Each parameter has a three-bit slot in changed or changed1. A slot the caller left at 0 is
    // unknown, so the composer is asked and the slot gets 4 for changed or 2 for unchanged.
    // Example: currentSelection uses mask 6, and an equal value leaves 2 in dirty.
    var dirty = if ((changed and 6) == 0) (if (composer.changed(currentSelection)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changed(tunnelState)) 32 else 16)
    }
    // isLoading is the third slot (mask 0x180), so it gets 256 when changed and 128 when
    // unchanged.
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changed(isLoading)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        // Lists, maps, sets and lambdas go through changedInstance, which compares by instance, so
        // a new list with equal items still counts as changed.
        dirty = dirty or (if (composer.changedInstance(locations)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.changedInstance(recentLocations)) 16384 else 8192)
    }
    if ((changed and 0x30000) == 0) {
        dirty = dirty or (if (composer.changedInstance(onLocationAction)) 131072 else 65536)
    }
    if ((changed and 0x180000) == 0) {
        dirty = dirty or (if (composer.changedInstance(serverLoads)) 1048576 else 524288)
    }
    if ((changed and 0xc00000) == 0) {
        dirty = dirty or (if (composer.changedInstance(serverAvailable)) 8388608 else 4194304)
    }
    // selectedProtocol's slot (mask 0x6000000) is never asked about here, and the skip test below
    // leaves that slot out. isConnected is the tenth slot.
    if ((changed and 0x30000000) == 0) {
        dirty = dirty or (if (composer.changed(isConnected)) 536870912 else 268435456)
    }
    // changed1 starts its slot count again at isConnecting. onProtocolChange's slot (0xc00) is
    // likewise not asked about and not tested.
    var dirty1 = if ((changed1 and 6) == 0) changed1 or (if (composer.changed(isConnecting)) 4 else 2) else changed1
    if ((changed1 and 0x30) == 0) {
        dirty1 = dirty1 or (if (composer.changed(isDisconnecting)) 32 else 16)
    }
    if ((changed1 and 0x180) == 0) {
        dirty1 = dirty1 or (if (composer.changedInstance(onSelect)) 256 else 128)
    }
    if ((changed1 and 0x6000) == 0) {
        dirty1 = dirty1 or (if (composer.changedInstance(onConnect)) 16384 else 8192)
    }
    if ((changed1 and 0x30000) == 0) {
        dirty1 = dirty1 or (if (composer.changedInstance(onDisconnect)) 131072 else 65536)
    }
    if ((changed1 and 0x180000) == 0) {
        // currentOption is compared with changed, by equality, unlike the lambdas around it.
        dirty1 = dirty1 or (if (composer.changed(currentOption)) 1048576 else 524288)
    }
    // The modifier's slot (0x6000000) is always set to 6, both low bits on, so it always passes
    // the skip test.
    dirty1 = (if ((changed1 and 0xc00000) == 0) dirty1 or (if (composer.changed(isPremium)) 8388608 else 4194304) else dirty1) or
        0x6000000
    val usedModifier: Modifier?
    if ((dirty and 0x10492493) == 273228946 && (dirty1 and 0x2492093) == 38346898 && composer.skipping) {
        composer.skipToGroupEnd()
        // On the skip path the caller's modifier is passed on to the restart lambda unchanged.
        usedModifier = modifier
    } else {
        // The drawing path ignores the modifier argument and uses the plain Modifier. The restart
        // lambda later receives this plain Modifier too.
        val base = Modifier
        // The context is read through the composer and handed on to the picker.
        val context = composer.consume(LocalContext) as Context
        // Connecting and disconnecting both count as busy.
        val busy = isConnecting || isDisconnecting
        // The picker takes the location callback first and the preset callback last.
        val picker = RegionPickerContent(base, currentSelection, context, currentOption, isPremium, isConnected, isConnecting, serverLoads,
            serverAvailable, busy, onLocationAction, onConnect, isLoading, locations, tunnelState, recentLocations, onSelect)
        // The picker and the connection state are combined into the box content emitted next.
        // onDisconnect reaches only this content, not the picker.
        val content: @Composable BoxScope.() -> Unit = app.ui3.locationContent(picker, currentOption, busy, isConnected, onConnect, onDisconnect)
        r0_2.t(null, V.f_2.b(-448378336, content, composer), composer, 48, 1)
        usedModifier = base
    }
    // ScreenState receives every original argument plus the caller's changed and changed1, not the
    // dirty flags, along with usedModifier. When the group is invalidated it calls this screen
    // again with them. If endRestartGroup returns null, nothing is registered.
    composer.endRestartGroup()?.updateScope(ScreenState(currentSelection, tunnelState, isLoading, locations, recentLocations, onLocationAction, serverLoads, serverAvailable, selectedProtocol, isConnected, isConnecting, isDisconnecting, onSelect, onProtocolChange, onConnect, onDisconnect, currentOption, isPremium, usedModifier, changed, changed1) as (Composer, Int) -> Unit)
}

