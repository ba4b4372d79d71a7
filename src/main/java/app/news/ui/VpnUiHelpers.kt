/*
 * Gathers helpers for a VPN client's Jetpack Compose screens (devices, servers, protocols,
 * connection status, text input, an update prompt) plus parsing, tracing and input-method
 * utilities. The restartable composables drive Composer directly. Each folds its parameters into a
 * dirty bitmask and skips its body when the composer allows and its tested slots read unchanged.
 * Otherwise it emits nodes by one shared start, create-or-reuse, update, end sequence and
 * registers a scope that reruns it. DeviceCard builds on parseInstant, formatDateTime, DeviceChip
 * and ThisDeviceBadge. setInitialSurroundingText writes through putSurroundingText, sizeCenter
 * through packFloats, and isTraceEnabled shares the two cached top-level vars between calls.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:JvmMultifileClass
@file:JvmName("VpnUiHelpers")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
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

/** Cached value of `Trace.TRACE_TAG_APP`, read by reflection before API 29. */
var traceTagApp: Long = 0L

/** Cached `Trace.isTagEnabled(long)`, looked up by reflection before API 29. */
var isTagEnabledMethod: Method? = null

/**
 * Forwards to foundation's PointerInputScope.awaitEachGesture. block runs once per gesture, and
 * before each new run the call waits until every pointer from the previous gesture is up. It keeps
 * looping while the pointer-input coroutine stays active.
 */
suspend fun awaitEachGesture(scope: PointerInputScope, block: suspend AwaitPointerEventScope.() -> Unit) {
    // foundation's awaitEachGesture, which the minified build had inlined here as its state machine.
    scope.awaitEachGesture(block)
}

/**
 * Calls must be paired with Trace.endSection on the same thread. Trace.beginSection rejects names
 * longer than 127 characters, so longer names are cut to their first 127 instead of failing. A
 * 200-character name is traced as characters 0 to 126.
 */
fun beginTraceSection(sectionName: String) {
    // Trace section names are limited to 127 characters.
    Trace.beginSection(if (sectionName.length > 127) sectionName.substring(0, 127) else sectionName)
}

/**
 * toIndex is exclusive, so toIndex equal to size passes (toIndex 5, size 5) while 6 throws.
 * Negative values and any fromIndex are not checked here.
 */
fun checkToIndex(toIndex: Int, size: Int) {
    if (toIndex > size) {
        throw IndexOutOfBoundsException("toIndex ($toIndex) is greater than size ($size).")
    }
}

/**
 * Declared Nothing, so it never returns normally. It ends in throwSubtypeNotRegistered, which gets
 * the class name read from input (null when none was found) and the polymorphic serializer's base
 * class for its message.
 */
fun findPolymorphicSerializer(serializer: AbstractPolymorphicSerializer<*>, decoder: CompositeDecoder, className: String?): Nothing {
    decoder.serializersModule
    throwSubtypeNotRegistered(className, serializer.baseClass)
}

/**
 * Turns a timestamp string into display text using the device's zone and locale: day without a
 * leading zero, short month name, four-digit year and 24-hour time. Blank input returns null
 * before any parsing, and so does any string parseInstant cannot read, so callers get null rather
 * than an exception.
 */
fun formatDateTime(value: String): String? {
    if (value.isBlank()) {
        return null
    }
    val instant = parseInstant(value) ?: return null
    // atZone uses ZoneId.systemDefault, the same zone parseInstant assumes for strings without an
    // offset, so such strings come back showing the clock time they were written with.
    return instant.atZone(ZoneId.systemDefault())
        .format(DateTimeFormatter.ofPattern("d MMM yyyy, HH:mm", Locale.getDefault()))
}

/** OkHttp's media type patterns (MediaType's private TYPE_SUBTYPE and PARAMETER). */
private val TYPE_SUBTYPE = Pattern.compile("([a-zA-Z0-9-!#$%&'*+.^_`{|}~]+)/([a-zA-Z0-9-!#$%&'*+.^_`{|}~]+)")
/**
 * Group 1 is the parameter name, group 2 an unquoted value and group 3 the inside of a
 * double-quoted value. The whole name=value part is optional, so a bare ';' also matches with
 * every group null.
 */
private val PARAMETER = Pattern.compile(";\\s*(?:([a-zA-Z0-9-!#$%&'*+.^_`{|}~]+)=(?:([a-zA-Z0-9-!#$%&'*+.^_`{|}~]+)|\"([^\"]*)\"))?")

/**
 * Checks a media type string piece by piece, so a malformed one fails with a message naming the
 * bad part, then builds the result with OkHttp's toMediaType. For "text/plain; charset=utf-8",
 * TYPE_SUBTYPE matches "text/plain" ending at 10. One PARAMETER match then covers ";
 * charset=utf-8" with name charset and value utf-8, position reaches the end and the loop stops.
 */
fun parseMediaType(mediaType: String): MediaType {
    val typeSubtype = TYPE_SUBTYPE.matcher(mediaType)
    // lookingAt anchors at the start only, so text after the subtype is left for the parameter
    // loop instead of failing here. Input without a slash, such as "text", throws.
    if (!typeSubtype.lookingAt()) {
        throw IllegalArgumentException("No subtype found for: \"$mediaType\"")
    }
    typeSubtype.group(1).lowercase(Locale.US)
    typeSubtype.group(2).lowercase(Locale.US)
    val parameterNamesAndValues = ArrayList<String?>()
    val parameter = PARAMETER.matcher(mediaType)
    var position = typeSubtype.end()
    // Each successful match starts with ';' and so consumes at least one character, which keeps
    // position moving forward and the loop finite.
    while (position < mediaType.length) {
        parameter.region(position, mediaType.length)
        // Text at position that does not start with ';' fails here: for "text/plain x" the message
        // quotes " x".
        if (!parameter.lookingAt()) {
            throw IllegalArgumentException(
                "Parameter is not formatted correctly: \"" + mediaType.substring(position) + "\" for: \"" + mediaType + '"'
            )
        }
        val name = parameter.group(1)
        // A bare ';', such as a trailing one, carries no parameter and is stepped over.
        if (name == null) {
            position = parameter.end()
            continue
        }
        var value = parameter.group(2)
        // Group 2 is null only for the quoted form, so group 3 supplies the value without its
        // double quotes, possibly empty.
        if (value == null) {
            value = parameter.group(3)
        } else if (value.startsWith("'") && value.endsWith("'") && value.length > 2) {
            // Strip single quotes around the value.
            value = value.substring(1, value.length - 1)
        }
        parameterNamesAndValues.add(name)
        parameterNamesAndValues.add(value)
        position = parameter.end()
    }
    return mediaType.toMediaType()
}

/**
 * Returns the center of a packed size by halving each of its two floats. The high 32 bits hold the
 * first float and the low 32 bits the second, the layout packFloats writes. A size of 100f by 40f
 * comes back as 50f by 20f.
 */
fun sizeCenter(size: Long): Long {
    // Packed value of an unspecified size.
    if (size == 9205357640488583168L) {
        throw IllegalStateException("Size is unspecified")
    }
    // shr 32 brings the first float's bits down and the 0xffffffff mask isolates the second's
    // before Float.fromBits reads each.
    return packFloats(Float.fromBits((size shr 32).toInt()) / 2.0f, Float.fromBits((size and 0xffffffffL).toInt()) / 2.0f)
}

/** Navigator names by class (NavigatorProvider's private annotation-name cache). */
private val navigatorNames = HashMap<Class<*>, String>()

fun navigatorName(navigatorClass: Class<*>): String {
    val names = navigatorNames
    var name = names.get(navigatorClass) as String?
    if (name == null) {
        val annotation = navigatorClass.getAnnotation(Navigator.Name::class.java)
        name = annotation?.value
        if (name == null || name.length <= 0) {
            throw IllegalArgumentException("No @Navigator.Name annotation found for " + navigatorClass.simpleName)
        }
        names.put(navigatorClass, name)
    }
    return name
}

/**
 * Wraps with kotlinx.serialization's nullable only when the descriptor is not already nullable. A
 * nullable serializer comes back as the same instance instead of being wrapped twice.
 */
fun nullableSerializer(serializer: KSerializer<*>): KSerializer<*> {
    @Suppress("UNCHECKED_CAST")
    return if (!serializer.descriptor.isNullable) (serializer as KSerializer<Any>).nullable else serializer
}

/**
 * API 29 and up ask Trace.isEnabled directly. Older releases reach Trace.isTagEnabled(long) by
 * reflection with the app tag. Both are cached in the top-level vars, so the lookup repeats only
 * until it first succeeds.
 */
fun isTraceEnabled(): Boolean {
    if (Build.VERSION.SDK_INT >= 29) {
        return Trace.isEnabled()
    }
    var enabled: Boolean
    try {
        // The tag is read before the method is stored. If getField or getMethod fails,
        // isTagEnabledMethod stays null and the next call retries the whole lookup.
        if (isTagEnabledMethod == null) {
            traceTagApp = Trace::class.java.getField("TRACE_TAG_APP").getLong(null)
            isTagEnabledMethod = Trace::class.java.getMethod("isTagEnabled", Long::class.javaPrimitiveType)
        }
        enabled = isTagEnabledMethod!!.invoke(null, traceTagApp) as Boolean
    } catch (e: Exception) {
        // InvocationTargetException means isTagEnabled itself threw. Its cause is rethrown as is
        // when it is a RuntimeException and wrapped otherwise, so failures inside tracing surface
        // while lookup failures below only log and report false.
        if (e is InvocationTargetException) {
            val cause = e.cause
            if (cause is RuntimeException) {
                throw cause
            }
            throw RuntimeException(cause)
        }
        // Reflection failures such as a missing field or method are logged at verbose level and
        // treated as tracing being off.
        Log.v("Trace", "Unable to call isTagEnabled via reflection", e)
        enabled = false
    }
    return enabled
}

/**
 * Parses the first line of an HTTP/1.x or ICY response. "HTTP/1.1 404 Not Found" has a space at
 * index 8, minor version 1 gives HTTP_1_1, the code is read from indexes 9 to 11 as 404, and the
 * message from 13 is "Not Found". "ICY 200 OK" starts the code at 4 and keeps HTTP_1_0. Any other
 * shape throws ProtocolException quoting the whole line.
 */
@Throws(ProtocolException::class)
fun parseStatusLine(statusLine: String): StatusLine {
    var protocol = Protocol.HTTP_1_0
    val codeStart: Int
    if (statusLine.startsWith("HTTP/1.")) {
        codeStart = 9
        // Index 8 must be the space after "HTTP/1.x", so "HTTP/1.1" alone or "HTTP/1.10 200" is
        // rejected.
        if (statusLine.length < 9 || statusLine[8] != ' ') {
            throw ProtocolException("Unexpected status line: $statusLine")
        }
        // The character at index 7 minus '0' gives the minor version. Only 0 and 1 are accepted,
        // and 0 leaves the HTTP_1_0 default in place.
        val httpMinorVersion = statusLine[7] - '0'
        if (httpMinorVersion != 0) {
            if (httpMinorVersion != 1) {
                throw ProtocolException("Unexpected status line: $statusLine")
            }
            protocol = Protocol.HTTP_1_1
        }
    } else {
        if (!statusLine.startsWith("ICY ")) {
            throw ProtocolException("Unexpected status line: $statusLine")
        }
        codeStart = 4
    }
    val codeEnd = codeStart + 3
    // Three code characters must follow, so "HTTP/1.1 20" is too short and throws.
    if (statusLine.length < codeEnd) {
        throw ProtocolException("Unexpected status line: $statusLine")
    }
    val code: Int
    try {
        // A non-numeric code such as "2xx" is turned into ProtocolException instead of escaping as
        // NumberFormatException.
        code = Integer.parseInt(statusLine.substring(codeStart, codeEnd))
    } catch (e: NumberFormatException) {
        throw ProtocolException("Unexpected status line: $statusLine")
    }
    val message: String
    // Text after the code must begin with a space. "HTTP/1.1 200" has no text and yields an empty
    // message, while "HTTP/1.1 200OK" throws.
    if (statusLine.length > codeEnd) {
        if (statusLine[codeEnd] != ' ') {
            throw ProtocolException("Unexpected status line: $statusLine")
        }
        // codeStart + 4 skips the three digits and the separating space.
        message = statusLine.substring(codeStart + 4)
    } else {
        message = ""
    }
    return StatusLine(protocol, code, message)
}

