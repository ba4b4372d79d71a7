@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.material

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarColors
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.fromToken
import androidx.compose.material3.lightColorScheme
import androidx.compose.material3.tokens.ColorSchemeKeyTokens
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.widgets.composableContent
import app.widgets.runComposable

// Shims: the names TopBarContent (Java) uses for material3's top app bar pieces, which Java can't
// reach as it calls them (Color-valued constructor and getters, a Dp-mangled composable).

/** material3's TopAppBarColors as five packed colours. */
class TopBarColors(@JvmField val first: Long, @JvmField val second: Long, @JvmField val third: Long, @JvmField val fourth: Long, @JvmField val fifth: Long)

/** The colour scheme the top bar's defaults come from, with those defaults cached on it. */
class TextStyleSet(@JvmField val scheme: ColorScheme) {
    @JvmField var cachedTopBarColors: TopBarColors? = null
}

object TextDefaults {
    @JvmField val localPalette = staticCompositionLocalOf { TextStyleSet(lightColorScheme()) }

    /** The scheme's colour for a material3 colour token, given by its ordinal. */
    @JvmStatic fun colorFor(palette: TextStyleSet, token: Int): Long = palette.scheme.fromToken(ColorSchemeKeyTokens.entries[token]).value.toLong()
}

object AppBarDefaults {
    @JvmField val containerHeight: Float = TopAppBarDefaults.TopAppBarExpandedHeight.value
}

object TopAppBars {
    /** material3 TopAppBar; an expandedHeight of 0 means the default height. */
    @JvmStatic
    fun TopAppBar(
        title: Any, modifier: Modifier?, navigationIcon: Any,
        actions: ((RowScope, Composer, Int) -> Unit)?, expandedHeight: Float, windowInsets: WindowInsets?,
        colors: TopBarColors, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int,
    ) = runComposable(composer) {
        TopAppBar(
            title = composableContent(title),
            modifier = modifier ?: Modifier,
            navigationIcon = composableContent(navigationIcon),
            actions = { actions?.invoke(this, currentComposer, 0) },
            expandedHeight = if (expandedHeight > 0f) androidx.compose.ui.unit.Dp(expandedHeight) else TopAppBarDefaults.TopAppBarExpandedHeight,
            windowInsets = windowInsets ?: TopAppBarDefaults.windowInsets,
            colors = TopAppBarColors(
                Color(colors.first.toULong()), Color(colors.second.toULong()), Color(colors.third.toULong()),
                Color(colors.fourth.toULong()), Color(colors.fifth.toULong()),
            ),
        )
    }
}
