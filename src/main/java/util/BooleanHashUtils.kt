/*
 * Small standalone helpers with no shared state: hash steps, string building, composer calls,
 * argument checks, a buffer skip and a layout-state name lookup.
 */
package util

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.graphics.Color
import androidx.core.util.Preconditions
import androidx.navigation.NavBackStackEntry
import kotlin.jvm.internal.Intrinsics
import okio.Buffer

/**
 * Each hash step adds the value's hashCode to the running hash i, then multiplies by i2; for
 * example hashBoolean(1, 31, true) gives (1 + 1231) * 31 = 38192.
 */
public fun hashFloat(f: Float, i: Int, i2: Int): Int = (i + f.hashCode()) * i2

public fun hashLong(i: Int, i2: Int, j: Long): Int = (i + j.hashCode()) * i2

public fun hashBoolean(i: Int, i2: Int, z: Boolean): Int = (i + z.hashCode()) * i2

public fun castFailure(objA: Any): ClassCastException {
    objA::class.java
    return ClassCastException()
}

public fun concatInt(i: Int, s: String): String = StringBuilder(s).append(i).toString()

public fun concatLong(s: String, l: Long): String = StringBuilder(s).append(l).toString()

public fun concat(s: String, s2: String): String = StringBuilder(s).append(s2).toString()

/**
 * Appends to the caller's builder, so the builder keeps the added text after return as well as the
 * returned string.
 */
public fun appendFloatAndChar(builder: StringBuilder, f: Float, ch: Char): String {
    builder.append(f).append(ch)
    return builder.toString()
}

public fun buildWithInt(s: String, i: Int, s2: String): StringBuilder = StringBuilder(s).append(i).append(s2)

public fun createAndRecord(composer: Composer): MutableInteractionSource {
    val obj = MutableInteractionSource()
    composer.updateRememberedValue(obj)
    return obj
}

public fun checkAll(i: Int, i2: Int, i3: Int, i4: Int, i5: Int) {
    Preconditions.checkArgumentNonnegative(i)
    Preconditions.checkArgumentNonnegative(i2)
    Preconditions.checkArgumentNonnegative(i3)
    Preconditions.checkArgumentNonnegative(i4)
    Preconditions.checkArgumentNonnegative(i5)
}

public fun <T> emitNode(i: Int, composer: Composer, i2: Int, updater: T.(Int) -> Unit) {
    composer.updateRememberedValue(i)
    composer.apply(i2, updater)
}

/**
 * nodeState chooses the closing call after content runs: endNode when true, endReplaceGroup
 * otherwise.
 */
public fun drawLambda(i: Int, content: ComposableLambda, composer: Composer, nodeState: Boolean) {
    content.invoke(composer, i)
    if (nodeState) composer.endNode() else composer.endReplaceGroup()
}

public fun appendLong(j: Long, builder: StringBuilder, s: String) {
    // The bits of j are read as unsigned to build a Color, and its toString text is appended
    // before s.
    builder.append(Color(j.toULong()).toString())
    builder.append(s)
}

/**
 * The cursor from readUnsafe is closed at once, then j bytes are skipped; skip throws EOFException
 * if fewer bytes are buffered.
 */
public fun releaseAndAdvance(holder: Buffer, j: Long) {
    holder.readUnsafe().close()
    holder.skip(j)
}

public fun checkLambdaArgs(number: Number, scope: AnimatedContentScope?, scopeName: String, target: NavBackStackEntry?, targetName: String) {
    number.toInt()
    Intrinsics.checkNotNullParameter(scope, scopeName)
    Intrinsics.checkNotNullParameter(target, targetName)
}

/**
 * Any code outside 1 to 5 yields the literal text null, not a null reference.
 */
public fun layoutStateName(i: Int): String = when (i) {
    1 -> "Measuring"
    2 -> "LookaheadMeasuring"
    3 -> "LayingOut"
    4 -> "LookaheadLayingOut"
    5 -> "Idle"
    else -> "null"
}
