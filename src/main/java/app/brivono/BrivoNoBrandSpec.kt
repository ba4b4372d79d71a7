package app.brivono

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/**
 * Display data for one service; foreground falls back to Color.White when omitted.
 */
internal data class BrivoNoBrandSpec(
    val displayName: String,
    val glyph: String,
    val background: Brush,
    val foreground: Color = Color.White,
)
