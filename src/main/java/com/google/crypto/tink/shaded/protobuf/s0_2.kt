@file:Suppress("UNCHECKED_CAST", "FunctionName")

package com.google.crypto.tink.shaded.protobuf

import J.Z1
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import J.c2_2
import J.d2_2
import J.h1_2
import J.k1_2
import J.l1_2
import app.di.StringResources
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.SparseArray
import android.view.KeyEvent
import android.view.View
import androidx.compose.runtime.ParcelableSnapshotMutableLongState
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import com.fenremex.vpn.data.BootstrapResponse
import com.fenremex.vpn.vpn.VpnTunnelService
import app.update.UpdateInfo
import app.vpn.ui.ConnectionStatus
import app.vpn.ui.GaugePhase
import app.vpn.ui.SpeedParticle
import java.io.IOException
import java.io.Serializable
import java.lang.ref.WeakReference
import java.lang.reflect.Method
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.MappedByteBuffer
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlin.random.Random
import app.devices.EmailVerifyUiState
import app.devices.EmailVerifyViewModel
import app.ui3.P0_2
import app.ui3.Q0_2
import app.ui3.R0_2
import app.ui3.U0_2
import app.ui3.x1_2
import q.y0_2
import ui.theme.AppColors
import ui.theme.AppDimens
import app.vpn.AutoRegion
import app.vpn.CityRegion
import app.vpn.CountryRegion
import app.vpn.LatencyInfo
import app.vpn.RegionSelection
import app.vpn.RoutingMode
import app.vpn.ServerCatalog
import app.vpn.ServerInfo
import app.vpn.ServerRegion
import app.vpn.TrafficSnapshot
import app.vpn.VpnProtocol
import app.vpn.VpnRuntime

abstract class s0_2 {

    abstract fun encodeInto(
        utf16String: String?,
        dst: ByteArray?,
        position: Int,
        length: Int
    ): Int

    abstract fun decodeBytes(
        buffer: ByteArray?,
        offset: Int,
        len: Int
    ): String?

    abstract fun utf8Length(
        bytes: ByteArray?,
        index: Int,
        size: Int
    ): Int

    abstract fun accepts(key: x0.h_2): Boolean

    abstract fun readValue(key: x0.h_2): Any?

