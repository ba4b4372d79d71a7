package com.fenremex.vpn

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.LocalContext
import app.di.MainScreenContent
import app.update.MainViewModel

/**
 * MainActivity's content: the themed main screen, or the login form while logged out. The screen
 * reads the activity's view model and calls back into the activity itself (MainScreenContent), so
 * the arguments here only name what it is built from.
 */
@Composable
fun MainScreen(
    appName: String,
    viewModel: MainViewModel,
    onOpenUrl: (String) -> Unit,
    onDownloadApk: (String) -> Unit,
    onConnect: () -> Unit,
) {
    val activity = LocalContext.current as MainActivity
    MainScreenContent(activity, 1).invoke(currentComposer, 0)
}