/**
 * Tries three readings in order and returns the first that parses, or null when all fail.
 * runCatching turns each parse exception into null so the chain moves on to the next reading.
 */
fun parseInstant(value: String): Instant? {
    // ISO instant, then local date-time, then an instant without fractional seconds.
    return runCatching { Instant.parse(value) }.getOrNull()
        ?: runCatching {
            // A string without an offset is read as a local date-time and pinned to the device's
            // default zone.
            LocalDateTime.parse(value, DateTimeFormatter.ISO_LOCAL_DATE_TIME).atZone(ZoneId.systemDefault()).toInstant()
        }.getOrNull()
        ?: runCatching {
            // Removes every '.' followed by digits anywhere in the string, not only in the
            // seconds, then retries the ISO instant form.
            Instant.parse(Pattern.compile("\\.\\d+").matcher(value).replaceAll(""))
        }.getOrNull()
}

/**
 * Returns the ReferralViewModel scoped to the hosting activity, built with the activity's default
 * creation extras, so every caller under the same activity shares one instance. The context from
 * LocalContext must be a ComponentActivity; any other context fails the cast with
 * ClassCastException.
 */
fun devicesViewModel(composer: Composer): ReferralViewModel {
    composer.startReplaceGroup(-1119908463)
    val activity = composer.consume(LocalContext) as ComponentActivity
    // The inner replaceable group nests inside the replace group opened above and must close
    // before it, keeping start and end calls balanced.
    composer.startReplaceableGroup(1729797275)
    val extras = activity.defaultViewModelCreationExtras
    var viewModel: ReferralViewModel? = null
    runComposable(composer) { viewModel = viewModel(ReferralViewModel::class, activity, null, null, extras) }
    composer.endReplaceableGroup()
    // viewModel is set only inside the runComposable lambda, so the cast throws if that lambda did
    // not run.
    val devicesViewModel = viewModel as ReferralViewModel
    composer.endReplaceGroup()
    return devicesViewModel
}

/**
 * Returns a ScrollState that starts at 0 and is saved through rememberSaveable with
 * ScrollState.Saver, so its position comes back when saved state is restored, such as after
 * activity recreation.
 */
fun rememberScrollState(composer: Composer): ScrollState {
    val inputs = arrayOf<Any>()
    val saver = ScrollState.Saver
    // changed(0) compares the constant 0 with what the slot holds, so after the first composition
    // it reports no change and the stored factory is reused.
    val changed = composer.changed(0)
    var factory = composer.rememberedValue()
    if (changed || factory === Composer.Empty) {
        factory = { ScrollState(0) }
        composer.updateRememberedValue(factory)
    }
    var state: ScrollState? = null
    runComposable(composer) { state = rememberSaveable(*inputs, saver = saver, init = factory as () -> ScrollState) }
    // state is set inside the runComposable lambda, and the !! throws if that lambda did not run.
    return state!!
}

/**
 * Sets indexes from fromIndex up to but not including toIndex to null: clearRange(a, 2, 5) clears
 * 2, 3 and 4. A fromIndex at or past toIndex clears nothing, and indexes outside the array throw
 * from the array access.
 */
fun clearRange(array: Array<Any?>, fromIndex: Int, toIndex: Int) {
    for (index in fromIndex until toIndex) {
        array[index] = null
    }
}

/**
 * From API 30 the Window call decides whether the decor view fits system windows. Earlier releases
 * get the effect by editing systemUiVisibility flags on the decor view.
 */
fun setDecorFitsSystemWindows(window: Window, decorFitsSystemWindows: Boolean) {
    val sdk = Build.VERSION.SDK_INT
    if (sdk >= 35) {
        window.setDecorFitsSystemWindows(decorFitsSystemWindows)
    } else if (sdk >= 30) {
        window.setDecorFitsSystemWindows(decorFitsSystemWindows)
    } else {
        val decorView = window.decorView
        val visibility = decorView.systemUiVisibility
        // 0x700 covers bits 8, 9 and 10. Fitting clears exactly those bits and not fitting sets
        // them, leaving every other visibility bit as it was.
        decorView.systemUiVisibility = if (decorFitsSystemWindows) visibility and 0x700.inv() else visibility or 0x700
    }
}

/**
 * Hands the text around the editor's selection to the input method; API 30 and up use the platform
 * call. Older releases store it in extras through putSurroundingText. They store null text with 0
 * and 0 when the selection lies outside the text or the field is a password type. Text of up to
 * 2048 characters is stored whole, and longer text as a 2048-character window around the
 * selection.
 */
fun setInitialSurroundingText(editorInfo: EditorInfo, sourceText: CharSequence) {
    val sdk = Build.VERSION.SDK_INT
    if (sdk >= 30) {
        editorInfo.setInitialSurroundingText(sourceText)
    } else {
        if (sdk >= 30) {
            editorInfo.setInitialSurroundingText(sourceText)
        } else {
            val initialSelStart = editorInfo.initialSelStart
            val initialSelEnd = editorInfo.initialSelEnd
            // Start and end are swapped if reversed, so a selection from 10 back to 4 becomes 4 to
            // 10.
            val selectionStart = if (initialSelStart > initialSelEnd) initialSelEnd else initialSelStart
            val selectionEnd = if (initialSelStart <= initialSelEnd) initialSelEnd else initialSelStart
            val length = sourceText.length
            // A negative start or an end past the text means the selection does not fit this text,
            // so nothing is exposed.
            if (selectionStart >= 0 && selectionEnd <= length) {
                // The low 12 bits hold the input class and variation, which the password check
                // compares against.
                val variation = editorInfo.inputType and 0xfff
                // Never expose text of password fields.
                if (variation != 129 && variation != 225 && variation != 18) {
                    if (length <= 2048) {
                        putSurroundingText(editorInfo, sourceText, selectionStart, selectionEnd)
                    } else {
                        val selectionLength = selectionEnd - selectionStart
                        // A selection longer than 1024 characters is dropped from the window and
                        // replaced by a cursor, leaving room for context on both sides.
                        val keptSelectionLength = if (selectionLength > 1024) 0 else selectionLength
                        val textAfterSelection = sourceText.length - selectionEnd
                        val remaining = 2048 - keptSelectionLength
                        // The text before the selection is first allotted up to 80% of the budget,
                        // the text after gets the rest, and before then grows into whatever after
                        // left unused. With 5000 characters and selection 3000 to 3010: remaining
                        // is 2038, before is first allotted 1630, after gets min(1990, 408) = 408,
                        // and before takes min(3000, 1630) = 1630. The window therefore starts at
                        // 1370 and spans 2048.
                        var afterLength = Math.min(textAfterSelection,
                            remaining - Math.min(selectionStart, (remaining * 0.8).toInt()))
                        var beforeLength = Math.min(selectionStart, remaining - afterLength)
                        var beforeStart = selectionStart - beforeLength
                        // Don't cut a surrogate pair in half.
                        if (Character.isLowSurrogate(sourceText[beforeStart])) {
                            beforeStart++
                            beforeLength--
                        }
                        // Likewise the window's last character is dropped when it is the first
                        // half of a pair.
                        if (Character.isHighSurrogate(sourceText[selectionEnd + afterLength - 1])) {
                            afterLength--
                        }
                        // Selection offsets are relative to the window: in the example above, head
                        // is 1630 and end 1640.
                        val newSelectionEnd = beforeLength + keptSelectionLength
                        val totalLength = newSelectionEnd + afterLength
                        // When the selection was dropped, the text before and after it is joined
                        // into one sequence and the selection collapses to a cursor at the join.
                        // With selection 1000 to 3000 in 5000 characters: kept length 0, before is
                        // 1000 characters from 0, after is 1048 from 3000, and the cursor sits at
                        // 1000.
                        val text = if (keptSelectionLength != selectionLength) {
                            TextUtils.concat(sourceText.subSequence(beforeStart, beforeStart + beforeLength),
                                sourceText.subSequence(selectionEnd, afterLength + selectionEnd))
                        } else {
                            sourceText.subSequence(beforeStart, totalLength + beforeStart)
                        }
                        putSurroundingText(editorInfo, text, beforeLength, newSelectionEnd)
                    }
                } else {
                    putSurroundingText(editorInfo, null, 0, 0)
                }
            } else {
                putSurroundingText(editorInfo, null, 0, 0)
            }
        }
    }
}

/**
 * Turns stylus handwriting on or off for the editor. The platform setter runs on API 35 and up,
 * and on API 34 preview builds whose codename sorts at or after "VANILLAICECREAM". The boolean is
 * always also written to extras under the androidx key, so readers of either place see the same
 * value.
 */
fun setStylusHandwritingEnabled(editorInfo: EditorInfo, enabled: Boolean) {
    val sdk = Build.VERSION.SDK_INT
    if (sdk < 35) {
        if (sdk >= 34) {
            val codename = Build.VERSION.CODENAME
            // Pre-release builds of the next version.
            if ("REL" != codename) {
                val upperCodename = codename.uppercase(Locale.ROOT)
                val target = "VanillaIceCream".uppercase(Locale.ROOT)
                // compareTo orders the upper-cased codenames alphabetically, so a codename sorting
                // after the target also counts.
                if (upperCodename.compareTo(target) >= 0) {
                    editorInfo.setStylusHandwritingEnabled(enabled)
                }
            }
        }
    } else {
        editorInfo.setStylusHandwritingEnabled(enabled)
    }
    // extras may be null on a fresh EditorInfo, so a Bundle is created before the put.
    if (editorInfo.extras == null) {
        editorInfo.extras = Bundle()
    }
    editorInfo.extras.putBoolean("androidx.core.view.inputmethod.EditorInfoCompat.STYLUS_HANDWRITING_ENABLED", enabled)
}

/**
 * Writes surrounding text and the selection head and end under three androidx keys in extras,
 * creating extras first when absent. Text is copied into a SpannableStringBuilder, so later edits
 * of the source do not change what was stored. Null text stores null, which
 * setInitialSurroundingText uses with 0 and 0 to expose nothing.
 */
fun putSurroundingText(editorInfo: EditorInfo, text: CharSequence?, selectionHead: Int, selectionEnd: Int) {
    if (editorInfo.extras == null) {
        editorInfo.extras = Bundle()
    }
    val surroundingText = if (text != null) SpannableStringBuilder(text) else null
    editorInfo.extras.putCharSequence("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SURROUNDING_TEXT", surroundingText)
    editorInfo.extras.putInt("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_HEAD", selectionHead)
    editorInfo.extras.putInt("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_END", selectionEnd)
}

/**
 * Plain forward to foundation's verticalScroll with its default settings.
 */
fun verticalScroll(modifier: Modifier, state: ScrollState): Modifier {
    return modifier.verticalScroll(state)
}

/**
 * Devices screen for viewModel. It keeps a snackbar host and hands a load lambda and a message
 * lambda to N.d_2.f. While deviceToRemove holds a device, it also shows a k1_2.a dialog in front
 * of the screen content.
 */
