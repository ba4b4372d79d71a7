package app.colorspace

import callbacks.ValueCallback
import kotlin.jvm.internal.Lambda
import numeric.TransferMath

class ConversionFunction(val owner: RgbColorSpace, val kind: Int) :
    Lambda<Any?>(1), ValueCallback {

    /**
     * The order differs by kind. Kind 0 runs TransferMath.convert with the owner's bounds and then
     * encodeCurve. Other kinds run linearCurve first and then convert.
     */
    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> owner.encodeCurve.apply(TransferMath.convert((value as Number).toDouble(), owner.lower, owner.upper))
        else -> TransferMath.convert(owner.linearCurve.apply((value as Number).toDouble()).toDouble(), owner.lower, owner.upper)
    }
}
