package util

import D1.g_2
import N.p_2
import V.a_2
import com.google.crypto.tink.shaded.protobuf.r0_2
import g0.v_2
import kotlin.jvm.internal.l_2
import p.i_2
import u.k_2

/**
 * Sums i with the value's hash and multiplies by i2, wrapping on Int overflow.
 */
public fun hashFloat(f: Float, i: Int, i2: Int): Int = (i + f.hashCode()) * i2

public fun hashLong(i: Int, i2: Int, j: Long): Int = (i + j.hashCode()) * i2

/**
 * Boolean hashes are 1231 for true and 1237 for false, so hashBoolean(1, 31, true) = (1 + 1231) *
 * 31 = 38192.
 */
public fun hashBoolean(i: Int, i2: Int, z: Boolean): Int = (i + z.hashCode()) * i2

/**
 * Returns the exception rather than throwing it, so the caller must throw it. The class lookup
 * result is discarded and the exception has no message.
 */
public fun castFailure(objA: Any): ClassCastException {
    objA::class.java
    return ClassCastException()
}

public fun concatInt(i: Int, s: String): String = StringBuilder(s).append(i).toString()

public fun concatLong(s: String, l: Long): String = StringBuilder(s).append(l).toString()

public fun concat(s: String, s2: String): String = StringBuilder(s).append(s2).toString()

public fun appendFloatAndChar(builder: StringBuilder, f: Float, ch: Char): String {
    builder.append(f).append(ch)
    return builder.toString()
}

public fun buildWithInt(s: String, i: Int, s2: String): StringBuilder = StringBuilder(s).append(i).append(s2)

public fun createAndRecord(composer: p_2): k_2 {
    val obj = k_2()
    composer.b0(obj)
    return obj
}

public fun checkAll(i: Int, i2: Int, i3: Int, i4: Int, i5: Int) {
    r0_2.s(i)
    r0_2.s(i2)
    r0_2.s(i3)
    r0_2.s(i4)
    r0_2.s(i5)
}

public fun emitNode(i: Int, composer: p_2, i2: Int, updater: y0.h_2) {
    composer.b0(i)
    composer.b(i2, updater)
}

public fun drawLambda(i: Int, content: a_2, composer: p_2, nodeState: Boolean) {
    content.i(composer, i)
    composer.p(nodeState)
}

public fun appendLong(j: Long, builder: StringBuilder, s: String) {
    builder.append(v_2.i(j))
    builder.append(s)
}

public fun releaseAndAdvance(holder: g_2, j: Long) {
    holder.l().a()
    holder.I(j)
}

public fun checkLambdaArgs(number: Number, scope: i_2?, scopeName: String, target: t1.h_2?, targetName: String) {
    number.toInt()
    l_2.f(scope, scopeName)
    l_2.f(target, targetName)
}

/**
 * Any value outside 1..5 yields the text "null", not a null reference.
 */
public fun layoutStateName(i: Int): String = when (i) {
    1 -> "Measuring"
    2 -> "LookaheadMeasuring"
    3 -> "LayingOut"
    4 -> "LookaheadLayingOut"
    5 -> "Idle"
    else -> "null"
}
