package com.google.crypto.tink.shaded.protobuf

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.ContentCopy
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.graphics.Brush
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.widgets.Cards
import app.widgets.composableContent
import app.widgets.runComposable
import app.widgets.themeColor
import com.fenremex.vpn.R
import ui.theme.AppTheme

/**
 * The app's own composables that the minifier gathered under this name (not Tink code): the brand
 * logo and wordmark, and the padless glass section.
 */
object r0_2 {
    /** The brand logo; large on the login screen, small in the drawer header. */
    @Composable
    @JvmName("logo")
    fun d(modifier: Modifier = Modifier, large: Boolean = false) {
        Image(
            painter = painterResource(R.drawable.brand_logo),
            contentDescription = stringResource(R.string.app_name),
            modifier = modifier
                .size(if (large) 88.dp else 48.dp)
                .clip(RoundedCornerShape(percent = 28)),
        )
    }

    /** d called with an explicit composer; defaults bit 0 omits the modifier, bit 1 large (false). */
    @JvmStatic
    fun d(modifier: Modifier?, large: Boolean, composer: Composer, changed: Int, defaults: Int) =
        runComposable(composer) {
            d(if (defaults and 1 != 0 || modifier == null) Modifier else modifier, defaults and 2 == 0 && large)
        }

    /** The wordmark: the given label, or the app's name, in the brand headline style. */
    @Composable
    @JvmName("wordmark")
    fun e(modifier: Modifier?, label: String?) {
        Text(
            text = label ?: stringResource(R.string.app_name),
            modifier = modifier ?: Modifier,
            color = themeColor(AppTheme.colorOnBackground),
            style = MaterialTheme.typography.headlineLarge,
        )
    }

    /** e called with an explicit composer. */
    @JvmStatic
    fun e(changed: Int, composer: Composer, modifier: Modifier?, label: String?) =
        runComposable(composer) { e(modifier, label) }

    /** A glass card without inner padding, for content that lays out its own rows. */
    @Composable
    @JvmName("glassSection")
    fun B(content: @Composable () -> Unit) {
        Cards.GlassCard(contentPadding = 0.dp) { content() }
    }

    /** B called with an explicit composer. */
    @JvmStatic
    fun B(content: Function2<Composer, Int, *>, composer: Composer, changed: Int) =
        runComposable(composer) { B(composableContent(content)) }

    /**
     * The screens' background (LiquidBackground): a full-size box on the app's dark gradient that
     * the screen content is drawn over.
     */
    @Composable
    @JvmName("liquidBackground")
    fun t(modifier: Modifier = Modifier, content: @Composable BoxScope.() -> Unit) {
        Box(
            modifier = modifier
                .fillMaxSize()
                .background(
                    Brush.verticalGradient(
                        listOf(themeColor(AppTheme.colorInverse), themeColor(AppTheme.colorBackground)),
                    ),
                ),
            content = content,
        )
    }

    /** t called with an explicit composer; defaults bit 0 omits the modifier. */
    @JvmStatic
    fun t(modifier: Modifier?, content: kotlin.Any, composer: Composer, changed: Int, defaults: Int) =
        runComposable(composer) {
            t(if (defaults and 1 != 0 || modifier == null) Modifier else modifier, composableContent(content))
        }

    /**
     * A value row with a copy button (checkout's amount and wallet): the shown text, monospaced
     * when [monospace] is set; the button hands [value] to [onCopy].
     */
    @Composable
    @JvmName("copyRow")
    fun j(text: String, value: String, onCopy: (kotlin.Any?) -> Unit, monospace: Boolean = false) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text,
                modifier = Modifier.weight(1f),
                color = themeColor(AppTheme.colorOnBackground),
                fontFamily = if (monospace) FontFamily.Monospace else null,
                style = MaterialTheme.typography.bodyLarge,
            )
            IconButton(onClick = { onCopy(value) }) {
                Icon(Icons.Rounded.ContentCopy, contentDescription = null, tint = themeColor(AppTheme.colorOnSurfaceVariant))
            }
        }
    }

    /** j called with an explicit composer; defaults bit 3 leaves monospace false. */
    @JvmStatic
    fun j(text: String, value: String, onCopy: (kotlin.Any?) -> Unit, monospace: Boolean, composer: Composer, changed: Int, defaults: Int) =
        runComposable(composer) { j(text, value, onCopy, defaults and 8 == 0 && monospace) }
}
