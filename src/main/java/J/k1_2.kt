/*
 * Also forwards SnackbarHost as g. Each function runs its composable inside runComposable on the
 * caller's composer. Each turns packed colour longs into Color and plain floats into Dp, and wraps
 * untyped content arguments with composableContent. Functions a and h test defaults bits by
 * parameter index through a local given, d and g test fixed bit values directly, and e takes no
 * mask at all.
 */
package J

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.AlertDialogDefaults
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonElevation
import androidx.compose.material3.DividerDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonColors
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.window.DialogProperties
import app.widgets.composableContent
import app.widgets.runComposable

/**
 * material3 composables that R8 merged under this name, called with an explicit composer from
 * plain code: AlertDialog (a), HorizontalDivider (d), IconButton (e) and TextButton (h). A set defaults bit (by the composable's parameter
 * index) leaves that parameter at material3's default.
 */
object k1_2 {
    /** AlertDialog(onDismissRequest, confirmButton, modifier, dismissButton, icon, title, text, …). */
    @JvmStatic
    fun a(
        onDismissRequest: () -> Unit,
        confirmButton: Any,
        modifier: Modifier?,
        dismissButton: Any?,
        icon: Any?,
        title: Any?,
        text: Any?,
        shape: Shape?,
        containerColor: Long,
        iconContentColor: Long,
        titleContentColor: Long,
        textContentColor: Long,
        tonalElevation: Float,
        properties: DialogProperties?,
        composer: Composer,
        changed: Int,
        changed1: Int,
        defaults: Int,
    ) = runComposable(composer) {
        // True when bit index of defaults is clear. Indices count onDismissRequest as 0, so shape
        // is 7, the four colours are 8 to 11, tonalElevation is 12 and properties is 13. For
        // example, defaults = 1 shl 8 keeps AlertDialogDefaults.containerColor while the other
        // colours use the passed longs.
        fun given(index: Int) = defaults and (1 shl index) == 0
        // The content slots ignore the defaults mask. confirmButton is always wrapped, so it must
        // be non-null, while a null dismissButton, icon, title or text leaves that slot empty. An
        // omitted or null properties becomes a new DialogProperties() on each call.
        AlertDialog(
            onDismissRequest = onDismissRequest,
            confirmButton = composableContent<@Composable () -> Unit>(confirmButton),
            modifier = modifier ?: Modifier,
            dismissButton = dismissButton?.let { composableContent<@Composable () -> Unit>(it) },
            icon = icon?.let { composableContent<@Composable () -> Unit>(it) },
            title = title?.let { composableContent<@Composable () -> Unit>(it) },
            text = text?.let { composableContent<@Composable () -> Unit>(it) },
            shape = if (given(7) && shape != null) shape else AlertDialogDefaults.shape,
            containerColor = if (given(8)) Color(containerColor.toULong()) else AlertDialogDefaults.containerColor,
            iconContentColor = if (given(9)) Color(iconContentColor.toULong()) else AlertDialogDefaults.iconContentColor,
            titleContentColor = if (given(10)) Color(titleContentColor.toULong()) else AlertDialogDefaults.titleContentColor,
            textContentColor = if (given(11)) Color(textContentColor.toULong()) else AlertDialogDefaults.textContentColor,
            tonalElevation = if (given(12)) Dp(tonalElevation) else AlertDialogDefaults.TonalElevation,
            properties = if (given(13) && properties != null) properties else DialogProperties(),
        )
    }

