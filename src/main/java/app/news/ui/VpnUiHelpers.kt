package app.news.ui

import A.g0_2
import J.F1_2
import J.Q0_2
import J.X0_2
import J.Y_2
import J.Z1
import J.c2_2
import J.d2_2
import J.k1_2
import N.R0_2
import N.V_2
import N.b0_2
import N.p_2
import N0.I_2
import W3.L_2
import Z.o_2
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.os.Trace
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import android.view.Window
import android.view.inputmethod.EditorInfo
import androidx.compose.runtime.ParcelableSnapshotMutableFloatState
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.navigation.NavBackStackEntryState
import com.google.crypto.tink.shaded.protobuf.f0_2
import com.google.crypto.tink.shaded.protobuf.r0_2
import com.google.crypto.tink.shaded.protobuf.s0_2
import com.fenremex.vpn.MainActivity
import com.fenremex.vpn.data.BootstrapResponse
import com.fenremex.vpn.data.DeviceAllowanceDto
import com.fenremex.vpn.data.NewsFeedSection
import com.fenremex.vpn.data.NewsItemDto
import com.fenremex.vpn.data.VpnActiveProfileDto
import com.fenremex.vpn.data.VpnDeviceDto
import com.fenremex.vpn.vpn.VpnTunnelService
import d.n_2
import g0.v_2
import app.vpn.ui.G
import app.vpn.ui.T_2
import app.vpn.ui.h0_2
import h4.K_2
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.net.ProtocolException
import java.time.Duration
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern
import kotlin.jvm.internal.A_2
import kotlinx.serialization.KSerializer
import l4.u_2
import app.ui3.A1_2
import app.ui3.J_2
import app.ui3.N_2
import app.ui3.P_2
import app.ui3.S_2
import app.ui3.u0_2
import app.ui3.x0_2
import app.ui3.y1_2
import org.json.JSONObject
import q.c0_2
import q.t0_2
import q.w0_2
import ui.scroll.A0
import ui.scroll.v0
import res.R
import s0.C_2
import app.vpn.M_2
import app.vpn.w_2
import app.vpn.z_2
import t.U_2
import t1.F
import t1.H
import u1.B_2
import v.k0_2
import v.m_2
import v.n0_2
import v.q_2
import v3.y_2

/** Cached value of `Trace.TRACE_TAG_APP`, read by reflection before API 29. */
var traceTagApp: Long = 0L

/** Cached `Trace.isTagEnabled(long)`, looked up by reflection before API 29. */
var isTagEnabledMethod: Method? = null

fun awaitEachGesture(scope: C_2, block: I3.e_2, continuation: z3.d_2): Any? {
    val context = continuation.m()
    val result = scope.K0(U_2(context, block, null), continuation)
    // COROUTINE_SUSPENDED is passed through so the caller suspends. Otherwise y_2.a is returned
    // once the block is done.
    if (result === A3.a_2.COROUTINE_SUSPENDED) {
        return result
    }
    return y_2.a
}

fun beginTraceSection(sectionName: String) {
    // Trace section names are limited to 127 characters.
    Trace.beginSection(if (sectionName.length > 127) sectionName.substring(0, 127) else sectionName)
}

fun checkToIndex(toIndex: Int, size: Int) {
    // Only the upper bound is checked. toIndex equal to size is allowed because the end is
    // exclusive.
    if (toIndex > size) {
        throw IndexOutOfBoundsException("toIndex ($toIndex) is greater than size ($size).")
    }
}

/**
 * Declared Nothing, so it never returns normally. If the earlier calls do not throw, the
 * NullPointerException below does.
 */
fun findPolymorphicSerializer(serializer: d4.b_2, decoder: g4.a_2, className: String?): Nothing {
    decoder.b()
    A_2.e(1, null)
    h4.M_2.f(className, null)
    throw NullPointerException()
}

/**
 * Returns null for blank or unparsable input. Output uses the device zone and locale with the
 * pattern "d MMM yyyy, HH:mm".
 */
fun formatDateTime(value: String): String? {
    if (value.isBlank()) {
        return null
    }
    val instant = parseInstant(value) ?: return null
    return instant.atZone(ZoneId.systemDefault())
        .format(DateTimeFormatter.ofPattern("d MMM yyyy, HH:mm", Locale.getDefault()))
}

/**
 * Parses "type/subtype; name=value; ..." and stores names and values alternately. Throws
 * IllegalArgumentException when the type/subtype or any parameter fails its pattern.
 */
fun parseMediaType(mediaType: String): l4.r_2 {
    val typeSubtype = l4.r_2.c.matcher(mediaType)
    if (!typeSubtype.lookingAt()) {
        throw IllegalArgumentException("No subtype found for: \"$mediaType\"")
    }
    typeSubtype.group(1).lowercase(Locale.US)
    typeSubtype.group(2).lowercase(Locale.US)
    val parameterNamesAndValues = ArrayList<String?>()
    val parameter = l4.r_2.d.matcher(mediaType)
    // Each parameter match must start exactly where the previous one ended. lookingAt within the
    // region makes sure no characters are skipped.
    var position = typeSubtype.end()
    while (position < mediaType.length) {
        parameter.region(position, mediaType.length)
        if (!parameter.lookingAt()) {
            throw IllegalArgumentException(
                "Parameter is not formatted correctly: \"" + mediaType.substring(position) + "\" for: \"" + mediaType + '"'
            )
        }
        val name = parameter.group(1)
        // A match with no name group consumes its input without adding a parameter.
        if (name == null) {
            position = parameter.end()
            continue
        }
        var value = parameter.group(2)
        // When group 2 is absent the value comes from group 3. Single quotes are stripped only
        // from values longer than two chars, so '' stays as written.
        if (value == null) {
            value = parameter.group(3)
        } else if (value.startsWith("'") && value.endsWith("'") && value.length > 2) {
            // Strip single quotes around the value.
            value = value.substring(1, value.length - 1)
        }
        // Names sit at even indexes and each value at the next odd index.
        parameterNamesAndValues.add(name)
        parameterNamesAndValues.add(value)
        position = parameter.end()
    }
    return l4.r_2(mediaType, parameterNamesAndValues.toTypedArray())
}

fun sizeCenter(size: Long): Long {
    // Packed value of an unspecified size.
    if (size == 9205357640488583168L) {
        throw IllegalStateException("Size is unspecified")
    }
    // Width is read from the high 32 bits and height from the low 32 bits, each as float bits.
    // Half of each is passed on, so 100 x 50 gives (50, 25).
    return f0_2.v(Float.fromBits((size shr 32).toInt()) / 2.0f, Float.fromBits((size and 0xffffffffL).toInt()) / 2.0f)
}

fun navigatorName(navigatorClass: Class<*>): String {
    val names = H.b
    // Names are cached per class in H.b, so each navigator class has its annotation read at most
    // once while it stays cached.
    var name = names.get(navigatorClass) as String?
    if (name == null) {
        val annotation = navigatorClass.getAnnotation(F::class.java)
        name = annotation?.value
        // An empty name is rejected the same way as a missing annotation.
        if (name == null || name.length <= 0) {
            throw IllegalArgumentException("No @Navigator.Name annotation found for " + navigatorClass.simpleName)
        }
        names.put(navigatorClass, name)
    }
    return name
}

fun nullableSerializer(serializer: KSerializer<*>): KSerializer<*> {
    return if (!serializer.descriptor.f()) K_2(serializer) else serializer
}

/**
 * From API 29 the public call is used. Below it, TRACE_TAG_APP and isTagEnabled are looked up once
 * by reflection and cached.
 */
fun isTraceEnabled(): Boolean {
    if (Build.VERSION.SDK_INT >= 29) {
        return z1.a_2.a()
    }
    var enabled: Boolean
    try {
        if (isTagEnabledMethod == null) {
            // The field is read before the method is stored. If either lookup throws,
            // isTagEnabledMethod stays null and the lookup is tried again on the next call.
            traceTagApp = Trace::class.java.getField("TRACE_TAG_APP").getLong(null)
            isTagEnabledMethod = Trace::class.java.getMethod("isTagEnabled", Long::class.javaPrimitiveType)
        }
        enabled = isTagEnabledMethod!!.invoke(null, traceTagApp) as Boolean
    } catch (e: Exception) {
        // An exception thrown inside isTagEnabled is rethrown as it is, or wrapped when checked.
        // Only lookup and access failures are logged and reported as disabled.
        if (e is InvocationTargetException) {
            val cause = e.cause
            if (cause is RuntimeException) {
                throw cause
            }
            throw RuntimeException(cause)
        }
        Log.v("Trace", "Unable to call isTagEnabled via reflection", e)
        enabled = false
    }
    return enabled
}

@Throws(ProtocolException::class)
fun parseStatusLine(statusLine: String): E.k_2 {
    var protocol = u_2.HTTP_1_0
    val codeStart: Int
    if (statusLine.startsWith("HTTP/1.")) {
        codeStart = 9
        // "HTTP/1.x" is 8 chars, so index 7 holds the minor version and index 8 must be the space
        // before the code. The length check comes first so both index reads stay in bounds.
        if (statusLine.length < 9 || statusLine[8] != ' ') {
            throw ProtocolException("Unexpected status line: $statusLine")
        }
        val httpMinorVersion = statusLine[7] - '0'
        if (httpMinorVersion != 0) {
            if (httpMinorVersion != 1) {
                throw ProtocolException("Unexpected status line: $statusLine")
            }
            protocol = u_2.HTTP_1_1
        }
    } else {
        if (!statusLine.startsWith("ICY ")) {
            throw ProtocolException("Unexpected status line: $statusLine")
        }
        codeStart = 4
    }
    // The code is exactly three chars, at 9..11 for HTTP and 4..6 for ICY.
    val codeEnd = codeStart + 3
    if (statusLine.length < codeEnd) {
        throw ProtocolException("Unexpected status line: $statusLine")
    }
    val code: Int
    try {
        code = Integer.parseInt(statusLine.substring(codeStart, codeEnd))
    } catch (e: NumberFormatException) {
        throw ProtocolException("Unexpected status line: $statusLine")
    }
    val message: String
    if (statusLine.length > codeEnd) {
        if (statusLine[codeEnd] != ' ') {
            throw ProtocolException("Unexpected status line: $statusLine")
        }
        // The message starts after the code and its single space, so "HTTP/1.1 404 Not Found"
        // gives "Not Found". A line that ends right after the code gives an empty message.
        message = statusLine.substring(codeStart + 4)
    } else {
        message = ""
    }
    return E.k_2(protocol, code, message)
}

fun parseInstant(value: String): Instant? {
    // ISO instant, then local date-time, then an instant without fractional seconds.
    return runCatching { Instant.parse(value) }.getOrNull()
        ?: runCatching {
            // A string without an offset is read as local time in the device zone.
            LocalDateTime.parse(value, DateTimeFormatter.ISO_LOCAL_DATE_TIME).atZone(ZoneId.systemDefault()).toInstant()
        }.getOrNull()
        ?: runCatching {
            // Every "." followed by digits is removed, not only the fraction of the seconds.
            Instant.parse(Pattern.compile("\\.\\d+").matcher(value).replaceAll(""))
        }.getOrNull()
}

fun devicesViewModel(composer: p_2): m3.h_2 {
    composer.startReplaceGroup(-1119908463)
    val activity = composer.consume(AndroidCompositionLocals_androidKt.b) as n_2
    composer.startReplaceableGroup(1729797275)
    val extras = activity.a()
    val viewModel = l_2.z0(m3.h_2::class, activity, extras, composer)
    composer.endReplaceGroup()
    val devicesViewModel = viewModel as m3.h_2
    composer.endReplaceGroup()
    return devicesViewModel
}

fun rememberScrollState(composer: p_2): A0 {
    val inputs = arrayOf<Any>()
    val saver = A0.i
    // The factory is recreated only when the initial value 0 reads as changed or nothing is
    // remembered yet.
    val changed = composer.changed(0)
    var factory = composer.rememberedValue()
    if (changed || factory === N.l_2.a) {
        factory = v0(0)
        composer.updateRememberedValue(factory)
    }
    return a.a_2.z(inputs, saver, factory as I3.a_2, composer, 0, 4) as A0
}