fun DevicesScreen(viewModel: ReferralViewModel, composer: Composer, changed: Int) {
    composer.startRestartGroup(1118273057)
    // Each parameter owns a three-bit slot in the flags, slot i at bits 3i+1 to 3i+3, and bit 0
    // forces a run. When the caller left viewModel's slot empty (changed and 6 is 0), the instance
    // is compared: 4 marks changed, 2 unchanged. With changed 0 and the same instance, dirty is 2.
    val dirty = if ((changed and 6) == 0) (if (composer.changedInstance(viewModel)) 4 else 2) or changed else changed
    // The body is skipped only when viewModel's slot reads 2 (unchanged), bit 0 is clear and
    // composer.skipping agrees.
    if ((dirty and 3) == 2 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        val uiState = N.d_2.w(viewModel.bootstrapStateFlow, composer)
        composer.startReplaceGroup(-1612203886)
        var rememberedSnackbar = composer.rememberedValue()
        val empty = Composer.Empty
        // Composer.Empty marks a slot never written, so the SnackbarHostState is created once and
        // the same instance is returned on every recomposition.
        if (rememberedSnackbar === empty) {
            rememberedSnackbar = SnackbarHostState()
            composer.updateRememberedValue(rememberedSnackbar)
        }
        val snackbarHostState = rememberedSnackbar as SnackbarHostState
        composer.endReplaceGroup()
        composer.startReplaceGroup(-1612202000)
        val viewModelChanged = composer.changedInstance(viewModel)
        var loadEffect = composer.rememberedValue()
        // The load lambda is rebuilt only on first composition or when the view model instance
        // changes, then passed to N.d_2.f with Unit as its key.
        if (viewModelChanged || loadEffect === empty) {
            loadEffect = n3.K_2(viewModel, null)
            composer.updateRememberedValue(loadEffect)
        }
        composer.endReplaceGroup()
        N.d_2.f(loadEffect as Function2<*, *, *>, composer, Unit)
        val message = (uiState.value as DevicesUiState).successMessage
        composer.startReplaceGroup(-1612199631)
        // The message lambda captures uiState and viewModel, so it is rebuilt when either changes.
        // It goes to N.d_2.f with successMessage as the key.
        val stateChanged = composer.changed(uiState) or composer.changedInstance(viewModel)
        var messageEffect = composer.rememberedValue()
        if (stateChanged || messageEffect === empty) {
            messageEffect = app.ui3.AccountSyncCoroutine(snackbarHostState, viewModel, uiState as MutableState<DevicesUiState>)
            composer.updateRememberedValue(messageEffect)
        }
        composer.endReplaceGroup()
        N.d_2.f(messageEffect as Function2<*, *, *>, composer, message)
        composer.startReplaceGroup(-1612193790)
        var rememberedRemoval = composer.rememberedValue()
        if (rememberedRemoval === empty) {
            // deviceToRemove holds the device awaiting confirmation, or null when none. It is
            // created once and shared by the dialog and the content lambda below.
            rememberedRemoval = mutableStateOf<VpnDeviceDto?>(null, structuralEqualityPolicy())
            composer.updateRememberedValue(rememberedRemoval)
        }
        val deviceToRemove = rememberedRemoval as MutableState<VpnDeviceDto?>
        composer.endReplaceGroup()
        val device = deviceToRemove.value as VpnDeviceDto?
        composer.startReplaceGroup(-1612190658)
        // The replace group around this branch opens whether or not a device is set, so the slot
        // layout after it stays the same on both paths.
        if (device != null) {
            // Confirmation dialog before removing a device.
            composer.startReplaceGroup(2142529545)
            var dismiss = composer.rememberedValue()
            if (dismiss === empty) {
                // The dismiss lambda captures deviceToRemove and is remembered once, since that
                // state object never changes.
                dismiss = i3.f_2(deviceToRemove, 1)
                composer.updateRememberedValue(dismiss)
            }
            composer.endReplaceGroup()
            k1_2.a(dismiss as () -> Unit, V.f_2.b(353970771, DialogLambda(viewModel, device, deviceToRemove), composer), null,
                V.f_2.b(-119264879, app.ui3.N_2(deviceToRemove, 0), composer), null, n3.t_2.c,
                V.f_2.b(-829118354, g3.e_2(2, device), composer), null, 0L, 0L, 0L, 0L, 0.0f, null, composer, 1772598, 0,
                16276)
        }
        composer.endReplaceGroup()
        // The content receives the view model, the snackbar host, uiState and deviceToRemove. Any
        // write to deviceToRemove, whether from here or from the dismiss lambda, is read above on
        // the next recomposition.
        r0_2.t(null, V.f_2.b(-312555630, app.ui3.P_2(viewModel, snackbarHostState, uiState as State<DevicesUiState>, deviceToRemove, 0), composer),
            composer, 48, 1)
    }
    // The registered scope reruns this function with updateChangedFlags(changed or 1). Bit 0 stays
    // set, so the skip test, which needs it clear, fails and the body runs.
    composer.endRestartGroup()?.updateScope { c, _ -> DevicesScreen(viewModel, c, updateChangedFlags(changed or 1)) }
}

/**
 * Status pill: a colored dot and a label in one row.
 */
fun ConnectionStatusPill(connected: Boolean, connecting: Boolean, disconnecting: Boolean, modifier: Modifier?,
    composer: Composer, changed: Int) {
    composer.startRestartGroup(1776563646)
    var dirty = if ((changed and 6) == 0) (if (composer.changed(connected)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changed(connecting)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changed(disconnecting)) 256 else 128)
    }
    // usedModifier carries the modifier into the rerun. modifier's slot (bits 10 to 12) is forced
    // to read unchanged by or 0xc00, so only the three booleans and bit 0 decide the skip. With
    // changed 0 and nothing changed, dirty is 2 + 16 + 128 = 146; or 0xc00 and mask 0x493 leave
    // 0x492 (1170), so the body is skipped.
    val usedModifier: Modifier?
    if (((dirty or 0xc00) and 0x493) == 1170 && composer.skipping) {
        composer.skipToGroupEnd()
        usedModifier = modifier
    } else {
        val base = Modifier
        val label: String
        val dotColor: Long
        // Label and dot color follow a priority: disconnecting, then connecting, then connected,
        // else disconnected. Connected and connecting both true shows the connecting label. Each
        // branch opens its own replace group, so switching branches replaces only that part.
        if (disconnecting) {
            composer.startReplaceGroup(165291842)
            label = t4.d_2.D(R.string.status_disconnecting, composer)
            dotColor = AppTheme.colorOnSurfaceVariant
            composer.endReplaceGroup()
        } else if (connecting) {
            composer.startReplaceGroup(165294495)
            label = t4.d_2.D(R.string.status_connecting, composer)
            dotColor = AppTheme.colorOnSurfaceVariant
            composer.endReplaceGroup()
        } else if (connected) {
            composer.startReplaceGroup(165297121)
            label = t4.d_2.D(R.string.status_connected, composer)
            dotColor = AppTheme.colorSuccess
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(165299551)
            label = t4.d_2.D(R.string.status_disconnected, composer)
            dotColor = AppTheme.colorOnSurface
            composer.endReplaceGroup()
        }
        val pillShape = f_2.C(base, z.e_2.a())
        val pillBackground = v_2.b(0.7f, AppTheme.colorBackground)
        val rectangle = g0.N_2.a
        val pillModifier = androidx.compose.foundation.layout.a_2.i(
            pillShape.background(Color(pillBackground.toULong()), rectangle), 14f, 8f)
        val rowPolicy = k0_2.b(Arrangement.Start, Alignment.CenterVertically, composer, 48)
        val hash = composer.compoundKeyHash
        val locals = composer.currentCompositionLocalMap
        val materialized = composer.materialize(pillModifier)
        val nodeFactory = NodeOps.factory
        // startReusableNode opens the row; createNode builds it on first insertion and useNode
        // reuses the existing node afterwards. Measure policy, composition locals, key hash and
        // modifier are then pushed through NodeUpdater, and every child emitted before the
        // matching endNode becomes its content. The other composables here emit their rows,
        // columns and boxes the same way.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        NodeUpdater.update(NodeOps.setMeasurePolicy, composer, rowPolicy)
        NodeUpdater.update(NodeOps.setLocals, composer, locals)
        val setHash = NodeOps.setKeyHash
        // The key hash is written only on insertion or when the stored hash differs, avoiding a
        // redundant write on each recomposition.
        if (composer.inserting || composer.rememberedValue() != hash) {
            emitNode(hash, composer, hash, setHash)
        }
        NodeUpdater.update(NodeOps.setModifier, composer, materialized)
        // Two spacers come before the label. The first carries dotColor as its background; the
        // second is sized through c_2.j with 8f.
        Spacers.spacer(composer, f_2.C(androidx.compose.foundation.layout.c_2.g(base, 8f), z.e_2.a).background(Color(dotColor.toULong()), rectangle))
        Spacers.spacer(composer, androidx.compose.foundation.layout.c_2.j(base, 8f))
        val style = (composer.consume(J.d2_2.a) as Typography).labelLarge
        Z1.b(label, null, AppTheme.colorOnBackground, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 384,
            0, 65530)
        // Closes the row opened above; the spacers and the label are its children.
        composer.endNode()
        usedModifier = base
    }
    // usedModifier is the passed modifier after a skip and base after a run, and is what the rerun
    // receives.
    composer.endRestartGroup()?.updateScope { c, _ -> ConnectionStatusPill(connected, connecting, disconnecting, usedModifier, c, updateChangedFlags(changed or 1)) }
}

/**
 * Badge for the current device: a check icon and the devices_this_device label in colorSuccess,
 * inside a modifier chain whose colors come from colorSuccess via v_2.b with 0.18f and 0.45f. It
 * has no value parameters, so with changed 0 it is skipped whenever the composer allows.
 * DeviceCard calls it with 0.
 */
fun ThisDeviceBadge(changed: Int, composer: Composer) {
    composer.startRestartGroup(-1149386288)
    if (changed == 0 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        val base = Modifier
        val clipped = f_2.C(base, z.e_2.a())
        val success = AppTheme.colorSuccess
        val badgeModifier = androidx.compose.foundation.layout.a_2.i(f_2.x(clipped.background(Color(v_2.b(0.18f, success).toULong()), g0.N_2.a), 1f, v_2.b(0.45f, success), z.e_2.a()), 10f, 5f)
        val rowPolicy = g0_2.r(4f, Alignment.CenterVertically, composer, 54)
        val hash = composer.compoundKeyHash
        val locals = composer.currentCompositionLocalMap
        val materialized = composer.materialize(badgeModifier)
        val nodeFactory = NodeOps.factory
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        NodeUpdater.update(NodeOps.setMeasurePolicy, composer, rowPolicy)
        NodeUpdater.update(NodeOps.setLocals, composer, locals)
        val setHash = NodeOps.setKeyHash
        if (composer.inserting || composer.rememberedValue() != hash) {
            emitNode(hash, composer, hash, setHash)
        }
        NodeUpdater.update(NodeOps.setModifier, composer, materialized)
        J.k0_2.a(Icons.Rounded.Check, null, androidx.compose.foundation.layout.c_2.g(base, 14f), success, composer, 3504, 0)
        val label = t4.d_2.D(R.string.devices_this_device, composer)
        val style = (composer.consume(J.d2_2.a) as Typography).labelSmall
        Z1.b(label, null, success, 0L, null, FontWeight.SemiBold, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer,
            196992, 0, 65498)
        composer.endNode()
    }
    composer.endRestartGroup()?.updateScope { c, _ -> ThisDeviceBadge(updateChangedFlags(changed or 1), c) }
}

/**
 * Card for the current location: the flag, then a weighted column with the location name and a
 * status line, then a trailing check when connected or a chevron otherwise.
 */
