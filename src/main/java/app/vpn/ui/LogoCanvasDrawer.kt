/*
 * Computes three centre offsets, radii and theme colours from a DrawScope and passes each set,
 * with the scope, to r0_2.X. The three animated float states move the centres as fractions of the
 * canvas width and height. Each radius is a fixed share of the smaller canvas side.
 */
package app.vpn.ui

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.DrawScope
import app.widgets.themeColor
import ui.theme.AppTheme

class LogoCanvasDrawer(
    private val firstState: State<Float>,
    private val secondState: State<Float>,
    private val thirdState: State<Float>,
) : Function1<Any?, Any?> {
    public override fun invoke(value: Any?): Any {
        val scope = value as DrawScope
        // With a 400×200 canvas and firstState at 1, the centre x is (0.2 + 0.15) × 400 = 140 and
        // the radius is 0.55 × 200 = 110.
        com.google.crypto.tink.shaded.protobuf.r0_2.X(
            scope,
            Offset(
                (firstState.value * 0.2f + 0.15f) * scope.size.width,
                (secondState.value * 0.1f + 0.12f) * scope.size.height,
            ),
            0.55f * scope.size.minDimension,
            themeColor(AppTheme.colorError),
        )
        com.google.crypto.tink.shaded.protobuf.r0_2.X(
            scope,
            Offset(
                (0.85f - secondState.value * 0.15f) * scope.size.width,
                (firstState.value * 0.12f + 0.35f) * scope.size.height,
            ),
            0.48f * scope.size.minDimension,
            themeColor(AppTheme.colorSecondary),
        )
        com.google.crypto.tink.shaded.protobuf.r0_2.X(
            scope,
            Offset(
                (thirdState.value * 0.1f + 0.45f) * scope.size.width,
                (0.78f - firstState.value * 0.08f) * scope.size.height,
            ),
            0.42f * scope.size.minDimension,
            themeColor(AppTheme.colorTertiary),
        )
        return Unit
    }
}