fun clearRange(array: Array<Any?>, fromIndex: Int, toIndex: Int) {
    // fromIndex is inclusive and toIndex exclusive. Nothing is checked here, and fromIndex >=
    // toIndex clears nothing.
    for (index in fromIndex until toIndex) {
        array[index] = null
    }
}

fun setDecorFitsSystemWindows(window: Window, decorFitsSystemWindows: Boolean) {
    val sdk = Build.VERSION.SDK_INT
    if (sdk >= 35) {
        c1.a_2.f(window, decorFitsSystemWindows)
    } else if (sdk >= 30) {
        c1.a_2.e(window, decorFitsSystemWindows)
    } else {
        val decorView = window.decorView
        val visibility = decorView.systemUiVisibility
        // 0x700 is SYSTEM_UI_FLAG_LAYOUT_STABLE | LAYOUT_HIDE_NAVIGATION | LAYOUT_FULLSCREEN.
        // Setting it draws behind the system bars and clearing it fits inside them. Other
        // visibility bits are kept.
        decorView.systemUiVisibility = if (decorFitsSystemWindows) visibility and 0x700.inv() else visibility or 0x700
    }
}

/**
 * Below API 30 the surrounding text goes into EditorInfo extras. For an out-of-range selection or
 * a password input type, null text with a 0..0 selection is written instead.
 */
