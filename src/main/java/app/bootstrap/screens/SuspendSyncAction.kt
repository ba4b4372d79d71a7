package app.bootstrap.screens

import androidx.compose.material3.DrawerState

/**
 * Same body as refreshAction: delegates to close(), and failures reach the caller.
 */
suspend fun DrawerState.syncAction() {
    close()
}