fun CurrentLocationCard(selection: LocationItem, locationName: String, flag: String, connected: Boolean, connecting: Boolean,
    composer: Composer, changed: Int) {
    composer.startRestartGroup(-1951428063)
    var dirty = if ((changed and 0x30) == 0) (if (composer.changed(locationName)) 32 else 16) or changed else changed
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changed(flag)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.changed(connected)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.changed(connecting)) 16384 else 8192)
    }
    // With changed 0 and locationName, flag, connected and connecting all unchanged, dirty is 16 +
    // 128 + 1024 + 8192 = 9360. The mask keeps that value whole, so the body is skipped.
    if ((dirty and 0x2491) == 9360 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        val padding = 16f
        val shape = z.e_2.b(padding)
        val base = Modifier
        val clipped = f_2.C(androidx.compose.foundation.layout.c_2.b(base, 1.0f), shape)
        val accent = AppTheme.colorOnSurfaceVariant
        val cardModifier = androidx.compose.foundation.layout.a_2.h(f_2.x(clipped, 1f,
            v_2.b(0.4f, accent), shape).background(Color(AppTheme.colorScrim.toULong()), g0.N_2.a), padding)
        val rowPolicy = g0_2.r(12f, Alignment.CenterVertically, composer, 54)
        val rowHash = composer.compoundKeyHash
        val rowLocals = composer.currentCompositionLocalMap
        val rowModifier = composer.materialize(cardModifier)
        val nodeFactory = NodeOps.factory
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        val setMeasurePolicy = NodeOps.setMeasurePolicy
        NodeUpdater.update(setMeasurePolicy, composer, rowPolicy)
        val setLocals = NodeOps.setLocals
        NodeUpdater.update(setLocals, composer, rowLocals)
        val setHash = NodeOps.setKeyHash
        if (composer.inserting || composer.rememberedValue() != rowHash) {
            emitNode(rowHash, composer, rowHash, setHash)
        }
        val setModifier = NodeOps.setModifier
        NodeUpdater.update(setModifier, composer, rowModifier)
        val rowScope = RowScopeInstance
        val typography = J.d2_2.a
        // (dirty shr 6) and 0xe moves flag's slot, bits 7 to 9, into bits 1 to 3, so flag's change
        // state travels with it as Z1.b's first argument.
        Z1.b(flag, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            (composer.consume(typography) as Typography).headlineSmall, composer, (dirty shr 6) and 0xe, 0, 65534)
        // Weight 1 with fill lets the column take the width left between the flag and the trailing
        // icon.
        val columnWeight = with(rowScope) { base.weight(1f, true) }
        val columnPolicy = Columns.measurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
        val columnHash = composer.compoundKeyHash
        val columnLocals = composer.currentCompositionLocalMap
        val columnModifier = composer.materialize(columnWeight)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        NodeUpdater.update(setMeasurePolicy, composer, columnPolicy)
        NodeUpdater.update(setLocals, composer, columnLocals)
        if (composer.inserting || composer.rememberedValue() != columnHash) {
            emitNode(columnHash, composer, columnHash, setHash)
        }
        NodeUpdater.update(setModifier, composer, columnModifier)
        val nameStyle = (composer.consume(typography) as Typography).titleMedium
        // (dirty shr 3) and 0xe does the same for locationName, whose slot sits at bits 4 to 6.
        Z1.b(locationName, null, AppTheme.colorOnBackground, 0L, null, FontWeight.SemiBold, null, 0L, null, null, 0L, 0, false, 0, 0, null, nameStyle,
            composer, ((dirty shr 3) and 0xe) or 0x30180, 0, 65498)
        val status: String
        // Connecting wins over connected, so a location that is both reads as connecting while
        // still getting the success color and the check below.
        if (connecting) {
            composer.startReplaceGroup(589975408)
            status = t4.d_2.D(R.string.status_connecting, composer)
            composer.endReplaceGroup()
        } else if (connected) {
            composer.startReplaceGroup(589977945)
            status = t4.d_2.D(R.string.location_current_connected, composer)
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(589980504)
            status = t4.d_2.D(R.string.location_current_selected, composer)
            composer.endReplaceGroup()
        }
        val statusStyle = (composer.consume(typography) as Typography).bodySmall
        Z1.b(status, null, if (connected) AppTheme.colorSuccess else AppTheme.colorOnSurface, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
            0, null, statusStyle, composer, 0, 0, 65530)
        // Ends the column; the trailing icon below goes into the row.
        composer.endNode()
        if (connected) {
            composer.startReplaceGroup(-258305454)
            J.k0_2.a(Icons.Rounded.Check, null, null, AppTheme.colorSuccess, composer, 3120, 4)
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(-258195652)
            J.k0_2.a(Icons.Rounded.ChevronRight, null, null, accent, composer, 3120, 4)
            composer.endReplaceGroup()
        }
        // Ends the row opened at the start of the body.
        composer.endNode()
    }
    composer.endRestartGroup()?.updateScope { c, _ -> CurrentLocationCard(selection, locationName, flag, connected, connecting, c, updateChangedFlags(changed or 1)) }
}

/**
 * Allowance card. It passes progress, a bar color, overLimit, the allowance and both counts to the
 * content built by app.ui3.DeviceSlotsCard inside Cards.GlassCard.
 */
fun DeviceAllowanceCard(allowance: DeviceAllowanceDto?, composer: Composer, changed: Int) {
    composer.startRestartGroup(997498196)
    val dirty = if ((changed and 6) == 0) (if (composer.changed(allowance)) 4 else 2) or changed else changed
    if ((dirty and 3) == 2 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        // A null allowance draws nothing. The restart group is ended and the scope registered here
        // as well, since returning early would otherwise leave the group open.
        if (allowance == null) {
            composer.endRestartGroup()?.updateScope { c, _ -> DeviceAllowanceCard(allowance, c, updateChangedFlags(changed or 1)) }
            return
        }
        // Negative counts are read as 0.
        var used = allowance.used
        if (used < 0) {
            used = 0
        }
        var limit = allowance.total
        if (limit < 0) {
            limit = 0
        }
        // Being over the limit needs a positive limit, so used 3 with limit 0 is not over.
        val overLimit = limit > 0 && used > limit
        // Progress is used over limit, kept within 0 to 1, and 0 when there is no limit: used 3 of
        // 5 gives 0.6, used 7 of 5 gives 1.0.
        val progress = if (limit > 0) (used.toFloat() / limit).coerceIn(0.0f, 1.15f).coerceAtMost(1.0f) else 0.0f
        // Over the limit uses colorDanger (7 of 5) and exactly full uses the fixed color below (5
        // of 5). Anything else, a limit of 0 included, uses colorOnSurfaceVariant.
        val barColor = if (overLimit) {
            AppTheme.colorDanger
        } else if (used >= limit && limit > 0) {
            g0.N_2.d(4294688548L)
        } else {
            AppTheme.colorOnSurfaceVariant
        }
        Cards.GlassCard(null, 0.0f, 18f, V.f_2.b(-1536459130, app.ui3.DeviceSlotsCard(progress, Color(barColor.toULong()), overLimit, allowance, used, limit), composer),
            composer, 3456, 3)
    }
    composer.endRestartGroup()?.updateScope { c, _ -> DeviceAllowanceCard(allowance, c, updateChangedFlags(changed or 1)) }
}

/**
 * Placeholder: Cards.GlassCard with the fixed content n3.t_2.e. With no value parameters, it skips
 * on changed 0 whenever the composer allows.
 */
fun DevicesPlaceholderCard(changed: Int, composer: Composer) {
    composer.startRestartGroup(551580)
    if (changed == 0 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        Cards.GlassCard(null, 0.0f, 0.0f, n3.t_2.e, composer, 3072, 7)
    }
    composer.endRestartGroup()?.updateScope { c, _ -> DevicesPlaceholderCard(updateChangedFlags(changed or 1), c) }
}

/**
 * Full-width text field with a label, a leading icon and optional password masking. defaults marks
 * parameters the caller omitted: 0x20 for keyboardOptions, 0x40 for keyboardActions, 0x80 for
 * isPassword. An omitted one becomes KeyboardOptions.Default, KeyboardActions.Default or false,
 * and its slot is filled with a fixed value so no comparison runs.
 */
fun AppTextField(value: String, onValueChange: (String) -> Unit, label: String, leadingIcon: ImageVector, modifier: Modifier?,
    keyboardOptions: KeyboardOptions?, keyboardActions: KeyboardActions?, isPassword: Boolean, composer: Composer, changed: Int, defaults: Int) {
    composer.startRestartGroup(-1748388898)
    var dirty = if ((changed and 6) == 0) (if (composer.changed(value)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changedInstance(onValueChange)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changed(label)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.changed(leadingIcon)) 2048 else 1024)
    }
    // modifier's slot (bits 13 to 15) is always filled with 0x6000, so it never takes part in
    // change checks.
    var dirtyAll = dirty or 0x6000
    val keyboardOptionsDefault = 0x20 and defaults
    var usedKeyboardOptions = keyboardOptions
    if (keyboardOptionsDefault != 0) {
        dirtyAll = 0x36000 or dirty
    } else if ((0x30000 and changed) == 0) {
        dirtyAll = dirtyAll or (if (composer.changed(keyboardOptions)) 131072 else 65536)
    }
    val keyboardActionsDefault = defaults and 0x40
    var usedKeyboardActions = keyboardActions
    if (keyboardActionsDefault != 0) {
        dirtyAll = dirtyAll or 0x180000
    } else if ((0x180000 and changed) == 0) {
        dirtyAll = dirtyAll or (if (composer.changed(keyboardActions)) 1048576 else 524288)
    }
    val passwordDefault = 0x80 and defaults
    var password = isPassword
    if (passwordDefault != 0) {
        dirtyAll = dirtyAll or 0xc00000
    } else if ((changed and 0xc00000) == 0) {
        dirtyAll = dirtyAll or (if (composer.changed(isPassword)) 8388608 else 4194304)
    }
    // With changed 0, the four leading values unchanged and all three defaults taken, dirtyAll is
    // 0x492 or 0x36000 or 0x180000 or 0xc00000 = 0xDB6492. Masked by 0x492493 that gives 0x492492
    // (4793490), so the body is skipped.
    val usedModifier: Modifier?
    if ((dirtyAll and 0x492493) == 4793490 && composer.skipping) {
        composer.skipToGroupEnd()
        usedModifier = modifier
    } else {
        val base = Modifier
        // Defaults are resolved only when the body runs; after a skip the used values keep what
        // was passed.
        if (keyboardOptionsDefault != 0) {
            usedKeyboardOptions = KeyboardOptions.Default
        }
        if (keyboardActionsDefault != 0) {
            usedKeyboardActions = KeyboardActions.Default
        }
        if (passwordDefault != 0) {
            password = false
        }
        // With isPassword the text is masked by PasswordVisualTransformation; otherwise it is
        // shown as typed.
        val visualTransformation: VisualTransformation = if (password) PasswordVisualTransformation() else VisualTransformation.None
        val fieldModifier = androidx.compose.foundation.layout.c_2.b(base, 1.0f)
        val shape = z.e_2.b(18f)
        val textColor = AppTheme.colorOnBackground
        val containerColor = AppTheme.colorOnTertiary
        val accent = AppTheme.colorOnSurfaceVariant
        val colors = Q0_2.c(textColor, textColor, containerColor, containerColor, accent, accent, AppTheme.colorOnSecondary, accent,
            AppTheme.colorOnSurface, composer, 2122311372)
        // The first flags word keeps the slots of value and onValueChange (bits 1 to 6) where they
        // were. The second word carries the keyboard options and actions slots (bits 16 to 21) in
        // place.
        X0_2.a(value, onValueChange, fieldModifier, false, false, null, V.f_2.b(1394911736, app.vpn.ui.T_2(label, 0), composer), null,
            V.f_2.b(1321327158, g3.e_2(1, leadingIcon), composer), null, null, null, null, false, visualTransformation,
            usedKeyboardOptions, usedKeyboardActions, true, 0, 0, null, shape, colors, composer,
            (dirtyAll and 0xe) or 0x6180000 or (dirtyAll and 0x70),
            (0x70000 and dirtyAll) or 0xc00000 or (0x380000 and dirtyAll), 0, 1851064)
        usedModifier = base
    }
    // The rerun receives the resolved options, actions and password flag along with the same
    // defaults mask, so omitted values are resolved again.
    composer.endRestartGroup()?.updateScope { c, _ -> AppTextField(value, onValueChange, label, leadingIcon, usedModifier, usedKeyboardOptions, usedKeyboardActions, password, c, updateChangedFlags(changed or 1), defaults) }
}

