package app.common

import app.network.StatsStore

/**
 * Builds the shared object for [index] on first use; entry 2 is the news badge's StatsStore.
 */
class SharedProvider(private val index: Int) : () -> Any {
    override fun invoke(): Any = when (index) {
        2 -> StatsStore()
        else -> throw IllegalArgumentException("SharedProvider: no entry $index")
    }
}
