/*
 * Draws one of four button labels inside a RowScope, choosing the string resource and the colour
 * from index, and skips the work when the composer permits. The companion object holds one shared
 * instance for each index.
 */
package app.bootstrap.screens

import J.Z1
import androidx.compose.runtime.Composer
import app.di.StringResources
import ui.theme.AppTheme
import t4.d_2
import androidx.compose.foundation.layout.RowScope

class ButtonLabelLambdas(val index:Int): Function3<RowScope, Composer, Int, Unit>{
    override fun invoke(p1: RowScope, p2: Composer, p3: Int) {
        // skip when the inputs are unchanged and the composer allows skipping
        if ((p3 and 0x11) == 16 && p2.skipping) {
            p2.skipToGroupEnd()
        } else {
            Z1.b(
                d_2.D(
                    when (index) {
                        0 -> StringResources.china_fastest_warning_keep_masked
                        1 -> StringResources.ai_better_server_change
                        2 -> StringResources.ai_better_server_keep
                        else -> StringResources.china_fastest_warning_continue_fastest
                    },
                    p2
                ),
                null,
                when (index) {
                    // Labels 0 and 2 use the on-background colour, while 1, 3 and anything else
                    // use on-surface-variant.
                    2,0 -> AppTheme.colorOnBackground
                    else -> AppTheme.colorOnSurfaceVariant
                },
                0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, p2, 0, 0, 131066,
            )
        }
    }

    companion object {
        val KEEP_MASKED_WARNING = ButtonLabelLambdas(0)
        val CHANGE_SERVER = ButtonLabelLambdas(1)
        val KEEP_SERVER = ButtonLabelLambdas(2)
        val CONTINUE_FASTEST = ButtonLabelLambdas(3)
    }

}
