@file:JvmMultifileClass
@file:JvmName("VpnUiHelpers")

package app.news.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.widgets.runComposable

/** A screen's first load (SwitchedContentLambda case 0): a spinner in the middle of the screen. */
fun LoadingIndicator(@Suppress("UNUSED_PARAMETER") changed: Int, composer: Composer) = runComposable(composer) {
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
}
