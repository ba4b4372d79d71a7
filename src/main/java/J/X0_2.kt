/*
 * Forwards a plain call with an explicit composer to material3 OutlinedTextField. A defaults bit
 * mask is turned into material3's own default for each parameter, and the untyped slot arguments
 * are wrapped as composable lambdas through composableContent.
 */
package J

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation
import app.widgets.composableContent
import app.widgets.runComposable

/**
 * material3's OutlinedTextFieldKt under its minified name: OutlinedTextField (a) called with an
 * explicit composer from plain code. A set defaults bit (by OutlinedTextField's parameter index)
 * leaves that parameter at material3's default.
 */
object X0_2 {
    /**
     * Parameters follow OutlinedTextField's order, so a bit index in defaults equals the
     * parameter's position counting value as 0. Modifier ignores its bit: only a null modifier
     * falls back to the plain Modifier.
     */
    @JvmStatic
    fun a(
        value: String,
        onValueChange: (String) -> Unit,
        modifier: Modifier?,
        enabled: Boolean,
        readOnly: Boolean,
        textStyle: TextStyle?,
        label: Any?,
        placeholder: Any?,
        leadingIcon: Any?,
        trailingIcon: Any?,
        prefix: Any?,
        suffix: Any?,
        supportingText: Any?,
        isError: Boolean,
        visualTransformation: VisualTransformation?,
        keyboardOptions: KeyboardOptions?,
        keyboardActions: KeyboardActions?,
        singleLine: Boolean,
        maxLines: Int,
        minLines: Int,
        interactionSource: MutableInteractionSource?,
        shape: Shape?,
        colors: TextFieldColors?,
        composer: Composer,
        changed: Int,
        changed1: Int,
        changed2: Int,
        defaults: Int,
    ) = runComposable(composer) {
        // True when bit index of defaults is clear, meaning the caller supplied that argument; for
        // example, defaults = 8 makes given(3) false, so enabled falls back to true.
        fun given(index: Int) = defaults and (1 shl index) == 0
        // A slot becomes a composable only when its bit is clear and the argument is non-null. A
        // set bit or a null argument leaves the slot empty.
        fun slot(index: Int, content: Any?) = if (given(index)) content?.let { composableContent<@Composable () -> Unit>(it) } else null
        // Booleans whose bits are set fall back to material3's defaults: true for enabled, false
        // for the rest. An object argument also falls back when given as null, except
        // interactionSource, which passes null through. When bit 18 is set, maxLines follows
        // singleLine: given(17) with singleLine true yields 1, anything else yields Int.MAX_VALUE.
        OutlinedTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = modifier ?: Modifier,
            enabled = !given(3) || enabled,
            readOnly = given(4) && readOnly,
            textStyle = if (given(5) && textStyle != null) textStyle else androidx.compose.material3.LocalTextStyle.current,
            label = slot(6, label),
            placeholder = slot(7, placeholder),
            leadingIcon = slot(8, leadingIcon),
            trailingIcon = slot(9, trailingIcon),
            prefix = slot(10, prefix),
            suffix = slot(11, suffix),
            supportingText = slot(12, supportingText),
            isError = given(13) && isError,
            visualTransformation = if (given(14) && visualTransformation != null) visualTransformation else VisualTransformation.None,
            keyboardOptions = if (given(15) && keyboardOptions != null) keyboardOptions else KeyboardOptions.Default,
            keyboardActions = if (given(16) && keyboardActions != null) keyboardActions else KeyboardActions.Default,
            singleLine = given(17) && singleLine,
            maxLines = if (given(18)) maxLines else if (given(17) && singleLine) 1 else Int.MAX_VALUE,
            minLines = if (given(19)) minLines else 1,
            interactionSource = if (given(20)) interactionSource else null,
            shape = if (given(21) && shape != null) shape else OutlinedTextFieldDefaults.shape,
            colors = if (given(22) && colors != null) colors else OutlinedTextFieldDefaults.colors(),
        )
    }
}
