package app.di

import com.fenremex.vpn.MainActivity
import kotlin.jvm.internal.Lambda

class MainActivityProviderLambda(
    private val activity: MainActivity,
    private val index: Int
) : Lambda<Any?>(0), Function0<Any?> {

    /**
     * Index 0 calls f, index 1 calls d, and any other index calls a.
     */
    override fun invoke(): Any? {
        return when (this.index) {
            0 -> activity.f()
            1 -> activity.d()
            else -> activity.a()
        }
    }
}
