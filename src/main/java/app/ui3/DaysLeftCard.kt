/*
 * Composes one full-width row inside a column, with the days-left label on the left and the count
 * in bold on the right, pushed apart by SpaceBetween. The count is fixed by the constructor.
 * invoke adapts the card to a (ColumnScope, Composer, Int) lambda by running content on the given
 * composer, and the changed flags are not passed on.
 */
package app.ui3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.widgets.themeColor
import ui.theme.AppTheme
import app.widgets.runComposable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import com.fenremex.vpn.R

class DaysLeftCard(
    private val daysLeft: Int
) : (ColumnScope, Composer, Int) -> Unit {
    /** Runs [content] on the caller's composer, as a composable lambda of the scope. */
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        runComposable(composer) { scope.content() }
    }

    @Composable
    private fun ColumnScope.content() {
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            Text(text = stringResource(R.string.plan_days_left_label), style = MaterialTheme.typography.bodyMedium, color = themeColor(AppTheme.colorOnSurface))
            // The count is shown as bare digits, with no locale formatting or plural handling.
            Text(text = "$daysLeft", style = MaterialTheme.typography.bodyMedium, fontWeight = FontWeight.Bold, color = themeColor(AppTheme.colorOnBackground))
        }
    }
}