/**
 * Selectable server row: the flag, a column with the name, an optional lock icon and an optional
 * detail line, then f0_2.C given the signal level. In defaults, bit 0x80 means indent was omitted
 * and 0x100 means locked was; omitted values become 0 and false.
 */
fun ServerRow(flag: String, name: String, detail: String?, signalLevel: Int, selected: Boolean, enabled: Boolean,
    onClick: () -> Unit, indent: Int, locked: Boolean, composer: Composer, changed: Int, defaults: Int) {
    composer.startRestartGroup(-1659023219)
    var dirty = if ((changed and 6) == 0) (if (composer.changed(flag)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changed(name)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changed(detail)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.changed(signalLevel)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.changed(selected)) 16384 else 8192)
    }
    if ((0x30000 and changed) == 0) {
        dirty = dirty or (if (composer.changed(enabled)) 131072 else 65536)
    }
    if ((0x180000 and changed) == 0) {
        dirty = dirty or (if (composer.changedInstance(onClick)) 1048576 else 524288)
    }
    val indentDefault = 0x80 and defaults
    var usedIndent = indent
    if (indentDefault != 0) {
        dirty = dirty or 0xc00000
    } else if ((changed and 0xc00000) == 0) {
        dirty = dirty or (if (composer.changed(indent)) 8388608 else 4194304)
    }
    val lockedDefault = 0x100 and defaults
    var usedLocked = locked
    if (lockedDefault != 0) {
        dirty = dirty or 0x6000000
    } else if ((changed and 0x6000000) == 0) {
        dirty = dirty or (if (composer.changed(locked)) 67108864 else 33554432)
    }
    // Skipped only when all nine slots read unchanged and bit 0 is clear: mask 0x2492493 must
    // leave 0x2492492 (38347922).
    if ((dirty and 0x2492493) == 38347922 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        if (indentDefault != 0) {
            usedIndent = 0
        }
        if (lockedDefault != 0) {
            usedLocked = false
        }
        val horizontalPadding = 14f
        val shape = z.e_2.b(horizontalPadding)
        // Colors follow selected, then locked, then the plain look. A row both selected and locked
        // shows the selected colors, while its name weight, border width and lock icon still
        // follow locked.
        val borderColor = if (selected) AppTheme.colorOnSurfaceVariant else if (usedLocked) AppTheme.colorSurfaceBright else AppTheme.colorShadow
        val backgroundColor = if (selected) AppTheme.colorScrim else if (usedLocked) v_2.b(0.12f, AppTheme.colorSurfaceBright) else AppTheme.colorInverse
        // contentAlpha is 0.5 for disabled rows and feeds v_2.b for the name, lock and detail
        // colors; the border takes 0.4 instead.
        val contentAlpha = if (enabled) 1.0f else 0.5f
        val base = Modifier
        // indent times 16 is the first float given to a_2.k, so indent 2 gives 32f. A locked row's
        // border width is 2f instead of 1f.
        val rowBackground = f_2.x(f_2.C(androidx.compose.foundation.layout.a_2.k(
            androidx.compose.foundation.layout.c_2.b(base, 1.0f), (usedIndent * 16).toFloat(), 0.0f, 0.0f, 0.0f, 14),
            shape), if (usedLocked) 2f else 1f, v_2.b(if (enabled) 1.0f else 0.4f, borderColor), shape).background(Color(backgroundColor.toULong()), g0.N_2.a)
        composer.startReplaceGroup(1446270458)
        val rememberedSource = composer.rememberedValue()
        // The interaction source comes from the slot, or is made by createAndRecord on first
        // composition, so the row keeps one instance across recompositions.
        val interactionSource = (if (rememberedSource === Composer.Empty) createAndRecord(composer) else rememberedSource) as MutableInteractionSource
        composer.endReplaceGroup()
        // clickable with enabled false ignores taps, so onClick fires only for enabled rows.
        val clickableRow = rowBackground.clickable(interactionSource, null, enabled, null, null, onClick)
        val verticalPadding = 12f
        val paddedRow = androidx.compose.foundation.layout.a_2.i(clickableRow, horizontalPadding, verticalPadding)
        val centerVertically = Alignment.CenterVertically
        val rowPolicy = g0_2.r(verticalPadding, centerVertically, composer, 54)
        val rowHash = composer.compoundKeyHash
        val rowLocals = composer.currentCompositionLocalMap
        val rowModifier = composer.materialize(paddedRow)
        val nodeFactory = NodeOps.factory
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        val setMeasurePolicy = NodeOps.setMeasurePolicy
        NodeUpdater.update(setMeasurePolicy, composer, rowPolicy)
        val setLocals = NodeOps.setLocals
        NodeUpdater.update(setLocals, composer, rowLocals)
        val setHash = NodeOps.setKeyHash
        if (composer.inserting || composer.rememberedValue() != rowHash) {
            emitNode(rowHash, composer, rowHash, setHash)
        }
        val setModifier = NodeOps.setModifier
        NodeUpdater.update(setModifier, composer, rowModifier)
        val rowScope = RowScopeInstance
        val typography = J.d2_2.a
        Z1.b(flag, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            (composer.consume(typography) as Typography).titleLarge, composer, dirty and 0xe, 0, 65534)
        val columnWeight = with(rowScope) { base.weight(1f, true) }
        val columnPolicy = Columns.measurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
        val columnHash = composer.compoundKeyHash
        val columnLocals = composer.currentCompositionLocalMap
        val columnModifier = composer.materialize(columnWeight)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        NodeUpdater.update(setMeasurePolicy, composer, columnPolicy)
        NodeUpdater.update(setLocals, composer, columnLocals)
        if (composer.inserting || composer.rememberedValue() != columnHash) {
            emitNode(columnHash, composer, columnHash, setHash)
        }
        NodeUpdater.update(setModifier, composer, columnModifier)
        val titlePolicy = g0_2.r(6f, centerVertically, composer, 54)
        val titleHash = composer.compoundKeyHash
        val titleLocals = composer.currentCompositionLocalMap
        val titleModifier = composer.materialize(base)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        NodeUpdater.update(setMeasurePolicy, composer, titlePolicy)
        NodeUpdater.update(setLocals, composer, titleLocals)
        if (composer.inserting || composer.rememberedValue() != titleHash) {
            emitNode(titleHash, composer, titleHash, setHash)
        }
        NodeUpdater.update(setModifier, composer, titleModifier)
        val nameStyle = (composer.consume(typography) as Typography).titleSmall
        // The name is SemiBold when selected or locked, and Medium otherwise.
        val nameWeight = if (!selected && !usedLocked) FontWeight.Medium else FontWeight.SemiBold
        Z1.b(name, null, v_2.b(contentAlpha, AppTheme.colorOnBackground), 0L, null, nameWeight, null, 0L, null, null, 0L, 0, false, 0, 0,
            null, nameStyle, composer, (dirty shr 3) and 0xe, 0, 65498)
        composer.startReplaceGroup(-2031961023)
        if (usedLocked) {
            J.k0_2.a(Icons.Rounded.Lock, null, null, v_2.b(contentAlpha, AppTheme.colorSurfaceBright), composer, 48, 4)
        }
        composer.endReplaceGroup()
        // Ends the title row that holds the name and the lock.
        composer.endNode()
        composer.startReplaceGroup(1422589661)
        // detail is optional; null emits nothing inside its replace group.
        if (detail != null) {
            val detailStyle = (composer.consume(typography) as Typography).labelSmall
            Z1.b(detail, null, v_2.b(contentAlpha, if (usedLocked) AppTheme.colorSurfaceBright else AppTheme.colorOnSurface), 0L, null,
                if (usedLocked) FontWeight.SemiBold else FontWeight.Normal, null, 0L, null, null, 0L, 0, false, 0, 0, null, detailStyle,
                composer, 0, 0, 65498)
        }
        composer.endReplaceGroup()
        // Ends the weighted column.
        composer.endNode()
        // Disabled rows pass signal level 0 instead of their real level.
        f0_2.C(if (enabled) signalLevel else 0, null, 0, composer, 0)
        // Ends the outer clickable row.
        composer.endNode()
    }
    // The rerun gets the resolved indent and locked values.
    composer.endRestartGroup()?.updateScope { c, _ -> ServerRow(flag, name, detail, signalLevel, selected, enabled, onClick, usedIndent, usedLocked, c, updateChangedFlags(changed or 1), defaults) }
}

/**
 * Small text chip used by DeviceCard for the last-seen time and protocol names. It skips when
 * text's slot reads unchanged and bit 0 is clear.
 */
fun DeviceChip(text: String, composer: Composer, changed: Int) {
    composer.startRestartGroup(1562598505)
    val dirty = if ((changed and 6) == 0) (if (composer.changed(text)) 4 else 2) or changed else changed
    if ((dirty and 3) == 2 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        val style = (composer.consume(J.d2_2.a) as Typography).labelSmall
        val textColor = AppTheme.colorOnSurface
        // (dirty and 0xe) passes text's slot straight through as Z1.b's first slot.
        Z1.b(text, androidx.compose.foundation.layout.a_2.i(f_2.C(Modifier, z.e_2.a()).background(Color(v_2.b(0.06f, v_2.d).toULong()), g0.N_2.a), 10f, 4f), textColor, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1,
            0, null, style, composer, (dirty and 0xe) or 0x180, 3120, 55288)
    }
    composer.endRestartGroup()?.updateScope { c, _ -> DeviceChip(text, c, updateChangedFlags(changed or 1)) }
}

/**
 * navigation-compose's NavHost(navController, startDestination = "home", route, builder), which the
 * minified build had inlined here; a null transition or alignment takes NavHost's default.
 */
fun NavHostFromBuilder(navController: NavHostController, modifier: Modifier?, contentAlignment: Alignment?, route: String?,
    enterTransition: Function1<*, *>?, exitTransition: Function1<*, *>?, popEnterTransition: Function1<*, *>?, popExitTransition: Function1<*, *>?,
    sizeTransform: Function1<*, *>?, builder: (NavGraphBuilder) -> Unit, composer: Composer, changed: Int, changed1: Int) {
    // The start destination is always "home". A null modifier falls back to Modifier and a null
    // alignment to TopStart.
    runComposable(composer) {
        val enter = navEnter(enterTransition)
        val exit = navExit(exitTransition)
        // Null pop transitions reuse the resolved enter and exit transitions rather than separate
        // defaults. Given only enterTransition, pop enter reuses it and pop exit gets the 700 ms
        // fade out.
        NavHost(navController, "home", modifier ?: Modifier, contentAlignment ?: Alignment.TopStart, route, enter, exit,
            popEnterTransition?.let { navEnter(it) } ?: enter, popExitTransition?.let { navExit(it) } ?: exit,
            navSize(sizeTransform), builder)
    }
}

