/*
 * Draws a switch-like control for a compact mode: a rounded track centered in the parent box and a
 * circular thumb with an eye icon that slides sideways. The compact flag sets both the thumb's
 * animated position and which icon it shows. The enabled flag only dims the track and thumb
 * colors. It must run inside BoxWithConstraints, because the slide distance is computed from that
 * scope's maxWidth.
 */
package app.vpn.ui

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Visibility
import androidx.compose.material.icons.rounded.VisibilityOff
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.widgets.themeColor
import ui.theme.AppTheme

/**
 * There is no click handler, so the caller owns the compact and enabled state. Example: with
 * maxWidth 60.dp and thumbSize 24.dp, the thumb animates over 220 ms between x = 0 and x = 36.dp.
 * The float comes from the .value of both Dp values and is turned back into dp in the offset.
 */
@Composable
internal fun BoxWithConstraintsScope.CompactModeThumb(
    thumbSize: Dp,
    compact: Boolean,
    trackWidth: Dp,
    trackHeight: Dp,
    enabled: Boolean
) {
    // Slides the thumb to the right edge of the available width in compact mode
    val thumbOffset by animateFloatAsState(
        targetValue = if (compact) maxWidth.value - thumbSize.value else 0f,
        animationSpec = tween(220),
        label = "compact_mode_thumb"
    )
    // The track is emitted before the thumb so that the thumb draws on top of it. Its background
    // alpha halves from 0.28 to 0.14 when disabled.
    Box(
        modifier = Modifier
            .width(trackWidth)
            .height(trackHeight)
            .align(Alignment.Center)
            .clip(CircleShape)
            .background(
                themeColor(AppTheme.colorBackground).copy(alpha = if (enabled) 0.28f else 0.14f)
            )
    )
    // shadow is applied before clip so the circular shadow is not cut away by the clip. The 7.dp
    // padding keeps the icon inset inside the thumb.
    Box(
        modifier = Modifier
            .offset(x = thumbOffset.dp)
            .size(thumbSize)
            .shadow(4.dp, CircleShape)
            .clip(CircleShape)
            .background(
                if (enabled) {
                    themeColor(AppTheme.colorBackground)
                } else {
                    themeColor(AppTheme.colorBackground).copy(alpha = 0.5f)
                },
            )
            .padding(7.dp),
        contentAlignment = Alignment.Center
    ) {
        // The icon is decorative, with no content description, and shows VisibilityOff while
        // compact.
        Icon(
            imageVector = if (compact) Icons.Rounded.VisibilityOff else Icons.Rounded.Visibility,
            contentDescription = null,
            modifier = Modifier.size(18.dp),
            tint = themeColor(AppTheme.colorOnBackground)
        )
    }
}
