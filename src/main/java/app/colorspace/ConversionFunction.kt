@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.colorspace

import androidx.compose.ui.graphics.colorspace.Rgb
import kotlin.jvm.internal.Lambda

class ConversionFunction(val owner: Rgb, val kind: Int) :
    Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * The order differs by kind. Kind 0 runs coerceIn with the owner's bounds and then
     * eotfOrig. Other kinds run oetfOrig first and then coerceIn.
     */
    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> owner.eotfOrig.invoke((value as Number).toDouble().coerceIn(owner.getMinValue(0).toDouble(), owner.getMaxValue(0).toDouble()))
        else -> owner.oetfOrig.invoke((value as Number).toDouble()).toDouble().coerceIn(owner.getMinValue(0).toDouble(), owner.getMaxValue(0).toDouble())
    }
}