/** navigation-compose's NavHost(navController, graph, ...), which the minified build had inlined here. */
fun NavHostForGraph(navController: NavHostController, graph: NavGraph, modifier: Modifier?, contentAlignment: Alignment?,
    enterTransition: Function1<*, *>?, exitTransition: Function1<*, *>?, popEnterTransition: Function1<*, *>?, popExitTransition: Function1<*, *>?,
    sizeTransform: Function1<*, *>?, composer: Composer, changed: Int) {
    // No start route is passed, since the graph carries its own; transitions resolve as in
    // NavHostFromBuilder.
    runComposable(composer) {
        val enter = navEnter(enterTransition)
        val exit = navExit(exitTransition)
        NavHost(navController, graph, modifier ?: Modifier, contentAlignment ?: Alignment.TopStart, enter, exit,
            popEnterTransition?.let { navEnter(it) } ?: enter, popExitTransition?.let { navExit(it) } ?: exit,
            navSize(sizeTransform))
    }
}

/** A transition lambda as NavHost's type; null gives NavHost's default fade in over 700 ms. */
@Suppress("UNCHECKED_CAST")
private fun navEnter(transition: Function1<*, *>?): AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition =
    transition as (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition)? ?: { fadeIn(animationSpec = tween(700)) }

/** A transition lambda as NavHost's type; null gives NavHost's default fade out over 700 ms. */
@Suppress("UNCHECKED_CAST")
private fun navExit(transition: Function1<*, *>?): AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition =
    transition as (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition)? ?: { fadeOut(animationSpec = tween(700)) }

/**
 * A null transform stays null and reaches NavHost as is.
 */
@Suppress("UNCHECKED_CAST")
private fun navSize(transform: Function1<*, *>?): (AnimatedContentTransitionScope<NavBackStackEntry>.() -> SizeTransform?)? =
    transform as (AnimatedContentTransitionScope<NavBackStackEntry>.() -> SizeTransform?)?

fun isInPredictiveBack(state: MutableState<*>): Boolean {
    // Reads the state's value as Boolean; a null or non-Boolean value throws on the cast.
    return state.value as Boolean
}

/**
 * Recharge screen: both callbacks go into the content built by n3.o_2, which is passed to r0_2.t.
 */
fun RechargeScreen(onOpenRechargeWeb: () -> Unit, onOpenPlayStore: () -> Unit, composer: Composer, changed: Int) {
    composer.startRestartGroup(-205106746)
    val dirty = if ((changed and 6) == 0) (if (composer.changedInstance(onOpenRechargeWeb)) 4 else 2) or changed else changed
    val dirtyAll = if ((changed and 0x30) == 0) dirty or (if (composer.changedInstance(onOpenPlayStore)) 32 else 16) else dirty
    // Both lambdas are compared by instance. With both unchanged and changed 0, dirtyAll is 2 + 16
    // = 18, which mask 0x13 keeps whole, so the body is skipped.
    if ((dirtyAll and 0x13) == 18 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        r0_2.t(null, V.f_2.b(-1323334475, n3.o_2(onOpenPlayStore, 3, onOpenRechargeWeb), composer), composer, 48, 1)
    }
    composer.endRestartGroup()?.updateScope { c, _ -> RechargeScreen(onOpenRechargeWeb, onOpenPlayStore, c, updateChangedFlags(changed or 1)) }
}

/**
 * Protocol option row: a weighted title, then f0_2.C with the signal level. Colors follow
 * selected, then highlighted. A highlighted row gets a 1.5 border width, and the start offset
 * given to a_2.k is always 32f.
 */
fun ProtocolOptionRow(option: VpnServerOption, signalLevel: Int, selected: Boolean, enabled: Boolean, onClick: () -> Unit,
    highlighted: Boolean, composer: Composer, changed: Int) {
    composer.startRestartGroup(1299851354)
    var dirty = if ((changed and 6) == 0) (if (composer.changed(option)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changed(signalLevel)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changed(selected)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.changed(enabled)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.changedInstance(onClick)) 16384 else 8192)
    }
    if ((0x30000 and changed) == 0) {
        dirty = dirty or (if (composer.changed(highlighted)) 131072 else 65536)
    }
    // Skipped when all six slots read unchanged and bit 0 is clear: 0x12493 must leave 0x12492
    // (74898).
    if ((0x12493 and dirty) == 74898 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        val spacing = 12f
        val shape = z.e_2.b(spacing)
        val borderColor = if (selected) AppTheme.colorOnSurfaceVariant else if (highlighted) AppTheme.colorSurfaceBright else AppTheme.colorShadow
        val backgroundColor = if (selected) AppTheme.colorScrim else if (highlighted) v_2.b(0.08f, AppTheme.colorSurfaceBright) else AppTheme.colorInverse
        composer.startReplaceGroup(-299352980)
        var title = option.displayLabel
        if (title.isBlank()) {
            // Fall back to the built-in protocol name.
            val ordinal = option.protocol.ordinal
            // Ordinal 0 gives protocol_fast_name and 1 gives protocol_masked_name. Any other
            // ordinal closes its group and then throws NoWhenBranchMatchedException.
            if (ordinal != 0) {
                if (ordinal != 1) {
                    composer.startReplaceGroup(-1707452269)
                    composer.endReplaceGroup()
                    throw NoWhenBranchMatchedException()
                }
                composer.startReplaceGroup(-1707447908)
                title = t4.d_2.D(R.string.protocol_masked_name, composer)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-1707450438)
                title = t4.d_2.D(R.string.protocol_fast_name, composer)
                composer.endReplaceGroup()
            }
        }
        composer.endReplaceGroup()
        val base = Modifier
        val rowBackground = f_2.x(f_2.C(androidx.compose.foundation.layout.a_2.k(
            androidx.compose.foundation.layout.c_2.b(base, 1.0f), 32f, 0.0f, 0.0f, 0.0f, 14), shape),
            if (highlighted) 1.5f else 1f, borderColor, shape).background(Color(backgroundColor.toULong()), g0.N_2.a)
        composer.startReplaceGroup(-299335785)
        val rememberedSource = composer.rememberedValue()
        val interactionSource = (if (rememberedSource === Composer.Empty) createAndRecord(composer) else rememberedSource) as MutableInteractionSource
        composer.endReplaceGroup()
        val clickableRow = androidx.compose.foundation.layout.a_2.i(rowBackground.clickable(interactionSource, null, enabled, null, null, onClick), 14f, spacing)
        val rowPolicy = g0_2.r(spacing, Alignment.CenterVertically, composer, 54)
        val hash = composer.compoundKeyHash
        val locals = composer.currentCompositionLocalMap
        val materialized = composer.materialize(clickableRow)
        val nodeFactory = NodeOps.factory
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        NodeUpdater.update(NodeOps.setMeasurePolicy, composer, rowPolicy)
        NodeUpdater.update(NodeOps.setLocals, composer, locals)
        val setHash = NodeOps.setKeyHash
        if (composer.inserting || composer.rememberedValue() != hash) {
            emitNode(hash, composer, hash, setHash)
        }
        NodeUpdater.update(NodeOps.setModifier, composer, materialized)
        val rowScope = RowScopeInstance
        val style = (composer.consume(J.d2_2.a) as Typography).bodyMedium
        // Selected options get SemiBold text in colorOnSurfaceVariant; others get Normal text in
        // colorOnBackground.
        val weight = if (selected) FontWeight.SemiBold else FontWeight.Normal
        val textColor = if (selected) AppTheme.colorOnSurfaceVariant else AppTheme.colorOnBackground
        Z1.b(title, with(rowScope) { base.weight(1f, true) }, textColor, 0L, null, weight, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            style, composer, 0, 0, 65496)
        // (dirty shr 3) and 0xe moves signalLevel's slot, bits 4 to 6, into the callee's first
        // slot.
        f0_2.C(signalLevel, null, 0, composer, 0xe and (dirty shr 3))
        composer.endNode()
    }
    composer.endRestartGroup()?.updateScope { c, _ -> ProtocolOptionRow(option, signalLevel, selected, enabled, onClick, highlighted, c, updateChangedFlags(changed or 1)) }
}

/**
 * Puts first's raw bits in the high 32 bits and second's in the low 32. The mask matters because
 * toLong sign-extends: a negative second float would otherwise fill the high half with ones.
 * packFloats(1f, 2f) gives 0x3F80000040000000.
 */
fun packFloats(first: Float, second: Float): Long {
    val high = first.toRawBits().toLong()
    return (second.toRawBits().toLong() and 0xffffffffL) or (high shl 32)
}

/**
 * Icon, then a weighted column with the title above the value. Skipped when the icon, title and
 * value slots read unchanged and bit 0 is clear (0x93 leaves 0x92, 146).
 */
fun InfoRow(icon: ImageVector, title: String, value: String, composer: Composer, changed: Int) {
    composer.startRestartGroup(971130982)
    var dirty = if ((changed and 6) == 0) (if (composer.changed(icon)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changed(title)) 32 else 16)
    }
    val dirtyAll = if ((changed and 0x180) == 0) dirty or (if (composer.changed(value)) 256 else 128) else dirty
    if ((dirtyAll and 0x93) == 146 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        val base = Modifier
        val fullWidth = androidx.compose.foundation.layout.c_2.b(base, 1.0f)
        val rowPolicy = g0_2.r(12f, Alignment.CenterVertically, composer, 54)
        val rowHash = composer.compoundKeyHash
        val rowLocals = composer.currentCompositionLocalMap
        val rowModifier = composer.materialize(fullWidth)
        val nodeFactory = NodeOps.factory
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        val setMeasurePolicy = NodeOps.setMeasurePolicy
        NodeUpdater.update(setMeasurePolicy, composer, rowPolicy)
        val setLocals = NodeOps.setLocals
        NodeUpdater.update(setLocals, composer, rowLocals)
        val setHash = NodeOps.setKeyHash
        if (composer.inserting || composer.rememberedValue() != rowHash) {
            emitNode(rowHash, composer, rowHash, setHash)
        }
        val setModifier = NodeOps.setModifier
        NodeUpdater.update(setModifier, composer, rowModifier)
        val rowScope = RowScopeInstance
        // (dirtyAll and 0xe) forwards icon's slot unchanged.
        J.k0_2.a(icon, null, androidx.compose.foundation.layout.c_2.g(base, 22f), AppTheme.colorOnSurfaceVariant, composer,
            (dirtyAll and 0xe) or 0xdb0, 0)
        val columnWeight = with(rowScope) { base.weight(1f, true) }
        val columnPolicy = Columns.measurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
        val columnHash = composer.compoundKeyHash
        val columnLocals = composer.currentCompositionLocalMap
        val columnModifier = composer.materialize(columnWeight)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        NodeUpdater.update(setMeasurePolicy, composer, columnPolicy)
        NodeUpdater.update(setLocals, composer, columnLocals)
        if (composer.inserting || composer.rememberedValue() != columnHash) {
            emitNode(columnHash, composer, columnHash, setHash)
        }
        NodeUpdater.update(setModifier, composer, columnModifier)
        val typography = J.d2_2.a
        val titleStyle = (composer.consume(typography) as Typography).labelMedium
        Z1.b(title, null, AppTheme.colorOnSurface, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer,
            ((dirtyAll shr 3) and 0xe) or 0x180, 0, 65530)
        val valueStyle = (composer.consume(typography) as Typography).titleSmall
        Z1.b(value, null, AppTheme.colorOnBackground, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, valueStyle, composer,
            ((dirtyAll shr 6) and 0xe) or 0x180, 0, 65530)
        composer.endNode()
        composer.endNode()
    }
    // The rerun goes through app.ui3.ScreenTextRenderer, given the same arguments and the original
    // changed, instead of through a lambda.
    composer.endRestartGroup()?.updateScope(app.ui3.ScreenTextRenderer(icon, title, value, changed, 0) as (Composer, Int) -> Unit)
}