    companion object {
        @JvmField
        var cachedInstance: J2.k_2? = null

        @JvmField
        var cachedValue: e3.t_2? = null

        @JvmField
        var active = false

        // enabled and initialized are volatile, so a write on one thread is seen by others. The
        // other fields carry no such guarantee.
        @Volatile
        @JvmField
        var enabled: Boolean = true

        @Volatile
        @JvmField
        var initialized = false

        @JvmField
        var cachedMethod: Method? = null

        // Below API 28 this walks a per-view record of captured keys. On API 28 and later it does
        // nothing and returns false.
        @JvmStatic
        fun dispatchUnhandledKeyEvent(view: View, event: KeyEvent): Boolean {
            var handled = false
            if (Build.VERSION.SDK_INT < 28) {
                // The record is kept as a tag on the view, so each view gets one, created the
                // first time and reused afterwards.
                var manager = view.getTag(X0.c_2.tag_unhandled_key_event_manager) as g1.n_2?
                var reference: WeakReference<*>? = null
                if (manager == null) {
                    manager = g1.n_2()
                    manager.a = null
                    manager.b = null
                    manager.c = null
                    view.setTag(X0.c_2.tag_unhandled_key_event_manager, manager)
                }
                val lastEvent = manager.c
                // The same KeyEvent can reach this method more than once. Remembering the last
                // event through a weak reference means it is processed only once, and the event is
                // not kept alive.
                if (lastEvent == null || lastEvent.get() !== event) {
                    manager.c = WeakReference(event)
                    if (manager.b == null) {
                        manager.b = SparseArray()
                    }
                    val capturedKeys = manager.b
                    // On ACTION_UP the capture for that key code is removed along with being read,
                    // so a key press is consumed at most once.
                    if (event.action == KeyEvent.ACTION_UP) {
                        val index = capturedKeys.indexOfKey(event.keyCode)
                        if (index >= 0) {
                            reference = capturedKeys.valueAt(index) as WeakReference<*>
                            capturedKeys.removeAt(index)
                        }
                    }
                    if (reference == null) {
                        reference = capturedKeys.get(event.keyCode) as WeakReference<*>?
                    }
                    // handled becomes true as soon as a capture entry exists for the key, whether
                    // or not its view is still attached.
                    if (reference != null) {
                        val target = reference.get() as View?
                        if (target != null && target.isAttachedToWindow) {
                            val listeners = target.getTag(X0.c_2.tag_unhandled_key_listeners) as ArrayList<*>?
                            if (listeners != null) {
                                val last = listeners.size - 1
                                if (last >= 0) {
                                    listeners[last]!!.javaClass
                                    throw ClassCastException()
                                }
                            }
                        }
                        handled = true
                    }
                }
            }
            return handled
        }

        @JvmStatic
        fun regionLabel(selection: RegionSelection, currentServer: ServerInfo?, includeGlobe: Boolean): String = when (selection) {
            // AutoRegion uses whatever server is current. The other kinds look up the catalog
            // first and fall back to a placeholder when the entry is missing.
            AutoRegion -> currentServer?.flag ?: "✨"
            is CountryRegion -> ServerCatalog.findCountry(selection.code)?.flag ?: "🌐"
            is CityRegion -> ServerCatalog.findCity(selection.name)?.flag ?: "🌐"
            is ServerRegion -> {
                // The current server's flag is used only when its id matches the selection, so a
                // stale connection never labels a different server. includeGlobe only affects this
                // ServerRegion fallback.
                val currentFlag = currentServer?.takeIf { it.id == selection.serverId }?.flag
                val catalogFlag = ServerCatalog.findServer(selection.serverId)?.flag
                currentFlag
                    ?: catalogFlag
                    ?: if (includeGlobe) "🌐" else "✨"
            }
        }

        @JvmStatic
        fun isUniformValue(
            rect: f0.e_2
        ): Boolean
        {
            // Returns true only when all eight values equal f0.a_2.b(rect.e). Any single mismatch
            // gives false.
            return f0.a_2.b(rect.e) == f0.a_2.c(rect.e) &&
                    f0.a_2.b(rect.e) == f0.a_2.b(rect.f) &&
                    f0.a_2.b(rect.e) == f0.a_2.c(rect.f) &&
                    f0.a_2.b(rect.e) == f0.a_2.b(rect.g) &&
                    f0.a_2.b(rect.e) == f0.a_2.c(rect.g) &&
                    f0.a_2.b(rect.e) == f0.a_2.b(rect.h) &&
                    f0.a_2.b(rect.e) == f0.a_2.c(rect.h) }

        @JvmStatic
        fun regionDisplayName(
            context: Context,
            selection: RegionSelection,
            currentServer: ServerInfo?,
            allowLiveFallback: Boolean,
        ): String = when (selection) {
            // When the catalog has no entry, allowLiveFallback chooses between showing "automatic"
            // (or the raw city name) and showing the "loading" text.
            AutoRegion -> currentServer?.name ?: context.getString(StringResources.region_automatic)
            is CountryRegion -> ServerCatalog.findCountry(selection.code)?.name
                ?: if (allowLiveFallback) context.getString(StringResources.region_automatic)
                else context.getString(StringResources.servers_loading)
            is CityRegion -> {
                val cityInfo = ServerCatalog.findCity(selection.name)
                val city = cityInfo?.displayName
                // A city counts as known only when it is in the catalog and has a display name.
                // Otherwise the fallback applies.
                if (cityInfo != null && city != null) city
                else if (allowLiveFallback) selection.name
                else context.getString(StringResources.servers_loading)
            }
            is ServerRegion -> {
                // As in regionLabel, the current server's name is used only when its id matches
                // the selected server.
                val currentName = currentServer?.takeIf { it.id == selection.serverId }?.name
                val catalogName = ServerCatalog.findServer(selection.serverId)?.name
                currentName
                    ?: catalogName
                    ?: if (allowLiveFallback) context.getString(StringResources.region_automatic)
                    else context.getString(StringResources.servers_loading)
            }
        }

        @JvmStatic
        fun navOptions(block: t1.E_2.() -> Unit): t1.D_2 {
            val builder = t1.E_2()
            builder.block()
            val options = builder.a
            options.a = builder.b
            options.b = builder.c
            val popUpTo = builder.d
            val inclusive = builder.e
            options.c = popUpTo
            // options.d is always false, whatever the builder held.
            options.d = false
            options.e = inclusive
            return t1.D_2(
                options.a,
                options.b, options.c, options.d,
                options.e, options.f, options.g
            )
        }

        @JvmStatic
        fun headersOf(vararg namesAndValues: String?): l4.n_2 {
            // Names and values alternate, so an odd count is rejected before any null check. For
            // example, ("A", "1", "B") fails here.
            require(namesAndValues.size % 2 == 0) { "Expected alternating header names and values" }
            val nv = namesAndValues.clone() as Array<String?> // Defensive copy.
            for (i in nv.indices) {
                val item = nv[i] ?: throw IllegalArgumentException("Headers cannot be null")
                // Every name and value is trimmed before validation, so " Accept " is stored and
                // checked as "Accept".
                nv[i] = item.trim()
            }

            // Make sure all names are valid.
            for (i in nv.indices step 2) {
                // The checks run on the trimmed copy, so leading and trailing spaces never cause a
                // rejection.
                val name = nv[i]!!
                val value = nv[i + 1]!!
                checkHeaderName(name)
                checkHeaderValue(value, name)
            }
            return l4.n_2(nv)
        }

        @JvmStatic
        fun requiresBody(method: String): Boolean {
            // Matching is exact and case-sensitive, so any method string other than "GET" or
            // "HEAD" (including "get") returns true.
            return method != "GET" && method != "HEAD"
        }

        @JvmStatic
        fun offsetPoint(range: Float, southwest: Float, start: Long): Long {
            // The angle is in degrees. For example, range 10 at 90 degrees adds about 0 to the
            // first coordinate and 10 to the second of start.
            val angleRad = Math.toRadians(southwest.toDouble())
            val deltaX = Math.cos(angleRad).toFloat() * range + f0.c_2.d(start)
            val deltaY = range * Math.sin(angleRad).toFloat() + f0.c_2.e(start)

            return f0_2.v(deltaX, deltaY)
        }

        @JvmStatic
        fun checkHeaderValue(value: String, name: String) {
            for (i in value.indices) {
                val c = value[i]
                // Tab is the only control character allowed in a value.
                if (c == '\t') continue
                // Rejects the other control characters below 0x20, and 0x7f and above, which
                // includes every non-ASCII character.
                if (c < 0x20.toChar() || c >= 0x7f.toChar()) {
                    throw IllegalArgumentException(
                        m4.b_2.i("Unexpected char %#04x at %d in %s value", c.code, i, name) +
                            (if (m4.b_2.q(name)) "" else ": $value")
                    )
                }
            }
        }

        @JvmStatic
        fun checkFromToIndex(fromIndex: Int, toIndex: Int, size: Int) {
            // Range checks come before the order check. (-1, 0, 0) throws
            // IndexOutOfBoundsException, (3, 2, 5) throws IllegalArgumentException, and an empty
            // range such as (2, 2, 2) passes.
            if (fromIndex < 0 || toIndex > size) {
                throw IndexOutOfBoundsException("fromIndex: $fromIndex, toIndex: $toIndex, size: $size")
            }
            if (fromIndex > toIndex) {
                throw IllegalArgumentException(A.g0_2.j(fromIndex, toIndex, "fromIndex: ", " > toIndex: "))
            }
        }

        @JvmStatic
        fun checkHeaderName(name: String) {
            require(name.isNotEmpty()) { "name is empty" }

            for (i in name.indices) {
                val c = name[i]
                // Names must be printable ASCII without spaces ('!' through '~'). An empty name is
                // rejected first.
                require(c in '!'..'~') {
                    m4.b_2.i("Unexpected char %#04x at %d in header name: %s", c.code, i, name)
                }
            }
        }

        // Reads the font's table directory and finds the "meta" table, then finds an "Emji"/"emji"
        // data map inside it. Integers in the font are big-endian. The directory is read from a
        // duplicate, so the caller's buffer position and order stay unchanged.
        @JvmStatic
        fun readMetadata(byteBuffer: MappedByteBuffer): l1.b_2 {
            val buffer: ByteBuffer = byteBuffer.duplicate()
            buffer.order(ByteOrder.BIG_ENDIAN)
            (buffer as Buffer).position(buffer.position() + 4)
            val recordCount = buffer.short.toInt() and 0xFFFF
            // More than 100 tables is treated as unreadable input and rejected, so a corrupt count
            // cannot drive a long loop.
            if (recordCount > 100) {
                throw IOException("Cannot read metadata.")
            }
            (buffer as Buffer).position(buffer.position() + 6)
            // Table tags: "meta" for the font table, "Emji"/"emji" for the emoji metadata entry.
            val METADATA_TAG = 0x6d657461
            val EMJI_TAG = 0x456d6a69
            val EMJI_TAG_LOWER = 0x656d6a69
            // Table offsets are masked to unsigned 32-bit values, which are never negative, so -1
            // can only mean that no "meta" table was found.
            var recordOffset: Long = -1
            for (i in 0 until recordCount) {
                val recordTag = buffer.int
                (buffer as Buffer).position(buffer.position() + 4)
                val recordHandle = buffer.int.toLong() and 0xffffffffL
                (buffer as Buffer).position(buffer.position() + 4)
                if (METADATA_TAG == recordTag) {
                    recordOffset = recordHandle
                    break
                }
            }
            if (recordOffset != -1L) {
                // recordOffset is measured from the start of the font, so moving by the difference
                // from the current position lands exactly on the "meta" table.
                val offset = (recordOffset - buffer.position()).toInt()
                (buffer as Buffer).position(buffer.position() + offset)
                (buffer as Buffer).position(buffer.position() + 12)
                val tableSize = buffer.int.toLong() and 0xffffffffL
                for (tableIndex in 0 until tableSize) {
                    val tag = buffer.int
                    val start = buffer.int.toLong() and 0xFFFFFFFFL
                    buffer.int // length unused
                    if (EMJI_TAG != tag && EMJI_TAG_LOWER != tag) {
                        continue
                    }
                    (buffer as Buffer).position((start + recordOffset).toInt())
                    val data = l1.b_2()
                    // The block found here is read as little-endian, unlike the big-endian font
                    // tables above.
                    buffer.order(ByteOrder.LITTLE_ENDIAN)
                    // getInt(index) does not move the position. The int stored at the start is a
                    // relative offset to the root, so for example a value of 12 puts the root 12
                    // bytes further on.
                    val rootOffset = buffer.position() + buffer.getInt(buffer.position())
                    data.i = buffer
                    data.f = rootOffset
                    // The int at the root is subtracted from it, and the short read at the
                    // resulting position goes into h.
                    data.g = rootOffset - buffer.getInt(rootOffset)
                    data.h = (data.i as ByteBuffer).getShort(data.g).toInt()
                    return data
                }
            }
            // Reached both when there is no "meta" table and when the table has no "Emji"/"emji"
            // map.
            throw IOException("Cannot read metadata.")
        }

        @JvmStatic
        fun toLongArray(value: Serializable?): LongArray? {
            // An IntArray is widened into a new LongArray, while a LongArray is returned as the
            // same instance. Null and any other type give null.
            if (value is IntArray) {
                val result = LongArray(value.size)
                for (i in value.indices) {
                    result[i] = value[i].toLong()
                }
                return result
            }
            if (value is LongArray) {
                return value
            }
            return null
        }

        @JvmStatic
        fun ConnectBlockedNotice(response: BootstrapResponse?, onDismiss: () -> Unit, composer: Composer, changed: Int) {
            composer.startRestartGroup(187628657)
            // Each parameter has 3 bits, starting at bit 1. When the caller left a slot unset, the
            // argument is compared here: 4 means changed and 2 means same.
            var dirty = if ((changed and 6) == 0) (if (composer.changedInstance(response)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) dirty = dirty or (if (composer.changedInstance(onDismiss)) 32 else 16)
            // The body is skipped only when every slot reads "same" (18 = 0x12) and the composer
            // allows skipping.
            if ((dirty and 0x13) == 18 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val context = composer.consume(AndroidCompositionLocals_androidKt.b) as Context
                // A null response or an unknown reason shows the generic message. An expired
                // subscription and an exhausted quota share one message.
                val message = when (response?.access?.reason) {
                    "NO_PLAN" -> {
                        // Each branch opens its own group with a distinct key, so the composer can
                        // tell which message was produced.
                        composer.startReplaceGroup(-169737904)
                        val text = t4.d_2.D(StringResources.connect_blocked_no_plan, composer)
                        composer.endReplaceGroup()
                        text
                    }
                    "ACCOUNT_PENDING" -> {
                        composer.startReplaceGroup(-169729776)
                        val text = t4.d_2.D(StringResources.connect_blocked_pending, composer)
                        composer.endReplaceGroup()
                        text
                    }
                    "NO_PROFILE" -> {
                        composer.startReplaceGroup(-169732365)
                        val text = t4.d_2.D(StringResources.connect_blocked_no_profile, composer)
                        composer.endReplaceGroup()
                        text
                    }
                    "SUBSCRIPTION_EXPIRED", "QUOTA_EXHAUSTED" -> {
                        composer.startReplaceGroup(-169734642)
                        val text = t4.d_2.D(StringResources.connect_blocked_quota, composer)
                        composer.endReplaceGroup()
                        text
                    }
                    else -> {
                        composer.startReplaceGroup(-169727696)
                        val text = t4.d_2.D(StringResources.connect_blocked_generic, composer)
                        composer.endReplaceGroup()
                        text
                    }
                }
                d0.l_2.K(null, 0.0f, 0.0f, V.f_2.b(1047560739, app.vpn.ui.V_2(message, context, onDismiss, 3), composer), composer, 3072, 7)
            }
            composer.endRestartGroup()?.updateScope(app.vpn.ui.U_2(changed, 1, response, onDismiss))
        }

        @JvmStatic
        fun ProtocolSwitch(selected: VpnProtocol, enabled: Boolean, onSelect: (VpnProtocol) -> Unit, modifier: Modifier?, composer: Composer, changed: Int) {
            composer.startRestartGroup(1485573939)
            var dirty = if ((changed and 6) == 0) (if (composer.changed(selected)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) dirty = dirty or (if (composer.changed(enabled)) 32 else 16)
            if ((changed and 0x180) == 0) dirty = dirty or (if (composer.changedInstance(onSelect)) 256 else 128)
            // 0xc00 marks the fourth slot as settled, so it is never compared.
            dirty = dirty or 0xc00
            val resultModifier: Modifier?
            if ((dirty and 0x493) == 1170 && composer.skipping) {
                composer.skipToGroupEnd()
                resultModifier = modifier
            } else {
                val base = Modifier
                val isWireGuard = selected == VpnProtocol.WIREGUARD
                // The track is 56 by 32 and the knob is 22, which leaves a 5 margin on each side
                // vertically.
                val trackWidth = 56f
                val trackHeight = 32f
                val knobSize = 22f
                val sized = androidx.compose.foundation.layout.c_2.c(androidx.compose.foundation.layout.c_2.j(base, trackWidth), trackHeight)
                composer.startReplaceGroup(118002025)
                val cached = composer.rememberedValue()
                val empty = Composer.Empty
                val interactionSource = (if (cached === empty) m1.a_2.j(composer) else cached) as u.k_2
                composer.endReplaceGroup()
                composer.startReplaceGroup(118005358)
                // The click handler captures onSelect and isWireGuard, so it is rebuilt only when
                // one of them changes.
                val invalid = ((dirty and 0x380) == 256) or composer.changed(isWireGuard)
                var onClick = composer.rememberedValue()
                if (invalid || onClick === empty) {
                    onClick = g3.j_2(onSelect, isWireGuard)
                    composer.updateRememberedValue(onClick)
                }
                composer.endReplaceGroup()
                v.e_2.a(
                    androidx.compose.foundation.a_2.d(sized, interactionSource, null, enabled, null, onClick as () -> Unit, 24),
                    Z.b_2.i, false,
                    V.f_2.b(-1589839863, g3.l_2(trackHeight, isWireGuard, trackWidth, knobSize, enabled), composer),
                    composer, 3120
                )
                resultModifier = base
            }
            composer.endRestartGroup()?.updateScope(g3.k_2(changed, 0, selected, onSelect, resultModifier, enabled))
        }

        @JvmStatic
        fun HomeScreen(
            response: BootstrapResponse?,
            isConnecting: Boolean,
            isDisconnecting: Boolean,
            isConnected: Boolean,
            errorMessage: String?,
            regionSelection: RegionSelection,
            selectedProtocol: VpnProtocol,
            onOpenServerPicker: () -> Unit,
            onProtocolChange: (VpnProtocol) -> Unit,
            onConnect: () -> Unit,
            onDisconnect: () -> Unit,
            onOpenRecharge: () -> Unit,
            onOpenErrorLog: () -> Unit,
            onClearError: () -> Unit,
            onOpenDetails: () -> Unit,
            traffic: TrafficSnapshot?,
            speed: Float,
            connectedSince: Long?,
            currentServer: ServerInfo?,
            isRefreshing: Boolean,
            isLoading: Boolean,
            onRefresh: () -> Unit,
            latency: LatencyInfo?,
            routing: RoutingMode?,
            notice: String?,
            composer: Composer,
            changed: Int,
            changed1: Int,
            changed2: Int,
        ) {
            composer.startRestartGroup(967961829)
            var dirty = if ((changed and 6) == 0) (if (composer.changedInstance(response)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) dirty = dirty or (if (composer.changed(isConnecting)) 32 else 16)
            if ((changed and 0x180) == 0) dirty = dirty or (if (composer.changed(isDisconnecting)) 256 else 128)
            if ((changed and 0xc00) == 0) dirty = dirty or (if (composer.changed(isConnected)) 2048 else 1024)
            if ((changed and 0x6000) == 0) dirty = dirty or (if (composer.changed(errorMessage)) 16384 else 8192)
            if ((changed and 0x30000) == 0) dirty = dirty or (if (composer.changed(regionSelection)) 131072 else 65536)
            if ((changed and 0x180000) == 0) dirty = dirty or (if (composer.changed(selectedProtocol)) 1048576 else 524288)
            if ((changed and 0xc00000) == 0) dirty = dirty or (if (composer.changedInstance(onOpenServerPicker)) 8388608 else 4194304)
            if ((changed and 0x6000000) == 0) dirty = dirty or (if (composer.changedInstance(onProtocolChange)) 67108864 else 33554432)
            if ((changed and 0x30000000) == 0) dirty = dirty or (if (composer.changedInstance(onConnect)) 536870912 else 268435456)
            var dirty1 = if ((changed1 and 6) == 0) changed1 or (if (composer.changedInstance(onDisconnect)) 4 else 2) else changed1
            if ((changed1 and 0x30) == 0) dirty1 = dirty1 or (if (composer.changedInstance(onOpenRecharge)) 32 else 16)
            if ((changed1 and 0x180) == 0) dirty1 = dirty1 or (if (composer.changedInstance(onOpenErrorLog)) 256 else 128)
            if ((changed1 and 0xc00) == 0) dirty1 = dirty1 or (if (composer.changedInstance(onClearError)) 2048 else 1024)
            if ((changed1 and 0x6000) == 0) dirty1 = dirty1 or (if (composer.changedInstance(onOpenDetails)) 16384 else 8192)
            if ((changed1 and 0x30000) == 0) dirty1 = dirty1 or (if (composer.changed(traffic)) 131072 else 65536)
            if ((changed1 and 0x180000) == 0) dirty1 = dirty1 or (if (composer.changed(speed)) 1048576 else 524288)
            if ((changed1 and 0xc00000) == 0) dirty1 = dirty1 or (if (composer.changed(connectedSince)) 8388608 else 4194304)
            if ((changed1 and 0x6000000) == 0) dirty1 = dirty1 or (if (composer.changed(currentServer)) 67108864 else 33554432)
            if ((changed1 and 0x30000000) == 0) dirty1 = dirty1 or (if (composer.changed(isRefreshing)) 536870912 else 268435456)
            var dirty2 = if ((changed2 and 6) == 0) changed2 or (if (composer.changed(isLoading)) 4 else 2) else changed2
            if ((changed2 and 0x30) == 0) dirty2 = dirty2 or (if (composer.changedInstance(onRefresh)) 32 else 16)
            if ((changed2 and 0x180) == 0) dirty2 = dirty2 or (if (composer.changed(latency)) 256 else 128)
            if ((changed2 and 0xc00) == 0) dirty2 = dirty2 or (if (composer.changed(routing)) 2048 else 1024)
            if ((changed2 and 0x6000) == 0) dirty2 = dirty2 or (if (composer.changed(notice)) 16384 else 8192)
            // 306783378 is 0x12492492, which means all ten slots in each word read "same". The
            // third word has only five parameters, so it is checked with 0x2493 against 9362
            // (0x2492).
            if ((dirty and 0x12492493) == 306783378 && (dirty1 and 0x12492493) == 306783378 &&
                (dirty2 and 0x2493) == 9362 && composer.skipping
            ) {
                composer.skipToGroupEnd()
            } else {
                val context = composer.consume(AndroidCompositionLocals_androidKt.b) as Context
                composer.startReplaceGroup(77506023)
                var cachedTick = composer.rememberedValue()
                val empty = Composer.Empty
                if (cachedTick === empty) {
                    // The tick state is created once and then reused, so the ticker's updates
                    // persist across passes.
                    cachedTick = ParcelableSnapshotMutableLongState(0L)
                    composer.updateRememberedValue(cachedTick)
                }
                val tick = cachedTick as ParcelableSnapshotMutableLongState
                composer.endReplaceGroup()
                composer.startReplaceGroup(77508987)
                val connectedChanged = dirty and 0x1c00
                val sinceChanged = dirty1 and 0x1c00000
                // The ticker captures isConnected and connectedSince, so it is rebuilt when either
                // slot reports a change (2048 and 8388608 are the "changed" patterns for those
                // slots).
                val invalid = (connectedChanged == 2048) or (sinceChanged == 8388608)
                var ticker = composer.rememberedValue()
                if (invalid || ticker === empty) {
                    ticker = app.ui3.D_2(isConnected, connectedSince, tick, null)
                    composer.updateRememberedValue(ticker)
                }
                composer.endReplaceGroup()
                N.d_2.g(isConnected, connectedSince, ticker as Function2<Any?, Any?, Any?>, composer)
                val tickValue = tick.f()
                composer.startReplaceGroup(77516889)
                // Reading tick here makes the duration text recompute every time the ticker
                // advances.
                val durationInvalid = (connectedChanged == 2048) or (sinceChanged == 8388608) or composer.changed(tickValue)
                var duration = composer.rememberedValue()
                if (durationInvalid || duration === empty) {
                    duration = if (isConnected) {
                        if (connectedSince != null) {
                            // For example, 125000 ms gives minutes 2 and seconds 5 and uses the
                            // minutes format, while 42000 ms uses the seconds-only format. A
                            // negative elapsed time, such as after a clock change, shows nothing.
                            val elapsed = System.currentTimeMillis() - connectedSince
                            if (elapsed >= 0L) {
                                val minutes = elapsed / 60000
                                val seconds = elapsed / 1000 % 60
                                if (minutes > 0L) {
                                    context.getString(StringResources.connect_duration, minutes, seconds)
                                } else {
                                    context.getString(StringResources.connect_duration_seconds, seconds)
                                }
                            } else {
                                null
                            }
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                    composer.updateRememberedValue(duration)
                }
                val durationText = duration as String?
                composer.endReplaceGroup()
                // Connecting is allowed only when access.allowed is true. A null response (not
                // loaded yet) is not treated as blocked.
                val canConnect = response?.access?.allowed == true
                val blocked = response != null && !canConnect
                val idle = !isConnecting && !isDisconnecting
                // While connected, connecting or disconnecting the toggle always stays available
                // so the user can stop. Otherwise it is disabled only when blocked.
                val canToggle = isConnected || isConnecting || isDisconnecting || !blocked
                // Disconnecting takes priority over connecting, which takes priority over
                // connected.
                val status = if (isDisconnecting) {
                    ConnectionStatus.DISCONNECTING
                } else if (isConnecting) {
                    ConnectionStatus.CONNECTING
                } else if (isConnected) {
                    ConnectionStatus.CONNECTED
                } else {
                    ConnectionStatus.DISCONNECTED
                }
                r0_2.t(
                    null,
                    V.f_2.b(
                        970817942,
                        app.ui3.F(
                            errorMessage, isConnected, isConnecting, isDisconnecting, isLoading, isRefreshing, onRefresh,
                            regionSelection, selectedProtocol, idle, onOpenServerPicker, onProtocolChange, currentServer,
                            latency, routing, notice, blocked, response, onOpenRecharge, status, canToggle, onDisconnect,
                            onOpenDetails, onConnect, durationText, traffic, speed, onClearError, onOpenErrorLog
                        ),
                        composer
                    ),
                    composer, 48, 1
                )
            }
            composer.endRestartGroup()?.updateScope(app.ui3.C_2(
                response, isConnecting, isDisconnecting, isConnected, errorMessage, regionSelection, selectedProtocol,
                onOpenServerPicker, onProtocolChange, onConnect, onDisconnect, onOpenRecharge, onOpenErrorLog,
                onClearError, onOpenDetails, traffic, speed, connectedSince, currentServer, isRefreshing, isLoading,
                onRefresh, latency, routing, notice, changed, changed1, changed2
            ))
        }

        @JvmStatic
        fun Crossfade(targetState: Boolean?, modifier: Modifier?, animationSpec: q.B_2, label: String?, content: V.a_2, composer: Composer, changed: Int) {
            composer.startRestartGroup(-310686752)
            var dirty = if ((changed and 6) == 0) {
                (if (if ((changed and 8) == 0) composer.changed(targetState) else composer.changedInstance(targetState)) 4 else 2) or changed
            } else {
                changed
            }
            dirty = dirty or 0x30
            if ((changed and 0x180) == 0) dirty = dirty or (if (composer.changedInstance(animationSpec)) 256 else 128)
            dirty = dirty or 0xc00
            if ((changed and 0x6000) == 0) dirty = dirty or (if (composer.changedInstance(content)) 16384 else 8192)
            val resultModifier: Modifier?
            val resultLabel: String?
            if ((dirty and 0x2493) == 9362 && composer.skipping) {
                composer.skipToGroupEnd()
                resultModifier = modifier
                resultLabel = label
            } else {
                val base = Modifier
                Crossfade(
                    y0_2.c(targetState, "Crossfade", composer, (dirty and 0xe) or ((dirty shr 6) and 0x70)),
                    base, animationSpec, null, content, composer, dirty and 0xe3f0
                )
                resultModifier = base
                resultLabel = "Crossfade"
            }
            composer.endRestartGroup()?.updateScope(p.r_2(targetState, resultModifier, animationSpec, resultLabel, content, changed, 1))
        }

        @JvmStatic
        fun Crossfade(transition: q.t0_2<*>, modifier: Modifier, animationSpec: q.B_2, contentKey: Function1<*, *>?, content: V.a_2, composer: Composer, changed: Int) {
            composer.startRestartGroup(679005231)
            var dirty = if ((changed and 6) == 0) (if (composer.changed(transition)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) dirty = dirty or (if (composer.changed(modifier)) 32 else 16)
            if ((changed and 0x180) == 0) dirty = dirty or (if (composer.changedInstance(animationSpec)) 256 else 128)
            dirty = dirty or 0xc00
            if ((changed and 0x6000) == 0) dirty = dirty or (if (composer.changedInstance(content)) 16384 else 8192)
            val key: Function1<*, *>?
            if ((dirty and 0x2493) != 9362 || !composer.skipping) {
                key = p.c_2.k
                var cached = composer.rememberedValue()
                val empty = Composer.Empty
                val transitionState = transition.a
                if (cached === empty) {
                    val list = X.r_2<Any?>()
                    cached = list
                    // The list starts with the transition's current state, so the first pass shows
                    // it without a fade.
                    list.add(transitionState.f())
                    composer.updateRememberedValue(cached)
                }
                val visible = cached as X.r_2<Any?>
                var cachedMap = composer.rememberedValue()
                if (cachedMap === empty) {
                    cachedMap = n.A_2<Any?, Any?>()
                    composer.updateRememberedValue(cachedMap)
                }
                val contentMap = cachedMap as n.A_2<Any?, Any?>
                val targetState = transition.d
                // Once the transition has settled on its target, every other entry is dropped from
                // visible. The content map is reset through contentMap.a() so the outgoing items
                // stop being drawn.
                if (transitionState.f() == targetState.value) {
                    composer.startReplaceGroup(860660313)
                    // When visible already holds only the target, there is nothing to remove and
                    // no remover is built.
                    if (visible.size == 1 && visible[0] == targetState.value) {
                        composer.startReplaceGroup(860984945)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(860794667)
                        // The remover captures transition, so it is rebuilt only when the
                        // transition slot reports a change (value 4 in bits 1..3).
                        val invalid = (dirty and 0xe) == 4
                        var remover = composer.rememberedValue()
                        if (invalid || remover === empty) {
                            remover = p.x_2(transition, 0)
                            composer.updateRememberedValue(remover)
                        }
                        visible.removeAll(remover as (Any?) -> Boolean)
                        contentMap.a()
                        composer.endReplaceGroup()
                    }
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(860990897)
                    composer.endReplaceGroup()
                }
                // Inlined scatter-map lookup: is the current target already in the content map?
                val targetValue = targetState.value
                val hash = if (targetValue != null) targetValue.hashCode() else 0
                val scrambled = hash * -862048943
                val spread = scrambled xor (scrambled shl 16)
                val h2 = spread and 0x7f
                val mask = contentMap.d
                var probeOffset = (spread ushr 7) and mask
                var probeIndex = 0
                var foundIndex = -1
                // Each pass examines 8 one-byte metadata slots at once. h2 is the low 7 bits of
                // the mixed hash, and the start of the probe comes from the remaining bits.
                search@ while (true) {
                    val metadata = contentMap.a
                    val slot = probeOffset shr 3
                    val shift = (probeOffset and 7) shl 3
                    // When probeOffset is not a multiple of 8, the 8 bytes straddle two longs.
                    // When shift is 0, (-shift shr 63) is 0 and masks out metadata[slot + 1],
                    // because a shift of 64 on a Long acts as a shift of 0.
                    val group = (metadata[slot] ushr shift) or
                        ((metadata[slot + 1] shl (64 - shift)) and ((-shift.toLong()) shr 63))
                    // Multiplying by 0x0101010101010101 copies h2 into all 8 bytes. After the XOR,
                    // a matching slot becomes a zero byte.
                    val comparison = h2 * 72340172838076673L xor group
                    // The subtract-and-mask finds zero bytes and keeps only their high bit. This
                    // can flag false candidates, so every hit is still checked against
                    // contentMap.b.
                    var matches = (comparison - 72340172838076673L) and comparison.inv() and -0x7f7f7f7f7f7f7f80L
                    while (matches != 0L) {
                        val index = ((matches.countTrailingZeroBits() shr 3) + probeOffset) and mask
                        if (contentMap.b[index] == targetValue) {
                            foundIndex = index
                            break@search
                        }
                        // Clears the lowest candidate bit so that the next match in the same group
                        // is tried.
                        matches = matches and (matches - 1L)
                    }
                    // A byte with its high bit set and bit 1 clear ends the probe: the target is
                    // not in the map and foundIndex stays -1.
                    if ((group and (group.inv() shl 6) and -0x7f7f7f7f7f7f7f80L) != 0L) {
                        break
                    }
                    // The step grows by 8 each round (8, 16, 24, ...) and wraps with mask, so
                    // later probes jump further from the start.
                    probeIndex += 8
                    probeOffset = (probeOffset + probeIndex) and mask
                }
                // On a miss, the target replaces an equal entry already in visible, or is
                // appended. Every visible item then gets fresh content, so items that are fading
                // out keep drawing while the new one comes in.
                if (foundIndex < 0) {
                    composer.startReplaceGroup(861052122)
                    val iterator = visible.listIterator() as X.v_2
                    var index = 0
                    while (true) {
                        if (!iterator.hasNext()) {
                            index = -1
                            break
                        }
                        if (iterator.next() == targetState.value) {
                            break
                        }
                        index++
                    }
                    if (index == -1) {
                        visible.add(targetState.value)
                    } else {
                        visible[index] = targetState.value
                    }
                    contentMap.a()
                    val size = visible.size
                    for (i in 0 until size) {
                        val item = visible[i]
                        contentMap.i(item, V.f_2.b(-1426421288, z4.h_2(transition, animationSpec, item, content), composer))
                    }
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(861812273)
                    composer.endReplaceGroup()
                }
                val boxPolicy = v.q_2.e(Z.b_2.f, false)
                val compoundKey = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val boxModifier = composer.materialize(modifier)
                val factory = y0.j_2.b
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                N.d_2.T(y0.j_2.f, composer, boxPolicy)
                N.d_2.T(y0.j_2.e, composer, localMap)
                val setHash = y0.j_2.g
                if (composer.inserting || composer.rememberedValue() != compoundKey) {
                    m1.a_2.l(compoundKey, composer, compoundKey, setHash)
                }
                N.d_2.T(y0.j_2.d, composer, boxModifier)
                composer.startReplaceGroup(-187482432)
                val size = visible.size
                for (i in 0 until size) {
                    val item = visible[i]
                    // Each item's group is keyed by the item itself, so its state follows the
                    // value rather than its place in the list.
                    composer.compoundKeyHash(-1081873445, item)
                    val itemContent = contentMap.e(item) as Function2<Any?, Any?, Any?>?
                    if (itemContent == null) {
                        composer.startReplaceGroup(821713034)
                    } else {
                        composer.startReplaceGroup(-1081871785)
                        itemContent.invoke(composer, 0)
                    }
                    composer.endReplaceGroup()
                    composer.endReplaceGroup()
                }
                composer.endReplaceGroup()
                composer.endNode()
            } else {
                composer.skipToGroupEnd()
                key = contentKey
            }
            composer.endRestartGroup()?.updateScope(p.r_2(transition, modifier, animationSpec, key, content, changed, 2))
        }

        @JvmStatic
        fun InfoItem(label: String, value: String, modifier: Modifier, composer: Composer, changed: Int) {
            composer.startRestartGroup(59269205)
            var dirty = if ((changed and 6) == 0) (if (composer.changed(label)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) dirty = dirty or (if (composer.changed(value)) 32 else 16)
            if ((changed and 0x180) == 0) dirty = dirty or (if (composer.changed(modifier)) 256 else 128)
            if ((dirty and 0x93) == 146 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val padding = 12f
                val tileModifier = androidx.compose.foundation.layout.a_2.i(
                    androidx.compose.foundation.a_2.b(d0.f_2.C(modifier, z.e_2.b(padding)), g0.v_2.b(0.06f, g0.v_2.d), g0.N_2.a),
                    padding, 10f
                )
                val columnPolicy = v.x_2.a(v.m_2.c, Z.b_2.r, composer, 0)
                val compoundKey = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val columnModifier = composer.materialize(tileModifier)
                val factory = y0.j_2.b
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                N.d_2.T(y0.j_2.f, composer, columnPolicy)
                N.d_2.T(y0.j_2.e, composer, localMap)
                val setHash = y0.j_2.g
                if (composer.inserting || composer.rememberedValue() != compoundKey) {
                    m1.a_2.l(compoundKey, composer, compoundKey, setHash)
                }
                N.d_2.T(y0.j_2.d, composer, columnModifier)
                val typography = d2_2.a
                val labelStyle = (composer.consume(typography) as c2_2).o
                Z1.b(label, null, AppColors.textSecondary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelStyle,
                    composer, (dirty and 0xe) or 0x180, 0, 65530)
                v.e_2.b(composer, androidx.compose.foundation.layout.c_2.c(Modifier, 2f))
                val valueStyle = (composer.consume(typography) as c2_2).k
                val semiBold = M0.k_2.j
                Z1.b(value, null, AppColors.textPrimary, 0L, null, semiBold, null, 0L, null, null, 0L, 2, false, 1, 0, null, valueStyle,
                    composer, ((dirty shr 3) and 0xe) or 0x30180, 3120, 55258)
                composer.endNode()
            }
            composer.endRestartGroup()?.updateScope(app.vpn.ui.I_2(changed, 5, label, value, modifier, false))
        }

        @JvmStatic
        fun Image(
            painter: l0.b_2,
            contentDescription: String?,
            modifier: Modifier,
            alignment: Z.c_2?,
            contentScale: w0.j_2,
            alpha: Float,
            colorFilter: g0.l_2?,
            composer: Composer,
            changed: Int,
        ) {
            composer.startRestartGroup(1142754848)
            var dirty = if ((changed and 6) == 0) (if (composer.changedInstance(painter)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) dirty = dirty or (if (composer.changed(contentDescription)) 32 else 16)
            if ((changed and 0x180) == 0) dirty = dirty or (if (composer.changed(modifier)) 256 else 128)
            dirty = dirty or 0xc00
            if ((changed and 0x6000) == 0) dirty = dirty or (if (composer.changed(contentScale)) 16384 else 8192)
            dirty = dirty or 0x1b0000
            val resultAlignment: Z.c_2?
            val resultFilter: g0.l_2?
            var resultAlpha = alpha
            if ((0x92493 and dirty) == 599186 && composer.skipping) {
                composer.skipToGroupEnd()
                resultAlignment = alignment
                resultFilter = colorFilter
            } else {
                val center = Z.b_2.j
                var semantics: Modifier = Modifier
                // Semantics are added only when there is a description. The describe block is
                // rebuilt when the description slot reports a change.
                if (contentDescription != null) {
                    composer.startReplaceGroup(1040258775)
                    val invalid = (dirty and 0x70) == 32
                    var describe = composer.rememberedValue()
                    if (invalid || describe === Composer.Empty) {
                        describe = F0.m_2(contentDescription, 5)
                        composer.updateRememberedValue(describe)
                    }
                    semantics = F0.l_2.a(semantics, false, describe as (Any?) -> Unit)
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(1040398089)
                    composer.endReplaceGroup()
                }
                val painted = androidx.compose.ui.draw.a_2.d(d0.f_2.D(modifier.g(semantics)), painter, center, contentScale, 1.0f, null, 2)
                val layoutPolicy = ui.scroll.W_2.a
                val compoundKey = composer.compoundKeyHash
                val imageModifier = composer.materialize(painted)
                val localMap = composer.currentCompositionLocalMap
                val factory = y0.j_2.b
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                N.d_2.T(y0.j_2.f, composer, layoutPolicy)
                N.d_2.T(y0.j_2.e, composer, localMap)
                N.d_2.T(y0.j_2.d, composer, imageModifier)
                val setHash = y0.j_2.g
                if (composer.inserting || composer.rememberedValue() != compoundKey) {
                    m1.a_2.l(compoundKey, composer, compoundKey, setHash)
                }
                composer.endNode()
                resultAlignment = center
                resultFilter = null
                resultAlpha = 1.0f
            }
            composer.endRestartGroup()?.updateScope(J.q_2(painter, contentDescription, modifier, resultAlignment, contentScale, resultAlpha, resultFilter, changed))
        }

        @JvmStatic
        fun LanguageOption(label: String, selected: Boolean, onClick: () -> Unit, composer: Composer, changed: Int) {
            composer.startRestartGroup(1482834288)
            var dirty = if ((changed and 6) == 0) (if (composer.changed(label)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) dirty = dirty or (if (composer.changed(selected)) 32 else 16)
            if ((changed and 0x180) == 0) dirty = dirty or (if (composer.changedInstance(onClick)) 256 else 128)
            if ((dirty and 0x93) == 146 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val shape = z.e_2.b(18f)
                val tint = if (selected) AppColors.success else AppColors.accent
                composer.startReplaceGroup(1714175298)
                val cached = composer.rememberedValue()
                val interactionSource = (if (cached === Composer.Empty) m1.a_2.j(composer) else cached) as u.k_2
                composer.endReplaceGroup()
                val base = Modifier
                val clickable = androidx.compose.foundation.a_2.d(
                    d0.f_2.C(
                        androidx.compose.foundation.layout.a_2.i(androidx.compose.foundation.layout.c_2.b(base, 1.0f), 6f, 4f),
                        shape
                    ).g(if (selected) androidx.compose.foundation.a_2.b(base, g0.v_2.b(0.12f, AppColors.success), shape) else base),
                    interactionSource, l1_2.b(2, tint, true), !selected, null, onClick, 24
                )
                val rowPadding = 14f
                val padded = androidx.compose.foundation.layout.a_2.i(clickable, rowPadding, rowPadding)
                val centerVertically = Z.b_2.p
                val rowPolicy = v.k0_2.b(v.m_2.a, centerVertically, composer, 48)
                val rowKey = composer.compoundKeyHash
                val rowLocals = composer.currentCompositionLocalMap
                val rowModifier = composer.materialize(padded)
                val factory = y0.j_2.b
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = y0.j_2.f
                N.d_2.T(setMeasurePolicy, composer, rowPolicy)
                val setLocals = y0.j_2.e
                N.d_2.T(setLocals, composer, rowLocals)
                val setHash = y0.j_2.g
                if (composer.inserting || composer.rememberedValue() != rowKey) {
                    m1.a_2.l(rowKey, composer, rowKey, setHash)
                }
                val setModifier = y0.j_2.d
                N.d_2.T(setModifier, composer, rowModifier)
                val rowScope = v.n0_2.a
                val languageIcon = t4.l_2.e0()
                val iconSize = 22f
                J.k0_2.a(languageIcon, null, androidx.compose.foundation.layout.c_2.g(base, iconSize), tint, composer, 432, 0)
                v.e_2.b(composer, androidx.compose.foundation.layout.c_2.j(base, rowPadding))
                val textModifier = rowScope.a(base, true)
                val columnPolicy = v.x_2.a(v.m_2.c, Z.b_2.r, composer, 0)
                val columnKey = composer.compoundKeyHash
                val columnLocals = composer.currentCompositionLocalMap
                val columnModifier = composer.materialize(textModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                N.d_2.T(setMeasurePolicy, composer, columnPolicy)
                N.d_2.T(setLocals, composer, columnLocals)
                if (composer.inserting || composer.rememberedValue() != columnKey) {
                    m1.a_2.l(columnKey, composer, columnKey, setHash)
                }
                N.d_2.T(setModifier, composer, columnModifier)
                val typography = d2_2.a
                val titleStyle = (composer.consume(typography) as c2_2).j
                Z1.b(label, null, if (selected) AppColors.success else AppColors.textPrimary, 0L, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, titleStyle, composer, dirty and 0xe, 0, 65530)
                composer.startReplaceGroup(773494076)
                if (selected) {
                    val currentText = t4.d_2.D(StringResources.language_current, composer)
                    val captionStyle = (composer.consume(typography) as c2_2).l
                    Z1.b(currentText, null, g0.v_2.b(0.8f, AppColors.success), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, captionStyle, composer, 384, 0, 65530)
                }
                composer.endReplaceGroup()
                composer.endNode()
                composer.startReplaceGroup(2143321327)
                if (selected) {
                    val checkIcon = t4.d_2.p()
                    val checkTint = AppColors.success
                    J.k0_2.a(checkIcon, null, androidx.compose.foundation.layout.c_2.g(base, iconSize), checkTint, composer, 3504, 0)
                }
                composer.endReplaceGroup()
                composer.endNode()
            }
            composer.endRestartGroup()?.updateScope(n3.c0_2(label, selected, onClick, changed))
        }

        @JvmStatic
        fun LanguageScreen(currentLanguage: String?, onSelect: (String) -> Unit, composer: Composer, changed: Int) {
            composer.startRestartGroup(-950819842)
            var dirty = if ((changed and 6) == 0) (if (composer.changed(currentLanguage)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) dirty = dirty or (if (composer.changedInstance(onSelect)) 32 else 16)
            if ((dirty and 0x13) == 18 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // mapOf keeps insertion order, so the languages are listed in the order written
                // here.
                val languages = mapOf(
                    "it" to t4.d_2.D(StringResources.lang_it, composer),
                    "en" to t4.d_2.D(StringResources.lang_en, composer),
                    "es" to t4.d_2.D(StringResources.lang_es, composer),
                    "ru" to t4.d_2.D(StringResources.lang_ru, composer),
                    "ar" to t4.d_2.D(StringResources.lang_ar, composer),
                    "zh" to t4.d_2.D(StringResources.lang_zh, composer),
                )
                r0_2.t(null, V.f_2.b(-1224347793, n3.q0_2(currentLanguage, languages, onSelect, 1), composer), composer, 48, 1)
            }
            composer.endRestartGroup()?.updateScope(app.vpn.ui.U_2(changed, 4, currentLanguage, onSelect))
        }

        @JvmStatic
        fun SecondaryButton(changed: Int, defaults: Int, onClick: () -> Unit, composer: Composer, modifier: Modifier?, text: String, enabled: Boolean) {
            composer.startRestartGroup(1564204602)
            var dirty = if ((changed and 6) == 0) (if (composer.changed(text)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) dirty = dirty or (if (composer.changedInstance(onClick)) 32 else 16)
            // Bit 4 of defaults means the modifier was omitted. Its slot is then marked settled
            // and Modifier is used instead.
            val modifierDefault = defaults and 4
            if (modifierDefault != 0) {
                dirty = dirty or 0x180
            } else if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changed(modifier)) 256 else 128)
            }
            dirty = dirty or 0xc00
            val resultModifier: Modifier?
            var isEnabled = enabled
            if ((dirty and 0x493) == 1170 && composer.skipping) {
                composer.skipToGroupEnd()
                resultModifier = modifier
            } else {
                resultModifier = if (modifierDefault != 0) Modifier else modifier
                val sized = androidx.compose.foundation.layout.c_2.c(androidx.compose.foundation.layout.c_2.b(resultModifier, 1.0f), 50f)
                val shape = z.e_2.b(18f)
                val border = d0.l_2.D(1f, AppColors.outline)
                val contentColor = AppColors.textPrimary
                val transparent = g0.v_2.g
                val unspecified = g0.v_2.h
                val scheme = composer.consume(J.G.a) as J.E_2
                var defaultColors = scheme.L
                // The default colours are built once and stored on the colour scheme, so later
                // buttons reuse them.
                if (defaultColors == null) {
                    val clear = g0.v_2.g
                    val defaultContent = J.G.b(scheme, 26)
                    val disabledContent = g0.v_2.b(0.38f, J.G.b(scheme, 18))
                    defaultColors = J.v_2(clear, defaultContent, clear, disabledContent)
                    scheme.L = defaultColors
                }
                val colors = defaultColors.a(transparent, contentColor, unspecified, unspecified)
                val label = V.f_2.b(-1078020436, app.vpn.ui.Q_2(text, 0), composer)
                val shifted = dirty shr 3
                k1_2.f(onClick, sized, true, shape, colors, null, border, null, null, label, composer,
                    (shifted and 0xe) or 0x30180000 or (shifted and 0x380))
                isEnabled = true
            }
            composer.endRestartGroup()?.updateScope(app.vpn.ui.P_2(text, onClick, resultModifier, isEnabled, changed, defaults, 0))
        }

        @JvmStatic
        fun PrimaryButton(
            text: String,
            onClick: () -> Unit,
            modifier: Modifier?,
            enabled: Boolean,
            loading: Boolean,
            composer: Composer,
            changed: Int,
            defaults: Int,
        ) {
            composer.startRestartGroup(196543305)
            var dirty = if ((changed and 6) == 0) (if (composer.changed(text)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) dirty = dirty or (if (composer.changedInstance(onClick)) 32 else 16)
            var dirty2 = dirty or 0x180
            val enabledDefault = defaults and 8
            if (enabledDefault != 0) {
                // With enabled omitted, 0xd80 marks both the modifier and enabled slots as
                // settled.
                dirty2 = dirty or 0xd80
            } else if ((changed and 0xc00) == 0) {
                dirty2 = dirty2 or (if (composer.changed(enabled)) 2048 else 1024)
            }
            val loadingDefault = defaults and 0x10
            if (loadingDefault != 0) {
                dirty2 = dirty2 or 0x6000
            } else if ((changed and 0x6000) == 0) {
                dirty2 = dirty2 or (if (composer.changed(loading)) 16384 else 8192)
            }
            val resultModifier: Modifier?
            var isEnabled = enabled
            var isLoading = loading
            if ((dirty2 and 0x2493) == 9362 && composer.skipping) {
                composer.skipToGroupEnd()
                resultModifier = modifier
            } else {
                val base = Modifier
                // An omitted enabled defaults to true and an omitted loading defaults to false.
                if (enabledDefault != 0) {
                    isEnabled = true
                }
                if (loadingDefault != 0) {
                    isLoading = false
                }
                val shape = z.e_2.b(18f)
                val clipped = d0.f_2.C(
                    androidx.compose.foundation.layout.c_2.c(androidx.compose.foundation.layout.c_2.b(base, 1.0f), 54f),
                    shape
                )
                val brush = if (isEnabled) {
                    k2.e_2.p(listOf(g0.v_2(AppColors.accent), g0.v_2(AppColors.accentAlt)))
                } else {
                    val white = g0.v_2.c
                    k2.e_2.p(listOf(g0.v_2(g0.v_2.b(0.4f, white)), g0.v_2(g0.v_2.b(0.3f, white))))
                }
                val background = androidx.compose.foundation.a_2.a(clipped, brush, null, 6)
                composer.startReplaceGroup(1884387873)
                var describe = composer.rememberedValue()
                val empty = Composer.Empty
                if (describe === empty) {
                    describe = E1.c_2(15)
                    composer.updateRememberedValue(describe)
                }
                composer.endReplaceGroup()
                val described = F0.l_2.a(background, false, describe as (Any?) -> Unit)
                composer.startReplaceGroup(1884390546)
                val cached = composer.rememberedValue()
                val interactionSource = (if (cached === empty) m1.a_2.j(composer) else cached) as u.k_2
                composer.endReplaceGroup()
                val clickable = androidx.compose.foundation.a_2.d(
                    described, interactionSource, l1_2.b(3, g0.v_2.d, false), isEnabled && !isLoading, null, onClick, 24
                )
                val boxPolicy = v.q_2.e(Z.b_2.j, false)
                val compoundKey = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val boxModifier = composer.materialize(clickable)
                val factory = y0.j_2.b
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                N.d_2.T(y0.j_2.f, composer, boxPolicy)
                N.d_2.T(y0.j_2.e, composer, localMap)
                val setHash = y0.j_2.g
                if (composer.inserting || composer.rememberedValue() != compoundKey) {
                    m1.a_2.l(compoundKey, composer, compoundKey, setHash)
                }
                N.d_2.T(y0.j_2.d, composer, boxModifier)
                // While loading, a progress indicator replaces the text, and the button keeps its
                // size.
                if (isLoading) {
                    composer.startReplaceGroup(-1240990659)
                    h1_2.a(androidx.compose.foundation.layout.c_2.c(base, 22f), AppColors.onAccent, 2f, 0L, 0, composer, 438, 24)
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(-1240801931)
                    val labelStyle = (composer.consume(d2_2.a) as c2_2).m
                    Z1.b(text, null, AppColors.onAccent, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelStyle,
                        composer, (dirty2 and 0xe) or 0x180, 0, 65530)
                    composer.endReplaceGroup()
                }
                composer.endNode()
                resultModifier = base
            }
            composer.endRestartGroup()?.updateScope(app.vpn.ui.O_2(text, onClick, resultModifier, isEnabled, isLoading, changed, defaults))
        }

        @JvmStatic
        fun AccountCard(response: BootstrapResponse, online: Boolean, composer: Composer, changed: Int) {
            composer.startRestartGroup(1751270955)
            var dirty = if ((changed and 6) == 0) (if (composer.changedInstance(response)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) dirty = dirty or (if (composer.changed(online)) 32 else 16)
            if ((dirty and 0x13) == 18 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val entitlement = response.entitlement
                val name = response.user.displayName
                // Uses the uppercased first character of the display name, or "?" for an empty
                // name.
                val initial = name.firstOrNull()?.uppercaseChar()?.toString() ?: "?"
                // A missing quota counts as 0, which hides the usage section below.
                val quota = entitlement.quotaBytes ?: 0L
                // The percentage is clamped to 0..100 before it drives the bar.
                val percent = entitlement.usagePercent.coerceIn(0, 100)
                val shape = z.e_2.b(AppDimens.cardRadius)
                val base = Modifier
                val clipped = d0.f_2.C(androidx.compose.foundation.layout.c_2.b(base, 1.0f), shape)
                val borderWidth = 1f
                val accent = AppColors.accent
                val bordered = d0.f_2.x(clipped, borderWidth, g0.v_2.b(0.35f, accent), shape)
                val gradient = listOf(
                    g0.v_2(g0.v_2.b(0.16f, accent)),
                    g0.v_2(g0.N_2.c(587202559)),
                    g0.v_2(g0.N_2.c(285212671)),
                )
                val cardModifier = androidx.compose.foundation.layout.a_2.h(
                    androidx.compose.foundation.a_2.a(bordered, k2.e_2.v(gradient), shape, 4), 18f
                )
                val boxPolicy = v.q_2.e(Z.b_2.f, false)
                val boxKey = composer.compoundKeyHash
                val boxLocals = composer.currentCompositionLocalMap
                val boxModifier = composer.materialize(cardModifier)
                val factory = y0.j_2.b
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = y0.j_2.f
                N.d_2.T(setMeasurePolicy, composer, boxPolicy)
                val setLocals = y0.j_2.e
                N.d_2.T(setLocals, composer, boxLocals)
                val setHash = y0.j_2.g
                if (composer.inserting || composer.rememberedValue() != boxKey) {
                    m1.a_2.l(boxKey, composer, boxKey, setHash)
                }
                val setModifier = y0.j_2.d
                N.d_2.T(setModifier, composer, boxModifier)
                val spacing = 14f
                val columnArrangement = v.j_2(spacing)
                val start = Z.b_2.r
                val columnPolicy = v.x_2.a(columnArrangement, start, composer, 6)
                val columnKey = composer.compoundKeyHash
                val columnLocals = composer.currentCompositionLocalMap
                val columnModifier = composer.materialize(base)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                N.d_2.T(setMeasurePolicy, composer, columnPolicy)
                N.d_2.T(setLocals, composer, columnLocals)
                if (composer.inserting || composer.rememberedValue() != columnKey) {
                    m1.a_2.l(columnKey, composer, columnKey, setHash)
                }
                N.d_2.T(setModifier, composer, columnModifier)
                val headerPolicy = A.g0_2.r(spacing, Z.b_2.p, composer, 54)
                val headerKey = composer.compoundKeyHash
                val headerLocals = composer.currentCompositionLocalMap
                val headerModifier = composer.materialize(base)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                N.d_2.T(setMeasurePolicy, composer, headerPolicy)
                N.d_2.T(setLocals, composer, headerLocals)
                if (composer.inserting || composer.rememberedValue() != headerKey) {
                    m1.a_2.l(headerKey, composer, headerKey, setHash)
                }
                N.d_2.T(setModifier, composer, headerModifier)
                val rowScope = v.n0_2.a
                val avatarSize = androidx.compose.foundation.layout.c_2.g(base, 52f)
                val circle = z.e_2.a
                val avatarModifier = d0.f_2.x(
                    androidx.compose.foundation.a_2.b(d0.f_2.C(avatarSize, circle), g0.v_2.b(0.22f, accent), g0.N_2.a),
                    borderWidth, g0.v_2.b(0.45f, accent), circle
                )
                val avatarPolicy = v.q_2.e(Z.b_2.j, false)
                val avatarKey = composer.compoundKeyHash
                val avatarLocals = composer.currentCompositionLocalMap
                val avatarNodeModifier = composer.materialize(avatarModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                N.d_2.T(setMeasurePolicy, composer, avatarPolicy)
                N.d_2.T(setLocals, composer, avatarLocals)
                if (composer.inserting || composer.rememberedValue() != avatarKey) {
                    m1.a_2.l(avatarKey, composer, avatarKey, setHash)
                }
                N.d_2.T(setModifier, composer, avatarNodeModifier)
                val typography = d2_2.a
                val initialStyle = (composer.consume(typography) as c2_2).g
                Z1.b(initial, null, accent, 0L, null, M0.k_2.k, null, 0L, null, null, 0L, 0, false, 0, 0, null, initialStyle, composer,
                    196992, 0, 65498)
                composer.endNode()
                val infoModifier = rowScope.a(base, true)
                val infoPolicy = v.x_2.a(v.m_2.c, start, composer, 0)
                val infoKey = composer.compoundKeyHash
                val infoLocals = composer.currentCompositionLocalMap
                val infoNodeModifier = composer.materialize(infoModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                N.d_2.T(setMeasurePolicy, composer, infoPolicy)
                N.d_2.T(setLocals, composer, infoLocals)
                if (composer.inserting || composer.rememberedValue() != infoKey) {
                    m1.a_2.l(infoKey, composer, infoKey, setHash)
                }
                N.d_2.T(setModifier, composer, infoNodeModifier)
                val nameStyle = (composer.consume(typography) as c2_2).h
                val semiBold = M0.k_2.j
                Z1.b(name, null, AppColors.textPrimary, 0L, null, semiBold, null, 0L, null, null, 0L, 2, false, 1, 0, null, nameStyle,
                    composer, 196992, 3120, 55258)
                v.e_2.b(composer, androidx.compose.foundation.layout.c_2.c(base, 2f))
                composer.startReplaceGroup(-323135634)
                val planName = entitlement.planName
                val planText = if (planName == null) {
                    null
                } else {
                    t4.d_2.E(StringResources.profile_plan, arrayOf<Any>(planName), composer)
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(-323135930)
                val planLabel = planText ?: t4.d_2.D(StringResources.plan_status_no_plan, composer)
                composer.endReplaceGroup()
                val captionStyle = (composer.consume(typography) as c2_2).l
                val secondary = AppColors.textSecondary
                Z1.b(planLabel, null, secondary, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, captionStyle, composer,
                    384, 3120, 55290)
                composer.endNode()
                composer.startReplaceGroup(658731167)
                val isActive = entitlement.active
                val pending = entitlement.pending
                val expired = entitlement.expired
                val exhausted = entitlement.exhausted
                val hasPlan = entitlement.hasPlan
                val status: String
                // Status precedence is online, exhausted, expired, no plan, pending, active, and
                // finally limited. For example, a plan that is both active and pending shows as
                // pending.
                if (online) {
                    composer.startReplaceGroup(1152620385)
                    status = t4.d_2.D(StringResources.plan_status_online, composer)
                    composer.endReplaceGroup()
                } else if (exhausted) {
                    composer.startReplaceGroup(1152622532)
                    status = t4.d_2.D(StringResources.plan_status_exhausted, composer)
                    composer.endReplaceGroup()
                } else if (expired) {
                    composer.startReplaceGroup(1152624962)
                    status = t4.d_2.D(StringResources.plan_status_expired, composer)
                    composer.endReplaceGroup()
                } else if (!hasPlan) {
                    composer.startReplaceGroup(1152627074)
                    status = t4.d_2.D(StringResources.plan_status_no_plan, composer)
                    composer.endReplaceGroup()
                } else if (pending) {
                    composer.startReplaceGroup(1152629442)
                    status = t4.d_2.D(StringResources.plan_status_pending, composer)
                    composer.endReplaceGroup()
                } else if (isActive) {
                    composer.startReplaceGroup(1152631524)
                    status = t4.d_2.D(StringResources.profile_status_active, composer)
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(1152633410)
                    status = t4.d_2.D(StringResources.plan_status_limited, composer)
                    composer.endReplaceGroup()
                }
                composer.endReplaceGroup()
                // The colour follows its own order. An active and pending plan gets the accent
                // colour, not success, matching its pending text.
                val statusColor = if (online) {
                    AppColors.success
                } else if (isActive && !pending) {
                    AppColors.success
                } else if (!exhausted && !expired && hasPlan) {
                    accent
                } else {
                    AppColors.danger
                }
                d0.l_2.L(status, null, statusColor, composer, 0)
                composer.endNode()
                composer.startReplaceGroup(-1696402377)
                val centerVertically = Z.b_2.o
                // Usage figures and the bar appear only for a plan with a positive quota.
                if (hasPlan && quota > 0L) {
                    val usagePolicy = v.x_2.a(v.j_2(6f), start, composer, 6)
                    val usageKey = composer.compoundKeyHash
                    val usageLocals = composer.currentCompositionLocalMap
                    val usageModifier = composer.materialize(base)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    N.d_2.T(setMeasurePolicy, composer, usagePolicy)
                    N.d_2.T(setLocals, composer, usageLocals)
                    if (composer.inserting || composer.rememberedValue() != usageKey) {
                        m1.a_2.l(usageKey, composer, usageKey, setHash)
                    }
                    N.d_2.T(setModifier, composer, usageModifier)
                    val amountsWidth = androidx.compose.foundation.layout.c_2.b(base, 1.0f)
                    val amountsPolicy = v.k0_2.b(v.m_2.g, centerVertically, composer, 6)
                    val amountsKey = composer.compoundKeyHash
                    val amountsLocals = composer.currentCompositionLocalMap
                    val amountsModifier = composer.materialize(amountsWidth)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    N.d_2.T(setMeasurePolicy, composer, amountsPolicy)
                    N.d_2.T(setLocals, composer, amountsLocals)
                    if (composer.inserting || composer.rememberedValue() != amountsKey) {
                        m1.a_2.l(amountsKey, composer, amountsKey, setHash)
                    }
                    N.d_2.T(setModifier, composer, amountsModifier)
                    Z1.b(t4.d_2.D(StringResources.plan_label_used, composer) + " " + formatBytes(entitlement.usedBytes), null,
                        secondary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        (composer.consume(typography) as c2_2).o, composer, 384, 0, 65530)
                    Z1.b(t4.d_2.D(StringResources.plan_label_remaining, composer) + " " + formatBytes(entitlement.remainingBytes), null,
                        secondary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        (composer.consume(typography) as c2_2).o, composer, 384, 0, 65530)
                    composer.endNode()
                    composer.startReplaceGroup(33612688)
                    // The progress lambda captures percent, so it is rebuilt only when percent
                    // changes.
                    val progressInvalid = composer.changed(percent)
                    var progress = composer.rememberedValue()
                    if (progressInvalid || progress === Composer.Empty) {
                        progress = Q0_2(percent)
                        composer.updateRememberedValue(progress)
                    }
                    composer.endReplaceGroup()
                    // 90 and above uses the danger colour, and 70 to 89 uses a fixed warning
                    // colour.
                    val barColor = if (percent >= 90) {
                        AppColors.danger
                    } else if (percent >= 70) {
                        g0.N_2.d(4294688548L)
                    } else {
                        accent
                    }
                    h1_2.b(
                        progress as () -> Float,
                        d0.f_2.C(
                            androidx.compose.foundation.layout.c_2.c(androidx.compose.foundation.layout.c_2.b(base, 1.0f), 7f),
                            z.e_2.a()
                        ),
                        barColor, g0.v_2.b(0.08f, g0.v_2.d), 1, 0.0f, null, composer, 3072, 96
                    )
                    composer.endNode()
                }
                composer.endReplaceGroup()
                val footerWidth = androidx.compose.foundation.layout.c_2.b(base, 1.0f)
                val footerPolicy = A.g0_2.r(16f, centerVertically, composer, 6)
                val footerKey = composer.compoundKeyHash
                val footerLocals = composer.currentCompositionLocalMap
                val footerModifier = composer.materialize(footerWidth)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                N.d_2.T(setMeasurePolicy, composer, footerPolicy)
                N.d_2.T(setLocals, composer, footerLocals)
                if (composer.inserting || composer.rememberedValue() != footerKey) {
                    m1.a_2.l(footerKey, composer, footerKey, setHash)
                }
                N.d_2.T(setModifier, composer, footerModifier)
                composer.startReplaceGroup(33638721)
                val daysLeft = entitlement.daysLeft
                if (daysLeft != null) {
                    val days = daysLeft.toInt()
                    val expiryLabel = t4.d_2.D(StringResources.pricing_expiry, composer)
                    InfoItem(expiryLabel, t4.d_2.E(StringResources.plan_days_left, arrayOf<Any>(days), composer), rowScope.a(base, true),
                        composer, 0)
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(33649240)
                val expiresAt = entitlement.expiresAt
                if (expiresAt != null) {
                    // expiresAt must be an ISO-8601 instant. A value that cannot be parsed hides
                    // the row rather than showing raw text.
                    val formatted = runCatching {
                        Instant.parse(expiresAt).atZone(ZoneId.systemDefault())
                            .format(DateTimeFormatter.ofPattern("d MMM yyyy", Locale.getDefault()))
                    }.getOrNull()
                    composer.startReplaceGroup(33650772)
                    if (formatted != null) {
                        InfoItem(t4.d_2.D(StringResources.profile_expires_on, composer), formatted, rowScope.a(base, true), composer, 0)
                    }
                    composer.endReplaceGroup()
                }
                composer.endReplaceGroup()
                composer.endNode()
                composer.endNode()
                composer.endNode()
            }
            composer.endRestartGroup()?.updateScope(R0_2(response, online, changed))
        }

        @JvmStatic
        fun ProfileScreen(
            response: BootstrapResponse?,
            isOnline: Boolean,
            languageCode: String?,
            isBusy: Boolean,
            versionName: String?,
            onLogout: () -> Unit,
            onOpenLanguage: () -> Unit,
            onOpenSupport: () -> Unit,
            onOpenRecharge: () -> Unit,
            supportContact: String?,
            updateInfo: UpdateInfo?,
            onOpenOrders: () -> Unit,
            onOpenDevices: () -> Unit,
            onOpenInvite: () -> Unit,
            onOpenFaq: () -> Unit,
            onOpenPrivacy: () -> Unit,
            onOpenTerms: () -> Unit,
            onDeleteAccount: () -> Unit,
            onChangePassword: (() -> Unit)?,
            onOpenNotifications: (() -> Unit)?,
            onOpenAbout: (() -> Unit)?,
            composer: Composer,
            changed: Int,
            changed1: Int,
            defaults: Int,
        ) {
            composer.startRestartGroup(1412364163)
            var dirty = if ((changed and 6) == 0) (if (composer.changedInstance(response)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) dirty = dirty or (if (composer.changed(isOnline)) 32 else 16)
            if ((changed and 0x180) == 0) dirty = dirty or (if (composer.changed(languageCode)) 256 else 128)
            if ((changed and 0xc00) == 0) dirty = dirty or (if (composer.changed(isBusy)) 2048 else 1024)
            if ((changed and 0x6000) == 0) dirty = dirty or (if (composer.changed(versionName)) 16384 else 8192)
            if ((changed and 0x30000) == 0) dirty = dirty or (if (composer.changedInstance(onLogout)) 131072 else 65536)
            if ((changed and 0x180000) == 0) dirty = dirty or (if (composer.changedInstance(onOpenLanguage)) 1048576 else 524288)
            if ((changed and 0xc00000) == 0) dirty = dirty or (if (composer.changedInstance(onOpenSupport)) 8388608 else 4194304)
            if ((changed and 0x6000000) == 0) dirty = dirty or (if (composer.changedInstance(onOpenRecharge)) 67108864 else 33554432)
            if ((changed and 0x30000000) == 0) dirty = dirty or (if (composer.changed(supportContact)) 536870912 else 268435456)
            var dirty1 = if ((changed1 and 6) == 0) {
                changed1 or (if (if ((changed1 and 8) == 0) composer.changed(updateInfo) else composer.changedInstance(updateInfo)) 4 else 2)
            } else {
                changed1
            }
            if ((changed1 and 0x30) == 0) dirty1 = dirty1 or (if (composer.changedInstance(onOpenOrders)) 32 else 16)
            if ((changed1 and 0x180) == 0) dirty1 = dirty1 or (if (composer.changedInstance(onOpenDevices)) 256 else 128)
            if ((changed1 and 0xc00) == 0) dirty1 = dirty1 or (if (composer.changedInstance(onOpenInvite)) 2048 else 1024)
            if ((changed1 and 0x6000) == 0) dirty1 = dirty1 or (if (composer.changedInstance(onOpenFaq)) 16384 else 8192)
            if ((changed1 and 0x30000) == 0) dirty1 = dirty1 or (if (composer.changedInstance(onOpenPrivacy)) 131072 else 65536)
            if ((changed1 and 0x180000) == 0) dirty1 = dirty1 or (if (composer.changedInstance(onOpenTerms)) 1048576 else 524288)
            if ((changed1 and 0xc00000) == 0) dirty1 = dirty1 or (if (composer.changedInstance(onDeleteAccount)) 8388608 else 4194304)
            val changePassword: (() -> Unit)?
            val openNotifications: (() -> Unit)?
            val openAbout: (() -> Unit)?
            if ((dirty and 0x12492493) == 306783378 && (0x492493 and dirty1) == 4793490 && (defaults and 1) == 0 && composer.skipping) {
                composer.skipToGroupEnd()
                changePassword = onChangePassword
                openNotifications = onOpenNotifications
                openAbout = onOpenAbout
            } else {
                val empty = Composer.Empty
                composer.startReplaceGroup(628621317)
                // Each fallback callback is created once and then kept.
                var first = composer.rememberedValue()
                if (first === empty) {
                    first = D1.f_2(3)
                    composer.updateRememberedValue(first)
                }
                changePassword = first as () -> Unit
                composer.endReplaceGroup()
                composer.startReplaceGroup(628622501)
                var second = composer.rememberedValue()
                if (second === empty) {
                    second = D1.f_2(3)
                    composer.updateRememberedValue(second)
                }
                openNotifications = second as () -> Unit
                composer.endReplaceGroup()
                composer.startReplaceGroup(628623813)
                var third = composer.rememberedValue()
                if (third === empty) {
                    third = D1.f_2(3)
                    composer.updateRememberedValue(third)
                }
                openAbout = third as () -> Unit
                composer.endReplaceGroup()
                // Both flags are false when the response has not loaded.
                val userFlagged = response?.user?.flagged == true
                val featureEnabled = response?.features?.enabled == true
                r0_2.t(
                    null,
                    V.f_2.b(
                        -2073173582,
                        U0_2(
                            isOnline, response, isBusy, languageCode, featureEnabled, onOpenTerms, onOpenOrders, userFlagged,
                            onOpenInvite, onOpenDevices, onOpenFaq, onOpenPrivacy, versionName, onOpenLanguage, updateInfo,
                            supportContact, onOpenRecharge, onLogout, onOpenSupport, onDeleteAccount
                        ),
                        composer
                    ),
                    composer, 48, 1
                )
            }
            composer.endRestartGroup()?.updateScope(P0_2(
                response, isOnline, languageCode, isBusy, versionName, onLogout, onOpenLanguage, onOpenSupport,
                onOpenRecharge, supportContact, updateInfo, onOpenOrders, onOpenDevices, onOpenInvite, onOpenFaq,
                onOpenPrivacy, onOpenTerms, onDeleteAccount, changePassword, openNotifications, openAbout,
                changed, changed1, defaults
            ))
        }

        @JvmStatic
        fun SkeletonBlock(modifier: Modifier, height: Float, cornerRadius: Float, composer: Composer, changed: Int, defaults: Int) {
            composer.startRestartGroup(-1380253418)
            var dirty = if ((changed and 6) == 0) (if (composer.changed(modifier)) 4 else 2) or changed else changed
            // Bit 2 of defaults means height was omitted, and it is then replaced by 16.
            val heightDefault = 2 and defaults
            if (heightDefault != 0) {
                dirty = dirty or 0x30
            } else if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(height)) 32 else 16)
            }
            if ((changed and 0x180) == 0) dirty = dirty or (if (composer.changed(cornerRadius)) 256 else 128)
            var resultHeight = height
            if ((dirty and 0x93) == 146 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (heightDefault != 0) {
                    resultHeight = 16f
                }
                val filled = androidx.compose.foundation.a_2.b(
                    d0.f_2.C(androidx.compose.foundation.layout.c_2.c(modifier, resultHeight), z.e_2.b(cornerRadius)),
                    g0.v_2.b(0.08f, g0.v_2.d), g0.N_2.a
                )
                composer.startReplaceGroup(1167374578)
                val shimmering = Z.a_2.b(filled, h3.a_2.j)
                composer.endReplaceGroup()
                v.q_2.a(shimmering, composer, 0)
            }
            composer.endRestartGroup()?.updateScope(h3.f_2(modifier, resultHeight, cornerRadius, changed, defaults))
        }

        @JvmStatic
        fun SkeletonLine(widthFraction: Float, height: Float, modifier: Modifier?, composer: Composer, changed: Int) {
            composer.startRestartGroup(-1189955369)
            var dirty = if ((changed and 6) == 0) (if (composer.changed(widthFraction)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) dirty = dirty or (if (composer.changed(height)) 32 else 16)
            dirty = dirty or 0x180
            var resultModifier = modifier
            if ((dirty and 0x93) == 146 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                resultModifier = Modifier
                SkeletonBlock(androidx.compose.foundation.layout.c_2.b(resultModifier, widthFraction), height, 8f, composer,
                    (dirty and 0x70) or 0x180, 0)
            }
            composer.endRestartGroup()?.updateScope(h3.e_2(widthFraction, height, changed, resultModifier))
        }

        @JvmStatic
        fun SkeletonCard(modifier: Modifier?, composer: Composer, changed: Int) {
            composer.startRestartGroup(1743469306)
            // OR-ing in 6 marks the modifier slot as settled. Each skeleton passes its own number
            // to h3.d_2 (card 0, section 1, panel 2, item 3).
            val dirty = changed or 6
            var resultModifier = modifier
            if ((dirty and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                resultModifier = Modifier
                d0.l_2.K(resultModifier, 0.0f, 0.0f, h3.b_2.a, composer, (dirty and 0xe) or 0xc00, 6)
            }
            composer.endRestartGroup()?.updateScope(h3.d_2(resultModifier, changed, 0))
        }

        @JvmStatic
        fun SkeletonPanel(modifier: Modifier?, composer: Composer, changed: Int) {
            composer.startRestartGroup(1999590305)
            val dirty = changed or 6
            var resultModifier = modifier
            if ((dirty and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                resultModifier = Modifier
                d0.l_2.K(resultModifier, 0.0f, 0.0f, h3.b_2.b, composer, (dirty and 0xe) or 0xc00, 6)
            }
            composer.endRestartGroup()?.updateScope(h3.d_2(resultModifier, changed, 2))
        }

        @JvmStatic
        fun SkeletonItem(modifier: Modifier, composer: Composer, changed: Int) {
            composer.startRestartGroup(1170135043)
            val dirty = if ((changed and 6) == 0) (if (composer.changed(modifier)) 4 else 2) or changed else changed
            if ((dirty and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val filled = androidx.compose.foundation.a_2.b(
                    d0.f_2.C(modifier, z.e_2.b(16f)), g0.v_2.b(0.06f, g0.v_2.d), g0.N_2.a
                )
                composer.startReplaceGroup(1167374578)
                val shimmering = Z.a_2.b(filled, h3.a_2.j)
                composer.endReplaceGroup()
                val padded = androidx.compose.foundation.layout.a_2.h(shimmering, 12f)
                val columnPolicy = v.x_2.a(v.m_2.c, Z.b_2.r, composer, 0)
                val compoundKey = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val columnModifier = composer.materialize(padded)
                val factory = y0.j_2.b
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                N.d_2.T(y0.j_2.f, composer, columnPolicy)
                N.d_2.T(y0.j_2.e, composer, localMap)
                val setHash = y0.j_2.g
                if (composer.inserting || composer.rememberedValue() != compoundKey) {
                    m1.a_2.l(compoundKey, composer, compoundKey, setHash)
                }
                N.d_2.T(y0.j_2.d, composer, columnModifier)
                val base = Modifier
                // defaults = 2 makes SkeletonBlock replace the 0f height with 16.
                SkeletonBlock(androidx.compose.foundation.layout.c_2.g(base, 22f), 0.0f, 6f, composer, 390, 2)
                v.e_2.b(composer, androidx.compose.foundation.layout.c_2.c(base, 8f))
                // changed = 54 marks both literal float arguments as settled, so they are never
                // compared.
                SkeletonLine(0.5f, 10f, null, composer, 54)
                v.e_2.b(composer, androidx.compose.foundation.layout.c_2.c(base, 4f))
                SkeletonLine(0.7f, 14f, null, composer, 54)
                composer.endNode()
            }
            composer.endRestartGroup()?.updateScope(h3.d_2(modifier, changed, 3))
        }

        @JvmStatic
        fun SkeletonSection(modifier: Modifier?, composer: Composer, changed: Int) {
            composer.startRestartGroup(-635078212)
            val dirty = changed or 6
            var resultModifier = modifier
            if ((dirty and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                resultModifier = Modifier
                d0.l_2.K(resultModifier, 0.0f, 0.0f, h3.b_2.c, composer, (dirty and 0xe) or 0xc00, 6)
            }
            composer.endRestartGroup()?.updateScope(h3.d_2(resultModifier, changed, 1))
        }

        @JvmStatic
        fun SpeedGauge(value: Float, phase: GaugePhase, animating: Boolean, modifier: Modifier, size: Float, composer: Composer, changed: Int) {
            composer.startRestartGroup(-1114707036)
            var dirty = if ((changed and 6) == 0) (if (composer.changed(value)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) dirty = dirty or (if (composer.changed(120.0f)) 32 else 16)
            if ((changed and 0x180) == 0) dirty = dirty or (if (composer.changed(phase)) 256 else 128)
            if ((changed and 0xc00) == 0) dirty = dirty or (if (composer.changed(animating)) 2048 else 1024)
            if ((changed and 0x6000) == 0) dirty = dirty or (if (composer.changed(modifier)) 16384 else 8192)
            if ((0x30000 and changed) == 0) dirty = dirty or (if (composer.changed(size)) 131072 else 65536)
            if ((0x12493 and dirty) == 74898 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // GaugePhase must have exactly three ordinals. Any other value throws
                // NoWhenBranchMatchedException.
                val accent = when (phase.ordinal) {
                    0 -> AppColors.accentAlt
                    1 -> AppColors.accent
                    2 -> AppColors.success
                    else -> throw NoWhenBranchMatchedException()
                }
                val dimmed = g0.N_2.v(accent, g0.v_2.d, 0.45f)
                val glow = g0.N_2.v(accent, AppColors.accentAlt, 0.5f)
                val easing = q.A_2.a
                val animatedValue = q.g_2.a(value, q.d_2.m(280, 0, easing, 2), "gaugeValue", composer, (dirty and 0xe) or 0xc00, 20)
                // The gauge scale tops out at 120, and values above it pin the needle at the end.
                val progress = ((animatedValue.value as Number).toFloat() / 120.0f).coerceIn(0.0f, 1.0f)
                // The needle sweeps 270 degrees starting at 135. For example, 0 gives 135, 60
                // gives 270 and 120 gives 405.
                val needle = q.g_2.a(270.0f * progress + 135.0f, q.d_2.m(320, 0, easing, 2), "needleAngle", composer, 3072, 20)
                composer.startReplaceGroup(1147556107)
                var particles = composer.rememberedValue()
                val empty = Composer.Empty
                // The 22 particles are given random values once and then kept, so they do not jump
                // on every pass.
                if (particles === empty) {
                    val list = ArrayList<SpeedParticle>(22)
                    particles = list
                    for (i in 0 until 22) {
                        val random = Random.Default
                        list.add(
                            SpeedParticle(
                                random.nextFloat() * 360.0f,
                                random.nextFloat() * 0.36f + 0.3f,
                                random.nextFloat() * 0.014f + 0.008f,
                                random.nextFloat() * 0.55f + 0.35f,
                                random.nextFloat()
                            )
                        )
                    }
                    composer.updateRememberedValue(particles)
                }
                val particleList = particles as List<*>
                composer.endReplaceGroup()
                val infinite = q.d_2.k("speedParticles", composer, 0)
                val particlePhase = q.d_2.d(infinite, 0.0f, 1.0f, q.d_2.j(q.d_2.m(1800, 0, q.A_2.c, 2), 1, 4), "particlePhase",
                    composer, 29112, 0)
                val glowPulse = q.d_2.d(infinite, 0.55f, 1.0f, q.d_2.j(q.d_2.m(900, 0, q.A_2.a, 2), 2, 4), "glowPulse",
                    composer, 29112, 0)
                val fontResolver = composer.consume(z0.f0_2.i) as M0.d_2
                val density = composer.consume(z0.f0_2.f) as T0.b_2
                val layoutDirection = composer.consume(z0.f0_2.l) as T0.k_2
                // The text measurer depends on the font resolver, density and layout direction,
                // and is rebuilt when any of them changes.
                val measurerInvalid = composer.changed(fontResolver) or composer.changed(density) or composer.changed(layoutDirection) or composer.changed(8)
                var measurer = composer.rememberedValue()
                if (measurerInvalid || measurer === empty) {
                    measurer = H0.I_2(fontResolver, density, layoutDirection, 8)
                    composer.updateRememberedValue(measurer)
                }
                val textMeasurer = measurer as H0.I_2
                val boxModifier = androidx.compose.foundation.layout.c_2.g(modifier, size)
                val boxPolicy = v.q_2.e(Z.b_2.j, false)
                val compoundKey = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val boxNodeModifier = composer.materialize(boxModifier)
                val factory = y0.j_2.b
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                N.d_2.T(y0.j_2.f, composer, boxPolicy)
                N.d_2.T(y0.j_2.e, composer, localMap)
                val setHash = y0.j_2.g
                if (composer.inserting || composer.rememberedValue() != compoundKey) {
                    m1.a_2.l(compoundKey, composer, compoundKey, setHash)
                }
                N.d_2.T(y0.j_2.d, composer, boxNodeModifier)
                val canvasModifier = androidx.compose.foundation.layout.c_2.g(Modifier, size)
                composer.startReplaceGroup(2032680276)
                // The draw block captures every animated and derived value, so any change in one
                // of them rebuilds it.
                val drawInvalid = composer.changed(accent) or ((dirty and 0x1c00) == 2048) or composer.changed(glowPulse) or
                    composer.changedInstance(particleList) or composer.changed(particlePhase) or composer.changed(progress) or composer.changed(glow) or
                    composer.changed(dimmed) or ((dirty and 0x70) == 32) or composer.changed(textMeasurer) or composer.changed(needle)
                var draw = composer.rememberedValue()
                if (drawInvalid || draw === empty) {
                    draw = g3.f0_2(accent, animating, particleList, progress, glow, dimmed, glowPulse, particlePhase, textMeasurer, needle)
                    composer.updateRememberedValue(draw)
                }
                composer.endReplaceGroup()
                f0_2.c(canvasModifier, draw as (Any?) -> Unit, composer, 0)
                composer.endNode()
            }
            composer.endRestartGroup()?.updateScope(app.vpn.ui.B_2(value, phase, animating, modifier, size, changed))
        }

        @JvmStatic
        fun EmailVerifyScreen(
            email: String?,
            alreadyVerified: Boolean,
            errorMessage: String?,
            viewModel: EmailVerifyViewModel,
            composer: Composer,
            changed: Int,
        ) {
            composer.startRestartGroup(536999623)
            var dirty = if ((changed and 6) == 0) (if (composer.changed(email)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) dirty = dirty or (if (composer.changed(alreadyVerified)) 32 else 16)
            if ((changed and 0x180) == 0) dirty = dirty or (if (composer.changed(errorMessage)) 256 else 128)
            if ((changed and 0xc00) == 0) dirty = dirty or (if (composer.changedInstance(viewModel)) 2048 else 1024)
            if ((dirty and 0x493) == 1170 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                composer.startDefaults()
                if ((changed and 1) != 0 && !composer.defaultsInvalid) {
                    composer.skipToGroupEnd()
                }
                composer.endDefaults()
                val uiState = N.d_2.w(viewModel.uiState, composer)
                composer.startReplaceGroup(-945783351)
                // The message is compared with the translated string, so it matches only when the
                // view model's message is that same resource in the current locale.
                val verified = alreadyVerified ||
                    (uiState.value as EmailVerifyUiState).message == t4.d_2.D(StringResources.email_verify_already, composer)
                composer.endReplaceGroup()
                r0_2.t(null, V.f_2.b(350854840, x1_2(email, verified, viewModel, errorMessage, uiState, 1), composer), composer, 48, 1)
            }
            composer.endRestartGroup()?.updateScope(g3.k_2(changed, 1, email, errorMessage, viewModel, alreadyVerified))
        }

        @JvmStatic
        fun createNavController(context: Context): t1.A_2 {
            val controller = t1.A_2(context)
            val provider = controller.v
            // Three navigators are added to the controller's provider, and the first of them
            // receives the provider itself.
            provider.a(u1.g_2(provider))
            controller.v.a(u1.i_2())
            controller.v.a(u1.p_2())
            return controller
        }

        // Writes a trie of byteStrings[fromIndex until toIndex] into node as a flat run of ints,
        // starting at byteStringOffset. Non-negative entries are result indexes and negative
        // entries are child-node offsets. Each node is either a select node, with one branch per
        // distinct byte, or a scan node, which holds a run of bytes shared by every string in the
        // range.
        @JvmStatic
        fun buildTrieRecursive(
            nodeOffset: Long,
            node: y4.g_2,
            byteStringOffset: Int,
            byteStrings: ArrayList<*>,
            fromIndex: Int,
            toIndex: Int,
            indexes: ArrayList<*>,
        ) {
            // The range must hold at least one string, and every string must be at least
            // byteStringOffset long. Otherwise this throws IllegalArgumentException before
            // anything is written.
            if (fromIndex >= toIndex) {
                throw IllegalArgumentException("Failed requirement.")
            }
            for (i in fromIndex until toIndex) {
                if ((byteStrings[i] as y4.j_2).d() < byteStringOffset) {
                    throw IllegalArgumentException("Failed requirement.")
                }
            }
            var from = fromIndex
            var fromValue = byteStrings[from] as y4.j_2
            val toValue = byteStrings[toIndex - 1] as y4.j_2
            val prefixIndex: Int
            // A string that ends exactly at this offset is a prefix of all the others in the
            // range. Its index is stored as the node's prefixIndex and it leaves the range, so
            // only longer strings are branched on. Without a prefix the slot holds -1.
            if (byteStringOffset == fromValue.d()) {
                prefixIndex = (indexes[from] as Number).toInt()
                from++
                fromValue = byteStrings[from] as y4.j_2
            } else {
                prefixIndex = -1
            }
            // If the first and last strings already differ at this byte, the range has to split
            // here. Otherwise they share at least this byte, and a scan node is written.
            if (fromValue.i(byteStringOffset) != toValue.i(byteStringOffset)) {
                // Select node: one branch per distinct byte at this offset.
                var selectChoiceCount = 1
                // Counting changes between neighbours gives the number of distinct bytes only
                // because strings that share a byte at this offset sit next to each other. For
                // example, the bytes a, a, b, c give 3 choices.
                for (i in from + 1 until toIndex) {
                    if ((byteStrings[i - 1] as y4.j_2).i(byteStringOffset) != (byteStrings[i] as y4.j_2).i(byteStringOffset)) {
                        selectChoiceCount++
                    }
                }
                // A select node takes 2 + 2 * selectChoiceCount ints: the count, prefixIndex, the
                // choice bytes, then one entry per choice. node.g is divided by 4 so that it is
                // counted in the same int units as nodeOffset. Children are placed directly after
                // this node.
                val childNodesOffset = node.g / 4L + nodeOffset + 2 + selectChoiceCount * 2
                node.J(selectChoiceCount)
                node.J(prefixIndex)
                for (i in from until toIndex) {
                    val rangeByte = (byteStrings[i] as y4.j_2).i(byteStringOffset)
                    if (i == from || rangeByte != (byteStrings[i - 1] as y4.j_2).i(byteStringOffset)) {
                        // Bytes are stored unsigned (0..255), so a byte such as 0xC3 stays
                        // positive and cannot be confused with a negative child offset.
                        node.J(rangeByte.toInt() and 0xff)
                    }
                }
                val childNodes = y4.g_2()
                var rangeStart = from
                while (rangeStart < toIndex) {
                    val rangeByte = (byteStrings[rangeStart] as y4.j_2).i(byteStringOffset)
                    var rangeEnd = toIndex
                    for (i in rangeStart + 1 until toIndex) {
                        if (rangeByte != (byteStrings[i] as y4.j_2).i(byteStringOffset)) {
                            rangeEnd = i
                            break
                        }
                    }
                    // A branch that holds one string ending right after this byte needs no child.
                    // Its result index goes straight into the slot.
                    if (rangeStart + 1 == rangeEnd && byteStringOffset + 1 == (byteStrings[rangeStart] as y4.j_2).d()) {
                        node.J((indexes[rangeStart] as Number).toInt())
                    } else {
                        // The child offset is negated so that readers can tell it apart from a
                        // result index, which is never negative. It is taken before the recursive
                        // call, which is what appends the child's ints to childNodes.
                        node.J((childNodes.g / 4L + childNodesOffset).toInt() * -1)
                        buildTrieRecursive(childNodesOffset, childNodes, byteStringOffset + 1, byteStrings, rangeStart, rangeEnd, indexes)
                    }
                    rangeStart = rangeEnd
                }
                // Children are appended only after every entry of this node is written, which
                // keeps the computed childNodesOffset correct.
                node.G(childNodes)
            } else {
                // Scan node: all strings share a common run of bytes.
                val min = Math.min(fromValue.d(), toValue.d())
                var scanByteCount = 0
                var i = byteStringOffset
                // The scan stops at the shorter of the two end strings or at their first differing
                // byte. The else branch is reached only when both share the byte at
                // byteStringOffset, so scanByteCount is at least 1 and the recursion always
                // advances. For example, "ab" and "ac" at offset 0 give a scan of 1 byte ("a"),
                // followed by a select node at offset 1.
                while (i < min && fromValue.i(i) == toValue.i(i)) {
                    scanByteCount++
                    i++
                }
                // A scan node takes 2 + scanByteCount + 1 ints: the negated length, prefixIndex,
                // the bytes, then one entry.
                val childNodesOffset = node.g / 4L + nodeOffset + 2 + scanByteCount + 1L
                // The length is stored negated, which marks this as a scan node. A select node's
                // count is always positive.
                node.J(-scanByteCount)
                node.J(prefixIndex)
                val scanEnd = scanByteCount + byteStringOffset
                for (j in byteStringOffset until scanEnd) {
                    node.J(fromValue.i(j).toInt() and 0xff)
                }
                if (from + 1 == toIndex) {
                    // With a single string left, the scan has to consume it completely. Otherwise
                    // there would be no slot for its remaining bytes, so this throws
                    // IllegalStateException.
                    if (scanEnd != (byteStrings[from] as y4.j_2).d()) {
                        throw IllegalStateException("Check failed.")
                    }
                    node.J((indexes[from] as Number).toInt())
                } else {
                    val childNodes = y4.g_2()
                    node.J((childNodes.g / 4L + childNodesOffset).toInt() * -1)
                    buildTrieRecursive(childNodesOffset, childNodes, scanEnd, byteStrings, from, toIndex, indexes)
                    node.G(childNodes)
                }
            }
        }

        @JvmStatic
        fun checkStartEndIndex(startIndex: Int, endIndex: Int, size: Int) {
            // The same rules as checkFromToIndex apply: bounds are checked first, then order, and
            // an empty range passes.
            if (startIndex < 0 || endIndex > size) {
                throw IndexOutOfBoundsException("startIndex: $startIndex, endIndex: $endIndex, size: $size")
            }
            if (startIndex > endIndex) {
                throw IllegalArgumentException(A.g0_2.j(startIndex, endIndex, "startIndex: ", " > endIndex: "))
            }
        }
    }
}
