package app.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import ui.theme.AppTheme

/**
 * The primary button, s0_2.PrimaryButton (called as s0_2.k) in com/google/crypto/tink/shaded/protobuf/s0_2.kt,
 * which is not in the build yet; this draws the same button until it is.
 */
object Buttons {
    /**
     * Full-width 54dp button with an accent gradient, greyed when disabled. While loading a spinner
     * replaces the label and clicks are ignored.
     */
    @Composable
    @JvmName("PrimaryButtonContent")
    fun PrimaryButton(
        text: String,
        onClick: () -> Unit,
        modifier: Modifier = Modifier,
        enabled: Boolean = true,
        loading: Boolean = false,
    ) {
        val shape = RoundedCornerShape(18.dp)
        val brush = if (enabled) {
            Brush.horizontalGradient(listOf(themeColor(AppTheme.colorSecondary), themeColor(AppTheme.colorTertiary)))
        } else {
            Brush.horizontalGradient(listOf(Color.White.copy(alpha = 0.4f), Color.White.copy(alpha = 0.3f)))
        }
        val onAccent = themeColor(AppTheme.colorBackground)
        Box(
            modifier = modifier
                .fillMaxWidth()
                .height(54.dp)
                .clip(shape)
                .background(brush)
                .semantics { role = Role.Button }
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(color = Color.White),
                    enabled = enabled && !loading,
                    onClick = onClick,
                ),
            contentAlignment = Alignment.Center,
        ) {
            if (loading) {
                CircularProgressIndicator(modifier = Modifier.size(22.dp), color = onAccent, strokeWidth = 2.dp)
            } else {
                Text(text = text, color = onAccent, style = MaterialTheme.typography.labelLarge)
            }
        }
    }

    /**
     * PrimaryButton called with an explicit composer; defaults bit 2 omits the modifier, bit 3
     * enabled (true), bit 4 loading (false).
     */
    @JvmStatic
    fun PrimaryButton(
        text: String,
        onClick: () -> Unit,
        modifier: Modifier?,
        enabled: Boolean,
        loading: Boolean,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) = runComposable(composer) {
        PrimaryButton(
            text,
            onClick,
            if (defaults and 4 != 0 || modifier == null) Modifier else modifier,
            defaults and 8 != 0 || enabled,
            defaults and 16 == 0 && loading,
        )
    }
}
