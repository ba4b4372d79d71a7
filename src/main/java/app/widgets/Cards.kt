package app.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ui.theme.AppTheme

/**
 * The translucent card the screens group their content in.
 */
object Cards {
    /** A full-width rounded column on a faint white fill with a hairline white border. */
    @Composable
    fun GlassCard(
        modifier: Modifier = Modifier,
        cornerRadius: Dp = 24.dp,
        contentPadding: Dp = 20.dp,
        content: @Composable ColumnScope.() -> Unit,
    ) {
        val shape = RoundedCornerShape(cornerRadius)
        Column(
            modifier = modifier
                .fillMaxWidth()
                .clip(shape)
                .background(themeColor(AppTheme.colorOnTertiary))
                .border(1.dp, themeColor(AppTheme.colorOnPrimary), shape)
                .padding(contentPadding),
            content = content,
        )
    }

    /**
     * GlassCard called with an explicit composer, sizes as plain floats; defaults bits 0 to 2 omit
     * the modifier, corner radius and padding.
     */
    @JvmStatic
    fun GlassCard(
        modifier: Modifier?,
        cornerRadius: Float,
        contentPadding: Float,
        content: Function3<ColumnScope, Composer, Int, *>,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) = runComposable(composer) {
        GlassCard(
            if (defaults and 1 != 0 || modifier == null) Modifier else modifier,
            if (defaults and 2 != 0) 24.dp else Dp(cornerRadius),
            if (defaults and 4 != 0) 20.dp else Dp(contentPadding),
            composableContent(content),
        )
    }
}
