package app.bootstrap.screens

import androidx.compose.material3.DrawerState

/**
 * Delegates to close() on the receiver; any failure from close() reaches the caller.
 */
suspend fun DrawerState.refreshAction() {
    close()
}