fun setInitialSurroundingText(editorInfo: EditorInfo, sourceText: CharSequence) {
    val sdk = Build.VERSION.SDK_INT
    if (sdk >= 30) {
        c1.a_2.g(editorInfo, sourceText)
    } else {
        if (sdk >= 30) {
            c1.a_2.g(editorInfo, sourceText)
        } else {
            val initialSelStart = editorInfo.initialSelStart
            val initialSelEnd = editorInfo.initialSelEnd
            // The initial selection may be given reversed, with start after end, so start and end
            // are put in order here.
            val selectionStart = if (initialSelStart > initialSelEnd) initialSelEnd else initialSelStart
            val selectionEnd = if (initialSelStart <= initialSelEnd) initialSelEnd else initialSelStart
            val length = sourceText.length
            if (selectionStart >= 0 && selectionEnd <= length) {
                // Masking with 0xfff keeps the input class and variation and drops the
                // TYPE_TEXT_FLAG_* bits. Flags such as multi-line therefore cannot hide a password
                // variation.
                val variation = editorInfo.inputType and 0xfff
                // Never expose text of password fields.
                if (variation != 129 && variation != 225 && variation != 18) {
                    // Text of up to 2048 chars is sent whole, with the original selection.
                    if (length <= 2048) {
                        putSurroundingText(editorInfo, sourceText, selectionStart, selectionEnd)
                    } else {
                        val selectionLength = selectionEnd - selectionStart
                        // A selection longer than 1024 chars is not sent at all. The whole 2048
                        // budget then goes to the text around it.
                        val keptSelectionLength = if (selectionLength > 1024) 0 else selectionLength
                        val textAfterSelection = sourceText.length - selectionEnd
                        val remaining = 2048 - keptSelectionLength
                        // Text before the selection takes at most 80% of the remaining budget,
                        // text after fills the rest, and text before is then topped up with any
                        // leftover. Example: length 5000 with selection 3000..3010 gives remaining
                        // 2038, after = min(1990, 2038 - 1630) = 408, before = 1630, beforeStart
                        // 1370. That is 1630 + 10 + 408 = 2048 chars sent.
                        var afterLength = Math.min(textAfterSelection,
                            remaining - Math.min(selectionStart, (remaining * 0.8).toInt()))
                        var beforeLength = Math.min(selectionStart, remaining - afterLength)
                        var beforeStart = selectionStart - beforeLength
                        // Don't cut a surrogate pair in half.
                        if (Character.isLowSurrogate(sourceText[beforeStart])) {
                            beforeStart++
                            beforeLength--
                        }
                        // The same rule applies at the far end: a trailing high surrogate would
                        // lose its low half, so one char is dropped.
                        if (Character.isHighSurrogate(sourceText[selectionEnd + afterLength - 1])) {
                            afterLength--
                        }
                        // The selection is reported relative to the trimmed text, for example
                        // 1630..1640 in the example above.
                        val newSelectionEnd = beforeLength + keptSelectionLength
                        val totalLength = newSelectionEnd + afterLength
                        // When the selection was dropped, the text before and after it is joined.
                        // The selection then collapses to a cursor at beforeLength.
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

fun setStylusHandwritingEnabled(editorInfo: EditorInfo, enabled: Boolean) {
    val sdk = Build.VERSION.SDK_INT
    if (sdk < 35) {
        if (sdk >= 34) {
            val codename = Build.VERSION.CODENAME
            // Pre-release builds of the next version.
            if ("REL" != codename) {
                val upperCodename = codename.uppercase(Locale.ROOT)
                val target = "VanillaIceCream".uppercase(Locale.ROOT)
                // Codenames compare as strings. A preview build whose codename sorts at or after
                // VANILLAICECREAM gets the same call as API 35.
                if (upperCodename.compareTo(target) >= 0) {
                    i1.a_2.a(editorInfo, enabled)
                }
            }
        }
    } else {
        i1.a_2.a(editorInfo, enabled)
    }
    // The flag is also written to extras on every API level. Readers of the extras see it even
    // where the platform call is not made.
    if (editorInfo.extras == null) {
        editorInfo.extras = Bundle()
    }
    editorInfo.extras.putBoolean("androidx.core.view.inputmethod.EditorInfoCompat.STYLUS_HANDWRITING_ENABLED", enabled)
}

/**
 * Writes text and selection under the EditorInfoCompat extra keys, creating extras when absent.
 * Text is copied into a SpannableStringBuilder, and null text stores null under the text key.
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

fun verticalScroll(modifier: o_2, state: A0): o_2 {
    return Z.a_2.b(modifier, androidx.compose.foundation.e_2(state, false, null, true))
}

fun DevicesScreen(viewModel: m3.h_2, composer: p_2, changed: Int) {
    composer.startRestartGroup(1118273057)
    val dirty = if ((changed and 6) == 0) (if (composer.changedInstance(viewModel)) 4 else 2) or changed else changed
    // The body is skipped only when viewModel's slot reads 2 (unchanged), bit 0 is clear and
    // composer.skipping agrees.
    if ((dirty and 3) == 2 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        val uiState = N.d_2.w(viewModel.l, composer)
        composer.startReplaceGroup(-1612203886)
        var rememberedSnackbar = composer.rememberedValue()
        val empty = N.l_2.a
        if (rememberedSnackbar === empty) {
            rememberedSnackbar = F1_2()
            composer.updateRememberedValue(rememberedSnackbar)
        }
        val snackbarHostState = rememberedSnackbar as F1_2
        composer.endReplaceGroup()
        composer.startReplaceGroup(-1612202000)
        val viewModelChanged = composer.changedInstance(viewModel)
        var loadEffect = composer.rememberedValue()
        if (viewModelChanged || loadEffect === empty) {
            loadEffect = n3.K_2(viewModel, null)
            composer.updateRememberedValue(loadEffect)
        }
        composer.endReplaceGroup()
        N.d_2.f(loadEffect as I3.e_2, composer, y_2.a)
        val message = (uiState.value as m3.a_2).g
        composer.startReplaceGroup(-1612199631)
        val stateChanged = composer.changed(uiState) or composer.changedInstance(viewModel)
        var messageEffect = composer.rememberedValue()
        if (stateChanged || messageEffect === empty) {
            messageEffect = app.ui3.L_2(snackbarHostState, viewModel, uiState, null)
            composer.updateRememberedValue(messageEffect)
        }
        composer.endReplaceGroup()
        N.d_2.f(messageEffect as I3.e_2, composer, message)
        composer.startReplaceGroup(-1612193790)
        var rememberedRemoval = composer.rememberedValue()
        if (rememberedRemoval === empty) {
            rememberedRemoval = N.d_2.M(null, V_2.k)
            composer.updateRememberedValue(rememberedRemoval)
        }
        val deviceToRemove = rememberedRemoval as b0_2
        composer.endReplaceGroup()
        val device = deviceToRemove.value as VpnDeviceDto?
        composer.startReplaceGroup(-1612190658)
        // The removal state starts null, so no dialog is shown until a device is picked for
        // removal.
        if (device != null) {
            // Confirmation dialog before removing a device.
            composer.startReplaceGroup(2142529545)
            var dismiss = composer.rememberedValue()
            if (dismiss === empty) {
                dismiss = i3.f_2(deviceToRemove, 1)
                composer.updateRememberedValue(dismiss)
            }
            composer.endReplaceGroup()
            k1_2.a(dismiss as I3.a_2, V.f_2.b(353970771, h0_2(viewModel, device, deviceToRemove), composer), null,
                V.f_2.b(-119264879, N_2(deviceToRemove, 0), composer), null, n3.t_2.c,
                V.f_2.b(-829118354, g3.e_2(2, device), composer), null, 0L, 0L, 0L, 0L, 0.0f, null, composer, 1772598, 0,
                16276)
        }
        composer.endReplaceGroup()
        r0_2.t(null, V.f_2.b(-312555630, P_2(viewModel, snackbarHostState, uiState, deviceToRemove, 0), composer),
            composer, 48, 1)
    }
    composer.endRestartGroup()?.updateScope(n3.a_2(viewModel, changed, 2))
}

fun ConnectionStatusPill(connected: Boolean, connecting: Boolean, disconnecting: Boolean, modifier: o_2?,
    composer: p_2, changed: Int) {
    composer.startRestartGroup(1776563646)
    var dirty = if ((changed and 6) == 0) (if (composer.changed(connected)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changed(connecting)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changed(disconnecting)) 256 else 128)
    }
    val usedModifier: o_2?
    if (((dirty or 0xc00) and 0x493) == 1170 && composer.skipping) {
        composer.skipToGroupEnd()
        usedModifier = modifier
    } else {
        val base = Z.l_2.a
        val label: String
        val dotColor: Long
        // Priority runs disconnecting, then connecting, then connected, then disconnected.
        // Connecting and disconnecting share a dot colour.
        if (disconnecting) {
            composer.startReplaceGroup(165291842)
            label = t4.d_2.D(R.string.status_disconnecting, composer)
            dotColor = q3.b_2.k
            composer.endReplaceGroup()
        } else if (connecting) {
            composer.startReplaceGroup(165294495)
            label = t4.d_2.D(R.string.status_connecting, composer)
            dotColor = q3.b_2.k
            composer.endReplaceGroup()
        } else if (connected) {
            composer.startReplaceGroup(165297121)
            label = t4.d_2.D(R.string.status_connected, composer)
            dotColor = q3.b_2.m
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(165299551)
            label = t4.d_2.D(R.string.status_disconnected, composer)
            dotColor = q3.b_2.j
            composer.endReplaceGroup()
        }
        val pillShape = f_2.C(base, z.e_2.a())
        val pillBackground = v_2.b(0.7f, q3.b_2.a_3)
        val rectangle = g0.N_2.a
        val pillModifier = androidx.compose.foundation.layout.a_2.i(
            androidx.compose.foundation.a_2.b(pillShape, pillBackground, rectangle), 14f, 8f)
        val rowPolicy = k0_2.b(m_2.a, Z.b_2.p, composer, 48)
        val hash = composer.compoundKeyHash
        val locals = composer.currentCompositionLocalMap
        val materialized = Z.a_2.d(composer, pillModifier)
        val nodeFactory = y0.j_2.b
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        N.d_2.T(y0.j_2.f, composer, rowPolicy)
        N.d_2.T(y0.j_2.e, composer, locals)
        val setHash = y0.j_2.g
        if (composer.inserting || composer.rememberedValue() != hash) {
            m1.a_2.l(hash, composer, hash, setHash)
        }
        N.d_2.T(y0.j_2.d, composer, materialized)
        v.e_2.b(composer, androidx.compose.foundation.a_2.b(
            f_2.C(androidx.compose.foundation.layout.c_2.g(base, 8f), z.e_2.a), dotColor, rectangle))
        v.e_2.b(composer, androidx.compose.foundation.layout.c_2.j(base, 8f))
        val style = (composer.consume(d2_2.a) as c2_2).m
        Z1.b(label, null, q3.b_2.i, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 384,
            0, 65530)
        composer.endNode()
        usedModifier = base
    }
    composer.endRestartGroup()?.updateScope(G(connected, connecting, disconnecting, usedModifier, changed))
}

fun ThisDeviceBadge(changed: Int, composer: p_2) {
    composer.startRestartGroup(-1149386288)
    if (changed == 0 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        val base = Z.l_2.a
        val clipped = f_2.C(base, z.e_2.a())
        val success = q3.b_2.m
        val badgeModifier = androidx.compose.foundation.layout.a_2.i(f_2.x(androidx.compose.foundation.a_2.b(clipped,
            v_2.b(0.18f, success), g0.N_2.a), 1f, v_2.b(0.45f, success), z.e_2.a()), 10f, 5f)
        val rowPolicy = g0_2.r(4f, Z.b_2.p, composer, 54)
        val hash = composer.compoundKeyHash
        val locals = composer.currentCompositionLocalMap
        val materialized = Z.a_2.d(composer, badgeModifier)
        val nodeFactory = y0.j_2.b
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        N.d_2.T(y0.j_2.f, composer, rowPolicy)
        N.d_2.T(y0.j_2.e, composer, locals)
        val setHash = y0.j_2.g
        if (composer.inserting || composer.rememberedValue() != hash) {
            m1.a_2.l(hash, composer, hash, setHash)
        }
        N.d_2.T(y0.j_2.d, composer, materialized)
        J.k0_2.a(t4.d_2.p(), null, androidx.compose.foundation.layout.c_2.g(base, 14f), success, composer, 3504, 0)
        val label = t4.d_2.D(R.string.devices_this_device, composer)
        val style = (composer.consume(d2_2.a) as c2_2).o
        Z1.b(label, null, success, 0L, null, M0.k_2.j, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer,
            196992, 0, 65498)
        composer.endNode()
    }
    composer.endRestartGroup()?.updateScope(app.ui3.G(changed, 1))
}

fun CurrentLocationCard(selection: w_2, locationName: String, flag: String, connected: Boolean, connecting: Boolean,
    composer: p_2, changed: Int) {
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
    if ((dirty and 0x2491) == 9360 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        val padding = 16f
        val shape = z.e_2.b(padding)
        val base = Z.l_2.a
        val clipped = f_2.C(androidx.compose.foundation.layout.c_2.b(base, 1.0f), shape)
        val accent = q3.b_2.k
        val cardModifier = androidx.compose.foundation.layout.a_2.h(androidx.compose.foundation.a_2.b(f_2.x(clipped, 1f,
            v_2.b(0.4f, accent), shape), q3.b_2.q, g0.N_2.a), padding)
        val rowPolicy = g0_2.r(12f, Z.b_2.p, composer, 54)
        val rowHash = composer.compoundKeyHash
        val rowLocals = composer.currentCompositionLocalMap
        val rowModifier = Z.a_2.d(composer, cardModifier)
        val nodeFactory = y0.j_2.b
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        val setMeasurePolicy = y0.j_2.f
        N.d_2.T(setMeasurePolicy, composer, rowPolicy)
        val setLocals = y0.j_2.e
        N.d_2.T(setLocals, composer, rowLocals)
        val setHash = y0.j_2.g
        if (composer.inserting || composer.rememberedValue() != rowHash) {
            m1.a_2.l(rowHash, composer, rowHash, setHash)
        }
        val setModifier = y0.j_2.d
        N.d_2.T(setModifier, composer, rowModifier)
        val rowScope = n0_2.a
        val typography = d2_2.a
        Z1.b(flag, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            (composer.consume(typography) as c2_2).f, composer, (dirty shr 6) and 0xe, 0, 65534)
        val columnWeight = rowScope.a(base, true)
        val columnPolicy = v.x_2.a(m_2.c, Z.b_2.r, composer, 0)
        val columnHash = composer.compoundKeyHash
        val columnLocals = composer.currentCompositionLocalMap
        val columnModifier = Z.a_2.d(composer, columnWeight)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        N.d_2.T(setMeasurePolicy, composer, columnPolicy)
        N.d_2.T(setLocals, composer, columnLocals)
        if (composer.inserting || composer.rememberedValue() != columnHash) {
            m1.a_2.l(columnHash, composer, columnHash, setHash)
        }
        N.d_2.T(setModifier, composer, columnModifier)
        val nameStyle = (composer.consume(typography) as c2_2).h
        Z1.b(locationName, null, q3.b_2.i, 0L, null, M0.k_2.j, null, 0L, null, null, 0L, 0, false, 0, 0, null, nameStyle,
            composer, ((dirty shr 3) and 0xe) or 0x30180, 0, 65498)
        val status: String
        // Connecting wins over connected for the status text. The text colour and trailing icon
        // follow connected alone.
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
        val statusStyle = (composer.consume(typography) as c2_2).l
        Z1.b(status, null, if (connected) q3.b_2.m else q3.b_2.j, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
            0, null, statusStyle, composer, 0, 0, 65530)
        composer.endNode()
        if (connected) {
            composer.startReplaceGroup(-258305454)
            J.k0_2.a(t4.d_2.p(), null, null, q3.b_2.m, composer, 3120, 4)
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(-258195652)
            J.k0_2.a(x2.a_2.p(), null, null, accent, composer, 3120, 4)
            composer.endReplaceGroup()
        }
        composer.endNode()
    }
    composer.endRestartGroup()?.updateScope(u0_2(selection, locationName, flag, connected, connecting, changed))
}

fun DeviceAllowanceCard(allowance: DeviceAllowanceDto?, composer: p_2, changed: Int) {
    composer.startRestartGroup(997498196)
    val dirty = if ((changed and 6) == 0) (if (composer.changed(allowance)) 4 else 2) or changed else changed
    if ((dirty and 3) == 2 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        // With no allowance nothing is drawn. The restart callback is registered here because this
        // path returns before the end.
        if (allowance == null) {
            composer.endRestartGroup()?.updateScope(n3.H(changed, 0, allowance))
            return
        }
        var used = allowance.b
        // A negative used or limit counts as 0.
        if (used < 0) {
            used = 0
        }
        var limit = allowance.a
        if (limit < 0) {
            limit = 0
        }
        // A limit of 0 means no fill and never over the limit. Example: 3 used of 2 is over the
        // limit, with a raw ratio of 1.5.
        val overLimit = limit > 0 && used > limit
        val progress = if (limit > 0) x2.a_2.e(x2.a_2.g(used.toFloat() / limit, 0.0f, 1.15f), 1.0f) else 0.0f
        // There are three colours: over the limit, exactly at the limit, and below it.
        val barColor = if (overLimit) {
            q3.b_2.n
        } else if (used >= limit && limit > 0) {
            g0.N_2.d(4294688548L)
        } else {
            q3.b_2.k
        }
        l_2.K(null, 0.0f, 18f, V.f_2.b(-1536459130, S_2(progress, barColor, overLimit, allowance, used, limit), composer),
            composer, 3456, 3)
    }
    composer.endRestartGroup()?.updateScope(n3.H(changed, 1, allowance))
}

fun DevicesPlaceholderCard(changed: Int, composer: p_2) {
    composer.startRestartGroup(551580)
    if (changed == 0 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        l_2.K(null, 0.0f, 0.0f, n3.t_2.e, composer, 3072, 7)
    }
    composer.endRestartGroup()?.updateScope(app.ui3.G(changed, 0))
}

fun AppTextField(value: String, onValueChange: I3.c_2, label: String, leadingIcon: m0.f_2, modifier: o_2?,
    keyboardOptions: A.s0_2?, keyboardActions: A.r0_2?, isPassword: Boolean, composer: p_2, changed: Int, defaults: Int) {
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
    var dirtyAll = dirty or 0x6000
    // Bits 0x20, 0x40 and 0x80 of defaults mark keyboardOptions, keyboardActions and isPassword as
    // not passed. They then fall back to A.s0_2.g, A.r0_2.g and false.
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
    val usedModifier: o_2?
    if ((dirtyAll and 0x492493) == 4793490 && composer.skipping) {
        composer.skipToGroupEnd()
        usedModifier = modifier
    } else {
        val base = Z.l_2.a
        if (keyboardOptionsDefault != 0) {
            usedKeyboardOptions = A.s0_2.g
        }
        if (keyboardActionsDefault != 0) {
            usedKeyboardActions = A.r0_2.g
        }
        if (passwordDefault != 0) {
            password = false
        }
        val visualTransformation: I_2 = if (password) N0.t_2() else N0.H.f
        val fieldModifier = androidx.compose.foundation.layout.c_2.b(base, 1.0f)
        val shape = z.e_2.b(18f)
        val textColor = q3.b_2.i
        val containerColor = q3.b_2.h
        val accent = q3.b_2.k
        val colors = Q0_2.c(textColor, textColor, containerColor, containerColor, accent, accent, q3.b_2.g, accent,
            q3.b_2.j, composer, 2122311372)
        X0_2.a(value, onValueChange, fieldModifier, false, false, null, V.f_2.b(1394911736, T_2(label, 0), composer), null,
            V.f_2.b(1321327158, g3.e_2(1, leadingIcon), composer), null, null, null, null, false, visualTransformation,
            usedKeyboardOptions, usedKeyboardActions, true, 0, 0, null, shape, colors, composer,
            (dirtyAll and 0xe) or 0x6180000 or (dirtyAll and 0x70),
            (0x70000 and dirtyAll) or 0xc00000 or (0x380000 and dirtyAll), 0, 1851064)
        usedModifier = base
    }
    composer.endRestartGroup()?.updateScope(app.vpn.ui.S_2(value, onValueChange, label, leadingIcon, usedModifier, usedKeyboardOptions,
        usedKeyboardActions, password, changed, defaults))
}

fun ServerRow(flag: String, name: String, detail: String?, signalLevel: Int, selected: Boolean, enabled: Boolean,
    onClick: I3.a_2, indent: Int, locked: Boolean, composer: p_2, changed: Int, defaults: Int) {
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
    // Bit 0x80 of defaults means indent was not passed, so 0 is used. Bit 0x100 means locked was
    // not passed, so false is used.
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
    // 38347922 is 0x2492492. All nine parameter slots must read 2 (unchanged) with bit 0 clear
    // before the body is skipped.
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
        // Selected styling wins over locked styling.
        val borderColor = if (selected) q3.b_2.k else if (usedLocked) q3.b_2.r else q3.b_2.p
        val backgroundColor = if (selected) q3.b_2.q else if (usedLocked) v_2.b(0.12f, q3.b_2.r) else q3.b_2.o
        // A disabled row draws its content at half alpha and its border at 0.4.
        val contentAlpha = if (enabled) 1.0f else 0.5f
        val base = Z.l_2.a
        // Each indent level adds 16 of start padding, so indent 2 gives 32.
        val rowBackground = androidx.compose.foundation.a_2.b(f_2.x(f_2.C(androidx.compose.foundation.layout.a_2.k(
            androidx.compose.foundation.layout.c_2.b(base, 1.0f), (usedIndent * 16).toFloat(), 0.0f, 0.0f, 0.0f, 14),
            shape), if (usedLocked) 2f else 1f, v_2.b(if (enabled) 1.0f else 0.4f, borderColor), shape),
            backgroundColor, g0.N_2.a)
        composer.startReplaceGroup(1446270458)
        val rememberedSource = composer.rememberedValue()
        val interactionSource = (if (rememberedSource === N.l_2.a) m1.a_2.j(composer) else rememberedSource) as u.k_2
        composer.endReplaceGroup()
        val clickableRow = androidx.compose.foundation.a_2.d(rowBackground, interactionSource, null, enabled, null,
            onClick, 24)
        val verticalPadding = 12f
        val paddedRow = androidx.compose.foundation.layout.a_2.i(clickableRow, horizontalPadding, verticalPadding)
        val centerVertically = Z.b_2.p
        val rowPolicy = g0_2.r(verticalPadding, centerVertically, composer, 54)
        val rowHash = composer.compoundKeyHash
        val rowLocals = composer.currentCompositionLocalMap
        val rowModifier = Z.a_2.d(composer, paddedRow)
        val nodeFactory = y0.j_2.b
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        val setMeasurePolicy = y0.j_2.f
        N.d_2.T(setMeasurePolicy, composer, rowPolicy)
        val setLocals = y0.j_2.e
        N.d_2.T(setLocals, composer, rowLocals)
        val setHash = y0.j_2.g
        if (composer.inserting || composer.rememberedValue() != rowHash) {
            m1.a_2.l(rowHash, composer, rowHash, setHash)
        }
        val setModifier = y0.j_2.d
        N.d_2.T(setModifier, composer, rowModifier)
        val rowScope = n0_2.a
        val typography = d2_2.a
        Z1.b(flag, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            (composer.consume(typography) as c2_2).g, composer, dirty and 0xe, 0, 65534)
        val columnWeight = rowScope.a(base, true)
        val columnPolicy = v.x_2.a(m_2.c, Z.b_2.r, composer, 0)
        val columnHash = composer.compoundKeyHash
        val columnLocals = composer.currentCompositionLocalMap
        val columnModifier = Z.a_2.d(composer, columnWeight)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        N.d_2.T(setMeasurePolicy, composer, columnPolicy)
        N.d_2.T(setLocals, composer, columnLocals)
        if (composer.inserting || composer.rememberedValue() != columnHash) {
            m1.a_2.l(columnHash, composer, columnHash, setHash)
        }
        N.d_2.T(setModifier, composer, columnModifier)
        val titlePolicy = g0_2.r(6f, centerVertically, composer, 54)
        val titleHash = composer.compoundKeyHash
        val titleLocals = composer.currentCompositionLocalMap
        val titleModifier = Z.a_2.d(composer, base)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        N.d_2.T(setMeasurePolicy, composer, titlePolicy)
        N.d_2.T(setLocals, composer, titleLocals)
        if (composer.inserting || composer.rememberedValue() != titleHash) {
            m1.a_2.l(titleHash, composer, titleHash, setHash)
        }
        N.d_2.T(setModifier, composer, titleModifier)
        val nameStyle = (composer.consume(typography) as c2_2).i
        val nameWeight = if (!selected && !usedLocked) M0.k_2.i else M0.k_2.j
        Z1.b(name, null, v_2.b(contentAlpha, q3.b_2.i), 0L, null, nameWeight, null, 0L, null, null, 0L, 0, false, 0, 0,
            null, nameStyle, composer, (dirty shr 3) and 0xe, 0, 65498)
        composer.startReplaceGroup(-2031961023)
        if (usedLocked) {
            J.k0_2.a(K3.a_2.L(), null, null, v_2.b(contentAlpha, q3.b_2.r), composer, 48, 4)
        }
        composer.endReplaceGroup()
        composer.endNode()
        composer.startReplaceGroup(1422589661)
        if (detail != null) {
            val detailStyle = (composer.consume(typography) as c2_2).o
            Z1.b(detail, null, v_2.b(contentAlpha, if (usedLocked) q3.b_2.r else q3.b_2.j), 0L, null,
                if (usedLocked) M0.k_2.j else M0.k_2.h, null, 0L, null, null, 0L, 0, false, 0, 0, null, detailStyle,
                composer, 0, 0, 65498)
        }
        composer.endReplaceGroup()
        composer.endNode()
        // A disabled row shows signal level 0, whatever signalLevel holds.
        f0_2.C(if (enabled) signalLevel else 0, null, 0, composer, 0)
        composer.endNode()
    }
    composer.endRestartGroup()?.updateScope(n3.s0_2(flag, name, detail, signalLevel, selected, enabled, onClick, usedIndent, usedLocked,
        changed, defaults))
}

fun HomeScreen(currentSelection: w_2, tunnelState: s3.j_2, isLoading: Boolean, locations: List<*>,
    recentLocations: List<*>, onLocationAction: I3.c_2, serverLoads: Map<*, *>, serverAvailable: Set<*>,
    selectedProtocol: z_2, isConnected: Boolean, isConnecting: Boolean, isDisconnecting: Boolean, onSelect: I3.c_2,
    onProtocolChange: I3.c_2, onConnect: I3.a_2, onDisconnect: I3.a_2, currentOption: s3.C_2?, isPremium: Boolean,
    modifier: o_2?, composer: p_2, changed: Int, changed1: Int) {
    composer.startRestartGroup(1506522033)
    var dirty = if ((changed and 6) == 0) (if (composer.changed(currentSelection)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changed(tunnelState)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changed(isLoading)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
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
    if ((changed and 0x30000000) == 0) {
        dirty = dirty or (if (composer.changed(isConnected)) 536870912 else 268435456)
    }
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
    if ((changed1 and 0x180000) == 0) {
        dirty1 = dirty1 or (if (composer.changed(currentOption)) 1048576 else 524288)
    }
    dirty1 = (if ((changed1 and 0xc00000) == 0) dirty1 or (if (composer.changed(isPremium)) 8388608 else 4194304) else dirty1) or
        0x6000000
    val usedModifier: o_2?
    if ((dirty and 0x10492493) == 273228946 && (dirty1 and 0x2482093) == 38281362 && composer.skipping) {
        composer.skipToGroupEnd()
        usedModifier = modifier
    } else {
        val base = Z.l_2.a
        val context = composer.consume(AndroidCompositionLocals_androidKt.b) as Context
        // Connecting and disconnecting both count as busy.
        val busy = isConnecting || isDisconnecting
        r0_2.t(null,
            V.f_2.b(-448378336,
                x0_2(base, currentSelection, context, currentOption, isPremium, isConnected, isConnecting, serverLoads,
                    serverAvailable, busy, onSelect, onConnect, isLoading, locations, tunnelState, recentLocations,
                    onLocationAction), composer), composer, 48, 1)
        usedModifier = base
    }
    composer.endRestartGroup()?.updateScope(n3.r0_2(currentSelection, tunnelState, isLoading, locations, recentLocations, onLocationAction,
        serverLoads, serverAvailable, selectedProtocol, isConnected, isConnecting, isDisconnecting, onSelect,
        onProtocolChange, onConnect, onDisconnect, currentOption, isPremium, usedModifier, changed, changed1))
}

fun DeviceChip(text: String, composer: p_2, changed: Int) {
    composer.startRestartGroup(1562598505)
    val dirty = if ((changed and 6) == 0) (if (composer.changed(text)) 4 else 2) or changed else changed
    if ((dirty and 3) == 2 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        val style = (composer.consume(d2_2.a) as c2_2).o
        val textColor = q3.b_2.j
        Z1.b(text, androidx.compose.foundation.layout.a_2.i(androidx.compose.foundation.a_2.b(f_2.C(Z.l_2.a, z.e_2.a()),
            v_2.b(0.06f, v_2.d), g0.N_2.a), 10f, 4f), textColor, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1,
            0, null, style, composer, (dirty and 0xe) or 0x180, 3120, 55288)
    }
    composer.endRestartGroup()?.updateScope(J_2(text, changed, 0))
}

fun NavHostFromBuilder(navController: t1.A_2, modifier: o_2?, contentAlignment: Z.c_2?, route: String?,
    enterTransition: I3.c_2?, exitTransition: I3.c_2?, popEnterTransition: I3.c_2?, popExitTransition: I3.c_2?,
    sizeTransform: I3.c_2?, builder: I3.c_2, composer: p_2, changed: Int, changed1: Int) {
    composer.startRestartGroup(1840250294)
    var dirty = if ((changed and 6) == 0) (if (composer.changedInstance(navController)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        // The start destination is always "home". It is compared like a parameter so the graph
        // rebuild check can use its slot.
        dirty = dirty or (if (composer.changed("home")) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changed(modifier)) 256 else 128)
    }
    var dirtyAll = 0x1b6c00 or dirty
    if ((0xc00000 and changed) == 0) {
        dirtyAll = 0x5b6c00 or dirty
    }
    dirtyAll = 0x30000000 or (if ((0x6000000 and changed) == 0) dirtyAll or 0x2000000 else dirtyAll)
    val dirty1 = if ((changed1 and 6) == 0) changed1 or (if (composer.changedInstance(builder)) 4 else 2) else changed1
    val usedAlignment: Z.c_2?
    val usedRoute: String?
    val usedEnter: I3.c_2?
    val usedExit: I3.c_2?
    val usedPopEnter: I3.c_2?
    val usedPopExit: I3.c_2?
    val usedSizeTransform: I3.c_2?
    if ((0x12492493 and dirtyAll) == 306783378 && (dirty1 and 3) == 2 && composer.skipping) {
        composer.skipToGroupEnd()
        usedAlignment = contentAlignment
        usedRoute = route
        usedEnter = enterTransition
        usedExit = exitTransition
        usedPopEnter = popEnterTransition
        usedPopExit = popExitTransition
        usedSizeTransform = sizeTransform
    } else {
        composer.startDefaults()
        val masked: Int
        if ((changed and 1) != 0 && !composer.defaultsInvalid) {
            composer.skipToGroupEnd()
            masked = dirtyAll and 0xf03fffff.toInt()
            usedAlignment = contentAlignment
            usedRoute = route
            usedEnter = enterTransition
            usedExit = exitTransition
            usedPopEnter = popEnterTransition
            usedPopExit = popExitTransition
            usedSizeTransform = sizeTransform
        } else {
            // On this path alignment, route and transitions take fixed values, and the pop
            // transitions reuse the enter and exit ones.
            masked = dirtyAll and 0xf03fffff.toInt()
            usedAlignment = Z.b_2.f
            usedRoute = null
            usedSizeTransform = null
            usedEnter = u1.x_2.i
            usedPopEnter = usedEnter
            usedExit = u1.x_2.j
            usedPopExit = usedExit
        }
        composer.endDefaults()
        // The graph is rebuilt only when the "home" start destination slot, the route slot or the
        // builder slot reads as changed. Otherwise the remembered graph is reused, so state read
        // inside builder does not rebuild it.
        val invalidate = (if ((masked and 0x70) == 32) 1 else 0) or (if ((masked and 0xe000) == 16384) 1 else 0) or
            (if ((dirty1 and 0xe) != 4) 0 else 1)
        var graph = composer.rememberedValue()
        if (invalidate != 0 || graph === N.l_2.a) {
            val graphBuilder = t1.y_2(navController.v, usedRoute)
            builder.invoke(graphBuilder)
            graph = graphBuilder.c()
            composer.updateRememberedValue(graph)
        }
        val shifted = masked shr 3
        NavHostForGraph(navController, graph as t1.x_2, modifier, usedAlignment, usedEnter, usedExit, usedPopEnter,
            usedPopExit, usedSizeTransform, composer,
            (0xe000 and shifted) or (masked and 0x1f8e) or (0x70000 and shifted) or (shifted and 0xe000000))
    }
    composer.endRestartGroup()?.updateScope(u1.r_2(navController, modifier, usedAlignment, usedRoute, usedEnter, usedExit, usedPopEnter,
        usedPopExit, usedSizeTransform, builder, changed, changed1))
}

fun NavHostForGraph(navController: t1.A_2, graph: t1.x_2, modifier: o_2?, contentAlignment: Z.c_2?,
    enterTransition: I3.c_2?, exitTransition: I3.c_2?, popEnterTransition: I3.c_2?, popExitTransition: I3.c_2?,
    sizeTransform: I3.c_2?, composer: p_2, changed: Int) {
    composer.startRestartGroup(-1964664536)
    var dirty = if ((changed and 6) == 0) (if (composer.changedInstance(navController)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changedInstance(graph)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changed(modifier)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.changed(contentAlignment)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.changedInstance(enterTransition)) 16384 else 8192)
    }
    if ((0x30000 and changed) == 0) {
        dirty = dirty or (if (composer.changedInstance(exitTransition)) 131072 else 65536)
    }
    if ((changed and 0x180000) == 0) {
        dirty = dirty or (if (composer.changedInstance(popEnterTransition)) 1048576 else 524288)
    }
    if ((changed and 0xc00000) == 0) {
        dirty = dirty or (if (composer.changedInstance(popExitTransition)) 8388608 else 4194304)
    }
    if ((changed and 0x6000000) == 0) {
        dirty = dirty or (if (composer.changedInstance(sizeTransform)) 67108864 else 33554432)
    }
    if ((0x2492493 and dirty) == 38347922 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        composer.startDefaults()
        if ((changed and 1) != 0 && !composer.defaultsInvalid) {
            composer.skipToGroupEnd()
        }
        composer.endDefaults()
        val lifecycleOwner = composer.consume(o1.b_2.a) as androidx.lifecycle.v_2
        val viewModelStoreOwner = r1.b_2.a(composer)
            ?: throw IllegalStateException("NavHost requires a ViewModelStoreOwner to be provided via LocalViewModelStoreOwner")
        val viewModelStore = viewModelStoreOwner.d()
        val factory = t1.n_2.c
        // The controller must use the store of the current ViewModelStoreOwner. Switching to
        // another store is allowed only while the back stack is empty, otherwise this throws.
        val sameStore = navController.p == A.n0_2(viewModelStore, factory, 0).k(t1.n_2::class) as t1.n_2
        val backStack = navController.g
        if (!sameStore) {
            if (!backStack.isEmpty()) {
                throw IllegalStateException("ViewModelStore should be set before setGraph call")
            }
            navController.p = A.n0_2(viewModelStore, factory, 0).k(t1.n_2::class) as t1.n_2
        }
        // A destroyed controller that still holds entries cannot take a new graph. The NavHost has
        // to live no longer than its controller.
        if (!backStack.isEmpty() && navController.h() == androidx.lifecycle.o_2.DESTROYED) {
            throw IllegalStateException("You cannot set a new graph on a NavController with entries on the back stack after the NavController has been destroyed. Please ensure that your NavHost has the same lifetime as your NavController.")
        }
        // A different graph instance tears the old one down, restores any saved back stack,
        // attaches navigators, then opens a deep link or the start destination. Passing the same
        // instance skips all of that.
        if (navController.c != graph) {
            val previousGraph = navController.c
            val navigatorStates = navController.w as MutableMap<Any?, Any?>
            if (previousGraph != null) {
                // Pop everything belonging to the previous graph.
                for (id in ArrayList((navController.m as Map<*, *>).keys)) {
                    val destinationId = id as Int
                    // For each saved id, every navigator state has d set only around the r call
                    // and cleared right after. An id whose r call returns true is then popped
                    // inclusively.
                    for (state in navigatorStates.values) {
                        (state as t1.j_2).d = true
                    }
                    val restored = navController.r(destinationId, null, s0_2.M(t1.b_2.j))
                    for (state in navigatorStates.values) {
                        (state as t1.j_2).d = false
                    }
                    if (restored) {
                        navController.n(destinationId, true, false)
                    }
                }
                // After the saved ids, the previous graph's root is popped inclusively as well.
                navController.n(previousGraph.k, true, false)
            }
            navController.c = graph
            val savedState = navController.d
            val provider = navController.v
            if (savedState != null) {
                val navigatorNames = savedState.getStringArrayList("android-support-nav:controller:navigatorState:names")
                if (navigatorNames != null) {
                    for (navigatorName in navigatorNames) {
                        provider.b(navigatorName)
                        savedState.getBundle(navigatorName)
                    }
                }
            }
            // The saved back stack is replayed once and then cleared, so a later graph change will
            // not replay it again. Any destination missing from the new graph throws.
            val backStackToRestore: Array<Parcelable>? = navController.e
            val context = navController.a
            if (backStackToRestore != null) {
                for (parcelable in backStackToRestore) {
                    val state = parcelable as NavBackStackEntryState
                    val destinationId = state.g
                    val node = navController.d(destinationId)
                    if (node == null) {
                        val destinationName = f0_2.X(context, destinationId)
                        throw IllegalStateException("Restoring the Navigation back stack failed: destination " +
                            destinationName + " cannot be found from the current destination " +
                            (backStack.k() as t1.h_2?)?.g)
                    }
                    val entry = state.a(context, node, navController.h(), navController.p)
                    val navigator = provider.b(node.f)
                    var navigatorState = navigatorStates.get(navigator)
                    if (navigatorState == null) {
                        navigatorState = t1.j_2(navController, navigator)
                        navigatorStates.put(navigator, navigatorState)
                    }
                    backStack.addLast(entry)
                    (navigatorState as t1.j_2).a(entry)
                    val parent = entry.g.g
                    if (parent != null) {
                        // Restored entries that have a parent are linked to the back stack entry
                        // of that parent.
                        navController.j(entry, navController.f(parent.k))
                    }
                }
                navController.u()
                navController.e = null
            }
            val navigators = (provider.a as Map<*, *>).toMap().values
            val unattached = ArrayList<Any?>()
            for (navigator in navigators) {
                // Only navigators not yet attached (b false) get a state here. A navigator keeps
                // one state, the same one used for restored entries.
                if (!(navigator as t1.G).b) {
                    unattached.add(navigator)
                }
            }
            for (navigator in unattached) {
                navigator as t1.G
                var navigatorState = navigatorStates.get(navigator)
                if (navigatorState == null) {
                    navigatorState = t1.j_2(navController, navigator)
                    navigatorStates.put(navigator, navigatorState)
                }
                navigator.a = navigatorState as t1.j_2
                navigator.b = true
            }
            // Only an empty back stack gets a deep link or the start destination. A non-empty one,
            // for example one just restored, goes to navController.b() instead.
            if (navController.c != null && backStack.isEmpty()) {
                var deepLinkHandled = false
                // f records that a deep link was handled, so the same intent is not replayed when
                // a graph is set again.
                if (!navController.f) {
                    val activity = navController.b
                    val intent = activity?.intent
                    if (activity != null && intent != null) {
                        val extras = intent.extras
                        var deepLink: IntArray? = if (extras != null) {
                            try {
                                extras.getIntArray("android-support-nav:controller:deepLinkIds")
                            } catch (e: Exception) {
                                Log.e("NavController", "handleDeepLink() could not extract deepLink from $intent", e)
                                null
                            }
                        } else {
                            null
                        }
                        var deepLinkArgs: ArrayList<Bundle?>? =
                            extras?.getParcelableArrayList("android-support-nav:controller:deepLinkArgs")
                        val globalArgs = Bundle()
                        val deepLinkExtras = extras?.getBundle("android-support-nav:controller:deepLinkExtras")
                        if (deepLinkExtras != null) {
                            globalArgs.putAll(deepLinkExtras)
                        }
                        // Without explicit ids the intent is matched against the graph. The id
                        // path is built root first and leaves out any node whose id equals its
                        // parent's p.
                        if (deepLink == null || deepLink.size == 0) {
                            // No explicit ids: try to match the intent against the graph's deep links.
                            val currentGraph = navController.i(backStack)
                            val match = currentGraph.k(r0.d_2(intent), true, currentGraph)
                            if (match != null) {
                                val destination = match.f
                                val hierarchy = w3.j_2()
                                var node: t1.u_2 = destination
                                while (true) {
                                    val parent = node.g
                                    if (parent == null || parent.p != node.k) {
                                        hierarchy.addFirst(node)
                                    }
                                    if (parent == null) {
                                        val ids = ArrayList<Int>()
                                        for (hierarchyNode in hierarchy.toList()) {
                                            ids.add((hierarchyNode as t1.u_2).k)
                                        }
                                        deepLink = ids.toIntArray()
                                        val matchedArgs = destination.b(match.g)
                                        if (matchedArgs != null) {
                                            globalArgs.putAll(matchedArgs)
                                        }
                                        // Arguments from the match go into the global extras, and
                                        // per-entry deepLinkArgs are dropped so they cannot
                                        // misalign with the rebuilt path.
                                        deepLinkArgs = null
                                        break
                                    }
                                    node = parent
                                }
                            }
                        }
                        // The first id must be the root graph's own id. Each later id is looked up
                        // in the current search graph, which descends through nested graphs along
                        // their p chain.
                        if (deepLink != null && deepLink.size != 0) {
                            var searchGraph = navController.c
                            var invalidDestination: String? = null
                            for (index in deepLink.indices) {
                                val destinationId = deepLink[index]
                                val node: t1.u_2? = if (index == 0) {
                                    if (navController.c!!.k == destinationId) navController.c else null
                                } else {
                                    searchGraph!!.j(destinationId, searchGraph, false)
                                }
                                if (node == null) {
                                    invalidDestination = f0_2.X(context, destinationId)
                                    break
                                }
                                if (index != deepLink.size - 1 && node is t1.x_2) {
                                    var nested: t1.x_2 = node
                                    while (nested.j(nested.p, nested, false) is t1.x_2) {
                                        nested = nested.j(nested.p, nested, false) as t1.x_2
                                    }
                                    searchGraph = nested
                                }
                            }
                            // One unknown id makes the whole deep link ignored with a log line,
                            // and the start graph is used instead.
                            if (invalidDestination == null) {
                                globalArgs.putParcelable("android-support-nav:controller:deepLinkIntent", intent)
                                // Every entry gets the global extras plus the intent under
                                // deepLinkIntent. Per-entry arguments are added last, so they
                                // override global ones with the same key.
                                val args = arrayOfNulls<Bundle>(deepLink.size)
                                for (index in args.indices) {
                                    val arguments = Bundle()
                                    arguments.putAll(globalArgs)
                                    if (deepLinkArgs != null) {
                                        val extraArgs = deepLinkArgs[index]
                                        if (extraArgs != null) {
                                            arguments.putAll(extraArgs)
                                        }
                                    }
                                    args[index] = arguments
                                }
                                val flags = intent.flags
                                val newTask = 0x10000000 and flags
                                // 0x10000000 is FLAG_ACTIVITY_NEW_TASK and 0x8000 is
                                // FLAG_ACTIVITY_CLEAR_TASK. A new task that was not cleared is
                                // restarted with a synthetic stack: parent activities from
                                // manifest metadata go first, then this intent. The current
                                // activity then finishes without an animation.
                                if (newTask != 0 && (flags and 0x8000) == 0) {
                                    // Restart the task with the synthetic back stack.
                                    intent.addFlags(32768)
                                    val intents = ArrayList<Intent>()
                                    var component = intent.component
                                    if (component == null) {
                                        component = intent.resolveActivity(context.packageManager)
                                    }
                                    if (component != null) {
                                        // Each parent is inserted at the same index, so each older
                                        // ancestor lands in front of the one found before it. The
                                        // topmost ancestor ends up first and this intent last.
                                        val insertAt = intents.size
                                        try {
                                            var parentIntent = a.a_2.l(context, component)
                                            while (parentIntent != null) {
                                                intents.add(insertAt, parentIntent)
                                                parentIntent = a.a_2.l(context, parentIntent.component)
                                            }
                                        } catch (e: PackageManager.NameNotFoundException) {
                                            Log.e("TaskStackBuilder", "Bad ComponentName while traversing activity parent metadata")
                                            throw IllegalArgumentException(e)
                                        }
                                    }
                                    intents.add(intent)
                                    if (intents.isEmpty()) {
                                        throw IllegalStateException("No intents added to TaskStackBuilder; cannot startActivities")
                                    }
                                    val intentArray = intents.toTypedArray()
                                    // 268484608 is NEW_TASK | CLEAR_TASK | TASK_ON_HOME. It is set
                                    // only on a copy of the first intent, which starts the new
                                    // task.
                                    intentArray[0] = Intent(intentArray[0]).addFlags(268484608)
                                    context.startActivities(intentArray, null)
                                    activity.finish()
                                    activity.overridePendingTransition(0, 0)
                                } else if (newTask != 0) {
                                    // With both NEW_TASK and CLEAR_TASK, any existing stack is
                                    // popped and every id in the path is navigated to in order.
                                    // This builds the whole back stack, one entry per id.
                                    if (!backStack.isEmpty()) {
                                        navController.n(navController.c!!.k, true, false)
                                    }
                                    var index = 0
                                    while (index < deepLink.size) {
                                        val destinationId = deepLink[index]
                                        val arguments = args[index]
                                        index++
                                        val node = navController.d(destinationId)
                                        if (node == null) {
                                            val destinationName = f0_2.X(context, destinationId)
                                            throw IllegalStateException("Deep Linking failed: destination " +
                                                destinationName + " cannot be found from the current destination " +
                                                (backStack.k() as t1.h_2?)?.g)
                                        }
                                        navController.l(node, arguments, s0_2.M(q.v0(node, 9, navController)))
                                    }
                                    navController.f = true
                                } else {
                                    // Without NEW_TASK only the last id is navigated to, using
                                    // options built from the root's id. The earlier ids are still
                                    // walked so the search can descend into nested graphs.
                                    var currentGraph = navController.c
                                    for (index in deepLink.indices) {
                                        val destinationId = deepLink[index]
                                        val arguments = args[index]
                                        val node: t1.u_2? = if (index == 0) {
                                            navController.c
                                        } else {
                                            currentGraph!!.j(destinationId, currentGraph, false)
                                        }
                                        if (node == null) {
                                            val destinationName = f0_2.X(context, destinationId)
                                            throw IllegalStateException("Deep Linking failed: destination " +
                                                destinationName + " cannot be found in graph " + currentGraph)
                                        }
                                        if (index != deepLink.size - 1) {
                                            if (node is t1.x_2) {
                                                var nested: t1.x_2 = node
                                                while (nested.j(nested.p, nested, false) is t1.x_2) {
                                                    nested = nested.j(nested.p, nested, false) as t1.x_2
                                                }
                                                currentGraph = nested
                                            }
                                        } else {
                                            val startId = navController.c!!.k
                                            navController.l(node, arguments,
                                                t1.D_2(false, false, startId, true, false, 0, 0))
                                        }
                                    }
                                    navController.f = true
                                }
                                deepLinkHandled = true
                            } else {
                                Log.i("NavController", "Could not find destination " + invalidDestination +
                                    " in the navigation graph, ignoring the deep link from " + intent)
                            }
                        }
                    }
                }
                // If no deep link was handled, the root graph itself is navigated to with no
                // arguments or options.
                if (!deepLinkHandled) {
                    val startGraph = navController.c!!
                    navController.l(startGraph, null, null)
                }
            } else {
                navController.b()
            }
        } else {
            // Same graph: swap in the new node instances and re-resolve back stack destinations.
            val nodes = graph.o
            val nodeCount = nodes.f()
            for (index in 0 until nodeCount) {
                val node = nodes.g(index) as t1.u_2
                val key = navController.c!!.o.d(index)
                val currentNodes = navController.c!!.o
                if (currentNodes.f) {
                    n.o_2.a(currentNodes)
                }
                // A negative position means the key is absent from the current graph, and that
                // node is not swapped in.
                val position = o.a_2.a(currentNodes.g, currentNodes.i, key)
                if (position >= 0) {
                    val values = currentNodes.h
                    values[position] = node
                }
            }
            for (entry in backStack as Iterable<*>) {
                entry as t1.h_2
                val hierarchy = P3.k_2.F(f0_2.Y(entry.g)) as List<*>
                var newDestination: t1.u_2 = navController.c!!
                for (destination in hierarchy.asReversed()) {
                    destination as t1.u_2
                    // Each entry's destination is resolved again from the root along its
                    // hierarchy, root first. Descending stops once the current node is not a
                    // graph.
                    if (destination == navController.c && newDestination == graph || newDestination !is t1.x_2) {
                        continue
                    }
                    newDestination = newDestination.j(destination.k, newDestination, false)!!
                }
                entry.g = newDestination
            }
        }
        // Without a "composable" navigator nothing is drawn. The restart callback is registered
        // here because this path returns early.
        val composeNavigator = navController.v.b("composable") as? u1.i_2
        if (composeNavigator == null) {
            composer.endRestartGroup()?.updateScope(u1.A_2(navController, graph, modifier, contentAlignment, enterTransition, exitTransition,
                popEnterTransition, popExitTransition, sizeTransform, changed, 1))
            return
        }
        val backStackState = N.d_2.w(composeNavigator.b().e, composer)
        var rememberedProgress = composer.rememberedValue()
        val empty = N.l_2.a
        if (rememberedProgress === empty) {
            rememberedProgress = N.d_2.K(0.0f)
            composer.updateRememberedValue(rememberedProgress)
        }
        val progress = rememberedProgress as ParcelableSnapshotMutableFloatState
        var rememberedPredictiveBack = composer.rememberedValue()
        if (rememberedPredictiveBack === empty) {
            rememberedPredictiveBack = N.d_2.M(false, V_2.k)
            composer.updateRememberedValue(rememberedPredictiveBack)
        }
        val inPredictiveBack = rememberedPredictiveBack as b0_2
        // System back is handled here only while the compose back stack holds more than one entry.
        val backEnabled = (backStackState.value as List<*>).size > 1
        val backChanged = composer.changed(backStackState) or composer.changed(composeNavigator)
        var backHandler = composer.rememberedValue()
        if (backChanged || backHandler === empty) {
            backHandler = u1.s_2(composeNavigator, progress, backStackState, inPredictiveBack, null)
            composer.updateRememberedValue(backHandler)
        }
        l_2.Y(backEnabled, backHandler as I3.e_2, composer, 0)
        val ownerChanged = composer.changedInstance(navController) or composer.changedInstance(lifecycleOwner)
        var lifecycleEffect = composer.rememberedValue()
        if (ownerChanged || lifecycleEffect === empty) {
            lifecycleEffect = q.v0(navController, 10, lifecycleOwner)
            composer.updateRememberedValue(lifecycleEffect)
        }
        N.d_2.c(lifecycleOwner, lifecycleEffect as I3.c_2, composer)
        val saveableStateHolder = q0.c_2.J(composer)
        val allVisibleEntries = N.d_2.w(navController.j, composer)
        var rememberedVisible = composer.rememberedValue()
        if (rememberedVisible === empty) {
            rememberedVisible = N.d_2.E(A.u_2(allVisibleEntries, 4))
            composer.updateRememberedValue(rememberedVisible)
        }
        val visibleEntries = rememberedVisible as R0_2
        // The last visible entry is the one shown. With no visible entry, no transition is
        // composed at all.
        val backStackEntry = (visibleEntries.value as List<*>).lastOrNull() as t1.h_2?
        var rememberedZIndices = composer.rememberedValue()
        if (rememberedZIndices === empty) {
            rememberedZIndices = LinkedHashMap<Any?, Any?>()
            composer.updateRememberedValue(rememberedZIndices)
        }
        val zIndices = rememberedZIndices as MutableMap<*, *>
        composer.startReplaceGroup(653353748)
        if (backStackEntry != null) {
            // The enter spec is rebuilt when the navigator changes or the enterTransition or
            // popEnterTransition slot reads as changed. The exit spec below follows the same rule
            // for exit transitions.
            val enterChanged = composer.changed(composeNavigator) or
                (((dirty and 0x380000) xor 0x180000) > 1048576 && composer.changed(popEnterTransition) ||
                    (dirty and 0x180000) == 1048576) or
                ((dirty and 0xe000) == 16384)
            var rememberedEnter = composer.rememberedValue()
            if (enterChanged || rememberedEnter === empty) {
                rememberedEnter = B_2(composeNavigator, popEnterTransition, enterTransition, inPredictiveBack, 0)
                composer.updateRememberedValue(rememberedEnter)
            }
            val finalEnter = rememberedEnter as I3.c_2
            val exitChanged = composer.changed(composeNavigator) or
                (((0x1c00000 and dirty) xor 0xc00000) > 8388608 && composer.changed(popExitTransition) ||
                    (dirty and 0xc00000) == 8388608) or
                ((0x70000 and dirty) == 131072)
            var rememberedExit = composer.rememberedValue()
            if (exitChanged || rememberedExit === empty) {
                rememberedExit = B_2(composeNavigator, popExitTransition, exitTransition, inPredictiveBack, 1)
                composer.updateRememberedValue(rememberedExit)
            }
            val finalExit = rememberedExit as I3.c_2
            val sizeChanged = (0xe000000 and dirty) == 67108864
            var rememberedSize = composer.rememberedValue()
            if (sizeChanged || rememberedSize === empty) {
                rememberedSize = Y_2(5, sizeTransform)
                composer.updateRememberedValue(rememberedSize)
            }
            val finalSizeTransform = rememberedSize as I3.c_2
            val navigatorChanged = composer.changed(composeNavigator)
            var completeEffect = composer.rememberedValue()
            if (navigatorChanged || completeEffect === empty) {
                completeEffect = q.v0(visibleEntries, 11, composeNavigator)
                composer.updateRememberedValue(completeEffect)
            }
            N.d_2.c(true, completeEffect as I3.c_2, composer)
            var rememberedTransitionState = composer.rememberedValue()
            if (rememberedTransitionState === empty) {
                rememberedTransitionState = c0_2(backStackEntry)
                composer.updateRememberedValue(rememberedTransitionState)
            }
            val transitionState = rememberedTransitionState as c0_2
            val stateChanged = composer.changed(transitionState)
            var rememberedTransition = composer.rememberedValue()
            if (stateChanged || rememberedTransition === empty) {
                rememberedTransition = t0_2(transitionState, null, "entry")
                composer.updateRememberedValue(rememberedTransition)
            }
            val transition = rememberedTransition as t0_2
            if (transitionState != null) {
                composer.startReplaceGroup(1030413636)
                val currentValue = transitionState.c.value
                val targetValue = transitionState.b.value
                val seekChanged = composer.changed(transitionState)
                var seekEffect = composer.rememberedValue()
                if (seekChanged || seekEffect === empty) {
                    seekEffect = w0_2(transitionState, null)
                    composer.updateRememberedValue(seekEffect)
                }
                N.d_2.g(currentValue, targetValue, seekEffect as I3.e_2, composer)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(1030875195)
                transition.a(transitionState.b.value, composer, 0)
                composer.endReplaceGroup()
            }
            val transitionChanged = composer.changed(transition)
            var transitionDispose = composer.rememberedValue()
            if (transitionChanged || transitionDispose === empty) {
                transitionDispose = p.x_2(transition, 1)
                composer.updateRememberedValue(transitionDispose)
            }
            N.d_2.c(transition, transitionDispose as I3.c_2, composer)
            // During predictive back the transition follows the back gesture progress. Otherwise
            // it animates to the current back stack entry.
            if (isInPredictiveBack(inPredictiveBack)) {
                composer.startReplaceGroup(-1218592968)
                val progressValue = progress.f()
                val progressChanged = composer.changed(backStackState) or composer.changedInstance(transitionState)
                var progressEffect = composer.rememberedValue()
                if (progressChanged || progressEffect === empty) {
                    progressEffect = u1.t_2(transitionState, backStackState, progress, null)
                    composer.updateRememberedValue(progressEffect)
                }
                N.d_2.f(progressEffect as I3.e_2, composer, progressValue)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-1218337931)
                val entryChanged = composer.changedInstance(transitionState) or composer.changedInstance(backStackEntry) or composer.changed(transition)
                var entryEffect = composer.rememberedValue()
                if (entryChanged || entryEffect === empty) {
                    entryEffect = u1.v_2(transitionState, backStackEntry, transition, null)
                    composer.updateRememberedValue(entryEffect)
                }
                N.d_2.f(entryEffect as I3.e_2, composer, backStackEntry)
                composer.endReplaceGroup()
            }
            // zIndices is a remembered map shared by the transition spec and the finish effect
            // below, so it survives recompositions.
            val specChanged = composer.changedInstance(zIndices) or composer.changed(composeNavigator) or composer.changed(finalEnter) or
                composer.changed(finalExit) or composer.changed(finalSizeTransform)
            var transitionSpec = composer.rememberedValue()
            if (specChanged || transitionSpec === empty) {
                transitionSpec = u1.w_2(zIndices, composeNavigator, finalEnter, finalExit, finalSizeTransform,
                    visibleEntries, inPredictiveBack)
                composer.updateRememberedValue(transitionSpec)
            }
            r0_2.b(transition, modifier, transitionSpec as I3.c_2, contentAlignment, u1.x_2.h,
                V.f_2.b(820763100, u1.y_2(saveableStateHolder, inPredictiveBack, visibleEntries), composer), composer,
                ((dirty shr 3) and 0x70) or 0x36000 or (dirty and 0x1c00))
            val currentState = transition.a.f()
            val targetState = transition.d.value
            val finishChanged = composer.changed(transition) or composer.changed(composeNavigator) or composer.changedInstance(zIndices)
            var finishEffect = composer.rememberedValue()
            if (finishChanged || finishEffect === empty) {
                finishEffect = u1.z_2(transition, zIndices, visibleEntries, composeNavigator, null)
                composer.updateRememberedValue(finishEffect)
            }
            N.d_2.g(currentState, targetState, finishEffect as I3.e_2, composer)
        }
        composer.endReplaceGroup()
        val dialogNavigator = navController.v.b("dialog") as? u1.p_2
        // Without a "dialog" navigator the restart callback is registered and the function returns
        // early, so no dialogs are drawn.
        if (dialogNavigator == null) {
            composer.endRestartGroup()?.updateScope(u1.A_2(navController, graph, modifier, contentAlignment, enterTransition, exitTransition,
                popEnterTransition, popExitTransition, sizeTransform, changed, 2))
            return
        }
        l_2.J(dialogNavigator, composer, 0)
    }
    composer.endRestartGroup()?.updateScope(u1.A_2(navController, graph, modifier, contentAlignment, enterTransition, exitTransition,
        popEnterTransition, popExitTransition, sizeTransform, changed, 0))
}

fun isInPredictiveBack(state: b0_2): Boolean {
    return state.value as Boolean
}

fun RechargeScreen(onOpenRechargeWeb: I3.a_2, onOpenPlayStore: I3.a_2, composer: p_2, changed: Int) {
    composer.startRestartGroup(-205106746)
    val dirty = if ((changed and 6) == 0) (if (composer.changedInstance(onOpenRechargeWeb)) 4 else 2) or changed else changed
    val dirtyAll = if ((changed and 0x30) == 0) dirty or (if (composer.changedInstance(onOpenPlayStore)) 32 else 16) else dirty
    if ((dirtyAll and 0x13) == 18 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        r0_2.t(null, V.f_2.b(-1323334475, n3.o_2(onOpenPlayStore, 3, onOpenRechargeWeb), composer), composer, 48, 1)
    }
    composer.endRestartGroup()?.updateScope(g3.U_2(changed, 8, onOpenRechargeWeb, onOpenPlayStore))
}

fun ProtocolOptionRow(option: s3.C_2, signalLevel: Int, selected: Boolean, enabled: Boolean, onClick: I3.a_2,
    highlighted: Boolean, composer: p_2, changed: Int) {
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
    if ((0x12493 and dirty) == 74898 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        val spacing = 12f
        val shape = z.e_2.b(spacing)
        val borderColor = if (selected) q3.b_2.k else if (highlighted) q3.b_2.r else q3.b_2.p
        val backgroundColor = if (selected) q3.b_2.q else if (highlighted) v_2.b(0.08f, q3.b_2.r) else q3.b_2.o
        composer.startReplaceGroup(-299352980)
        var title = option.f
        // A blank f title falls back by protocol ordinal. Ordinals 0 and 1 have built-in names,
        // and any other ordinal throws.
        if (title.isBlank()) {
            // Fall back to the built-in protocol name.
            val ordinal = option.c.ordinal
            if (ordinal != 0) {
                if (ordinal != 1) {
                    composer.startReplaceGroup(-1707452269)
                    composer.endReplaceGroup()
                    throw C2.b_2()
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
        val base = Z.l_2.a
        val rowBackground = androidx.compose.foundation.a_2.b(f_2.x(f_2.C(androidx.compose.foundation.layout.a_2.k(
            androidx.compose.foundation.layout.c_2.b(base, 1.0f), 32f, 0.0f, 0.0f, 0.0f, 14), shape),
            if (highlighted) 1.5f else 1f, borderColor, shape), backgroundColor, g0.N_2.a)
        composer.startReplaceGroup(-299335785)
        val rememberedSource = composer.rememberedValue()
        val interactionSource = (if (rememberedSource === N.l_2.a) m1.a_2.j(composer) else rememberedSource) as u.k_2
        composer.endReplaceGroup()
        val clickableRow = androidx.compose.foundation.layout.a_2.i(androidx.compose.foundation.a_2.d(rowBackground,
            interactionSource, null, enabled, null, onClick, 24), 14f, spacing)
        val rowPolicy = g0_2.r(spacing, Z.b_2.p, composer, 54)
        val hash = composer.compoundKeyHash
        val locals = composer.currentCompositionLocalMap
        val materialized = Z.a_2.d(composer, clickableRow)
        val nodeFactory = y0.j_2.b
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        N.d_2.T(y0.j_2.f, composer, rowPolicy)
        N.d_2.T(y0.j_2.e, composer, locals)
        val setHash = y0.j_2.g
        if (composer.inserting || composer.rememberedValue() != hash) {
            m1.a_2.l(hash, composer, hash, setHash)
        }
        N.d_2.T(y0.j_2.d, composer, materialized)
        val rowScope = n0_2.a
        val style = (composer.consume(d2_2.a) as c2_2).k
        val weight = if (selected) M0.k_2.j else M0.k_2.h
        val textColor = if (selected) q3.b_2.k else q3.b_2.i
        Z1.b(title, rowScope.a(base, true), textColor, 0L, null, weight, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            style, composer, 0, 0, 65496)
        f0_2.C(signalLevel, null, 0, composer, 0xe and (dirty shr 3))
        composer.endNode()
    }
    composer.endRestartGroup()?.updateScope(n3.t0_2(option, signalLevel, selected, enabled, onClick, highlighted, changed))
}

/**
 * Packs first into the high 32 bits and second into the low 32 bits as raw float bits. This is the
 * layout sizeCenter reads.
 */
fun packFloats(first: Float, second: Float): Long {
    val high = first.toRawBits().toLong()
    // The mask is needed because a negative float such as -1f has raw bits 0xBF800000. As an Int
    // that value is negative, and its sign extension would overwrite the high half.
    return (second.toRawBits().toLong() and 0xffffffffL) or (high shl 32)
}

fun InfoRow(icon: m0.f_2, title: String, value: String, composer: p_2, changed: Int) {
    composer.startRestartGroup(971130982)
    var dirty = if ((changed and 6) == 0) (if (composer.changed(icon)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changed(title)) 32 else 16)
    }
    val dirtyAll = if ((changed and 0x180) == 0) dirty or (if (composer.changed(value)) 256 else 128) else dirty
    if ((dirtyAll and 0x93) == 146 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        val base = Z.l_2.a
        val fullWidth = androidx.compose.foundation.layout.c_2.b(base, 1.0f)
        val rowPolicy = g0_2.r(12f, Z.b_2.p, composer, 54)
        val rowHash = composer.compoundKeyHash
        val rowLocals = composer.currentCompositionLocalMap
        val rowModifier = Z.a_2.d(composer, fullWidth)
        val nodeFactory = y0.j_2.b
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        val setMeasurePolicy = y0.j_2.f
        N.d_2.T(setMeasurePolicy, composer, rowPolicy)
        val setLocals = y0.j_2.e
        N.d_2.T(setLocals, composer, rowLocals)
        val setHash = y0.j_2.g
        if (composer.inserting || composer.rememberedValue() != rowHash) {
            m1.a_2.l(rowHash, composer, rowHash, setHash)
        }
        val setModifier = y0.j_2.d
        N.d_2.T(setModifier, composer, rowModifier)
        val rowScope = n0_2.a
        J.k0_2.a(icon, null, androidx.compose.foundation.layout.c_2.g(base, 22f), q3.b_2.k, composer,
            (dirtyAll and 0xe) or 0xdb0, 0)
        val columnWeight = rowScope.a(base, true)
        val columnPolicy = v.x_2.a(m_2.c, Z.b_2.r, composer, 0)
        val columnHash = composer.compoundKeyHash
        val columnLocals = composer.currentCompositionLocalMap
        val columnModifier = Z.a_2.d(composer, columnWeight)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        N.d_2.T(setMeasurePolicy, composer, columnPolicy)
        N.d_2.T(setLocals, composer, columnLocals)
        if (composer.inserting || composer.rememberedValue() != columnHash) {
            m1.a_2.l(columnHash, composer, columnHash, setHash)
        }
        N.d_2.T(setModifier, composer, columnModifier)
        val typography = d2_2.a
        val titleStyle = (composer.consume(typography) as c2_2).n
        Z1.b(title, null, q3.b_2.j, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer,
            ((dirtyAll shr 3) and 0xe) or 0x180, 0, 65530)
        val valueStyle = (composer.consume(typography) as c2_2).i
        Z1.b(value, null, q3.b_2.i, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, valueStyle, composer,
            ((dirtyAll shr 6) and 0xe) or 0x180, 0, 65530)
        composer.endNode()
        composer.endNode()
    }
    composer.endRestartGroup()?.updateScope(n3.X_2(icon, title, value, changed, 1))
}

fun UpdateDialog(message: String?, onUpdate: I3.a_2, onLater: I3.a_2, composer: p_2, changed: Int) {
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
        t4.d_2.a(onLater, W0.r_2(true, true, 1, false, false),
            V.f_2.b(514375699, h0_2(onLater, message, onUpdate), composer), composer, ((dirty shr 6) and 0xe) or 0x1b0)
    }
    composer.endRestartGroup()?.updateScope(g3.I_2(changed, 1, message, onUpdate, onLater, false))
}

fun DeviceCard(device: VpnDeviceDto, isCurrent: Boolean, isRemoving: Boolean, onRemove: I3.a_2, composer: p_2,
    changed: Int) {
    composer.startRestartGroup(-1841461631)
    var dirty = if ((changed and 6) == 0) (if (composer.changedInstance(device)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changed(isCurrent)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changed(isRemoving)) 256 else 128)
    }
    val dirtyAll = if ((changed and 0xc00) == 0) dirty or (if (composer.changedInstance(onRemove)) 2048 else 1024) else dirty
    if ((dirtyAll and 0x493) == 1170 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        val borderColor = if (isCurrent) v_2.b(0.55f, q3.b_2.k) else v_2.b(0.22f, q3.b_2.k)
        val shape = z.e_2.b(q3.a_2.b)
        val base = Z.l_2.a
        val clipped = f_2.C(androidx.compose.foundation.layout.c_2.b(base, 1.0f), shape)
        val borderWidth = if (isCurrent) 1.5f else 1f
        val bordered = f_2.x(clipped, borderWidth, borderColor, shape)
        val gradientColors = if (isCurrent) {
            listOf(v_2(v_2.b(0.14f, q3.b_2.k)), v_2(g0.N_2.c(419430399)), v_2(g0.N_2.c(285212671)))
        } else {
            listOf(v_2(g0.N_2.c(721420287)), v_2(g0.N_2.c(419430399)), v_2(g0.N_2.c(285212671)))
        }
        val cardModifier = androidx.compose.foundation.layout.a_2.h(androidx.compose.foundation.a_2.a(bordered,
            k2.e_2.v(gradientColors), shape, 4), 16f)
        val boxPolicy = q_2.e(Z.b_2.f, false)
        val boxHash = composer.compoundKeyHash
        val boxLocals = composer.currentCompositionLocalMap
        val boxModifier = Z.a_2.d(composer, cardModifier)
        val nodeFactory = y0.j_2.b
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        val setMeasurePolicy = y0.j_2.f
        N.d_2.T(setMeasurePolicy, composer, boxPolicy)
        val setLocals = y0.j_2.e
        N.d_2.T(setLocals, composer, boxLocals)
        val setHash = y0.j_2.g
        if (composer.inserting || composer.rememberedValue() != boxHash) {
            m1.a_2.l(boxHash, composer, boxHash, setHash)
        }
        val setModifier = y0.j_2.d
        N.d_2.T(setModifier, composer, boxModifier)
        val spacing = 12f
        val spacedBy = v.j_2(spacing)
        val start = Z.b_2.r
        val outerColumnPolicy = v.x_2.a(spacedBy, start, composer, 6)
        val outerColumnHash = composer.compoundKeyHash
        val outerColumnLocals = composer.currentCompositionLocalMap
        val outerColumnModifier = Z.a_2.d(composer, base)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        N.d_2.T(setMeasurePolicy, composer, outerColumnPolicy)
        N.d_2.T(setLocals, composer, outerColumnLocals)
        if (composer.inserting || composer.rememberedValue() != outerColumnHash) {
            m1.a_2.l(outerColumnHash, composer, outerColumnHash, setHash)
        }
        N.d_2.T(setModifier, composer, outerColumnModifier)
        val centerVertically = Z.b_2.p
        val headerPolicy = g0_2.r(spacing, centerVertically, composer, 54)
        val headerHash = composer.compoundKeyHash
        val headerLocals = composer.currentCompositionLocalMap
        val headerModifier = Z.a_2.d(composer, base)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        N.d_2.T(setMeasurePolicy, composer, headerPolicy)
        N.d_2.T(setLocals, composer, headerLocals)
        if (composer.inserting || composer.rememberedValue() != headerHash) {
            m1.a_2.l(headerHash, composer, headerHash, setHash)
        }
        N.d_2.T(setModifier, composer, headerModifier)
        val rowScope = n0_2.a
        val iconBackground = androidx.compose.foundation.a_2.b(f_2.C(androidx.compose.foundation.layout.c_2.g(base, 46f),
            z.e_2.b(14f)), if (isCurrent) v_2.b(0.22f, q3.b_2.k) else v_2.b(0.08f, v_2.d), g0.N_2.a)
        val iconBoxPolicy = q_2.e(Z.b_2.j, false)
        val iconBoxHash = composer.compoundKeyHash
        val iconBoxLocals = composer.currentCompositionLocalMap
        val iconBoxModifier = Z.a_2.d(composer, iconBackground)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        N.d_2.T(setMeasurePolicy, composer, iconBoxPolicy)
        N.d_2.T(setLocals, composer, iconBoxLocals)
        if (composer.inserting || composer.rememberedValue() != iconBoxHash) {
            m1.a_2.l(iconBoxHash, composer, iconBoxHash, setHash)
        }
        N.d_2.T(setModifier, composer, iconBoxModifier)
        val platform = device.c
        val platformKey = platform?.lowercase(Locale.ROOT)
        // Platform matching ignores case, and a null or unmatched platform gets the default icon.
        val platformIcon = when (platformKey) {
            "web" -> t4.l_2.e0()
            "ios" -> t4.d_2.s()
            "android" -> q0.c_2.y()
            else -> t4.l_2.c0()
        }
        val iconTint = if (isCurrent) q3.b_2.k else v_2.b(0.85f, q3.b_2.k)
        J.k0_2.a(platformIcon, null, androidx.compose.foundation.layout.c_2.g(base, 24f), iconTint, composer, 432, 0)
        composer.endNode()
        val infoWeight = rowScope.a(base, true)
        val infoColumnPolicy = v.x_2.a(m_2.c, start, composer, 0)
        val infoColumnHash = composer.compoundKeyHash
        val infoColumnLocals = composer.currentCompositionLocalMap
        val infoColumnModifier = Z.a_2.d(composer, infoWeight)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        N.d_2.T(setMeasurePolicy, composer, infoColumnPolicy)
        N.d_2.T(setLocals, composer, infoColumnLocals)
        if (composer.inserting || composer.rememberedValue() != infoColumnHash) {
            m1.a_2.l(infoColumnHash, composer, infoColumnHash, setHash)
        }
        N.d_2.T(setModifier, composer, infoColumnModifier)
        composer.startReplaceGroup(-1340206056)
        val deviceName = device.b
        // A blank device name shows the unknown-device label.
        val displayName = if (deviceName.isBlank()) t4.d_2.D(R.string.devices_unknown, composer) else deviceName
        composer.endReplaceGroup()
        val typography = d2_2.a
        val nameStyle = (composer.consume(typography) as c2_2).i
        Z1.b(displayName, null, q3.b_2.i, 0L, null, M0.k_2.j, null, 0L, null, null, 0L, 2, false, 1, 0, null, nameStyle,
            composer, 196992, 3120, 55258)
        v.e_2.b(composer, androidx.compose.foundation.layout.c_2.c(base, 2f))
        composer.startReplaceGroup(249117853)
        var platformLabel = platform ?: ""
        // "unknown" and a null or empty platform share the unknown label. Other values are shown
        // as given with the first letter uppercased, so "linux" becomes "Linux".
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
                        t4.d_2.G(first, Locale.getDefault())
                    } else {
                        first.toString()
                    }
                    platformLabel = StringBuilder().append(head as Any?).append(platformLabel.substring(1)).toString()
                }
            }
        }
        composer.endReplaceGroup()
        val platformStyle = (composer.consume(typography) as c2_2).l
        Z1.b(platformLabel, null, q3.b_2.j, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            platformStyle, composer, 384, 0, 65530)
        composer.endNode()
        // The current device gets a badge instead of a remove button. The button is disabled while
        // removal is in progress.
        if (isCurrent) {
            composer.startReplaceGroup(-1735601439)
            ThisDeviceBadge(0, composer)
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(-1735505804)
            k1_2.h(onRemove, null, !isRemoving, null, null, null, null, null, null,
                V.f_2.b(133082050, app.ui3.T_2(isRemoving), composer), composer,
                ((dirtyAll shr 9) and 0xe) or 0x30000000, 506)
            composer.endReplaceGroup()
        }
        composer.endNode()
        // e is preferred over f as the last-seen time.
        val seenAt = device.e ?: device.f
        composer.startReplaceGroup(942103852)
        val lastSeen: String?
        if (seenAt != null && !seenAt.isBlank()) {
            val instant = parseInstant(seenAt)
            // formatDateTime also goes through parseInstant, so it returns null here. An
            // unparsable time therefore shows no last-seen chip.
            if (instant == null) {
                lastSeen = formatDateTime(seenAt)
                composer.endReplaceGroup()
            } else {
                // Under 1 min shows just now, under 60 shows minutes, under 1440 (a day) shows
                // hours, and under 10080 (a week) shows days. Anything older shows a date.
                // Division rounds down, so 150 min shows 2 hours. A future time gives negative
                // minutes and shows just now.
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
        for (profile in device.g) {
            // Profile names are trimmed, and blank ones are skipped.
            var protocolName: String? = (profile as VpnActiveProfileDto).b.trim().toString()
            if (protocolName!!.isBlank()) {
                protocolName = null
            }
            if (protocolName != null) {
                protocolNames.add(protocolName)
            }
        }
        // Duplicates are removed in first-seen order, and only the first two get a chip.
        val distinctProtocols = LinkedHashSet(protocolNames).toList()
        val chipsRow = androidx.compose.foundation.layout.c_2.b(base, 1.0f)
        val chipsPolicy = g0_2.r(8f, centerVertically, composer, 54)
        val chipsHash = composer.compoundKeyHash
        val chipsLocals = composer.currentCompositionLocalMap
        val chipsModifier = Z.a_2.d(composer, chipsRow)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        N.d_2.T(setMeasurePolicy, composer, chipsPolicy)
        N.d_2.T(setLocals, composer, chipsLocals)
        if (composer.inserting || composer.rememberedValue() != chipsHash) {
            m1.a_2.l(chipsHash, composer, chipsHash, setHash)
        }
        N.d_2.T(setModifier, composer, chipsModifier)
        composer.startReplaceGroup(221158112)
        if (lastSeen != null) {
            DeviceChip(t4.d_2.E(R.string.devices_last_seen, arrayOf<Any>(lastSeen), composer), composer, 0)
        }
        composer.endReplaceGroup()
        composer.startReplaceGroup(221163139)
        for (protocol in distinctProtocols.take(2)) {
            composer.startReplaceGroup(1280768600)
            var protocolLabel = protocol
            val upper = protocol.uppercase(Locale.ROOT)
            // Matching ignores case. Any other name is shown exactly as given.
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
        composer.endNode()
        composer.endNode()
        composer.endNode()
    }
    composer.endRestartGroup()?.updateScope(n3.I_2(device, isCurrent, isRemoving, onRemove, changed))
}

fun AccountStatusScreen(response: BootstrapResponse?, hasSession: Boolean, isLoading: Boolean, isRefreshing: Boolean,
    isOffline: Boolean, composer: p_2, changed: Int) {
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
    if ((dirtyAll and 0x2493) == 9362 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        val notAvailable = t4.d_2.D(R.string.status_not_available, composer)
        r0_2.t(null, V.f_2.b(-740284336, A1_2(isLoading, isRefreshing, isOffline, hasSession, response, notAvailable),
            composer), composer, 48, 1)
    }
    composer.endRestartGroup()?.updateScope(y1_2(response, hasSession, isLoading, isRefreshing, isOffline, changed))
}

/**
 * Best tier among the options: 0 = unavailable, 4 = at most one user, 3 = two or three users
 * (or no load data), 2 = up to eight users, 1 = more.
 */
fun bestServerTier(options: ArrayList<*>, loads: Map<*, *>, available: Set<*>): Int {
    if (options.isEmpty()) {
        return 0
    }
    val best = options.maxOfOrNull { item ->
        val optionId = (item as s3.C_2).a
        // An empty available set means every option counts as available.
        if (!available.isEmpty() && !available.contains(optionId)) {
            0
        } else {
            val load = loads.get(optionId) as Int?
            if (load != null) {
                // Zero and negative loads also give tier 4. Example: loads 5 and 1 give tiers 2
                // and 4, so 4 is returned.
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
    return best ?: 0
}

fun rangeEquals(array: Array<Any?>, offset: Int, length: Int, other: List<*>): Boolean {
    // Ranges of different length are never equal. Elements are compared with equals(), so null
    // matches null.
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

fun rangeToString(array: Array<Any?>, offset: Int, length: Int, thisCollection: w3.f_2): String {
    // The capacity assumes about three chars per element plus the brackets, so 4 elements start at
    // 14.
    val builder = StringBuilder(length * 3 + 2)
    builder.append("[")
    for (index in 0 until length) {
        if (index > 0) {
            builder.append(", ")
        }
        val element = array[offset + index]
        // A collection that contains itself prints a placeholder instead of recursing without end.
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
    var unreadCount = section.a
    val items = ArrayList<NewsItemDto>()
    for (item in section.b) {
        var updated = item as NewsItemDto
        // Only an item still unread (a() true) is changed, so marking it twice leaves the count
        // alone. Each matching unread item lowers the count once, and the count never goes below
        // 0.
        if (updated.a == itemId && updated.a()) {
            unreadCount--
            unreadCount = Math.max(0, unreadCount)
            // readAt replaces the eighth field and every other field is copied. The input section
            // and its list are not modified.
            updated = NewsItemDto(updated.a, updated.b, updated.c, updated.d, updated.e, updated.f, updated.g, readAt,
                updated.i, updated.j, updated.k)
        }
        items.add(updated)
    }
    return NewsFeedSection(unreadCount, items)
}

fun alphaModifier(modifier: o_2, alpha: Float): o_2 {
    // An alpha of exactly 1 returns the same modifier and adds nothing.
    return if (alpha != 1.0f) {
        androidx.compose.ui.graphics.a_2.b(modifier, 0.0f, 0.0f, alpha, 0.0f, null, true, 126971)
    } else {
        modifier
    }
}

/** Waits until no pointer of the current event is pressed. */
fun awaitAllPointersUp(scope: s0.z_2, continuation: B3.a_2): Any? {
    // A frame with the top bit of k set is reused with that bit cleared. Otherwise a new frame
    // wraps the continuation.
    val frame: t.T_2 = if (continuation is t.T_2 && (continuation.k and Int.MIN_VALUE) != 0) {
        continuation.k -= Int.MIN_VALUE
        continuation
    } else {
        t.T_2(continuation)
    }
    var result = frame.j
    val suspended = A3.a_2.COROUTINE_SUSPENDED
    var currentScope = scope
    var changes: List<*>
    when (frame.k) {
        0 -> {
            v3.a_2.e(result)
            // The first check uses the event the scope already holds, so it returns at once when
            // nothing is pressed.
            changes = currentScope.j.x.a as List<*>
        }
        1 -> {
            currentScope = frame.i
            v3.a_2.e(result)
            changes = (result as s0.h_2).a as List<*>
        }
        else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
    }
    while (changes.any { (it as s0.q_2).d }) {
        frame.i = currentScope
        frame.k = 1
        // Waits for the next event in the Final pass and checks it again. While waiting,
        // COROUTINE_SUSPENDED goes up to the caller.
        result = currentScope.b(s0.i_2.Final, frame)
        if (result === suspended) {
            return suspended
        }
        changes = (result as s0.h_2).a as List<*>
    }
    return y_2.a
}
