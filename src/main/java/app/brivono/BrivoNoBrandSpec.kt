package app.brivono

import g0.E_2
import g0.v_2

/**
 * Display data for one service; foreground falls back to v_2.d when omitted.
 */
internal data class BrivoNoBrandSpec(
    val displayName: String,
    val glyph: String,
    val background: E_2,
    val foreground: v_2 = v_2.d,
)