/**
 * Update prompt. onLater is handed to t4.d_2.a first and also to the content, together with
 * onUpdate and the message; a null message is shown as empty. DialogProperties set back press and
 * outside tap dismissal on, inherit the secure policy, and turn off the platform default width and
 * decorFitsSystemWindows.
 */
fun UpdateDialog(message: String?, onUpdate: () -> Unit, onLater: () -> Unit, composer: Composer, changed: Int) {
    composer.startRestartGroup(-408140292)
    var dirty = if ((changed and 6) == 0) (if (composer.changed(message)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changedInstance(onUpdate)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changedInstance(onLater)) 256 else 128)
    }
    if ((dirty and 0x93) == 146 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        // (dirty shr 6) and 0xe moves onLater's slot, bits 7 to 9, into the first slot.
        t4.d_2.a(onLater, DialogProperties(true, true, SecureFlagPolicy.Inherit, false, false),
            V.f_2.b(514375699, DialogLambda(onLater, message.orEmpty(), onUpdate), composer), composer, ((dirty shr 6) and 0xe) or 0x1b0)
    }
    composer.endRestartGroup()?.updateScope { c, _ -> UpdateDialog(message, onUpdate, onLater, c, updateChangedFlags(changed or 1)) }
}

/**
 * Card for one registered device: a header row with a platform icon, the name and a platform
 * label, then ThisDeviceBadge for the current device or k1_2.h wired to onRemove. Below sits a row
 * of chips for the last-seen time and up to two protocols. The current device gets a stronger
 * border color, a wider stroke and a tinted gradient.
 */
fun DeviceCard(device: VpnDeviceDto, isCurrent: Boolean, isRemoving: Boolean, onRemove: () -> Unit, composer: Composer,
    changed: Int) {
    composer.startRestartGroup(-1841461631)
    // device is compared by instance, not equality, so a new but equal VpnDeviceDto counts as
    // changed.
    var dirty = if ((changed and 6) == 0) (if (composer.changedInstance(device)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changed(isCurrent)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changed(isRemoving)) 256 else 128)
    }
    val dirtyAll = if ((changed and 0xc00) == 0) dirty or (if (composer.changedInstance(onRemove)) 2048 else 1024) else dirty
    // Skipped when device, isCurrent, isRemoving and onRemove all read unchanged and bit 0 is
    // clear (0x493 leaves 0x492).
    if ((dirtyAll and 0x493) == 1170 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        val borderColor = if (isCurrent) v_2.b(0.55f, AppTheme.colorOnSurfaceVariant) else v_2.b(0.22f, AppTheme.colorOnSurfaceVariant)
        val shape = z.e_2.b(ComponentSizes.mediumSize)
        val base = Modifier
        val clipped = f_2.C(androidx.compose.foundation.layout.c_2.b(base, 1.0f), shape)
        val borderWidth = if (isCurrent) 1.5f else 1f
        val bordered = f_2.x(clipped, borderWidth, borderColor, shape)
        // The current device's gradient starts from a tint of colorOnSurfaceVariant and the others
        // from a fixed color; both end on the same two fixed colors.
        val gradientColors = if (isCurrent) {
            listOf(v_2(v_2.b(0.14f, AppTheme.colorOnSurfaceVariant)), v_2(g0.N_2.c(419430399)), v_2(g0.N_2.c(285212671)))
        } else {
            listOf(v_2(g0.N_2.c(721420287)), v_2(g0.N_2.c(419430399)), v_2(g0.N_2.c(285212671)))
        }
        val cardModifier = androidx.compose.foundation.layout.a_2.h(bordered.background(Brush.verticalGradient(gradientColors), shape), 16f)
        val boxPolicy = q_2.e(Alignment.TopStart, false)
        val boxHash = composer.compoundKeyHash
        val boxLocals = composer.currentCompositionLocalMap
        val boxModifier = composer.materialize(cardModifier)
        val nodeFactory = NodeOps.factory
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        val setMeasurePolicy = NodeOps.setMeasurePolicy
        NodeUpdater.update(setMeasurePolicy, composer, boxPolicy)
        val setLocals = NodeOps.setLocals
        NodeUpdater.update(setLocals, composer, boxLocals)
        val setHash = NodeOps.setKeyHash
        if (composer.inserting || composer.rememberedValue() != boxHash) {
            emitNode(boxHash, composer, boxHash, setHash)
        }
        val setModifier = NodeOps.setModifier
        NodeUpdater.update(setModifier, composer, boxModifier)
        val spacing = 12f
        val spacedBy = Arrangement.spacedBy(Dp(spacing))
        val start = Alignment.Start
        // The outer column spaces its children 12f apart.
        val outerColumnPolicy = Columns.measurePolicy(spacedBy, start, composer, 6)
        val outerColumnHash = composer.compoundKeyHash
        val outerColumnLocals = composer.currentCompositionLocalMap
        val outerColumnModifier = composer.materialize(base)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        NodeUpdater.update(setMeasurePolicy, composer, outerColumnPolicy)
        NodeUpdater.update(setLocals, composer, outerColumnLocals)
        if (composer.inserting || composer.rememberedValue() != outerColumnHash) {
            emitNode(outerColumnHash, composer, outerColumnHash, setHash)
        }
        NodeUpdater.update(setModifier, composer, outerColumnModifier)
        val centerVertically = Alignment.CenterVertically
        val headerPolicy = g0_2.r(spacing, centerVertically, composer, 54)
        val headerHash = composer.compoundKeyHash
        val headerLocals = composer.currentCompositionLocalMap
        val headerModifier = composer.materialize(base)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        NodeUpdater.update(setMeasurePolicy, composer, headerPolicy)
        NodeUpdater.update(setLocals, composer, headerLocals)
        if (composer.inserting || composer.rememberedValue() != headerHash) {
            emitNode(headerHash, composer, headerHash, setHash)
        }
        NodeUpdater.update(setModifier, composer, headerModifier)
        val rowScope = RowScopeInstance
        val iconBackground = f_2.C(androidx.compose.foundation.layout.c_2.g(base, 46f),
            z.e_2.b(14f)).background(Color((if (isCurrent) v_2.b(0.22f, AppTheme.colorOnSurfaceVariant) else v_2.b(0.08f, v_2.d)).toULong()), g0.N_2.a)
        val iconBoxPolicy = q_2.e(Alignment.Center, false)
        val iconBoxHash = composer.compoundKeyHash
        val iconBoxLocals = composer.currentCompositionLocalMap
        val iconBoxModifier = composer.materialize(iconBackground)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        NodeUpdater.update(setMeasurePolicy, composer, iconBoxPolicy)
        NodeUpdater.update(setLocals, composer, iconBoxLocals)
        if (composer.inserting || composer.rememberedValue() != iconBoxHash) {
            emitNode(iconBoxHash, composer, iconBoxHash, setHash)
        }
        NodeUpdater.update(setModifier, composer, iconBoxModifier)
        val platform = device.platform
        val platformKey = platform?.lowercase(Locale.ROOT)
        // The icon lookup is case-insensitive; a null platform, macos, windows and anything else
        // get the computer icon.
        val platformIcon = when (platformKey) {
            "web" -> Icons.Rounded.Public
            "ios" -> Icons.Rounded.PhoneIphone
            "android" -> Icons.Rounded.Android
            else -> Icons.Rounded.Computer
        }
        val iconTint = if (isCurrent) AppTheme.colorOnSurfaceVariant else v_2.b(0.85f, AppTheme.colorOnSurfaceVariant)
        J.k0_2.a(platformIcon, null, androidx.compose.foundation.layout.c_2.g(base, 24f), iconTint, composer, 432, 0)
        composer.endNode()
        val infoWeight = with(rowScope) { base.weight(1f, true) }
        val infoColumnPolicy = Columns.measurePolicy(Arrangement.Top, start, composer, 0)
        val infoColumnHash = composer.compoundKeyHash
        val infoColumnLocals = composer.currentCompositionLocalMap
        val infoColumnModifier = composer.materialize(infoWeight)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        NodeUpdater.update(setMeasurePolicy, composer, infoColumnPolicy)
        NodeUpdater.update(setLocals, composer, infoColumnLocals)
        if (composer.inserting || composer.rememberedValue() != infoColumnHash) {
            emitNode(infoColumnHash, composer, infoColumnHash, setHash)
        }
        NodeUpdater.update(setModifier, composer, infoColumnModifier)
        composer.startReplaceGroup(-1340206056)
        val deviceName = device.name
        // A blank name shows devices_unknown.
        val displayName = if (deviceName.isBlank()) t4.d_2.D(R.string.devices_unknown, composer) else deviceName
        composer.endReplaceGroup()
        val typography = J.d2_2.a
        val nameStyle = (composer.consume(typography) as Typography).titleSmall
        Z1.b(displayName, null, AppTheme.colorOnBackground, 0L, null, FontWeight.SemiBold, null, 0L, null, null, 0L, 2, false, 1, 0, null, nameStyle,
            composer, 196992, 3120, 55258)
        Spacers.spacer(composer, androidx.compose.foundation.layout.c_2.c(base, 2f))
        composer.startReplaceGroup(249117853)
        var platformLabel = platform ?: ""
        // Known names map to string resources case-insensitively. Null, empty and "unknown" show
        // devices_platform_unknown. Anything else is shown with a lowercase first letter
        // capitalised, so "linux" becomes "Linux" and "ChromeOS" stays as is.
        when (platformLabel.lowercase(Locale.ROOT)) {
            "android" -> {
                composer.startReplaceGroup(-890165344)
                platformLabel = t4.d_2.D(R.string.devices_platform_android, composer)
                composer.endReplaceGroup()
            }
            "unknown", "" -> {
                composer.startReplaceGroup(-890155136)
                platformLabel = t4.d_2.D(R.string.devices_platform_unknown, composer)
                composer.endReplaceGroup()
            }
            "ios" -> {
                composer.startReplaceGroup(-890163332)
                platformLabel = t4.d_2.D(R.string.devices_platform_ios, composer)
                composer.endReplaceGroup()
            }
            "web" -> {
                composer.startReplaceGroup(-890157284)
                platformLabel = t4.d_2.D(R.string.devices_platform_web, composer)
                composer.endReplaceGroup()
            }
            "macos" -> {
                composer.startReplaceGroup(-890161378)
                platformLabel = t4.d_2.D(R.string.devices_platform_macos, composer)
                composer.endReplaceGroup()
            }
            "windows" -> {
                composer.startReplaceGroup(-890159296)
                platformLabel = t4.d_2.D(R.string.devices_platform_windows, composer)
                composer.endReplaceGroup()
            }
            else -> {
                composer.startReplaceGroup(-890152818)
                composer.endReplaceGroup()
                // Unknown platform: show it with its first letter capitalised.
                if (platformLabel.length > 0) {
                    val first = platformLabel[0]
                    val head = if (Character.isLowerCase(first)) {
                        first.titlecase(Locale.getDefault())
                    } else {
                        first.toString()
                    }
                    platformLabel = StringBuilder().append(head as Any?).append(platformLabel.substring(1)).toString()
                }
            }
        }
        composer.endReplaceGroup()
        val platformStyle = (composer.consume(typography) as Typography).bodySmall
        Z1.b(platformLabel, null, AppTheme.colorOnSurface, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            platformStyle, composer, 384, 0, 65530)
        composer.endNode()
        // Only the current device gets the badge. Other devices get k1_2.h with onRemove and
        // !isRemoving, which is false while a removal runs.
        if (isCurrent) {
            composer.startReplaceGroup(-1735601439)
            ThisDeviceBadge(0, composer)
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(-1735505804)
            // (dirtyAll shr 9) and 0xe moves onRemove's slot, bits 10 to 12, into the callee's
            // first slot.
            k1_2.h(onRemove, null, !isRemoving, null, null, null, null, null, null,
                V.f_2.b(133082050, app.ui3.RevokeDeviceButton(isRemoving), composer), composer,
                ((dirtyAll shr 9) and 0xe) or 0x30000000, 506)
            composer.endReplaceGroup()
        }
        // Ends the header row.
        composer.endNode()
        // lastSeenAt falls back to createdAt; null or blank leaves no last-seen chip.
        val seenAt = device.lastSeenAt ?: device.createdAt
        // Every path below closes this replace group exactly once, from inside its own branch.
        composer.startReplaceGroup(942103852)
        val lastSeen: String?
        if (seenAt != null && !seenAt.isBlank()) {
            val instant = parseInstant(seenAt)
            // Unparseable text goes to formatDateTime, which parses with parseInstant again and so
            // returns null, leaving no chip.
            if (instant == null) {
                lastSeen = formatDateTime(seenAt)
                composer.endReplaceGroup()
            } else {
                // Minutes since seenAt choose the wording, rounded down to whole units. 0 gives
                // just now, 45 gives 45 minutes, 150 gives 2 hours and 3000 gives 2 days. 10080 or
                // more falls back to the absolute date. A time in the future gives negative
                // minutes and reads as just now.
                val minutes = Duration.between(instant, Instant.now()).toMinutes()
                if (minutes < 1L) {
                    composer.startReplaceGroup(393633620)
                    lastSeen = t4.d_2.D(R.string.devices_seen_just_now, composer)
                    composer.endReplaceGroup()
                } else if (minutes < 60L) {
                    composer.startReplaceGroup(393635908)
                    lastSeen = t4.d_2.E(R.string.devices_seen_minutes, arrayOf<Any>(minutes.toInt()), composer)
                    composer.endReplaceGroup()
                } else if (minutes < 1440L) {
                    composer.startReplaceGroup(393638857)
                    lastSeen = t4.d_2.E(R.string.devices_seen_hours, arrayOf<Any>((minutes / 60).toInt()), composer)
                    composer.endReplaceGroup()
                } else if (minutes < 10080L) {
                    composer.startReplaceGroup(393642095)
                    lastSeen = t4.d_2.E(R.string.devices_seen_days, arrayOf<Any>((minutes / 1440).toInt()), composer)
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(393644923)
                    composer.endReplaceGroup()
                    lastSeen = formatDateTime(seenAt)
                }
                composer.endReplaceGroup()
            }
        } else {
            composer.endReplaceGroup()
            lastSeen = null
        }
        val protocolNames = ArrayList<String>()
        // Protocol names are trimmed and blank ones dropped.
        for (profile in device.activeProfiles) {
            var protocolName: String? = (profile as VpnActiveProfileDto).protocol.trim().toString()
            if (protocolName!!.isBlank()) {
                protocolName = null
            }
            if (protocolName != null) {
                protocolNames.add(protocolName)
            }
        }
        // LinkedHashSet removes duplicates while keeping first-seen order; the matching is
        // case-sensitive.
        val distinctProtocols = LinkedHashSet(protocolNames).toList()
        val chipsRow = androidx.compose.foundation.layout.c_2.b(base, 1.0f)
        val chipsPolicy = g0_2.r(8f, centerVertically, composer, 54)
        val chipsHash = composer.compoundKeyHash
        val chipsLocals = composer.currentCompositionLocalMap
        val chipsModifier = composer.materialize(chipsRow)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        NodeUpdater.update(setMeasurePolicy, composer, chipsPolicy)
        NodeUpdater.update(setLocals, composer, chipsLocals)
        if (composer.inserting || composer.rememberedValue() != chipsHash) {
            emitNode(chipsHash, composer, chipsHash, setHash)
        }
        NodeUpdater.update(setModifier, composer, chipsModifier)
        composer.startReplaceGroup(221158112)
        // The last-seen chip wraps lastSeen in the devices_last_seen format.
        if (lastSeen != null) {
            DeviceChip(t4.d_2.E(R.string.devices_last_seen, arrayOf<Any>(lastSeen), composer), composer, 0)
        }
        composer.endReplaceGroup()
        composer.startReplaceGroup(221163139)
        // Only the first two protocols become chips. WIREGUARD and OPENVPN, in any letter case,
        // map to their string resources; other names show as trimmed.
        for (protocol in distinctProtocols.take(2)) {
            composer.startReplaceGroup(1280768600)
            var protocolLabel = protocol
            val upper = protocol.uppercase(Locale.ROOT)
            if (upper == "WIREGUARD") {
                composer.startReplaceGroup(-986117795)
                protocolLabel = t4.d_2.D(R.string.devices_protocol_wireguard, composer)
                composer.endReplaceGroup()
            } else if (upper == "OPENVPN") {
                composer.startReplaceGroup(-986115589)
                protocolLabel = t4.d_2.D(R.string.devices_protocol_openvpn, composer)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-986113646)
                composer.endReplaceGroup()
            }
            composer.endReplaceGroup()
            DeviceChip(protocolLabel, composer, 0)
        }
        composer.endReplaceGroup()
        // Closes the chips row, then the outer column, then the box, in reverse order of opening.
        composer.endNode()
        composer.endNode()
        composer.endNode()
    }
    composer.endRestartGroup()?.updateScope { c, _ -> DeviceCard(device, isCurrent, isRemoving, onRemove, c, updateChangedFlags(changed or 1)) }
}

