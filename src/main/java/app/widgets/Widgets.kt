/*
 * Draws the app's two single-line outlined text fields and offers small helpers for modifiers and
 * scroll state. `textField` shows a placeholder and a required leading icon, while `inputField`
 * shows a floating label and an optional icon. Both fill the width, use 16 dp rounded corners and
 * share `fieldColors`. Each has an overload taking an explicit `Composer` and a `defaults`
 * bitmask, which turns the set bits back into the composable's default arguments and then draws
 * through `runComposable`.
 */
package app.widgets

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import ui.theme.AppTheme

/**
 * The app's text field, and the modifiers and scroll state its screens are built with.
 */
object Widgets {
    /**
     * Single-line outlined field with a placeholder and a leading icon. A password field hides its
     * text.
     */
    @Composable
    @JvmName("textFieldContent")
    fun textField(
        value: String,
        onValueChange: (String) -> Unit,
        placeholder: String,
        icon: ImageVector,
        modifier: Modifier = Modifier,
        keyboardOptions: KeyboardOptions,
        keyboardActions: KeyboardActions,
        isPassword: Boolean = false,
    ) {
        // fillMaxWidth is appended after the caller's modifier, so the field always fills the
        // width left to it. The password transformation only masks what is drawn; onValueChange
        // still receives the typed text.
        OutlinedTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = modifier.fillMaxWidth(),
            placeholder = { Text(placeholder) },
            leadingIcon = { Icon(icon, contentDescription = null) },
            visualTransformation = if (isPassword) PasswordVisualTransformation() else VisualTransformation.None,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = true,
            shape = RoundedCornerShape(16.dp),
            colors = fieldColors(),
        )
    }

    /** textField called with an explicit composer; defaults bit 4 omits the modifier, bit 7 isPassword. */
    @JvmStatic
    fun textField(
        value: String,
        onValueChange: (String) -> Unit,
        placeholder: String,
        icon: ImageVector,
        modifier: Modifier?,
        keyboardOptions: KeyboardOptions,
        keyboardActions: KeyboardActions,
        isPassword: Boolean,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) = runComposable(composer) {
        // A null modifier also falls back to Modifier, even with bit 16 clear. For example,
        // defaults = 144 (16 + 128) gives Modifier and isPassword false, whatever was passed.
        textField(
            value, onValueChange, placeholder, icon,
            if (defaults and 16 != 0 || modifier == null) Modifier else modifier,
            keyboardOptions, keyboardActions,
            defaults and 128 == 0 && isPassword,
        )
    }

    /** Modifier.alpha. */
    @JvmStatic
    fun withOpacity(modifier: Modifier, alpha: Float): Modifier = modifier.alpha(alpha)

    /** Modifier.verticalScroll. */
    @JvmStatic
    fun withScroll(modifier: Modifier, state: ScrollState): Modifier = modifier.verticalScroll(state)

    /** rememberScrollState() called with an explicit composer. */
    @JvmStatic
    fun rememberScroll(composer: Composer): ScrollState {
        // Holds the result of the composable call, because runComposable's block cannot return it
        // directly.
        var state: ScrollState? = null
        runComposable(composer) { state = rememberScrollState() }
        // If runComposable returns without running the block, state is still null and the !!
        // throws NullPointerException.
        return state!!
    }

    /**
     * The account forms' field: single-line outlined field with a floating label and no icon, in
     * the textField's colours. A password field hides its text.
     */
    @Composable
    @JvmName("inputFieldContent")
    fun inputField(
        value: String,
        onValueChange: (String) -> Unit,
        label: String,
        keyboardOptions: KeyboardOptions,
        modifier: Modifier = Modifier,
        keyboardActions: KeyboardActions = KeyboardActions.Default,
        leadingIcon: ImageVector? = null,
        isPassword: Boolean = false,
    ) {
        // A null leadingIcon passes a null slot, so no icon is drawn at all rather than an empty
        // one.
        OutlinedTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = modifier.fillMaxWidth(),
            label = { Text(label) },
            leadingIcon = leadingIcon?.let { icon -> { Icon(icon, contentDescription = null) } },
            visualTransformation = if (isPassword) PasswordVisualTransformation() else VisualTransformation.None,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = true,
            shape = RoundedCornerShape(16.dp),
            colors = fieldColors(),
        )
    }

    /** inputField called with an explicit composer; defaults bits 4 to 7 omit the last four. */
    @JvmStatic
    fun inputField(
        value: String,
        onValueChange: (String) -> Unit,
        label: String,
        keyboardOptions: KeyboardOptions,
        modifier: Modifier?,
        keyboardActions: KeyboardActions?,
        leadingIcon: ImageVector?,
        isPassword: Boolean,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) = runComposable(composer) {
        // Masks 16, 32, 64 and 128 stand for modifier, keyboardActions, leadingIcon and
        // isPassword. A null modifier or null keyboardActions also falls back to its default. For
        // example, defaults = 96 gives KeyboardActions.Default and no icon.
        inputField(
            value, onValueChange, label, keyboardOptions,
            if (defaults and 16 != 0 || modifier == null) Modifier else modifier,
            if (defaults and 32 != 0 || keyboardActions == null) KeyboardActions.Default else keyboardActions,
            if (defaults and 64 != 0) null else leadingIcon,
            defaults and 128 == 0 && isPassword,
        )
    }

    /** The app's field colours, shared by textField and inputField. */
    @Composable
    private fun fieldColors(): TextFieldColors {
        // The accent marks the focused state: cursor, border, leading icon and label.
        val accent = themeColor(AppTheme.colorSecondary)
        // The hint colour is used for the placeholder in both states and for the unfocused icon
        // and label.
        val hint = themeColor(AppTheme.colorOnSurface)
        val text = themeColor(AppTheme.colorOnBackground)
        val fill = themeColor(AppTheme.colorOnTertiary)
        // Text and container colours are the same focused or not, so focus changes only the
        // border, icon and label. The unfocused border takes colorOnPrimary, the one role not
        // reused elsewhere.
        return OutlinedTextFieldDefaults.colors(
            focusedTextColor = text,
            unfocusedTextColor = text,
            focusedContainerColor = fill,
            unfocusedContainerColor = fill,
            cursorColor = accent,
            focusedBorderColor = accent,
            unfocusedBorderColor = themeColor(AppTheme.colorOnPrimary),
            focusedLeadingIconColor = accent,
            unfocusedLeadingIconColor = hint,
            focusedPlaceholderColor = hint,
            unfocusedPlaceholderColor = hint,
            focusedLabelColor = accent,
            unfocusedLabelColor = hint,
        )
    }
}
