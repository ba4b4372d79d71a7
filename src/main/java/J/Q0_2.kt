/*
 * Builds the TextFieldColors that an outlined text field uses, from nine colours given as packed
 * longs. The material3 defaults call runs inside runComposable on the caller's composer, and its
 * result leaves the block through a captured local variable.
 */
package J

import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import app.widgets.runComposable

/**
 * material3's OutlinedTextFieldDefaults under its minified name: colors (c) with the text,
 * container, cursor, border and label colours packed, called with an explicit composer.
 */
object Q0_2 {
    @JvmStatic
    fun c(
        focusedTextColor: Long,
        unfocusedTextColor: Long,
        focusedContainerColor: Long,
        unfocusedContainerColor: Long,
        cursorColor: Long,
        focusedBorderColor: Long,
        unfocusedBorderColor: Long,
        focusedLabelColor: Long,
        unfocusedLabelColor: Long,
        composer: Composer,
        changed: Int,
    ): TextFieldColors {
        // Reinterprets each Long bit for bit as the ULong that backs Color, so a value stored from
        // Color.value.toLong() comes back as the same colour.
        fun color(packed: Long) = Color(packed.toULong())
        // The variable stays null until the runComposable block assigns it, because the composable
        // call can only happen inside that block.
        var colors: TextFieldColors? = null
        runComposable(composer) {
            colors = OutlinedTextFieldDefaults.colors(
                focusedTextColor = color(focusedTextColor),
                unfocusedTextColor = color(unfocusedTextColor),
                focusedContainerColor = color(focusedContainerColor),
                unfocusedContainerColor = color(unfocusedContainerColor),
                cursorColor = color(cursorColor),
                focusedBorderColor = color(focusedBorderColor),
                unfocusedBorderColor = color(unfocusedBorderColor),
                focusedLabelColor = color(focusedLabelColor),
                unfocusedLabelColor = color(unfocusedLabelColor),
            )
        }
        // If runComposable returns without running its block, colors is still null here and the !!
        // throws a NullPointerException.
        return colors!!
    }
}
