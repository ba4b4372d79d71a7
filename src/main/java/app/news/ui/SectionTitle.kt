@file:JvmMultifileClass
@file:JvmName("VpnUiHelpers")

package app.news.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.widgets.themeColor
import ui.theme.AppTheme

/**
 * The title over a card of the profile and settings screens (ProfileContent, StringContentLambda
 * case 0): the section name in the label style, slightly inset.
 */
@Composable
@JvmName("sectionTitle")
fun SectionTitle(text: String) {
    SectionTitle(text, androidx.compose.runtime.currentComposer, 0)
}

/** SectionTitle called with an explicit composer; it recomposes through StringContentLambda case 0. */
fun SectionTitle(text: String, composer: androidx.compose.runtime.Composer, changed: Int) =
    app.widgets.restartable(composer, -1870450027, app.ui3.StringContentLambda(text, changed, 0)) { SectionTitleBody(text) }

@Composable
private fun SectionTitleBody(text: String) {
    Text(
        text,
        modifier = Modifier.padding(start = 4.dp, top = 4.dp),
        color = themeColor(AppTheme.colorOnSurface),
        style = MaterialTheme.typography.labelLarge,
    )
}
