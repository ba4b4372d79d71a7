package app.bootstrap.screens

import androidx.compose.material3.DrawerState

suspend fun DrawerState.openSessionAction() {
    // Always opens this drawer.
    open()
}
