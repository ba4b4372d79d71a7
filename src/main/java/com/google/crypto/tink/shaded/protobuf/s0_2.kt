/*
 * Gathers Compose screens and plain helpers for a VPN client behind an abstract base, whose five
 * abstract members (UTF-8 encode, decode and length, plus ModifierLocal lookup) subclasses must
 * supply. The plain helpers check HTTP header names and values and index ranges, pick region
 * labels from CatalogRepository, read emoji metadata from a mapped font, build an Okio select/scan
 * trie, and route unhandled key events below API 28. Most composables take the Composer explicitly
 * and share one cycle: open a restart group, fold each parameter's change state into dirty bits,
 * skip when nothing changed, otherwise emit nodes and remembered values, then register a restart
 * lambda that reruns with bit 0 set. The larger screens compute derived state and pass it to
 * content lambdas. Smaller pieces such as PrimaryButton, InfoItem and the skeleton blocks are
 * composed by those screens or by each other. The companion's mutable fields are process-wide.
 */
@file:Suppress("UNCHECKED_CAST", "FunctionName", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.google.crypto.tink.shaded.protobuf

import app.vpn.formatBytes
import J.Z1
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.materialize
import androidx.compose.material3.Typography
import J.d2_2
import J.h1_2
import app.di.StringResources
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.SparseArray
import android.view.KeyEvent
import android.view.View
import androidx.collection.MutableScatterMap
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Check
import androidx.compose.material.icons.rounded.Language
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.LocalColorScheme
import androidx.compose.material3.fromToken
import androidx.compose.material3.ripple
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.ButtonDefaults
import androidx.compose.foundation.Canvas
import androidx.compose.ui.graphics.lerp
import app.widgets.runComposable
import androidx.compose.material3.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.res.stringResource
import app.logging.Translator
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import app.vpn.ui.CompactModeThumb
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.material3.tokens.ColorSchemeKeyTokens
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.composed
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.draw.paint
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.modifier.ModifierLocal
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFontFamilyResolver
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.emoji2.text.flatbuffer.MetadataList
import androidx.navigation.NavHostController
import androidx.navigation.NavOptions
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.compose.ComposeNavGraphNavigator
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.DialogNavigator
import composition.KeyHashes
import kotlinx.coroutines.flow.MutableStateFlow
import layout.Boxes
import layout.Columns
import layout.Spacers
import okhttp3.Headers
import okhttp3.internal.format
import okhttp3.internal.isSensitiveHeader
import okio.Buffer as OkioBuffer
import okio.ByteString
import runtime.NodeUpdater
import com.fenremex.vpn.data.BootstrapResponse
import com.fenremex.vpn.vpn.VpnTunnelService
import app.update.UpdateStatus
import app.vpn.ui.CircleProgressDrawer
import app.vpn.ui.ConnectionState
import app.vpn.ui.Particle
import app.vpn.ui.ProtoBlockLambda8
import app.vpn.ui.SpeedTestPhase
import app.vpn.ui.StyledComposableAction
import app.vpn.ui.ToggleLambda
import app.ui2.GlassCardContent
import app.widgets.Cards
import app.widgets.composableContent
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
import app.devices.ReferralViewModel
import app.devices.SimpleUiState
import app.ui3.BootstrapScreenLambda
import app.ui3.BootstrapSection
import app.ui3.ContentLambda2
import app.ui3.LanguageSettingsLambda
import app.ui3.PercentageProvider
import app.ui3.ProfileContent
import app.ui3.SettingsScreenLambda
import app.ui3.TimeUpdater
import app.ui3.VpnScreenContent
import ui.theme.AppTheme
import ui.theme.ComponentSizes
import app.quality.TrafficStats
import app.vpn.AutoSelection
import app.vpn.BrivoNoState
import app.vpn.CatalogRepository
import app.vpn.Continent
import app.vpn.Country
import app.vpn.LocationItem
import app.vpn.RegionLayout
import app.vpn.Server
import app.vpn.ServiceFlags
import app.vpn.VpnConnectionState
import app.vpn.VpnProtocol
import app.vpn.VpnServerOption

/**
 * Holds no state of its own; everything in the companion is static and callable without an
 * instance, while the abstract members are left to subclasses.
 */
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

    abstract fun accepts(key: ModifierLocal<*>): Boolean

    abstract fun readValue(key: ModifierLocal<*>): kotlin.Any?

    companion object {
        @JvmField
        var cachedInstance: kotlin.Any? = null

        @JvmField
        var cachedValue: TrafficStats? = null

        @JvmField
        var active = false

        // Volatile makes each write visible to other threads at once, but a read followed by a
        // write on this flag is still not atomic.
        @Volatile
        @JvmField
        var enabled: Boolean = true

        // Volatile like enabled, but starts false.
        @Volatile
        @JvmField
        var initialized = false

        @JvmField
        var cachedMethod: Method? = null

        // Returns true when a capture entry exists for the event's key code. On API 28 and later
        // it returns false without touching the view.
        @JvmStatic
        fun dispatchUnhandledKeyEvent(view: View, event: KeyEvent): Boolean {
            var handled = false
            // All of the capture bookkeeping runs only on platforms below API 28; newer ones fall
            // straight through to return false.
            if (Build.VERSION.SDK_INT < 28) {
                // The per-view state sits in a view tag, so it lives and dies with the view and
                // needs no outside map.
                var manager = view.getTag(androidx.core.R.id.tag_unhandled_key_event_manager) as g1.n_2?
                var reference: WeakReference<*>? = null
                // Built lazily on the first event for this view, with its three fields cleared
                // before it is stored in the tag.
                if (manager == null) {
                    manager = g1.n_2()
                    manager.a = null
                    manager.b = null
                    manager.c = null
                    view.setTag(androidx.core.R.id.tag_unhandled_key_event_manager, manager)
                }
                val lastEvent = manager.c
                // Field c keeps a weak reference to the last event seen. When the very same
                // KeyEvent object comes in again, the whole block is skipped and the call returns
                // false, so one event is never counted twice; the weak reference lets the event be
                // collected.
                if (lastEvent == null || lastEvent.get() !== event) {
                    manager.c = WeakReference(event)
                    if (manager.b == null) {
                        // Field b is created lazily as a SparseArray of weak view references keyed
                        // by key code.
                        manager.b = SparseArray()
                    }
                    val capturedKeys = manager.b!!
                    // On key release the entry is read and removed in one step, so the capture for
                    // that key code ends with the release. Down and repeat events only read it.
                    if (event.action == KeyEvent.ACTION_UP) {
                        val index = capturedKeys.indexOfKey(event.keyCode)
                        if (index >= 0) {
                            reference = capturedKeys.valueAt(index) as WeakReference<*>
                            capturedKeys.removeAt(index)
                        }
                    }
                    // A non-UP event, or an UP with no entry, falls back to a plain lookup. After
                    // a removal this lookup finds nothing for the same code.
                    if (reference == null) {
                        reference = capturedKeys.get(event.keyCode) as WeakReference<*>?
                    }
                    // handled turns true for any entry found, even when the referenced view has
                    // been collected or is no longer attached.
                    if (reference != null) {
                        val target = reference.get() as View?
                        if (target != null && target.isAttachedToWindow) {
                            val listeners = target.getTag(androidx.core.R.id.tag_unhandled_key_listeners) as ArrayList<*>?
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
        fun regionLabel(selection: LocationItem, currentServer: VpnServerOption?, includeGlobe: Boolean): String = when (selection) {
            AutoSelection -> currentServer?.flag ?: "✨"
            is Country -> CatalogRepository.findCountry(selection.code)?.flag ?: "🌐"
            is Continent -> CatalogRepository.findContinent(selection.id)?.icon ?: "🌐"
            is Server -> {
                // The connected server's flag is used only when it is the option the user picked.
                // With selection optionId 7 and currentServer apiId 7 its flag wins; with apiId 9
                // it is ignored and the catalog is asked.
                val currentFlag = currentServer?.takeIf { it.apiId == selection.optionId }?.flag
                val catalogFlag = CatalogRepository.getOption(selection.optionId)?.flag
                currentFlag
                    ?: catalogFlag
                    ?: if (includeGlobe) "🌐" else "✨"
            }
        }

        @JvmStatic
        fun isUniformValue(
            rect: RoundRect
        ): Boolean
        {
            // Returns true only when all eight values equal rect.topLeftCornerRadius.x. Any single
            // mismatch gives false.
            return rect.topLeftCornerRadius.x == rect.topLeftCornerRadius.y &&
                    rect.topLeftCornerRadius.x == rect.topRightCornerRadius.x &&
                    rect.topLeftCornerRadius.x == rect.topRightCornerRadius.y &&
                    rect.topLeftCornerRadius.x == rect.bottomRightCornerRadius.x &&
                    rect.topLeftCornerRadius.x == rect.bottomRightCornerRadius.y &&
                    rect.topLeftCornerRadius.x == rect.bottomLeftCornerRadius.x &&
                    rect.topLeftCornerRadius.x == rect.bottomLeftCornerRadius.y }

        @JvmStatic
        fun regionDisplayName(
            context: Context,
            selection: LocationItem,
            currentServer: VpnServerOption?,
            allowLiveFallback: Boolean,
        ): String = when (selection) {
            // Automatic selection shows the connected server's label, or the generic automatic
            // text when currentServer is null.
            AutoSelection -> currentServer?.displayLabel ?: context.getString(StringResources.region_automatic)
            is Country -> CatalogRepository.findCountry(selection.code)?.name
                ?: if (allowLiveFallback) context.getString(StringResources.region_automatic)
                else context.getString(StringResources.servers_loading)
            is Continent -> {
                // Needs both the catalog entry and its name. When either is missing,
                // allowLiveFallback shows the raw continent id instead of the loading text.
                val cityInfo = CatalogRepository.findContinent(selection.id)
                val city = cityInfo?.name
                if (cityInfo != null && city != null) city
                else if (allowLiveFallback) selection.id
                else context.getString(StringResources.servers_loading)
            }
            is Server -> {
                // Same matching rule as regionLabel: the live server's label counts only when its
                // apiId equals the picked optionId.
                val currentName = currentServer?.takeIf { it.apiId == selection.optionId }?.displayLabel
                val catalogName = CatalogRepository.getOption(selection.optionId)?.displayLabel
                // Without a live or catalog label, allowLiveFallback decides between the automatic
                // text and the loading text.
                currentName
                    ?: catalogName
                    ?: if (allowLiveFallback) context.getString(StringResources.region_automatic)
                    else context.getString(StringResources.servers_loading)
            }
        }

        @JvmStatic
        fun navOptions(block: NavOptionsBuilder.() -> Unit): NavOptions {
            val builder = NavOptionsBuilder()
            builder.block()
            // The builder's fields are private to the navigation library, so its own build() turns
            // them into the options: single top, restore state, and pop-up-to with inclusive and
            // save state.
            return builder.build()
        }

        @JvmStatic
        fun headersOf(vararg namesAndValues: String?): Headers {
            // The count check runs first. A single argument "Accept" fails here, even though it
            // would be a valid name.
            require(namesAndValues.size % 2 == 0) { "Expected alternating header names and values" }
            val nv = namesAndValues.clone() as Array<String?> // Defensive copy.
            // Each entry is trimmed in place, so " X-Id " and "X-Id" end up the same. A null
            // anywhere stops the call before any name is checked.
            for (i in nv.indices) {
                val item = nv[i] ?: throw IllegalArgumentException("Headers cannot be null")
                nv[i] = item.trim()
            }

            // Make sure all names are valid.
            for (i in nv.indices step 2) {
                val name = nv[i]!!
                val value = nv[i + 1]!!
                // Pairs are checked in order, and each name before its own value, so the first bad
                // pair decides which exception is thrown.
                checkHeaderName(name)
                checkHeaderValue(value, name)
            }
            // The cast to non-null strings holds because the first loop rejected every null.
            return Headers.headersOf(*(nv as Array<String>))
        }

        @JvmStatic
        fun requiresBody(method: String): Boolean {
            // Returns true for any method other than these two exact uppercase strings, so "POST",
            // "DELETE" and also "get" all give true.
            return method != "GET" && method != "HEAD"
        }

        @JvmStatic
        fun offsetPoint(range: Float, southwest: Float, start: Offset): Offset {
            // southwest is read as an angle in degrees and range as a distance; the result is
            // start moved by that distance along the angle. With range 10, an angle of 0 adds 10
            // to x, and an angle of 90 adds 10 to y, which points down in Compose's y-down space.
            val angleRad = Math.toRadians(southwest.toDouble())
            val deltaX = Math.cos(angleRad).toFloat() * range + start.x
            val deltaY = range * Math.sin(angleRad).toFloat() + start.y

            return Offset(deltaX, deltaY)
        }

        @JvmStatic
        fun checkHeaderValue(value: String, name: String) {
            for (i in value.indices) {
                val c = value[i]
                // Tab is the only control character a value may hold.
                if (c == '\t') continue
                if (c < 0x20.toChar() || c >= 0x7f.toChar()) {
                    throw IllegalArgumentException(
                        format("Unexpected char %#04x at %d in %s value", c.code, i, name) +
                            (if (isSensitiveHeader(name)) "" else ": $value")
                    )
                }
            }
        }

        @JvmStatic
        fun checkFromToIndex(fromIndex: Int, toIndex: Int, size: Int) {
            // Bounds are checked before order. (-1, 3, 5) gives IndexOutOfBounds, (4, 2, 5) gives
            // IllegalArgument, and (3, 3, 5) passes as an empty range.
            if (fromIndex < 0 || toIndex > size) {
                throw IndexOutOfBoundsException("fromIndex: $fromIndex, toIndex: $toIndex, size: $size")
            }
            if (fromIndex > toIndex) {
                throw IllegalArgumentException("fromIndex: $fromIndex > toIndex: $toIndex")
            }
        }

        @JvmStatic
        fun checkHeaderName(name: String) {
            // An empty name fails with its own message before the character loop runs.
            require(name.isNotEmpty()) { "name is empty" }

            for (i in name.indices) {
                val c = name[i]
                // '!'..'~' is printable ASCII without space, so spaces, tabs, control characters
                // and non-ASCII all fail. For example, "X Id" fails at index 1.
                require(c in '!'..'~') {
                    format("Unexpected char %#04x at %d in header name: %s", c.code, i, name)
                }
            }
        }

        @JvmStatic
        fun readMetadata(byteBuffer: MappedByteBuffer): l1.b_2 {
            // duplicate shares the bytes but has its own position and byte order, so the caller's
            // buffer is left as it was. All later absolute positions treat index 0 of the buffer
            // as the start of the font.
            val buffer: ByteBuffer = byteBuffer.duplicate()
            buffer.order(ByteOrder.BIG_ENDIAN)
            (buffer as Buffer).position(buffer.position() + 4)
            // The count is read as an unsigned 16-bit value, so 0xFFFF becomes 65535 rather than
            // -1.
            val recordCount = buffer.short.toInt() and 0xFFFF
            // More than 100 tables is treated as unreadable. This bounds the scan below, and the
            // check runs before the remaining 6 header bytes are skipped.
            if (recordCount > 100) {
                throw IOException("Cannot read metadata.")
            }
            (buffer as Buffer).position(buffer.position() + 6)
            // Table tags: "meta" for the font table, "Emji"/"emji" for the emoji metadata entry.
            val METADATA_TAG = 0x6d657461
            val EMJI_TAG = 0x456d6a69
            val EMJI_TAG_LOWER = 0x656d6a69
            // -1 stays as the marker for "no meta table" when the loop ends without a match.
            var recordOffset: Long = -1
            for (i in 0 until recordCount) {
                // Each table record is 16 bytes: tag, a 4-byte field that is skipped, the table's
                // offset, and a trailing 4-byte length that is also skipped.
                val recordTag = buffer.int
                (buffer as Buffer).position(buffer.position() + 4)
                // The offset is widened to unsigned, so values past 2^31 stay positive.
                val recordHandle = buffer.int.toLong() and 0xffffffffL
                (buffer as Buffer).position(buffer.position() + 4)
                if (METADATA_TAG == recordTag) {
                    recordOffset = recordHandle
                    break
                }
            }
            // When no meta table was found, control drops to the IOException at the end.
            if (recordOffset != -1L) {
                // The table offset is absolute, while the buffer now sits after the records it has
                // read, so the difference moves forward to the table start.
                val offset = (recordOffset - buffer.position()).toInt()
                (buffer as Buffer).position(buffer.position() + offset)
                (buffer as Buffer).position(buffer.position() + 12)
                val tableSize = buffer.int.toLong() and 0xffffffffL
                // Each data map entry is three ints: tag, start, and a length that is ignored.
                // Only the first entry tagged Emji or emji is used.
                for (tableIndex in 0 until tableSize) {
                    val tag = buffer.int
                    val start = buffer.int.toLong() and 0xFFFFFFFFL
                    buffer.int // length unused
                    if (EMJI_TAG != tag && EMJI_TAG_LOWER != tag) {
                        continue
                    }
                    (buffer as Buffer).position((start + recordOffset).toInt())
                    val data = l1.b_2()
                    // The emoji payload is read little-endian, unlike the big-endian font tables
                    // above. The switch must come before the getInt calls on the following lines.
                    buffer.order(ByteOrder.LITTLE_ENDIAN)
                    // The int at the payload start is an offset forward from that same position,
                    // which gives the root position.
                    val rootOffset = buffer.position() + buffer.getInt(buffer.position())
                    data.i = buffer
                    data.f = rootOffset
                    // g is rootOffset minus the int stored at rootOffset, and h is then read as
                    // the short at g. These are plain absolute reads, so the buffer position stays
                    // at the payload start.
                    data.g = rootOffset - buffer.getInt(rootOffset)
                    data.h = (data.i as ByteBuffer).getShort(data.g).toInt()
                    return data
                }
            }
            // Reached both when there is no meta table and when the meta table has no Emji or emji
            // map.
            throw IOException("Cannot read metadata.")
        }

        @JvmStatic
        fun toLongArray(value: Serializable?): LongArray? {
            // An IntArray is widened into a new LongArray of the same length; for example [1, -2]
            // becomes [1L, -2L].
            if (value is IntArray) {
                val result = LongArray(value.size)
                for (i in value.indices) {
                    result[i] = value[i].toLong()
                }
                return result
            }
            if (value is LongArray) {
                // A LongArray is returned as the same instance, not a copy, so writes to the
                // result change the caller's array.
                return value
            }
            // null, and any other Serializable such as a String, give null.
            return null
        }

        @JvmStatic
        fun ConnectBlockedNotice(response: BootstrapResponse?, onDismiss: () -> Unit, composer: Composer, changed: Int) {
            // The restart group key ties this call's slot-table data to this function. The
            // matching endRestartGroup at the bottom closes it.
            composer.startRestartGroup(187628657)
            // Bits 1-2 of changed carry the caller's knowledge of response. When both are zero,
            // response is compared by instance: 4 marks it changed, 2 unchanged.
            var dirty = if ((changed and 6) == 0) (if (composer.changedInstance(response)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) dirty = dirty or (if (composer.changedInstance(onDismiss)) 32 else 16)
            // 0x13 covers bit 0 (force) and the low bit of each of the two slots. It equals 18
            // only when nothing is forced and both slots read unchanged, and even then the body is
            // skipped only if the composer allows skipping.
            if ((dirty and 0x13) == 18 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // The Context is consumed before the branches so the Translator call inside the
                // card can use it.
                val context = composer.consume(LocalContext) as Context
                // A null response or null access gives a null reason and lands in the generic
                // branch, as does any reason not listed.
                val message = when (response?.access?.blockedReason) {
                    "NO_PLAN" -> {
                        // Each branch opens a replace group with its own key, so switching reasons
                        // replaces that group's slot data instead of reusing another branch's.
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
                // The card's content lambda is wrapped under its own key, so the body keeps a
                // stable identity across recompositions.
                Cards.GlassCard(null, 0.0f, 0.0f, V.f_2.b(1047560739, @Composable { _: ColumnScope ->
                    // The notice's body (ScreenLambda's variant 3): title, the reason, then the
                    // recharge button, which runs onDismiss.
                    Text(stringResource(StringResources.connect_blocked_title), color = g0.v_2(AppTheme.colorOnBackground),
                        style = MaterialTheme.typography.titleMedium)
                    Spacer(Modifier.height(8.dp))
                    Text(message, color = g0.v_2(AppTheme.colorOnSurface), style = MaterialTheme.typography.bodyMedium)
                    Spacer(Modifier.height(16.dp))
                    // The last argument, 28, sets the 8 and 16 bits, which PrimaryButton reads as
                    // enabled and loading not given, so it uses enabled true and loading false.
                    PrimaryButton(Translator.translate(context, "dashboard.topup_balance", StringResources.menu_recharge), onDismiss,
                        null, false, false, currentComposer, 0, 28)
                }, composer), composer, 3072, 7)
            }
            // Restarts rerun the whole function with bit 0 set in changed, which forces the body
            // to run instead of skipping.
            composer.endRestartGroup()?.updateScope { c, _ -> ConnectBlockedNotice(response, onDismiss, c, updateChangedFlags(changed or 1)) }
        }

        @JvmStatic
        fun ProtocolSwitch(selected: VpnProtocol, enabled: Boolean, onSelect: (VpnProtocol) -> Unit, modifier: Modifier?, composer: Composer, changed: Int) {
            composer.startRestartGroup(1485573939)
            // Parameter slots follow declaration order: selected in bits 1-2, enabled in 4-5,
            // onSelect in 7-8. enabled is compared by value, and the callback by instance.
            var dirty = if ((changed and 6) == 0) (if (composer.changed(selected)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) dirty = dirty or (if (composer.changed(enabled)) 32 else 16)
            if ((changed and 0x180) == 0) dirty = dirty or (if (composer.changedInstance(onSelect)) 256 else 128)
            // 0xc00 sets both bits of the modifier slot, so the skip test always reads that slot
            // as unchanged.
            dirty = dirty or 0xc00
            val resultModifier: Modifier?
            if ((dirty and 0x493) == 1170 && composer.skipping) {
                composer.skipToGroupEnd()
                resultModifier = modifier
            } else {
                val base = Modifier
                // Only WIREGUARD counts as on. Every other protocol shows the thumb in its off
                // position.
                val isWireGuard = selected == VpnProtocol.WIREGUARD
                // Track is 56 by 32 and the knob 22, all in dp once passed to CompactModeThumb.
                val trackWidth = 56f
                val trackHeight = 32f
                val knobSize = 22f
                val sized = androidx.compose.foundation.layout.c_2.c(androidx.compose.foundation.layout.c_2.j(base, trackWidth), trackHeight)
                composer.startReplaceGroup(118002025)
                val cached = composer.rememberedValue()
                val empty = Composer.Empty
                // The interaction source is remembered once in its own replace group and survives
                // every later recomposition.
                val interactionSource = (if (cached === empty) MutableInteractionSource().also { composer.updateRememberedValue(it) } else cached) as MutableInteractionSource
                composer.endReplaceGroup()
                composer.startReplaceGroup(118005358)
                // (dirty and 0x380) == 256 is true when onSelect's slot says changed. A new
                // callback or a flip of isWireGuard rebuilds the click action.
                val invalid = ((dirty and 0x380) == 256) or composer.changed(isWireGuard)
                var onClick = composer.rememberedValue()
                if (invalid || onClick === empty) {
                    // ToggleLambda captures the callback and the current on state, so a stale
                    // capture would send the wrong protocol. This is why it is rebuilt above.
                    onClick = ToggleLambda(onSelect, isWireGuard)
                    composer.updateRememberedValue(onClick)
                }
                composer.endReplaceGroup()
                // The click area and thumb use the fixed size built above; the flags 3120 are
                // passed to the box call together with the content lambda under its own key.
                Boxes.boxWithConstraints(
                    sized.clickable(interactionSource, null, enabled, null, null, onClick as () -> Unit),
                    Alignment.CenterStart, false,
                    V.f_2.b(-1589839863, @Composable { scope: BoxWithConstraintsScope -> with(scope) { CompactModeThumb(knobSize.dp, isWireGuard, trackWidth.dp, trackHeight.dp, enabled) } }, composer),
                    composer, 3120
                )
                // The layout starts from a fresh Modifier, and that same Modifier goes to the
                // restart lambda.
                resultModifier = base
            }
            // ProtoBlockLambda8 receives 0 as its second argument here; EmailVerifyScreen passes 1
            // for its own restart.
            composer.endRestartGroup()?.updateScope(ProtoBlockLambda8(changed, 0, selected, onSelect, resultModifier, enabled) as (Composer, Int) -> Unit)
        }

        @JvmStatic
        fun HomeScreen(
            response: BootstrapResponse?,
            isConnecting: Boolean,
            isDisconnecting: Boolean,
            isConnected: Boolean,
            errorMessage: String?,
            regionSelection: LocationItem,
            selectedProtocol: VpnProtocol,
            onOpenServerPicker: () -> Unit,
            onProtocolChange: (VpnProtocol) -> Unit,
            onConnect: () -> Unit,
            onDisconnect: () -> Unit,
            onOpenRecharge: () -> Unit,
            onOpenErrorLog: () -> Unit,
            onClearError: () -> Unit,
            onOpenDetails: () -> Unit,
            traffic: VpnConnectionState?,
            speed: Float,
            connectedSince: Long?,
            currentServer: VpnServerOption?,
            isRefreshing: Boolean,
            isLoading: Boolean,
            onRefresh: () -> Unit,
            latency: RegionLayout?,
            routing: BrivoNoState?,
            notice: String?,
            composer: Composer,
            changed: Int,
            changed1: Int,
            changed2: Int,
        ) {
            // The 25 parameters spread over three flag words: changed holds slots 0-9, changed1
            // slots 10-19 and changed2 slots 20-24, each slot three bits wide above bit 0.
            composer.startRestartGroup(967961829)
            // response is compared by instance, since it is checked with changedInstance, while
            // plain values and strings go through changed.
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
            // The second word starts its slots again at bit 1; onDisconnect is its slot 0.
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
            // The third word holds only five slots, so its skip mask below stops at 0x2493.
            var dirty2 = if ((changed2 and 6) == 0) changed2 or (if (composer.changed(isLoading)) 4 else 2) else changed2
            if ((changed2 and 0x30) == 0) dirty2 = dirty2 or (if (composer.changedInstance(onRefresh)) 32 else 16)
            if ((changed2 and 0x180) == 0) dirty2 = dirty2 or (if (composer.changed(latency)) 256 else 128)
            if ((changed2 and 0xc00) == 0) dirty2 = dirty2 or (if (composer.changed(routing)) 2048 else 1024)
            if ((changed2 and 0x6000) == 0) dirty2 = dirty2 or (if (composer.changed(notice)) 16384 else 8192)
            // 306783378 is 0x12492492: the low bit of all ten slots set and the force bit clear.
            // All three words must read unchanged at the same time before the body is skipped.
            if ((dirty and 0x12492493) == 306783378 && (dirty1 and 0x12492493) == 306783378 &&
                (dirty2 and 0x2493) == 9362 && composer.skipping
            ) {
                composer.skipToGroupEnd()
            } else {
                val context = composer.consume(LocalContext) as Context
                composer.startReplaceGroup(77506023)
                // A long state remembered once, starting at 0. A change to its value is the only
                // thing that makes the duration text below recompute on a timer.
                var cachedTick = composer.rememberedValue()
                val empty = Composer.Empty
                if (cachedTick === empty) {
                    cachedTick = mutableLongStateOf(0L)
                    composer.updateRememberedValue(cachedTick)
                }
                val tick = cachedTick as MutableLongState
                composer.endReplaceGroup()
                composer.startReplaceGroup(77508987)
                // The isConnected slot sits in bits 10-12, and 2048 means changed there. The
                // connectedSince slot in dirty1 uses bits 22-24, and 8388608 means changed.
                val connectedChanged = dirty and 0x1c00
                val sinceChanged = dirty1 and 0x1c00000
                val invalid = (connectedChanged == 2048) or (sinceChanged == 8388608)
                var ticker = composer.rememberedValue()
                // The ticker is rebuilt whenever either input changed, so it always holds the
                // current connection flag and start time together with the same tick state.
                if (invalid || ticker === empty) {
                    ticker = TimeUpdater(isConnected, connectedSince, tick)
                    composer.updateRememberedValue(ticker)
                }
                composer.endReplaceGroup()
                // N.d_2.g receives the connection flag, the start time and the ticker, and must be
                // called before tick is read on the next line.
                N.d_2.g(isConnected, connectedSince, ticker as Function2<kotlin.Any?, kotlin.Any?, kotlin.Any?>, composer)
                val tickValue = tick.longValue
                composer.startReplaceGroup(77516889)
                // Recomputed when the connection inputs change or the tick value moves; otherwise
                // the remembered text is reused.
                val durationInvalid = (connectedChanged == 2048) or (sinceChanged == 8388608) or composer.changed(tickValue)
                var duration = composer.rememberedValue()
                if (durationInvalid || duration === empty) {
                    // Not connected, no start time, or a start time in the future each give null,
                    // so no duration is shown.
                    duration = if (isConnected) {
                        if (connectedSince != null) {
                            val elapsed = System.currentTimeMillis() - connectedSince
                            if (elapsed >= 0L) {
                                // Minutes are total minutes, not wrapped at an hour. For example,
                                // 125000 ms gives 2 and 5 and uses the minutes format, while 42000
                                // ms gives 0 and 42 and uses the seconds-only format.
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
                // blocked needs a response that says the VPN cannot be used. A null response means
                // not blocked, so the toggle stays available while the response is still loading.
                val canConnect = response?.access?.canUseVpn == true
                val blocked = response != null && !canConnect
                val idle = !isConnecting && !isDisconnecting
                // An ongoing connect or disconnect, or a live connection, keeps the toggle usable
                // even when blocked, so the user can always stop.
                val canToggle = isConnected || isConnecting || isDisconnecting || !blocked
                // Disconnecting takes precedence over connecting, and connecting over connected.
                // With both busy flags true the state is DISCONNECTING.
                val status = if (isDisconnecting) {
                    ConnectionState.DISCONNECTING
                } else if (isConnecting) {
                    ConnectionState.CONNECTING
                } else if (isConnected) {
                    ConnectionState.CONNECTED
                } else {
                    ConnectionState.DISCONNECTED
                }
                // All derived values go into one VpnScreenContent, which draws inside the scope
                // the r0_2.t call provides.
                r0_2.t(
                    null,
                    V.f_2.b(
                        970817942,
                        @Composable { scope: BoxScope -> VpnScreenContent(
                            errorMessage, isConnected, isConnecting, isDisconnecting, isLoading, isRefreshing, onRefresh,
                            regionSelection, selectedProtocol, idle, onOpenServerPicker, onProtocolChange, currentServer,
                            latency, routing, notice, blocked, response, onOpenRecharge, status, canToggle, onDisconnect,
                            onOpenDetails, onConnect, durationText, traffic, speed, onClearError, onOpenErrorLog
                        ).draw(scope) },
                        composer
                    ),
                    composer, 48, 1
                )
            }
            // The restart lambda keeps all three original flag words so the rerun can fold them
            // again.
            composer.endRestartGroup()?.updateScope(BootstrapScreenLambda(
                response, isConnecting, isDisconnecting, isConnected, errorMessage, regionSelection, selectedProtocol,
                onOpenServerPicker, onProtocolChange, onConnect, onDisconnect, onOpenRecharge, onOpenErrorLog,
                onClearError, onOpenDetails, traffic, speed, connectedSince, currentServer, isRefreshing, isLoading,
                onRefresh, latency, routing, notice, changed, changed1, changed2
            ) as (Composer, Int) -> Unit)
        }

        @JvmStatic
        fun Crossfade(targetState: Boolean?, modifier: Modifier?, animationSpec: FiniteAnimationSpec<Float>, label: String?, content: ComposableLambda, composer: Composer, changed: Int) {
            composer.startRestartGroup(-310686752)
            // Bit 3 (8) of changed selects the comparison for targetState: clear uses changed, set
            // uses changedInstance.
            var dirty = if ((changed and 6) == 0) {
                (if (if ((changed and 8) == 0) composer.changed(targetState) else composer.changedInstance(targetState)) 4 else 2) or changed
            } else {
                changed
            }
            // 0x30 and 0xc00 set both bits of the modifier and label slots, so neither slot can
            // stop a skip.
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
                // The flags pass targetState's slot through, and shift the label slot by 6 (0xc00
                // to 0x30) into slot 1 of the q.y0_2.c call. dirty and 0xe3f0 keeps the modifier,
                // spec and content slots for the inner call and clears slot 0, since a transition
                // replaces the Boolean.
                Crossfade(
                    q.y0_2.c(targetState, "Crossfade", composer, (dirty and 0xe) or ((dirty shr 6) and 0x70)),
                    base, animationSpec, null, content, composer, dirty and 0xe3f0
                )
                resultModifier = base
                // The label handed to the restart is always "Crossfade", matching the string given
                // to q.y0_2.c.
                resultLabel = "Crossfade"
            }
            composer.endRestartGroup()?.updateScope { c, _ -> Crossfade(targetState, resultModifier, animationSpec, resultLabel, content, c, updateChangedFlags(changed or 1)) }
        }

        @JvmStatic
        fun Crossfade(transition: Transition<*>, modifier: Modifier, animationSpec: FiniteAnimationSpec<Float>, contentKey: Function1<*, *>?, content: ComposableLambda, composer: Composer, changed: Int) {
            composer.startRestartGroup(679005231)
            // transition and modifier are compared with changed; the spec and content are compared
            // by instance.
            var dirty = if ((changed and 6) == 0) (if (composer.changed(transition)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) dirty = dirty or (if (composer.changed(modifier)) 32 else 16)
            if ((changed and 0x180) == 0) dirty = dirty or (if (composer.changedInstance(animationSpec)) 256 else 128)
            dirty = dirty or 0xc00
            if ((changed and 0x6000) == 0) dirty = dirty or (if (composer.changedInstance(content)) 16384 else 8192)
            val key: Function1<*, *>?
            if ((dirty and 0x2493) != 9362 || !composer.skipping) {
                // The key stored for the restart is an identity function, so each state acts as
                // its own key.
                key = { it: kotlin.Any? -> it }
                var cached = composer.rememberedValue()
                val empty = Composer.Empty
                val transitionState = transition as Transition<kotlin.Any?>
                // The visible list is seeded once with the transition's current state, so the
                // first frame has content before any target change.
                if (cached === empty) {
                    val list = SnapshotStateList<kotlin.Any?>()
                    cached = list
                    list.add(transitionState.currentState)
                    composer.updateRememberedValue(cached)
                }
                val visible = cached as SnapshotStateList<kotlin.Any?>
                var cachedMap = composer.rememberedValue()
                // Maps each visible state to its wrapped content lambda. It is rebuilt whenever a
                // new target arrives and cleared when the transition settles.
                if (cachedMap === empty) {
                    cachedMap = MutableScatterMap<kotlin.Any?, kotlin.Any?>()
                    composer.updateRememberedValue(cachedMap)
                }
                val contentMap = cachedMap as MutableScatterMap<kotlin.Any?, kotlin.Any?>
                val targetState = transitionState.targetState
                // Once the current state equals the target the transition has settled. Every other
                // state is dropped, so only one child stays composed.
                if (transitionState.currentState == targetState) {
                    composer.startReplaceGroup(860660313)
                    // Already reduced to just the target, so nothing is removed; the empty group
                    // keeps this branch's slot layout steady.
                    if (visible.size == 1 && visible[0] == targetState) {
                        composer.startReplaceGroup(860984945)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(860794667)
                        // (dirty and 0xe) == 4 means the transition object itself changed, so the
                        // remover must capture the new one.
                        val invalid = (dirty and 0xe) == 4
                        var remover = composer.rememberedValue()
                        if (invalid || remover === empty) {
                            remover = { it: kotlin.Any? -> it != transitionState.targetState }
                            composer.updateRememberedValue(remover)
                        }
                        // Clearing the map here forces the lookup below to miss and the map to be
                        // rebuilt for the one remaining state. For example, visible [A, B]
                        // settling on B becomes [B], and B's content is created again.
                        visible.removeAll(remover as (kotlin.Any?) -> Boolean)
                        contentMap.clear()
                        composer.endReplaceGroup()
                    }
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(860990897)
                    composer.endReplaceGroup()
                }
                // Inlined scatter-map lookup: is the current target already in the content map?
                val targetValue = targetState
                // A null target hashes to 0.
                val hash = if (targetValue != null) targetValue.hashCode() else 0
                // The multiply and the xor-shift spread the hash bits. The low 7 bits become the
                // tag compared against metadata bytes, and the rest pick the first probe slot.
                val scrambled = hash * -862048943
                val spread = scrambled xor (scrambled shl 16)
                val h2 = spread and 0x7f
                val mask = contentMap._capacity
                // The start slot is wrapped with and mask, as is every later probe position.
                var probeOffset = (spread ushr 7) and mask
                var probeIndex = 0
                var foundIndex = -1
                search@ while (true) {
                    val metadata = contentMap.metadata
                    // slot picks the metadata long and shift the byte inside it where the probe
                    // starts.
                    val slot = probeOffset shr 3
                    val shift = (probeOffset and 7) shl 3
                    // Reads 8 metadata bytes from probeOffset, spanning two longs when needed.
                    // When shift is 0 the mask ((-shift) shr 63) is 0 and drops the second term,
                    // because shl by 64 on a Long acts like shl 0 and would mix in the wrong
                    // bytes.
                    val group = (metadata[slot] ushr shift) or
                        ((metadata[slot + 1] shl (64 - shift)) and ((-shift.toLong()) shr 63))
                    // Multiplying the tag by this constant repeats it in every byte. After the
                    // xor, bytes that match the tag become zero, and the next line turns each zero
                    // byte into a set high bit.
                    val comparison = h2 * 72340172838076673L xor group
                    var matches = (comparison - 72340172838076673L) and comparison.inv() and -0x7f7f7f7f7f7f7f80L
                    while (matches != 0L) {
                        // Each set high bit marks one candidate slot. Trailing zeros divided by 8
                        // give its byte position within the group.
                        val index = ((matches.countTrailingZeroBits() shr 3) + probeOffset) and mask
                        if (contentMap.keys[index] == targetValue) {
                            foundIndex = index
                            break@search
                        }
                        // Clears the lowest candidate so the next one is tried.
                        matches = matches and (matches - 1L)
                    }
                    // Stops when the group holds an empty marker byte, since the key cannot sit
                    // further along the probe chain.
                    if ((group and (group.inv() shl 6) and -0x7f7f7f7f7f7f7f80L) != 0L) {
                        break
                    }
                    // The step grows by 8 each round, so probes visit offsets 0, 8, 24, 48 and so
                    // on past the start, all wrapped by mask.
                    probeIndex += 8
                    probeOffset = (probeOffset + probeIndex) and mask
                }
                // A miss means the target has no content yet, which happens on the first frame,
                // after a new target, or after the clear on settling.
                if (foundIndex < 0) {
                    composer.startReplaceGroup(861052122)
                    val iterator = visible.listIterator()
                    var index = 0
                    while (true) {
                        if (!iterator.hasNext()) {
                            index = -1
                            break
                        }
                        if (iterator.next() == targetState) {
                            break
                        }
                        index++
                    }
                    // A new target is appended, so the old state stays in front while the new one
                    // enters. A target already in the list is written back at its own index, which
                    // keeps its place.
                    if (index == -1) {
                        visible.add(targetState)
                    } else {
                        visible[index] = targetState
                    }
                    // The map is rebuilt for every visible state, not only the new one, so each
                    // entry captures the current transition, spec and content.
                    contentMap.clear()
                    val size = visible.size
                    for (i in 0 until size) {
                        val item = visible[i]
                        contentMap.set(item, V.f_2.b(-1426421288, z4.h_2(transitionState, animationSpec, item, content), composer))
                    }
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(861812273)
                    composer.endReplaceGroup()
                }
                // The children share one box aligned to the top start, so old and new content
                // overlap during the fade.
                val boxPolicy = v.q_2.e(Alignment.TopStart, false)
                val compoundKey = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val boxModifier = composer.materialize(modifier)
                val factory = ComposeUiNode.Constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                NodeUpdater.update(ComposeUiNode.SetMeasurePolicy, composer, boxPolicy)
                NodeUpdater.update(ComposeUiNode.SetResolvedCompositionLocals, composer, localMap)
                val setHash = ComposeUiNode.SetCompositeKeyHash
                // The key hash is written only on insert or when the remembered one differs, which
                // saves an update on a plain recomposition.
                if (composer.inserting || composer.rememberedValue() != compoundKey) {
                    KeyHashes.update(compoundKey, composer, compoundKey, setHash)
                }
                NodeUpdater.update(ComposeUiNode.SetModifier, composer, boxModifier)
                composer.startReplaceGroup(-187482432)
                val size = visible.size
                for (i in 0 until size) {
                    val item = visible[i]
                    // The movable group is keyed by the state itself, so a child keeps its slot
                    // data when its index in the list shifts.
                    composer.startMovableGroup(-1081873445, item)
                    val itemContent = contentMap.get(item) as Function2<kotlin.Any?, kotlin.Any?, kotlin.Any?>?
                    if (itemContent == null) {
                        composer.startReplaceGroup(821713034)
                    } else {
                        composer.startReplaceGroup(-1081871785)
                        itemContent.invoke(composer, 0)
                    }
                    composer.endReplaceGroup()
                    composer.endMovableGroup()
                }
                composer.endReplaceGroup()
                composer.endNode()
            } else {
                // On skip, the caller's contentKey is passed on to the restart unchanged.
                composer.skipToGroupEnd()
                key = contentKey
            }
            composer.endRestartGroup()?.updateScope { c, _ -> Crossfade(transition, modifier, animationSpec, key, content, c, updateChangedFlags(changed or 1)) }
        }

        @JvmStatic
        fun InfoItem(label: String, value: String, modifier: Modifier, composer: Composer, changed: Int) {
            composer.startRestartGroup(59269205)
            var dirty = if ((changed and 6) == 0) (if (composer.changed(label)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) dirty = dirty or (if (composer.changed(value)) 32 else 16)
            if ((changed and 0x180) == 0) dirty = dirty or (if (composer.changed(modifier)) 256 else 128)
            // 0x93 checks the force bit and the low bits of label, value and modifier; 146 is
            // 0x92.
            if ((dirty and 0x93) == 146 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // 12 is reused as the argument to z.e_2.b and as the first inset; the second inset
                // is 10.
                val padding = 12f
                val tileModifier = androidx.compose.foundation.layout.a_2.i(
                    d0.f_2.C(modifier, z.e_2.b(padding)).background(g0.v_2(g0.v_2.b(0.06f, g0.v_2.d)), g0.N_2.a),
                    padding, 10f
                )
                // Label and value stack top to bottom, aligned to the start.
                val columnPolicy = Columns.measurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                val compoundKey = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val columnModifier = composer.materialize(tileModifier)
                val factory = ComposeUiNode.Constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                NodeUpdater.update(ComposeUiNode.SetMeasurePolicy, composer, columnPolicy)
                NodeUpdater.update(ComposeUiNode.SetResolvedCompositionLocals, composer, localMap)
                val setHash = ComposeUiNode.SetCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != compoundKey) {
                    KeyHashes.update(compoundKey, composer, compoundKey, setHash)
                }
                NodeUpdater.update(ComposeUiNode.SetModifier, composer, columnModifier)
                val typography = d2_2.a
                val labelStyle = (composer.consume(typography) as Typography).labelSmall
                // label's change bits (dirty and 0xe) are forwarded unchanged as slot 0 of the
                // Z1.b flags.
                Z1.b(label, null, AppTheme.colorOnSurface, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelStyle,
                    composer, (dirty and 0xe) or 0x180, 0, 65530)
                // A fixed 2 gap separates the label from the value.
                Spacers.spacer(composer, androidx.compose.foundation.layout.c_2.c(Modifier, 2f))
                val valueStyle = (composer.consume(typography) as Typography).bodyMedium
                val semiBold = FontWeight.SemiBold
                // (dirty shr 3) and 0xe moves value's slot from bits 4-6 down to bits 1-3, so Z1.b
                // sees value's change state in its own slot 0.
                Z1.b(value, null, AppTheme.colorOnBackground, 0L, null, semiBold, null, 0L, null, null, 0L, 2, false, 1, 0, null, valueStyle,
                    composer, ((dirty shr 3) and 0xe) or 0x30180, 3120, 55258)
                composer.endNode()
            }
            // Restarts rerun with the same label, value and modifier and the force bit set.
            composer.endRestartGroup()?.updateScope { c, _ -> InfoItem(label, value, modifier, c, updateChangedFlags(changed or 1)) }
        }

        @JvmStatic
        fun Image(
            painter: Painter,
            contentDescription: String?,
            modifier: Modifier,
            alignment: Alignment?,
            contentScale: ContentScale,
            alpha: Float,
            colorFilter: ColorFilter?,
            composer: Composer,
            changed: Int,
        ) {
            composer.startRestartGroup(1142754848)
            // The painter is compared by instance; the description, modifier and content scale by
            // value.
            var dirty = if ((changed and 6) == 0) (if (composer.changedInstance(painter)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) dirty = dirty or (if (composer.changed(contentDescription)) 32 else 16)
            if ((changed and 0x180) == 0) dirty = dirty or (if (composer.changed(modifier)) 256 else 128)
            dirty = dirty or 0xc00
            if ((changed and 0x6000) == 0) dirty = dirty or (if (composer.changed(contentScale)) 16384 else 8192)
            // 0x1b0000 fills the alpha slot and the low bits of the colour filter slot, so neither
            // one blocks a skip; the same goes for 0xc00 and the alignment slot above.
            dirty = dirty or 0x1b0000
            val resultAlignment: Alignment?
            val resultFilter: ColorFilter?
            var resultAlpha = alpha
            // 599186 is 0x92492, meaning every slot checked by 0x92493 reads unchanged and the
            // force bit is clear.
            if ((0x92493 and dirty) == 599186 && composer.skipping) {
                composer.skipToGroupEnd()
                resultAlignment = alignment
                resultFilter = colorFilter
            } else {
                val center = Alignment.Center
                var semantics: Modifier = Modifier
                // With no description, no semantics are added; the empty replace group keeps the
                // slot layout the same in both branches.
                if (contentDescription != null) {
                    composer.startReplaceGroup(1040258775)
                    // 32 in the description slot means it changed, so the remembered semantics
                    // block is rebuilt to capture the new text.
                    val invalid = (dirty and 0x70) == 32
                    var describe = composer.rememberedValue()
                    if (invalid || describe === Composer.Empty) {
                        describe = { props: SemanticsPropertyReceiver -> props.contentDescription = contentDescription; props.role = Role.Image }
                        composer.updateRememberedValue(describe)
                    }
                    semantics = semantics.semantics(false, describe as (kotlin.Any?) -> Unit)
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(1040398089)
                    composer.endReplaceGroup()
                }
                // The modifier chain is clipped to its bounds, and the painter is drawn with
                // Center alignment, full alpha and no colour filter.
                val painted = modifier.then(semantics).clipToBounds().paint(painter, true, center, contentScale, 1.0f, null)
                // The node takes the minimum width and height its constraints allow, so its size
                // comes from the modifier chain rather than from the painter.
                val layoutPolicy = MeasurePolicy { _, constraints -> layout(constraints.minWidth, constraints.minHeight) {} }
                val compoundKey = composer.compoundKeyHash
                val imageModifier = composer.materialize(painted)
                val localMap = composer.currentCompositionLocalMap
                val factory = ComposeUiNode.Constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                NodeUpdater.update(ComposeUiNode.SetMeasurePolicy, composer, layoutPolicy)
                NodeUpdater.update(ComposeUiNode.SetResolvedCompositionLocals, composer, localMap)
                NodeUpdater.update(ComposeUiNode.SetModifier, composer, imageModifier)
                val setHash = ComposeUiNode.SetCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != compoundKey) {
                    KeyHashes.update(compoundKey, composer, compoundKey, setHash)
                }
                composer.endNode()
                // The restart lambda receives these drawn values, Center, no filter and 1.0,
                // rather than the ones first passed in.
                resultAlignment = center
                resultFilter = null
                resultAlpha = 1.0f
            }
            composer.endRestartGroup()?.updateScope { c, _ -> Image(painter, contentDescription, modifier, resultAlignment, contentScale, resultAlpha, resultFilter, c, updateChangedFlags(changed or 1)) }
        }

        @JvmStatic
        fun LanguageOption(label: String, selected: Boolean, onClick: () -> Unit, composer: Composer, changed: Int) {
            composer.startRestartGroup(1482834288)
            var dirty = if ((changed and 6) == 0) (if (composer.changed(label)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) dirty = dirty or (if (composer.changed(selected)) 32 else 16)
            if ((changed and 0x180) == 0) dirty = dirty or (if (composer.changedInstance(onClick)) 256 else 128)
            // Skips when label, selected and onClick all read unchanged and no rerun is forced.
            if ((dirty and 0x93) == 146 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val shape = z.e_2.b(18f)
                // The same tint colours the icon, the ripple and the check mark.
                val tint = if (selected) AppTheme.colorSuccess else AppTheme.colorSecondary
                composer.startReplaceGroup(1714175298)
                val cached = composer.rememberedValue()
                // The interaction source is remembered once per row.
                val interactionSource = (if (cached === Composer.Empty) MutableInteractionSource().also { composer.updateRememberedValue(it) } else cached) as MutableInteractionSource
                composer.endReplaceGroup()
                val base = Modifier
                // The green background is added only for the selected row. The click is enabled
                // only when the row is not selected, so tapping the current language does nothing.
                val clickable = d0.f_2.C(
                        androidx.compose.foundation.layout.a_2.i(androidx.compose.foundation.layout.c_2.b(base, 1.0f), 6f, 4f),
                        shape
                    ).then(if (selected) base.background(g0.v_2(g0.v_2.b(0.12f, AppTheme.colorSuccess)), shape) else base)
                    .clickable(
                    interactionSource, ripple(true, Dp.Unspecified, g0.v_2(tint)), !selected, null, null, onClick
                )
                // 14 is used both as the row's insets and as the gap after the language icon.
                val rowPadding = 14f
                val padded = androidx.compose.foundation.layout.a_2.i(clickable, rowPadding, rowPadding)
                val centerVertically = Alignment.CenterVertically
                val rowPolicy = v.k0_2.b(Arrangement.Start, centerVertically, composer, 48)
                val rowKey = composer.compoundKeyHash
                val rowLocals = composer.currentCompositionLocalMap
                val rowModifier = composer.materialize(padded)
                val factory = ComposeUiNode.Constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                NodeUpdater.update(setMeasurePolicy, composer, rowPolicy)
                val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                NodeUpdater.update(setLocals, composer, rowLocals)
                val setHash = ComposeUiNode.SetCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != rowKey) {
                    KeyHashes.update(rowKey, composer, rowKey, setHash)
                }
                val setModifier = ComposeUiNode.SetModifier
                NodeUpdater.update(setModifier, composer, rowModifier)
                val rowScope = RowScopeInstance
                val languageIcon = Icons.Rounded.Language
                val iconSize = 22f
                // 432 and 3504 are the flags passed with each icon call.
                J.k0_2.a(languageIcon, null, androidx.compose.foundation.layout.c_2.g(base, iconSize), tint, composer, 432, 0)
                Spacers.spacer(composer, androidx.compose.foundation.layout.c_2.j(base, rowPadding))
                // weight(1f, true) lets the text column take all width left between the two icons.
                val textModifier = with(rowScope) { base.weight(1f, true) }
                val columnPolicy = Columns.measurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                val columnKey = composer.compoundKeyHash
                val columnLocals = composer.currentCompositionLocalMap
                val columnModifier = composer.materialize(textModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                NodeUpdater.update(setMeasurePolicy, composer, columnPolicy)
                NodeUpdater.update(setLocals, composer, columnLocals)
                if (composer.inserting || composer.rememberedValue() != columnKey) {
                    KeyHashes.update(columnKey, composer, columnKey, setHash)
                }
                NodeUpdater.update(setModifier, composer, columnModifier)
                val typography = d2_2.a
                val titleStyle = (composer.consume(typography) as Typography).bodyLarge
                // dirty and 0xe forwards label's slot as slot 0 of the text call's flags.
                Z1.b(label, null, if (selected) AppTheme.colorSuccess else AppTheme.colorOnBackground, 0L, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, titleStyle, composer, dirty and 0xe, 0, 65530)
                composer.startReplaceGroup(773494076)
                // The "current" caption appears only under the selected row, inside the same
                // column as the label.
                if (selected) {
                    val currentText = t4.d_2.D(StringResources.language_current, composer)
                    val captionStyle = (composer.consume(typography) as Typography).bodySmall
                    Z1.b(currentText, null, g0.v_2.b(0.8f, AppTheme.colorSuccess), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, captionStyle, composer, 384, 0, 65530)
                }
                composer.endReplaceGroup()
                // Closes the text column. The check mark that follows still lives in the row.
                composer.endNode()
                composer.startReplaceGroup(2143321327)
                // The trailing check sits outside the weighted column, so it keeps its fixed size
                // at the row's end.
                if (selected) {
                    val checkIcon = Icons.Rounded.Check
                    val checkTint = AppTheme.colorSuccess
                    J.k0_2.a(checkIcon, null, androidx.compose.foundation.layout.c_2.g(base, iconSize), checkTint, composer, 3504, 0)
                }
                composer.endReplaceGroup()
                // Closes the row node opened for the whole option.
                composer.endNode()
            }
            composer.endRestartGroup()?.updateScope { c, _ -> LanguageOption(label, selected, onClick, c, updateChangedFlags(changed or 1)) }
        }

        @JvmStatic
        fun LanguageScreen(currentLanguage: String?, onSelect: (String) -> Unit, composer: Composer, changed: Int) {
            composer.startRestartGroup(-950819842)
            var dirty = if ((changed and 6) == 0) (if (composer.changed(currentLanguage)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) dirty = dirty or (if (composer.changedInstance(onSelect)) 32 else 16)
            // Skips only when currentLanguage and onSelect both read unchanged and no rerun is
            // forced.
            if ((dirty and 0x13) == 18 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // mapOf keeps insertion order, so the list shows Italian first and Chinese last,
                // and each name is resolved in the current locale on every run of this body.
                val languages = mapOf(
                    "it" to t4.d_2.D(StringResources.lang_it, composer),
                    "en" to t4.d_2.D(StringResources.lang_en, composer),
                    "es" to t4.d_2.D(StringResources.lang_es, composer),
                    "ru" to t4.d_2.D(StringResources.lang_ru, composer),
                    "ar" to t4.d_2.D(StringResources.lang_ar, composer),
                    "zh" to t4.d_2.D(StringResources.lang_zh, composer),
                )
                // The map and the callback go to LanguageSettingsLambda, which is built fresh on
                // each composition under a fixed key.
                r0_2.t(null, V.f_2.b(-1224347793, LanguageSettingsLambda(currentLanguage, languages, onSelect, 1), composer), composer, 48, 1)
            }
            composer.endRestartGroup()?.updateScope { c, _ -> LanguageScreen(currentLanguage, onSelect, c, updateChangedFlags(changed or 1)) }
        }

        @JvmStatic
        fun SecondaryButton(changed: Int, defaults: Int, onClick: () -> Unit, composer: Composer, modifier: Modifier?, text: String, enabled: Boolean) {
            composer.startRestartGroup(1564204602)
            // text sits in slot 0 and onClick in slot 1, even though they are not the first two
            // parameters in the declaration.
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
            // 0xc00 sets both bits of the enabled slot, so enabled never blocks a skip.
            dirty = dirty or 0xc00
            val resultModifier: Modifier?
            var isEnabled = enabled
            // 1170 is 0x492: the low bit of four slots with the force bit clear.
            if ((dirty and 0x493) == 1170 && composer.skipping) {
                composer.skipToGroupEnd()
                resultModifier = modifier
            } else {
                // When the defaults bit is set, a fresh Modifier replaces whatever was passed; a
                // null passed without the bit falls back to Modifier on the next line.
                resultModifier = if (modifierDefault != 0) Modifier else modifier
                // The button fills the full width and is 50 high.
                val sized = androidx.compose.foundation.layout.c_2.c(androidx.compose.foundation.layout.c_2.b(resultModifier ?: Modifier, 1.0f), 50f)
                val shape = z.e_2.b(18f)
                val border = BorderStroke(1f.dp, g0.v_2(AppTheme.colorOnSecondary))
                val contentColor = AppTheme.colorOnBackground
                val transparent = Color.Transparent
                val unspecified = Color.Unspecified
                val scheme = composer.consume(LocalColorScheme) as ColorScheme
                // The outlined defaults are cached on the ColorScheme. They are built once from
                // the Primary and OnSurface tokens, then reused by every later call with the same
                // scheme.
                var defaultColors = scheme.defaultOutlinedButtonColorsCached
                if (defaultColors == null) {
                    val clear = Color.Transparent
                    val defaultContent = scheme.fromToken(ColorSchemeKeyTokens.Primary)
                    // 0.38 alpha dims the disabled content colour.
                    val disabledContent = scheme.fromToken(ColorSchemeKeyTokens.OnSurface).copy(alpha = 0.38f)
                    defaultColors = ButtonColors(clear, defaultContent, clear, disabledContent)
                    scheme.defaultOutlinedButtonColorsCached = defaultColors
                }
                // The copy keeps a transparent container, sets content to onBackground, and leaves
                // both disabled colours unspecified.
                val colors = defaultColors.copy(transparent, g0.v_2(contentColor), unspecified, unspecified)
                val label = V.f_2.b(-1078020436, @Composable { _: RowScope -> Text(text) }, composer)
                // OutlinedButton receives true for enabled, the sized modifier, the shape, the
                // colours and the border built above.
                runComposable(composer) { OutlinedButton(onClick, sized, true, shape, colors, null, border, ButtonDefaults.ContentPadding, null,
                    composableContent(label)) }
                // The restart lambda receives enabled as true after a body run; a skipped run
                // passes the original value.
                isEnabled = true
            }
            composer.endRestartGroup()?.updateScope { c, _ -> SecondaryButton(updateChangedFlags(changed or 1), defaults, onClick, c, resultModifier, text, isEnabled) }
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
            // 0x180 sets both bits of the modifier slot, so it never blocks a skip.
            var dirty2 = dirty or 0x180
            val enabledDefault = defaults and 8
            if (enabledDefault != 0) {
                // 0xd80 is 0x180 together with 0xc00, marking both the modifier and enabled slots
                // as settled when enabled was not given.
                dirty2 = dirty or 0xd80
            } else if ((changed and 0xc00) == 0) {
                dirty2 = dirty2 or (if (composer.changed(enabled)) 2048 else 1024)
            }
            val loadingDefault = defaults and 0x10
            // 0x10 in defaults means loading was not given; its slot is then set settled with
            // 0x6000.
            if (loadingDefault != 0) {
                dirty2 = dirty2 or 0x6000
            } else if ((changed and 0x6000) == 0) {
                dirty2 = dirty2 or (if (composer.changed(loading)) 16384 else 8192)
            }
            val resultModifier: Modifier?
            var isEnabled = enabled
            var isLoading = loading
            // 9362 is 0x2492: text, onClick, modifier, enabled and loading all read unchanged, and
            // the force bit is clear.
            if ((dirty2 and 0x2493) == 9362 && composer.skipping) {
                composer.skipToGroupEnd()
                resultModifier = modifier
            } else {
                val base = Modifier
                // The defaults are applied only on a body run. On a skip, isEnabled and isLoading
                // keep the passed values for the restart.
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
                // Enabled buttons get a secondary-to-tertiary gradient. Disabled ones get a faint
                // white gradient from 0.4 to 0.3 alpha.
                val brush = if (isEnabled) {
                    Brush.horizontalGradient(listOf(g0.v_2(AppTheme.colorSecondary), g0.v_2(AppTheme.colorTertiary)))
                } else {
                    val white = g0.v_2.d
                    Brush.horizontalGradient(listOf(g0.v_2(g0.v_2.b(0.4f, white)), g0.v_2(g0.v_2.b(0.3f, white))))
                }
                val background = clipped.background(brush)
                composer.startReplaceGroup(1884387873)
                var describe = composer.rememberedValue()
                val empty = Composer.Empty
                // The Button role block captures nothing, so it is remembered once and never
                // rebuilt.
                if (describe === empty) {
                    describe = { props: SemanticsPropertyReceiver -> props.role = Role.Button }
                    composer.updateRememberedValue(describe)
                }
                composer.endReplaceGroup()
                val described = background.semantics(false, describe as (kotlin.Any?) -> Unit)
                composer.startReplaceGroup(1884390546)
                val cached = composer.rememberedValue()
                val interactionSource = (if (cached === empty) MutableInteractionSource().also { composer.updateRememberedValue(it) } else cached) as MutableInteractionSource
                composer.endReplaceGroup()
                // Clicks work only when enabled and not loading. For example, enabled true with
                // loading true shows the h1_2.a indicator and ignores taps.
                val clickable = described.clickable(
                    interactionSource, ripple(true, Dp.Unspecified, g0.v_2(g0.v_2.d)), isEnabled && !isLoading, null, null, onClick
                )
                val boxPolicy = v.q_2.e(Alignment.Center, false)
                val compoundKey = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val boxModifier = composer.materialize(clickable)
                val factory = ComposeUiNode.Constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                NodeUpdater.update(ComposeUiNode.SetMeasurePolicy, composer, boxPolicy)
                NodeUpdater.update(ComposeUiNode.SetResolvedCompositionLocals, composer, localMap)
                val setHash = ComposeUiNode.SetCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != compoundKey) {
                    KeyHashes.update(compoundKey, composer, compoundKey, setHash)
                }
                NodeUpdater.update(ComposeUiNode.SetModifier, composer, boxModifier)
                // Exactly one of the two children is composed, each in its own replace group, so
                // switching between loading and text swaps the slot data cleanly.
                if (isLoading) {
                    composer.startReplaceGroup(-1240990659)
                    h1_2.a(androidx.compose.foundation.layout.c_2.c(base, 22f), AppTheme.colorBackground, 2f, 0L, 0, composer, 438, 24)
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(-1240801931)
                    val labelStyle = (composer.consume(d2_2.a) as Typography).labelLarge
                    Z1.b(text, null, AppTheme.colorBackground, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelStyle,
                        composer, (dirty2 and 0xe) or 0x180, 0, 65530)
                    composer.endReplaceGroup()
                }
                composer.endNode()
                resultModifier = base
            }
            // StyledComposableAction holds the resolved enabled and loading values and the
            // original changed and defaults words for the restart.
            composer.endRestartGroup()?.updateScope(StyledComposableAction(text, onClick, resultModifier, isEnabled, isLoading, changed, defaults) as (Composer, Int) -> Unit)
        }

        @JvmStatic
        fun AccountCard(response: BootstrapResponse, online: Boolean, composer: Composer, changed: Int) {
            composer.startRestartGroup(1751270955)
            var dirty = if ((changed and 6) == 0) (if (composer.changedInstance(response)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) dirty = dirty or (if (composer.changed(online)) 32 else 16)
            // Skips only when response (by instance) and online both read unchanged and no rerun
            // is forced.
            if ((dirty and 0x13) == 18 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val entitlement = response.entitlement
                val name = response.user.email
                // The avatar shows the e-mail's first character in upper case, for example "bob@x"
                // gives "B". An empty e-mail shows "?".
                val initial = name.firstOrNull()?.uppercaseChar()?.toString() ?: "?"
                // A null package size becomes 0, which hides the usage block further down.
                val quota = entitlement.packageBytes ?: 0L
                // percentUsed is clamped, so 130 shows as 100 and -5 as 0 in both the bar and its
                // colour.
                val percent = entitlement.percentUsed.coerceIn(0, 100)
                val shape = z.e_2.b(ComponentSizes.smallSize)
                val base = Modifier
                val clipped = d0.f_2.C(androidx.compose.foundation.layout.c_2.b(base, 1.0f), shape)
                val borderWidth = 1f
                val accent = AppTheme.colorSecondary
                val bordered = d0.f_2.x(clipped, borderWidth, g0.v_2.b(0.35f, accent), shape)
                val gradient = listOf(
                    g0.v_2(g0.v_2.b(0.16f, accent)),
                    g0.v_2(g0.N_2.c(587202559)),
                    g0.v_2(g0.N_2.c(285212671)),
                )
                val cardModifier = androidx.compose.foundation.layout.a_2.h(
                    bordered.background(Brush.verticalGradient(gradient), shape), 18f
                )
                val boxPolicy = v.q_2.e(Alignment.TopStart, false)
                val boxKey = composer.compoundKeyHash
                val boxLocals = composer.currentCompositionLocalMap
                val boxModifier = composer.materialize(cardModifier)
                val factory = ComposeUiNode.Constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                NodeUpdater.update(setMeasurePolicy, composer, boxPolicy)
                val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                NodeUpdater.update(setLocals, composer, boxLocals)
                val setHash = ComposeUiNode.SetCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != boxKey) {
                    KeyHashes.update(boxKey, composer, boxKey, setHash)
                }
                val setModifier = ComposeUiNode.SetModifier
                NodeUpdater.update(setModifier, composer, boxModifier)
                val spacing = 14f
                val columnArrangement = Arrangement.spacedBy(spacing.dp)
                val start = Alignment.Start
                // Children of the main column are spaced 14 apart; the header row below uses the
                // same 14.
                val columnPolicy = Columns.measurePolicy(columnArrangement, start, composer, 6)
                val columnKey = composer.compoundKeyHash
                val columnLocals = composer.currentCompositionLocalMap
                val columnModifier = composer.materialize(base)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                NodeUpdater.update(setMeasurePolicy, composer, columnPolicy)
                NodeUpdater.update(setLocals, composer, columnLocals)
                if (composer.inserting || composer.rememberedValue() != columnKey) {
                    KeyHashes.update(columnKey, composer, columnKey, setHash)
                }
                NodeUpdater.update(setModifier, composer, columnModifier)
                val headerPolicy = A.g0_2.r(spacing, Alignment.CenterVertically, composer, 54)
                val headerKey = composer.compoundKeyHash
                val headerLocals = composer.currentCompositionLocalMap
                val headerModifier = composer.materialize(base)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                NodeUpdater.update(setMeasurePolicy, composer, headerPolicy)
                NodeUpdater.update(setLocals, composer, headerLocals)
                if (composer.inserting || composer.rememberedValue() != headerKey) {
                    KeyHashes.update(headerKey, composer, headerKey, setHash)
                }
                NodeUpdater.update(setModifier, composer, headerModifier)
                val rowScope = RowScopeInstance
                // The avatar is a 52 circle with a faint accent fill and a thin accent border, and
                // the initial sits centred inside it.
                val avatarSize = androidx.compose.foundation.layout.c_2.g(base, 52f)
                val circle = z.e_2.a
                val avatarModifier = d0.f_2.x(
                    d0.f_2.C(avatarSize, circle).background(g0.v_2(g0.v_2.b(0.22f, accent)), g0.N_2.a),
                    borderWidth, g0.v_2.b(0.45f, accent), circle
                )
                val avatarPolicy = v.q_2.e(Alignment.Center, false)
                val avatarKey = composer.compoundKeyHash
                val avatarLocals = composer.currentCompositionLocalMap
                val avatarNodeModifier = composer.materialize(avatarModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                NodeUpdater.update(setMeasurePolicy, composer, avatarPolicy)
                NodeUpdater.update(setLocals, composer, avatarLocals)
                if (composer.inserting || composer.rememberedValue() != avatarKey) {
                    KeyHashes.update(avatarKey, composer, avatarKey, setHash)
                }
                NodeUpdater.update(setModifier, composer, avatarNodeModifier)
                val typography = d2_2.a
                val initialStyle = (composer.consume(typography) as Typography).titleLarge
                Z1.b(initial, null, accent, 0L, null, FontWeight.Bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, initialStyle, composer,
                    196992, 0, 65498)
                // Closes the avatar box. The name column comes next in the same header row.
                composer.endNode()
                val infoModifier = with(rowScope) { base.weight(1f, true) }
                val infoPolicy = Columns.measurePolicy(Arrangement.Top, start, composer, 0)
                val infoKey = composer.compoundKeyHash
                val infoLocals = composer.currentCompositionLocalMap
                val infoNodeModifier = composer.materialize(infoModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                NodeUpdater.update(setMeasurePolicy, composer, infoPolicy)
                NodeUpdater.update(setLocals, composer, infoLocals)
                if (composer.inserting || composer.rememberedValue() != infoKey) {
                    KeyHashes.update(infoKey, composer, infoKey, setHash)
                }
                NodeUpdater.update(setModifier, composer, infoNodeModifier)
                val nameStyle = (composer.consume(typography) as Typography).titleMedium
                val semiBold = FontWeight.SemiBold
                Z1.b(name, null, AppTheme.colorOnBackground, 0L, null, semiBold, null, 0L, null, null, 0L, 2, false, 1, 0, null, nameStyle,
                    composer, 196992, 3120, 55258)
                Spacers.spacer(composer, androidx.compose.foundation.layout.c_2.c(base, 2f))
                composer.startReplaceGroup(-323135634)
                val planName = entitlement.planName
                // Without a plan name the caption falls back to the no-plan text. Each branch sits
                // in its own replace group.
                val planText = if (planName == null) {
                    null
                } else {
                    t4.d_2.E(StringResources.profile_plan, arrayOf<kotlin.Any>(planName), composer)
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(-323135930)
                val planLabel = planText ?: t4.d_2.D(StringResources.plan_status_no_plan, composer)
                composer.endReplaceGroup()
                val captionStyle = (composer.consume(typography) as Typography).bodySmall
                val secondary = AppTheme.colorOnSurface
                Z1.b(planLabel, null, secondary, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, captionStyle, composer,
                    384, 3120, 55290)
                composer.endNode()
                composer.startReplaceGroup(658731167)
                val isActive = entitlement.canConnect
                val pending = entitlement.subscriptionPending
                val expired = entitlement.subscriptionExpired
                val exhausted = entitlement.dataExhausted
                val hasPlan = entitlement.hasPackage
                val status: String
                // Text precedence: online, then exhausted, expired, no plan, pending, active, and
                // limited for anything left. For example, a plan that is both expired and pending
                // shows expired.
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
                // Colour follows a different order from the text. Online, or active and not
                // pending, is success. A plan that is not exhausted or expired uses the accent,
                // and anything else uses danger; so pending with a plan shows the pending text in
                // the accent colour.
                val statusColor = if (online) {
                    AppTheme.colorSuccess
                } else if (isActive && !pending) {
                    AppTheme.colorSuccess
                } else if (!exhausted && !expired && hasPlan) {
                    accent
                } else {
                    AppTheme.colorDanger
                }
                // d0.l_2.L receives the status text and colour and sits last in the header row,
                // after the weighted name column.
                d0.l_2.L(status, null, statusColor, composer, 0)
                composer.endNode()
                composer.startReplaceGroup(-1696402377)
                val centerVertically = Alignment.Top
                // The usage block needs both a package and a positive quota; a plan with quota 0
                // shows no bar and no amounts.
                if (hasPlan && quota > 0L) {
                    val usagePolicy = Columns.measurePolicy(Arrangement.spacedBy(6f.dp), start, composer, 6)
                    val usageKey = composer.compoundKeyHash
                    val usageLocals = composer.currentCompositionLocalMap
                    val usageModifier = composer.materialize(base)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.update(setMeasurePolicy, composer, usagePolicy)
                    NodeUpdater.update(setLocals, composer, usageLocals)
                    if (composer.inserting || composer.rememberedValue() != usageKey) {
                        KeyHashes.update(usageKey, composer, usageKey, setHash)
                    }
                    NodeUpdater.update(setModifier, composer, usageModifier)
                    val amountsWidth = androidx.compose.foundation.layout.c_2.b(base, 1.0f)
                    // Used and remaining amounts sit at opposite ends of one full-width row.
                    val amountsPolicy = v.k0_2.b(Arrangement.SpaceBetween, centerVertically, composer, 6)
                    val amountsKey = composer.compoundKeyHash
                    val amountsLocals = composer.currentCompositionLocalMap
                    val amountsModifier = composer.materialize(amountsWidth)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.update(setMeasurePolicy, composer, amountsPolicy)
                    NodeUpdater.update(setLocals, composer, amountsLocals)
                    if (composer.inserting || composer.rememberedValue() != amountsKey) {
                        KeyHashes.update(amountsKey, composer, amountsKey, setHash)
                    }
                    NodeUpdater.update(setModifier, composer, amountsModifier)
                    Z1.b(t4.d_2.D(StringResources.plan_label_used, composer) + " " + formatBytes(entitlement.usedBytes), null,
                        secondary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        (composer.consume(typography) as Typography).labelSmall, composer, 384, 0, 65530)
                    Z1.b(t4.d_2.D(StringResources.plan_label_remaining, composer) + " " + formatBytes(entitlement.remainingBytes), null,
                        secondary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        (composer.consume(typography) as Typography).labelSmall, composer, 384, 0, 65530)
                    composer.endNode()
                    composer.startReplaceGroup(33612688)
                    // The progress provider is rebuilt only when the clamped percent changes.
                    val progressInvalid = composer.changed(percent)
                    var progress = composer.rememberedValue()
                    if (progressInvalid || progress === Composer.Empty) {
                        progress = PercentageProvider(percent)
                        composer.updateRememberedValue(progress)
                    }
                    composer.endReplaceGroup()
                    // 90 and up is danger, 70 to 89 uses the fixed colour, and lower uses the
                    // accent. For example, 75 gives the fixed colour and 90 gives danger.
                    val barColor = if (percent >= 90) {
                        AppTheme.colorDanger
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
                NodeUpdater.update(setMeasurePolicy, composer, footerPolicy)
                NodeUpdater.update(setLocals, composer, footerLocals)
                if (composer.inserting || composer.rememberedValue() != footerKey) {
                    KeyHashes.update(footerKey, composer, footerKey, setHash)
                }
                NodeUpdater.update(setModifier, composer, footerModifier)
                composer.startReplaceGroup(33638721)
                // A null daysRemaining hides this tile, so the footer may show one, two or no
                // InfoItems.
                val daysLeft = entitlement.daysRemaining
                if (daysLeft != null) {
                    val days = daysLeft.toInt()
                    val expiryLabel = t4.d_2.D(StringResources.pricing_expiry, composer)
                    InfoItem(expiryLabel, t4.d_2.E(StringResources.plan_days_left, arrayOf<kotlin.Any>(days), composer), with(rowScope) { base.weight(1f, true) },
                        composer, 0)
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(33649240)
                val expiresAt = entitlement.accessExpiresAt
                if (expiresAt != null) {
                    // A malformed or missing-zone timestamp makes Instant.parse throw. runCatching
                    // turns that into null, which simply hides the expiry tile instead of failing
                    // the card.
                    val formatted = runCatching {
                        Instant.parse(expiresAt).atZone(ZoneId.systemDefault())
                            .format(DateTimeFormatter.ofPattern("d MMM yyyy", Locale.getDefault()))
                    }.getOrNull()
                    composer.startReplaceGroup(33650772)
                    if (formatted != null) {
                        InfoItem(t4.d_2.D(StringResources.profile_expires_on, composer), formatted, with(rowScope) { base.weight(1f, true) }, composer, 0)
                    }
                    composer.endReplaceGroup()
                }
                composer.endReplaceGroup()
                // The three endNode calls close the footer row, the main column and the outer box,
                // in that order.
                composer.endNode()
                composer.endNode()
                composer.endNode()
            }
            // BootstrapSection holds the response, the online flag and the original changed word
            // for the restart.
            composer.endRestartGroup()?.updateScope(BootstrapSection(response, online, changed) as (Composer, Int) -> Unit)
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
            updateInfo: UpdateStatus?,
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
            // Ten slots fill changed. The remaining tracked parameters go into changed1, and
            // defaults carries the bits for the optional callbacks.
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
            // As in Crossfade, bit 3 of changed1 chooses between changed and changedInstance for
            // updateInfo.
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
                // Each of the three groups remembers a no-op lambda once. These, not the passed
                // callbacks, are what the restart lambda receives.
                val empty = Composer.Empty
                composer.startReplaceGroup(628621317)
                var first = composer.rememberedValue()
                if (first === empty) {
                    first = {}
                    composer.updateRememberedValue(first)
                }
                changePassword = first as () -> Unit
                composer.endReplaceGroup()
                composer.startReplaceGroup(628622501)
                var second = composer.rememberedValue()
                if (second === empty) {
                    second = {}
                    composer.updateRememberedValue(second)
                }
                openNotifications = second as () -> Unit
                composer.endReplaceGroup()
                composer.startReplaceGroup(628623813)
                var third = composer.rememberedValue()
                if (third === empty) {
                    third = {}
                    composer.updateRememberedValue(third)
                }
                openAbout = third as () -> Unit
                composer.endReplaceGroup()
                // A null response, user or flag counts as not verified.
                val userFlagged = response?.user?.emailVerified == true
                // The dashboard feature is treated as on only when the response says true; null
                // anywhere on the path gives false.
                val featureEnabled = response?.features?.partnerDashboardEnabled == true
                // All screen data and callbacks go into one ProfileContent, wrapped under a fixed
                // key and drawn by r0_2.t.
                r0_2.t(
                    null,
                    V.f_2.b(
                        -2073173582,
                        ProfileContent(
                            isOnline, response, isBusy, languageCode, featureEnabled, onOpenTerms, onOpenOrders, userFlagged,
                            onOpenInvite, onOpenDevices, onOpenFaq, onOpenPrivacy, versionName, onOpenLanguage, updateInfo,
                            supportContact, onOpenRecharge, onLogout, onOpenSupport, onDeleteAccount
                        ),
                        composer
                    ),
                    composer, 48, 1
                )
            }
            // The restart lambda keeps both flag words and defaults so a rerun folds the same bits
            // again.
            composer.endRestartGroup()?.updateScope(SettingsScreenLambda(
                response, isOnline, languageCode, isBusy, versionName, onLogout, onOpenLanguage, onOpenSupport,
                onOpenRecharge, supportContact, updateInfo, onOpenOrders, onOpenDevices, onOpenInvite, onOpenFaq,
                onOpenPrivacy, onOpenTerms, onDeleteAccount, changePassword, openNotifications, openAbout,
                changed, changed1, defaults
            ) as (Composer, Int) -> Unit)
        }

        @JvmStatic
        fun SkeletonBlock(modifier: Modifier, height: Float, cornerRadius: Float, composer: Composer, changed: Int, defaults: Int) {
            composer.startRestartGroup(-1380253418)
            var dirty = if ((changed and 6) == 0) (if (composer.changed(modifier)) 4 else 2) or changed else changed
            // Bit 2 of defaults means height was not given; its slot is then marked settled with
            // 0x30.
            val heightDefault = 2 and defaults
            if (heightDefault != 0) {
                dirty = dirty or 0x30
            } else if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(height)) 32 else 16)
            }
            if ((changed and 0x180) == 0) dirty = dirty or (if (composer.changed(cornerRadius)) 256 else 128)
            var resultHeight = height
            // 146 is 0x92: modifier, height and cornerRadius all unchanged and no forced rerun.
            if ((dirty and 0x93) == 146 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // A missing height becomes 16; that resolved height also goes to the restart
                // lambda.
                if (heightDefault != 0) {
                    resultHeight = 16f
                }
                val filled = d0.f_2.C(androidx.compose.foundation.layout.c_2.c(modifier, resultHeight), z.e_2.b(cornerRadius)).background(g0.v_2(g0.v_2.b(0.08f, g0.v_2.d)), g0.N_2.a)
                composer.startReplaceGroup(1167374578)
                // The shimmer is attached as a composed modifier; 1167374578 is the same group key
                // SkeletonItem uses for its own shimmer.
                val shimmering = filled.composed(factory = composableContent(GlassCardContent.SHIMMER_MODIFIER))
                composer.endReplaceGroup()
                // A plain box carries the whole styled modifier and has no children.
                Boxes.box(shimmering, composer, 0)
            }
            composer.endRestartGroup()?.updateScope { c, _ -> SkeletonBlock(modifier, resultHeight, cornerRadius, c, updateChangedFlags(changed or 1), defaults) }
        }

        @JvmStatic
        fun SkeletonLine(widthFraction: Float, height: Float, modifier: Modifier?, composer: Composer, changed: Int) {
            composer.startRestartGroup(-1189955369)
            var dirty = if ((changed and 6) == 0) (if (composer.changed(widthFraction)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) dirty = dirty or (if (composer.changed(height)) 32 else 16)
            // 0x180 marks the modifier slot as settled, so only widthFraction and height can cause
            // a rerun.
            dirty = dirty or 0x180
            var resultModifier = modifier
            if ((dirty and 0x93) == 146 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // The passed modifier is replaced by a fresh one; the line's width is a fraction
                // of the available width.
                resultModifier = Modifier
                // The height slot sits in bits 4-6 here and in SkeletonBlock, so (dirty and 0x70)
                // passes it on unshifted. 0x180 marks the corner radius 8 as static, and slot 0 is
                // left at zero, so SkeletonBlock compares the modifier itself.
                SkeletonBlock(androidx.compose.foundation.layout.c_2.b(resultModifier, widthFraction), height, 8f, composer,
                    (dirty and 0x70) or 0x180, 0)
            }
            composer.endRestartGroup()?.updateScope { c, _ -> SkeletonLine(widthFraction, height, resultModifier, c, updateChangedFlags(changed or 1)) }
        }

        @JvmStatic
        fun SkeletonCard(modifier: Modifier?, composer: Composer, changed: Int) {
            composer.startRestartGroup(1743469306)
            // OR-ing in 6 marks the modifier slot as settled. Each skeleton card fills the glass
            // card with its own GlassCardContent kind (card 0, section 1, panel 2).
            val dirty = changed or 6
            var resultModifier = modifier
            // (dirty and 3) == 2 checks the force bit and the modifier slot's low bit. Since that
            // bit is always set, only a forced rerun can stop the skip.
            if ((dirty and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                resultModifier = Modifier
                // 0xc00 sets both bits of the content slot, and 6 is the last argument passed to
                // GlassCard.
                Cards.GlassCard(resultModifier, 0.0f, 0.0f, GlassCardContent.GLASS_CARD_FULL, composer, (dirty and 0xe) or 0xc00, 6)
            }
            composer.endRestartGroup()?.updateScope { c, _ -> SkeletonCard(resultModifier, c, updateChangedFlags(changed or 1)) }
        }

        @JvmStatic
        fun SkeletonPanel(modifier: Modifier?, composer: Composer, changed: Int) {
            composer.startRestartGroup(1999590305)
            // Same pattern as SkeletonCard: only a forced rerun bypasses the skip.
            val dirty = changed or 6
            var resultModifier = modifier
            if ((dirty and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                resultModifier = Modifier
                // Differs from SkeletonCard only in the GlassCardContent kind passed.
                Cards.GlassCard(resultModifier, 0.0f, 0.0f, GlassCardContent.GLASS_CARD_LIST, composer, (dirty and 0xe) or 0xc00, 6)
            }
            composer.endRestartGroup()?.updateScope { c, _ -> SkeletonPanel(resultModifier, c, updateChangedFlags(changed or 1)) }
        }

        @JvmStatic
        fun SkeletonItem(modifier: Modifier, composer: Composer, changed: Int) {
            composer.startRestartGroup(1170135043)
            val dirty = if ((changed and 6) == 0) (if (composer.changed(modifier)) 4 else 2) or changed else changed
            // The modifier is compared by value here, unlike the card variants, so a new modifier
            // reruns the body.
            if ((dirty and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // The item's background is dimmer than a block's, at 0.06 alpha against 0.08.
                val filled = d0.f_2.C(modifier, z.e_2.b(16f)).background(g0.v_2(g0.v_2.b(0.06f, g0.v_2.d)), g0.N_2.a)
                composer.startReplaceGroup(1167374578)
                val shimmering = filled.composed(factory = composableContent(GlassCardContent.SHIMMER_MODIFIER))
                composer.endReplaceGroup()
                // 12 of inset is applied after the shimmer, so the shimmer covers the full item
                // including the inset area.
                val padded = androidx.compose.foundation.layout.a_2.h(shimmering, 12f)
                val columnPolicy = Columns.measurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                val compoundKey = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val columnModifier = composer.materialize(padded)
                val factory = ComposeUiNode.Constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                NodeUpdater.update(ComposeUiNode.SetMeasurePolicy, composer, columnPolicy)
                NodeUpdater.update(ComposeUiNode.SetResolvedCompositionLocals, composer, localMap)
                val setHash = ComposeUiNode.SetCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != compoundKey) {
                    KeyHashes.update(compoundKey, composer, compoundKey, setHash)
                }
                NodeUpdater.update(ComposeUiNode.SetModifier, composer, columnModifier)
                val base = Modifier
                // Passes height 0 with defaults 2, so SkeletonBlock uses its 16 default. 390 is
                // 0x186 and marks the modifier and corner slots static, leaving height to be
                // compared.
                SkeletonBlock(androidx.compose.foundation.layout.c_2.g(base, 22f), 0.0f, 6f, composer, 390, 2)
                Spacers.spacer(composer, androidx.compose.foundation.layout.c_2.c(base, 8f))
                // 54 is 0x36, marking both widthFraction and height static, so these two lines
                // only rerun when forced.
                SkeletonLine(0.5f, 10f, null, composer, 54)
                Spacers.spacer(composer, androidx.compose.foundation.layout.c_2.c(base, 4f))
                SkeletonLine(0.7f, 14f, null, composer, 54)
                composer.endNode()
            }
            composer.endRestartGroup()?.updateScope { c, _ -> SkeletonItem(modifier, c, updateChangedFlags(changed or 1)) }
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
                // Differs from SkeletonCard only in the GlassCardContent kind passed.
                Cards.GlassCard(resultModifier, 0.0f, 0.0f, GlassCardContent.GLASS_CARD_TEXT, composer, (dirty and 0xe) or 0xc00, 6)
            }
            composer.endRestartGroup()?.updateScope { c, _ -> SkeletonSection(resultModifier, c, updateChangedFlags(changed or 1)) }
        }

        @JvmStatic
        fun SpeedGauge(value: Float, phase: SpeedTestPhase, animating: Boolean, modifier: Modifier, size: Float, composer: Composer, changed: Int) {
            composer.startRestartGroup(-1114707036)
            var dirty = if ((changed and 6) == 0) (if (composer.changed(value)) 4 else 2) or changed else changed
            // Slot 1 tracks the constant 120, the full-scale value used below; it takes the place
            // of a parameter between value and phase.
            if ((changed and 0x30) == 0) dirty = dirty or (if (composer.changed(120.0f)) 32 else 16)
            if ((changed and 0x180) == 0) dirty = dirty or (if (composer.changed(phase)) 256 else 128)
            if ((changed and 0xc00) == 0) dirty = dirty or (if (composer.changed(animating)) 2048 else 1024)
            if ((changed and 0x6000) == 0) dirty = dirty or (if (composer.changed(modifier)) 16384 else 8192)
            if ((0x30000 and changed) == 0) dirty = dirty or (if (composer.changed(size)) 131072 else 65536)
            // 74898 is 0x12492: all six slots unchanged and no forced rerun.
            if ((0x12493 and dirty) == 74898 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // SpeedTestPhase must have exactly three ordinals. Any other value throws
                // NoWhenBranchMatchedException.
                val accent = when (phase.ordinal) {
                    0 -> AppTheme.colorTertiary
                    1 -> AppTheme.colorSecondary
                    2 -> AppTheme.colorSuccess
                    else -> throw NoWhenBranchMatchedException()
                }
                // dimmed moves the accent 45 percent toward g0.v_2.d, and glow moves halfway
                // toward the tertiary colour; both end up as packed Long colour values.
                val dimmed = lerp(g0.v_2(accent), g0.v_2(g0.v_2.d), 0.45f).value.toLong()
                val glow = lerp(g0.v_2(accent), g0.v_2(AppTheme.colorTertiary), 0.5f).value.toLong()
                val easing = FastOutSlowInEasing
                // The gauge value is fed through q.g_2.a with a 280 ms tween and the label
                // "gaugeValue".
                val animatedValue = q.g_2.a(value, tween(280, 0, easing), "gaugeValue", composer, (dirty and 0xe) or 0xc00, 20)
                // Clamped to 0..1, so values above 120 pin the gauge full and negatives pin it
                // empty.
                val progress = ((animatedValue.value as Number).toFloat() / 120.0f).coerceIn(0.0f, 1.0f)
                // The needle angle spans 270 degrees from 135. For example, value 0 gives 135,
                // value 60 gives 0.5 and 270, and 120 or more gives 405.
                val needle = q.g_2.a(270.0f * progress + 135.0f, tween(320, 0, easing), "needleAngle", composer, 3072, 20)
                composer.startReplaceGroup(1147556107)
                var particles = composer.rememberedValue()
                val empty = Composer.Empty
                // Twenty-two particles are drawn once with random values and then kept for the
                // life of this slot. Their ranges are 0 to 360, 0.3 to 0.66, 0.008 to 0.022, 0.35
                // to 0.9, and 0 to 1.
                if (particles === empty) {
                    val list = ArrayList<Particle>(22)
                    particles = list
                    for (i in 0 until 22) {
                        val random = Random.Default
                        list.add(
                            Particle(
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
                // particlePhase restarts from 0 to 1 every 1800 ms. glowPulse swings between 0.55
                // and 1 over 900 ms and then reverses.
                val infinite = q.d_2.k("speedParticles", composer, 0)
                val particlePhase = q.d_2.d(infinite, 0.0f, 1.0f, infiniteRepeatable(tween(1800, 0, LinearEasing), RepeatMode.Restart), "particlePhase",
                    composer, 29112, 0)
                val glowPulse = q.d_2.d(infinite, 0.55f, 1.0f, infiniteRepeatable(tween(900, 0, FastOutSlowInEasing), RepeatMode.Reverse), "glowPulse",
                    composer, 29112, 0)
                val fontResolver = composer.consume(LocalFontFamilyResolver) as FontFamily.Resolver
                val density = composer.consume(LocalDensity) as Density
                val layoutDirection = composer.consume(LocalLayoutDirection) as LayoutDirection
                // The measurer is rebuilt only when the font resolver, density or layout direction
                // changes; the constant 8 is also passed to TextMeasurer.
                val measurerInvalid = composer.changed(fontResolver) or composer.changed(density) or composer.changed(layoutDirection) or composer.changed(8)
                var measurer = composer.rememberedValue()
                if (measurerInvalid || measurer === empty) {
                    measurer = TextMeasurer(fontResolver, density, layoutDirection, 8)
                    composer.updateRememberedValue(measurer)
                }
                val textMeasurer = measurer as TextMeasurer
                val boxModifier = androidx.compose.foundation.layout.c_2.g(modifier, size)
                val boxPolicy = v.q_2.e(Alignment.Center, false)
                val compoundKey = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val boxNodeModifier = composer.materialize(boxModifier)
                val factory = ComposeUiNode.Constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                NodeUpdater.update(ComposeUiNode.SetMeasurePolicy, composer, boxPolicy)
                NodeUpdater.update(ComposeUiNode.SetResolvedCompositionLocals, composer, localMap)
                val setHash = ComposeUiNode.SetCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != compoundKey) {
                    KeyHashes.update(compoundKey, composer, compoundKey, setHash)
                }
                NodeUpdater.update(ComposeUiNode.SetModifier, composer, boxNodeModifier)
                // The canvas takes size from a fresh Modifier, not from the caller's modifier,
                // which only sized the outer box.
                val canvasModifier = androidx.compose.foundation.layout.c_2.g(Modifier, size)
                composer.startReplaceGroup(2032680276)
                // Every value the drawer captures is in this check, so a change to any one of them
                // rebuilds CircleProgressDrawer. (dirty and 0x1c00) == 2048 tests animating, and
                // (dirty and 0x70) == 32 tests the 120 slot.
                val drawInvalid = composer.changed(accent) or ((dirty and 0x1c00) == 2048) or composer.changed(glowPulse) or
                    composer.changedInstance(particleList) or composer.changed(particlePhase) or composer.changed(progress) or composer.changed(glow) or
                    composer.changed(dimmed) or ((dirty and 0x70) == 32) or composer.changed(textMeasurer) or composer.changed(needle)
                var draw = composer.rememberedValue()
                if (drawInvalid || draw === empty) {
                    draw = CircleProgressDrawer(accent, animating, particleList, progress, glow, dimmed, glowPulse, particlePhase, textMeasurer, needle)
                    composer.updateRememberedValue(draw)
                }
                composer.endReplaceGroup()
                // The canvas draws through the remembered CircleProgressDrawer inside the centred
                // box.
                runComposable(composer) { Canvas(canvasModifier, draw as (DrawScope) -> Unit) }
                composer.endNode()
            }
            composer.endRestartGroup()?.updateScope { c, _ -> SpeedGauge(value, phase, animating, modifier, size, c, updateChangedFlags(changed or 1)) }
        }

        @JvmStatic
        fun EmailVerifyScreen(
            email: String?,
            alreadyVerified: Boolean,
            errorMessage: String?,
            viewModel: ReferralViewModel,
            composer: Composer,
            changed: Int,
        ) {
            composer.startRestartGroup(536999623)
            var dirty = if ((changed and 6) == 0) (if (composer.changed(email)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) dirty = dirty or (if (composer.changed(alreadyVerified)) 32 else 16)
            if ((changed and 0x180) == 0) dirty = dirty or (if (composer.changed(errorMessage)) 256 else 128)
            if ((changed and 0xc00) == 0) dirty = dirty or (if (composer.changedInstance(viewModel)) 2048 else 1024)
            // 1170 is 0x492: email, alreadyVerified, errorMessage and viewModel all read unchanged
            // and no forced rerun.
            if ((dirty and 0x493) == 1170 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // The defaults block holds no default expressions. When bit 0 of changed is set
                // and the defaults are still valid, it skips to the end of the defaults group.
                composer.startDefaults()
                if ((changed and 1) != 0 && !composer.defaultsInvalid) {
                    composer.skipToGroupEnd()
                }
                composer.endDefaults()
                // uiState is the value N.d_2.w returns for the view model's loadStateFlow; its
                // current value is read on the next line.
                val uiState = N.d_2.w(viewModel.loadStateFlow, composer)
                composer.startReplaceGroup(-945783351)
                // Also counts as verified when the state's success text equals the localized
                // "already verified" string, so the match depends on both sides using the same
                // locale.
                val verified = alreadyVerified ||
                    (uiState.value as SimpleUiState).success == t4.d_2.D(StringResources.email_verify_already, composer)
                composer.endReplaceGroup()
                // ContentLambda2 receives the state object itself rather than its current value.
                r0_2.t(null, V.f_2.b(350854840, @Composable { _: BoxScope -> ContentLambda2(email, verified, viewModel, errorMessage, uiState, 1)() }, composer), composer, 48, 1)
            }
            composer.endRestartGroup()?.updateScope(ProtoBlockLambda8(changed, 1, email, errorMessage, viewModel, alreadyVerified) as (Composer, Int) -> Unit)
        }

        @JvmStatic
        fun createNavController(context: Context): NavHostController {
            val controller = NavHostController(context)
            val provider = controller.navigatorProvider
            // The graph navigator is registered first, then the composable and dialog navigators,
            // all on the same provider.
            provider.addNavigator(ComposeNavGraphNavigator(provider))
            controller.navigatorProvider.addNavigator(ComposeNavigator())
            controller.navigatorProvider.addNavigator(DialogNavigator())
            return controller
        }

        @JvmStatic
        fun buildTrieRecursive(
            nodeOffset: Long,
            node: OkioBuffer,
            byteStringOffset: Int,
            byteStrings: ArrayList<*>,
            fromIndex: Int,
            toIndex: Int,
            indexes: ArrayList<*>,
        ) {
            // The range [fromIndex, toIndex) must hold at least one string.
            if (fromIndex >= toIndex) {
                throw IllegalArgumentException("Failed requirement.")
            }
            // Every string in the range must reach at least the current offset.
            for (i in fromIndex until toIndex) {
                if ((byteStrings[i] as ByteString).size < byteStringOffset) {
                    throw IllegalArgumentException("Failed requirement.")
                }
            }
            // Runs of equal bytes are found by comparing neighbours, so strings sharing a byte at
            // this offset must be adjacent, as they are in a sorted list.
            var from = fromIndex
            var fromValue = byteStrings[from] as ByteString
            val toValue = byteStrings[toIndex - 1] as ByteString
            val prefixIndex: Int
            // A string that ends exactly at the offset is a prefix of the rest. Its index becomes
            // prefixIndex and it drops out of the range; otherwise prefixIndex is -1.
            if (byteStringOffset == fromValue.size) {
                prefixIndex = (indexes[from] as Number).toInt()
                from++
                fromValue = byteStrings[from] as ByteString
            } else {
                prefixIndex = -1
            }
            // Comparing only the first and last strings is enough: when they share this byte, the
            // adjacency rule means every string between them does too.
            if (fromValue.get(byteStringOffset) != toValue.get(byteStringOffset)) {
                // Select node: one branch per distinct byte at this offset.
                var selectChoiceCount = 1
                // Counts runs, not strings. For example, bytes a, a, b, c at this offset give 3
                // choices.
                for (i in from + 1 until toIndex) {
                    if ((byteStrings[i - 1] as ByteString).get(byteStringOffset) != (byteStrings[i] as ByteString).get(byteStringOffset)) {
                        selectChoiceCount++
                    }
                }
                // A select node takes 2 + 2 * selectChoiceCount ints: the count, prefixIndex, the
                // choice bytes, then one entry per choice. node.size is divided by 4 so that it is
                // counted in the same int units as nodeOffset. Children are placed directly after
                // this node.
                val childNodesOffset = node.size / 4L + nodeOffset + 2 + selectChoiceCount * 2
                // For ["a", "b"] with indexes [0, 1] at offset 0, the node is 2, -1, 97, 98, 0, 1:
                // six ints, with both children stored as leaf indexes.
                node.writeInt(selectChoiceCount)
                node.writeInt(prefixIndex)
                // Writes one byte per run, in list order, each masked to 0..255.
                for (i in from until toIndex) {
                    val rangeByte = (byteStrings[i] as ByteString).get(byteStringOffset)
                    if (i == from || rangeByte != (byteStrings[i - 1] as ByteString).get(byteStringOffset)) {
                        node.writeInt(rangeByte.toInt() and 0xff)
                    }
                }
                val childNodes = OkioBuffer()
                var rangeStart = from
                // Each pass covers one run [rangeStart, rangeEnd) of strings sharing the byte at
                // this offset.
                while (rangeStart < toIndex) {
                    val rangeByte = (byteStrings[rangeStart] as ByteString).get(byteStringOffset)
                    var rangeEnd = toIndex
                    for (i in rangeStart + 1 until toIndex) {
                        if (rangeByte != (byteStrings[i] as ByteString).get(byteStringOffset)) {
                            rangeEnd = i
                            break
                        }
                    }
                    // A run of one string that ends right after this byte is a leaf, and its index
                    // is written directly as a non-negative int.
                    if (rangeStart + 1 == rangeEnd && byteStringOffset + 1 == (byteStrings[rangeStart] as ByteString).size) {
                        node.writeInt((indexes[rangeStart] as Number).toInt())
                    } else {
                        // Otherwise a negative int points at the child, in ints from the start of
                        // the whole trie, and the child is appended into childNodes. For example,
                        // the first child of a 2-choice select at offset 0 is written as -6.
                        node.writeInt((childNodes.size / 4L + childNodesOffset).toInt() * -1)
                        buildTrieRecursive(childNodesOffset, childNodes, byteStringOffset + 1, byteStrings, rangeStart, rangeEnd, indexes)
                    }
                    rangeStart = rangeEnd
                }
                // The children are appended only after all choice entries, which is the layout
                // childNodesOffset assumed.
                node.writeAll(childNodes)
            } else {
                // Scan node: all strings share a common run of bytes.
                val min = Math.min(fromValue.size, toValue.size)
                var scanByteCount = 0
                var i = byteStringOffset
                while (i < min && fromValue.get(i) == toValue.get(i)) {
                    scanByteCount++
                    i++
                }
                // The count, prefixIndex, the scanned bytes and one next entry give 2 +
                // scanByteCount + 1 ints before the child.
                val childNodesOffset = node.size / 4L + nodeOffset + 2 + scanByteCount + 1L
                // A scan node stores its length negated, which keeps it apart from a select node's
                // positive count. For example, "abc" alone at offset 0 gives -3, -1, 97, 98, 99,
                // 0.
                node.writeInt(-scanByteCount)
                node.writeInt(prefixIndex)
                val scanEnd = scanByteCount + byteStringOffset
                for (j in byteStringOffset until scanEnd) {
                    node.writeInt(fromValue.get(j).toInt() and 0xff)
                }
                // A single string remaining must end exactly where the scan stopped, or the check
                // throws IllegalStateException.
                if (from + 1 == toIndex) {
                    if (scanEnd != (byteStrings[from] as ByteString).size) {
                        throw IllegalStateException("Check failed.")
                    }
                    node.writeInt((indexes[from] as Number).toInt())
                } else {
                    val childNodes = OkioBuffer()
                    // childNodes is still empty here, so this writes -childNodesOffset; the rest
                    // of the range is then built from scanEnd onward.
                    node.writeInt((childNodes.size / 4L + childNodesOffset).toInt() * -1)
                    buildTrieRecursive(childNodesOffset, childNodes, scanEnd, byteStrings, from, toIndex, indexes)
                    node.writeAll(childNodes)
                }
            }
        }

        @JvmStatic
        fun checkStartEndIndex(startIndex: Int, endIndex: Int, size: Int) {
            // Same order of checks as checkFromToIndex: bounds first, then start before end.
            if (startIndex < 0 || endIndex > size) {
                throw IndexOutOfBoundsException("startIndex: $startIndex, endIndex: $endIndex, size: $size")
            }
            if (startIndex > endIndex) {
                throw IllegalArgumentException("startIndex: $startIndex > endIndex: $endIndex")
            }
        }
        /** The account line of a bootstrap: e-mail and days left, tapping runs [onClick]. */
        @JvmStatic
        @Composable
        fun a(response: BootstrapResponse, onClick: () -> Unit) {
            Cards.GlassCard(Modifier.clickable(onClick = onClick)) {
                Text(response.user.email, color = app.widgets.themeColor(AppTheme.colorOnBackground), style = MaterialTheme.typography.titleSmall)
                // The second line appears only when daysRemaining is non-null, and it is the label
                // text, a colon and the number.
                response.entitlement.daysRemaining?.let {
                    Text(
                        stringResource(com.fenremex.vpn.R.string.plan_days_left_label) + ": " + it,
                        color = app.widgets.themeColor(AppTheme.colorOnSurface),
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
            }
        }

        /** A one-line text field holding [value] that reports each edit through [onValueChange]. */
        @JvmStatic
        @Composable
        fun i(value: String, onValueChange: (String) -> Unit) {
            // The field fills the width and keeps to one line; the parent controls the text
            // through value.
            androidx.compose.material3.OutlinedTextField(value, onValueChange, Modifier.fillMaxWidth(), singleLine = true)
        }

        /** A label and its value (InfoItem) on [modifier]. */
        @JvmStatic
        fun f(label: String, value: String, modifier: Modifier, composer: Composer, changed: Int) = InfoItem(label, value, modifier, composer, changed)
    }
}
