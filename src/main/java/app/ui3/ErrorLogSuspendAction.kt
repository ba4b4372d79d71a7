/*
 * A suspending action whose only step is to call LogStore.clear.
 */
package app.ui3

import app.logging.LogStore

class ErrorLogSuspendAction {
    suspend operator fun invoke() {
        LogStore.clear()
    }
}
