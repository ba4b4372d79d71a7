package app.widgets

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color

/**
 * Runs composable content on an explicit composer, for plain (non-composable) code that holds the
 * composer itself, as the compiled callers do. A composable lambda compiles to a function of
 * (Composer, changed); it runs here in its own restart group and is always recomposed (changed 1).
 */
@Suppress("UNCHECKED_CAST")
fun runComposable(composer: Composer, content: @Composable () -> Unit) {
    (content as (Composer, Int) -> Unit)(composer, 1)
}

/**
 * A composable called with an explicit composer whose restart lambda is a first-commit class
 * ([restart], a (Composer, Int) -> Unit holding the call's arguments): [content] runs in a restart
 * group under [key], recomposed through [restart].
 */
@Suppress("UNCHECKED_CAST")
fun restartable(composer: Composer, key: Int, restart: Any, content: @Composable () -> Unit) {
    composer.startRestartGroup(key)
    runComposable(composer, content)
    composer.endRestartGroup()?.updateScope(restart as (Composer, Int) -> Unit)
}

/** A theme colour held in its packed Long form (ui.theme.AppTheme's fields) as a Color. */
fun themeColor(packed: Long): Color = Color(packed.toULong())

/**
 * A composable lambda object (a ComposableLambda, or a compiled lambda class) as the composable
 * function type its caller declares. Kotlin's own cast to a function type checks the arity, and a
 * ComposableLambda, which implements every arity, reports the first one (2), so casts to other
 * arities fail there.
 */
@Suppress("UNCHECKED_CAST")
fun <F> composableContent(lambda: Any): F = lambda as F
