package theme

import androidx.compose.ui.graphics.Color

/**
 * The loading shimmer over glass cards (ActionHandler kind 3): a band that fades from
 * transparent to a faint white and back, so the card underneath stays visible.
 */
val ShimmerBase = Color(0x00FFFFFF)
val ShimmerHighlight = Color(0x26FFFFFF)