    /** TextButton(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, interactionSource, content). */
    @JvmStatic
    fun h(
        onClick: () -> Unit,
        modifier: Modifier?,
        enabled: Boolean,
        shape: Shape?,
        colors: ButtonColors?,
        elevation: ButtonElevation?,
        border: BorderStroke?,
        contentPadding: PaddingValues?,
        interactionSource: MutableInteractionSource?,
        content: Any,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) = runComposable(composer) {
        // Indices count onClick as 0, so enabled is 2, shape 3, colors 4, elevation 5, border 6
        // and contentPadding 7. interactionSource is passed through whatever its bit holds.
        fun given(index: Int) = defaults and (1 shl index) == 0
        // A set bit 2 makes enabled true. Elevation and border become null when their bits are
        // set, and otherwise pass through as given, null included. content is wrapped as a
        // RowScope composable, matching TextButton's row body.
        TextButton(
            onClick = onClick,
            modifier = modifier ?: Modifier,
            enabled = !given(2) || enabled,
            shape = if (given(3) && shape != null) shape else ButtonDefaults.textShape,
            colors = if (given(4) && colors != null) colors else ButtonDefaults.textButtonColors(),
            elevation = if (given(5)) elevation else null,
            border = if (given(6)) border else null,
            contentPadding = if (given(7) && contentPadding != null) contentPadding else ButtonDefaults.TextButtonContentPadding,
            interactionSource = interactionSource,
            content = composableContent<@Composable RowScope.() -> Unit>(content),
        )
    }

    /**
     * IconButton(onClick, modifier, enabled, colors, interactionSource, content); this outline has
     * no defaults word, so null arguments and a false enabled take IconButton's defaults.
     */
    @JvmStatic
    fun e(
        onClick: () -> Unit,
        modifier: Modifier?,
        enabled: Boolean,
        colors: IconButtonColors?,
        interactionSource: MutableInteractionSource?,
        content: Any,
        composer: Composer,
        changed: Int,
    ) = runComposable(composer) {
        // A null colors argument is replaced by IconButtonDefaults.iconButtonColors(), read in the
        // current composition. content is wrapped as a plain composable lambda with no receiver.
        IconButton(
            onClick = onClick,
            modifier = modifier ?: Modifier,
            colors = colors ?: IconButtonDefaults.iconButtonColors(),
            interactionSource = interactionSource,
            content = composableContent<@Composable () -> Unit>(content),
        )
    }

    /** HorizontalDivider(modifier, thickness, color); defaults bits 0 to 2 omit them. */
    @JvmStatic
    fun d(modifier: Modifier?, thickness: Float, color: Long, composer: Composer, changed: Int, defaults: Int) =
        runComposable(composer) {
            // Bits here are the raw values 1, 2 and 4 for modifier, thickness and color. For
            // example, defaults = 6 keeps the passed modifier but uses DividerDefaults.Thickness
            // and DividerDefaults.color. A null modifier falls back to Modifier even when bit 1 is
            // clear.
            HorizontalDivider(
                modifier = if (defaults and 1 != 0 || modifier == null) Modifier else modifier,
                thickness = if (defaults and 2 != 0) DividerDefaults.Thickness else Dp(thickness),
                color = if (defaults and 4 != 0) DividerDefaults.color else Color(color.toULong()),
            )
        }
    /** SnackbarHost(hostState, modifier, snackbar); defaults bits 1 and 2 omit the modifier and snackbar. */
    @JvmStatic
    fun g(hostState: androidx.compose.material3.SnackbarHostState, modifier: Modifier?, snackbar: Any?, composer: Composer, changed: Int, defaults: Int) =
        runComposable(composer) {
            // The tested values 2 and 4 are the bits for parameter indices 1 and 2, counting
            // hostState as 0. A null snackbar also falls back, to a lambda that draws the default
            // Snackbar for each SnackbarData the host shows. Otherwise the argument is wrapped as
            // a composable taking that data.
            androidx.compose.material3.SnackbarHost(
                hostState = hostState,
                modifier = if (defaults and 2 != 0 || modifier == null) Modifier else modifier,
                snackbar = if (defaults and 4 != 0 || snackbar == null) { data -> androidx.compose.material3.Snackbar(data) }
                    else composableContent<@Composable (androidx.compose.material3.SnackbarData) -> Unit>(snackbar),
            )
        }
}
