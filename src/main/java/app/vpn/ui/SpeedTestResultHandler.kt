/*
 * Serves as either a draw callback or a speed-test result callback, chosen by kind. For kind 0,
 * the owner and the three states are read as animated floats and drive a glow plus three rotating
 * arcs on a DrawScope. For any other kind, the argument is a SpeedResult. It is published to the
 * first state and prepended to the stored history, then the refreshed history goes to the second
 * state and a DONE run state to the third. The owner and states must match the types the chosen
 * kind expects, or the casts throw ClassCastException.
 */
package app.vpn.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.rotate
import app.network.SpeedTestHistoryStore
import app.ui3.SpeedResult
import app.ui3.RunState
import app.widgets.themeColor
import ui.theme.AppTheme
import com.fenremex.vpn.data.SpeedTestHistoryEntry
import kotlinx.serialization.builtins.ListSerializer

class SpeedTestResultHandler(
    val owner: Any,
    val primaryState: State<*>,
    val secondaryState: State<*>,
    val tertiaryState: State<*>,
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any {
        when (kind) {
        0 -> {
            val scope = value as DrawScope
            val center = scope.center
            val outerR = scope.size.minDimension / 2f
            // In this branch owner must be a State holding a Float, and its value scales every
            // radius.
            val progress = (owner as State<*>).value as Float
            val p1 = primaryState.value as Float
            val p2 = secondaryState.value as Float
            val p3 = tertiaryState.value as Float
    
            // With a 200×300 canvas, outerR is 100. Progress 0.8 gives arcRadius 80, and the first
            // rotated arc then spans a 144-unit square of radius 72.
            val arcRadius = outerR * progress
            scope.drawCircle(
                brush = Brush.radialGradient(
                    colors = listOf(
                        themeColor(AppTheme.colorOnSurfaceVariant).copy(alpha = p1 * 0.3f),
                        Color.Transparent,
                    ),
                    center = center,
                    radius = arcRadius,
                ),
                radius = arcRadius,
                center = center,
            )
    
            val spinAngle = p3 + p2
            scope.rotate(spinAngle) {
                drawArc(
                    color = themeColor(AppTheme.colorOnSurfaceVariant).copy(alpha = p1 * 0.6f),
                    startAngle = 200f,
                    sweepAngle = 90f,
                    useCenter = false,
                    topLeft = Offset(
                        center.x - arcRadius * 0.9f,
                        center.y - arcRadius * 0.9f,
                    ),
                    size = Size(arcRadius * 1.8f, arcRadius * 1.8f),
                    style = Stroke(width = 2.5f, cap = StrokeCap.Round),
                )
            }
    
            // The counter-rotation turns opposite to p2 at 60% of its amount, so p2 = 50 turns
            // these two arcs by -30°.
            val counterAngle = -p2 * 0.6f
            scope.rotate(counterAngle) {
                drawArc(
                    color = themeColor(AppTheme.colorOnSurface).copy(alpha = p1 * 0.35f),
                    startAngle = 20f,
                    sweepAngle = 60f,
                    useCenter = false,
                    topLeft = Offset(
                        center.x - arcRadius * 0.72f,
                        center.y - arcRadius * 0.72f,
                    ),
                    size = Size(arcRadius * 1.44f, arcRadius * 1.44f),
                    style = Stroke(width = 1.5f, cap = StrokeCap.Round),
                )
                drawArc(
                    color = themeColor(AppTheme.colorError).copy(alpha = p1 * 0.2f),
                    startAngle = 260f,
                    sweepAngle = 45f,
                    useCenter = false,
                    topLeft = Offset(
                        center.x - arcRadius * 0.58f,
                        center.y - arcRadius * 0.58f,
                    ),
                    size = Size(arcRadius * 1.16f, arcRadius * 1.16f),
                    style = Stroke(width = 1.0f, cap = StrokeCap.Round),
                )
            }
            return Unit
        }

        else -> {
            val bundle = value as SpeedResult
            (primaryState as MutableState<Any?>).value = bundle

            val entry = SpeedTestHistoryEntry(
                bundle.downloadMbps,
                bundle.uploadMbps,
                bundle.pingMs,
                bundle.jitterMs,
                bundle.viaVpn,
                System.currentTimeMillis(),
            )
            val store = owner as SpeedTestHistoryStore
            // Newest entry first, history capped at 8 entries
            val updated = (listOf(entry) + store.getEntries()).take(8)
            // apply() updates the in-memory preferences at once and saves to disk in the
            // background. The second state is then filled from store.getEntries() rather than from
            // updated, and the run state becomes DONE only after that.
            store.prefs.edit().putString(
                "entries",
                store.json.encodeToString(ListSerializer(SpeedTestHistoryEntry.serializer()), updated),
            ).apply()
            (secondaryState as MutableState<Any?>).value = store.getEntries()
            (tertiaryState as MutableState<Any?>).value = RunState.DONE
            return Unit
        }
    }
    }
}
