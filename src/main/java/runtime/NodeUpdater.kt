package runtime

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater

/**
 * Updater.set on the node being emitted, for plain code that emits layout nodes itself: applies
 * the value on insert or when it differs from the remembered one.
 */
object NodeUpdater {
    @JvmStatic
    fun <T, V> update(block: T.(V) -> Unit, composer: Composer, value: V) {
        Updater<T>(composer).set(value, block)
    }
}