/**
 * Account status screen. It reads the status_not_available text first, then passes it with the
 * flags and response into the content built by app.ui3.StatusContent. response is compared by
 * instance.
 */
fun AccountStatusScreen(response: BootstrapResponse?, hasSession: Boolean, isLoading: Boolean, isRefreshing: Boolean,
    isOffline: Boolean, composer: Composer, changed: Int) {
    composer.startRestartGroup(459698529)
    var dirty = if ((changed and 6) == 0) (if (composer.changedInstance(response)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changed(hasSession)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changed(isLoading)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.changed(isRefreshing)) 2048 else 1024)
    }
    val dirtyAll = if ((changed and 0x6000) == 0) dirty or (if (composer.changed(isOffline)) 16384 else 8192) else dirty
    // Skipped when all five slots read unchanged and bit 0 is clear (0x2493 leaves 0x2492, 9362).
    if ((dirtyAll and 0x2493) == 9362 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        val notAvailable = t4.d_2.D(R.string.status_not_available, composer)
        r0_2.t(null, V.f_2.b(-740284336, app.ui3.StatusContent(isLoading, isRefreshing, isOffline, hasSession, response, notAvailable),
            composer), composer, 48, 1)
    }
    composer.endRestartGroup()?.updateScope { c, _ -> AccountStatusScreen(response, hasSession, isLoading, isRefreshing, isOffline, c, updateChangedFlags(changed or 1)) }
}

/**
 * Best tier among the options: 0 = unavailable, 4 = at most one user, 3 = two or three users
 * (or no load data), 2 = up to eight users, 1 = more.
 */
fun bestServerTier(options: ArrayList<*>, loads: Map<*, *>, available: Set<*>): Int {
    // An empty list returns 0 before any lookup.
    if (options.isEmpty()) {
        return 0
    }
    // The best tier among the options wins, so options with tiers 0, 2 and 3 give 3. An element
    // that is not a VpnServerOption fails the cast.
    val best = options.maxOfOrNull { item ->
        val optionId = (item as VpnServerOption).apiId
        // An empty available set filters nothing; a non-empty one gives 0 to any option missing
        // from it.
        if (!available.isEmpty() && !available.contains(optionId)) {
            0
        } else {
            // Loads map to tiers: 1 or less gives 4, 2 or 3 gives 3, 4 to 8 gives 2, and 9 and up
            // gives 1. A missing load also gives 3.
            val load = loads.get(optionId) as Int?
            if (load != null) {
                if (load <= 1) {
                    4
                } else if (load > 3) {
                    if (load <= 8) 2 else 1
                } else {
                    3
                }
            } else {
                3
            }
        }
    }
    // maxOfOrNull returns null only for an empty list, which was handled above.
    return best ?: 0
}

/**
 * Compares the slice starting at array[offset] with other element by element using equals. A
 * length different from other.size gives false at once, and length 0 against an empty list gives
 * true. Indexes past the array's end throw.
 */
fun rangeEquals(array: Array<Any?>, offset: Int, length: Int, other: List<*>): Boolean {
    if (length == other.size) {
        for (index in 0 until length) {
            if (array[offset + index] != other.get(index)) {
                return false
            }
        }
        return true
    }
    return false
}

/**
 * Builds "[a, b]" from the array slice; length * 3 + 2 only sizes the builder up front.
 */
fun rangeToString(array: Array<Any?>, offset: Int, length: Int, thisCollection: Collection<*>): String {
    val builder = StringBuilder(length * 3 + 2)
    builder.append("[")
    for (index in 0 until length) {
        if (index > 0) {
            builder.append(", ")
        }
        val element = array[offset + index]
        // An element that is the collection itself prints a placeholder, which keeps a
        // self-containing collection from recursing forever.
        if (element === thisCollection) {
            builder.append("(this Collection)")
        } else {
            builder.append(element)
        }
    }
    return builder.append("]").toString()
}

/** Marks the unread item [itemId] as read at [readAt] and lowers the unread count. */
fun markNewsItemRead(section: NewsFeedSection, itemId: String, readAt: String): NewsFeedSection {
    // Starts from the section's unread count and returns a new section. The passed section and its
    // items are left unmodified here.
    var unreadCount = section.unread
    val items = ArrayList<NewsItemDto>()
    for (item in section.items) {
        var updated = item as NewsItemDto
        // Every item with the id that is still unread is rebuilt and lowers the count by one,
        // while an already read item is kept as is. With unread 3, a matching unread item gives 2
        // and a read one leaves 3.
        if (updated.id == itemId && updated.isUnread) {
            unreadCount--
            unreadCount = Math.max(0, unreadCount)
            // readAt goes in the position between actionLabel and createdAt; every other field is
            // copied.
            updated = NewsItemDto(updated.id, updated.category, updated.title, updated.body, updated.imageUrl, updated.actionHref, updated.actionLabel, readAt,
                updated.createdAt, updated.isPromo, updated.triggerSlug)
        }
        items.add(updated)
    }
    return NewsFeedSection(unreadCount, items)
}

/**
 * Adds Modifier.alpha, which draws through a graphics layer, only when alpha is not exactly 1f.
 * Any other value, 0 included, is applied.
 */
fun alphaModifier(modifier: Modifier, alpha: Float): Modifier {
    return if (alpha != 1.0f) {
        modifier.alpha(alpha)
    } else {
        modifier
    }
}

/** Waits until no pointer of the current event is pressed. */
suspend fun AwaitPointerEventScope.awaitAllPointersUp() {
    // foundation's awaitAllPointersUp, which the minified build had inlined here as its state
    // machine. The first check uses the event the scope already holds, so it returns at once when
    // nothing is pressed.
    var changes = currentEvent.changes
    // An event with no changes ends the loop at once, and hovering pointers that are not pressed
    // do not keep it waiting.
    while (changes.any { it.pressed }) {
        // Waits for the next event in the Final pass and checks it again.
        changes = awaitPointerEvent(PointerEventPass.Final).changes
    }
}

/** The referral's code card for [viewModel] (ScreenActionDispatcher's other kinds). */
fun ReferralCard(viewModel: ReferralViewModel, composer: Composer, changed: Int) =
    app.ui3.referralRestartable(viewModel, composer, changed, 2) { app.ui3.ReferralCodeCard(viewModel, 0) }
