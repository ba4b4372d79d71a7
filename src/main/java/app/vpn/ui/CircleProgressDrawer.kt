/*
 * Paints a circular gauge into a DrawScope, back to front. The layers are a glow circle, an inner
 * disc with a thin border, orbiting particles while running, a 270° track arc, the progress arc
 * with a marker at its end, 21 ticks with numeric labels, a shadow, a rotating needle and a hub.
 * Every size is a fraction of radius, half the draw area's smaller side, so the gauge scales with
 * its box. pulseState, ringPhaseState and rotationState are read on each call, while progress,
 * running, particles and colours stay fixed per instance. The label and needle steps save the
 * canvas and undo that save on every path.
 */
package app.vpn.ui

import android.graphics.Path
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.asAndroidPath
import androidx.compose.ui.graphics.drawscope.DrawContext
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.sp
import ui.theme.AppTheme
import com.google.crypto.tink.shaded.protobuf.s0_2

/**
 * progress is used as the fraction of the 270° span: 1 sweeps the whole track. It is not clamped
 * here, so a value above 1 sweeps past the track's end.
 */
internal class CircleProgressDrawer(
    @JvmField val primaryColor: Long,
    @JvmField val running: Boolean,
    @JvmField val particles: List<*>,
    @JvmField val progress: Float,
    @JvmField val secondaryColor: Long,
    @JvmField val tertiaryColor: Long,
    @JvmField val pulseState: State<Float>,
    @JvmField val ringPhaseState: State<Float>,
    @JvmField val textMeasurer: TextMeasurer,
    @JvmField val rotationState: State<Float>,
) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        val ringCenter = drawScope.center
        // Half of the draw size's smaller side. For 300 px that gives radius 150, strokeBase 7.5 and
        // discRadius 120.
        val radius = drawScope.size.minDimension / 2f
        val strokeBase = radius * 0.05f
        val discRadius = radius * 0.8f
        val discTopLeft = Offset(ringCenter.x - discRadius, ringCenter.y - discRadius)
        val discDiameter = discRadius * 2f
        val discSize = Size(discDiameter, discDiameter)
        // While running, pulse follows pulseState scaled by 0.18; for example, a state value of
        // 0.5 gives 0.09. When stopped, pulse stays at 0.1.
        val pulse = if (running) pulseState.value * 0.18f else 0.1f

        val coreColors = arrayOf(g0.v_2(g0.v_2.b(pulse, primaryColor)), Color.Transparent)
        // This first circle covers the full radius, fading from the pulse-derived colour at the
        // centre to transparent at the edge.
        drawScope.drawCircle(Brush.radialGradient(coreColors.toList(), ringCenter, radius), radius, ringCenter)

        val innerColors = arrayOf(g0.v_2(g0.N_2.d(4279246129L)), g0.v_2(g0.N_2.d(4278850338L)))
        // The gradient centre sits 0.2 radius above the gauge centre, which is 30 px for radius
        // 150. The inner disc then has radius 0.92 radius, which is 138 px.
        val innerBrush = Brush.radialGradient(
            innerColors.toList(),
            ringCenter.copy(y = ringCenter.y - 0.2f * radius),
            radius
        )
        val innerRadius = radius * 0.92f
        drawScope.drawCircle(innerBrush, innerRadius, ringCenter)

        val innerBorderColor = g0.v_2.b(0.06f, g0.v_2.d)
        val thinStroke = radius * 0.012f
        drawScope.drawCircle(g0.v_2(innerBorderColor), innerRadius, ringCenter, style = Stroke(thinStroke))

        if (running) {
            // filterIsInstance skips any list entry that is not a Particle, so a mixed list draws
            // only its particles.
            particles.filterIsInstance<Particle>().forEach { particle ->
                val phase = (ringPhaseState.value + particle.phaseOffset) % 1f
                // The particle drifts outward as phase grows. For example, orbitRadius 0.5,
                // driftSpeed 1 and phase 0.5 give (0.225 + 0.5) × 120 = 87 px for discRadius 120.
                val orbitRadius = (particle.driftSpeed * phase * 0.45f + particle.orbitRadius) * discRadius
                val particleCenter = Offset(
                    Math.cos(Math.toRadians(particle.angleDeg.toDouble())).toFloat() * orbitRadius + ringCenter.x,
                    Math.sin(Math.toRadians(particle.angleDeg.toDouble())).toFloat() * orbitRadius + ringCenter.y
                )
                drawScope.drawCircle(
                    g0.v_2(g0.v_2.b((1f - phase) * 0.6f, primaryColor)),
                    radius * particle.sizeRatio,
                    particleCenter
                )
            }
        }

        val highlight = g0.v_2.d
        // Arc angles run clockwise from three o'clock, so the track starts at 135°, lower left,
        // and ends at 405°, lower right. This leaves the bottom quarter open. The progress arc and
        // the ticks use the same start and span.
        drawScope.drawArc(
            g0.v_2(g0.v_2.b(0.07f, highlight)), 135f, 270f, false, discTopLeft, discSize,
            style = Stroke(strokeBase, cap = StrokeCap.Round)
        )

        // At progress 0.001 or below, neither the progress arc nor its end marker is drawn.
        if (progress > 0.001f) {
            val progressColors = arrayOf(g0.v_2(secondaryColor), g0.v_2(primaryColor), g0.v_2(tertiaryColor))
            // The gradient runs from the bottom-left to the top-right corner of the disc's square,
            // so the colour along the arc depends on where the arc reaches, not on progress.
            val progressBrush = Brush.linearGradient(
                progressColors.toList(),
                Offset(ringCenter.x - discRadius, ringCenter.y + discRadius),
                Offset(ringCenter.x + discRadius, ringCenter.y - discRadius),
            )

            val glowBrush = g0.v_2.b(0.25f, primaryColor)
            // For progress 0.5, the sweep is 135°, so the arc ends at 270°, straight up.
            val sweepAngle = progress * 270f
            // The glow is drawn first and wider, so the progress arc lies on top of it: 2.4 versus
            // 1.15 strokeBase, which is 18 px versus about 8.6 px for radius 150.
            drawScope.drawArc(
                g0.v_2(glowBrush), 135f, sweepAngle, false, discTopLeft, discSize,
                style = Stroke(strokeBase * 2.4f, cap = StrokeCap.Round)
            )
            drawScope.drawArc(progressBrush, 135f, sweepAngle, false, discTopLeft, discSize, 1f, Stroke(strokeBase * 1.15f, cap = StrokeCap.Round), null, BlendMode.SrcOver)

            // The marker is placed at the arc's end angle, sweepAngle + 135, on the same
            // discRadius circle as the arc, and is drawn as two circles of 1.6 and 0.6 strokeBase.
            val indicatorCenter = s0_2.offsetPoint(discRadius, sweepAngle + 135f, ringCenter)
            drawScope.drawCircle(g0.v_2(g0.v_2.b(0.35f, primaryColor)), strokeBase * 1.6f, indicatorCenter)
            drawScope.drawCircle(g0.v_2(highlight), strokeBase * 0.6f, indicatorCenter)
        }

        (0..20).forEach { tickIndex ->
            val t = tickIndex.toFloat() / 20
            val angle = t * 270f + 135f
            val major = tickIndex % 5 == 0
            // The 0.001 slack lets a tick that lies exactly at progress count as active despite
            // float rounding. Tick 0 is always active, even at progress 0.
            val active = t <= progress + 0.001f
            val start = 0.86f * discRadius
            // Ticks start at 0.86 discRadius. Major ticks reach 0.99 and minor ticks 0.94, and
            // they use thinStroke versus 0.006 radius as their width.
            val end = (if (major) 0.99f else 0.94f) * discRadius
            drawScope.drawLine(
                g0.v_2(if (active) primaryColor else g0.v_2.b(if (major) 0.45f else 0.25f, AppTheme.colorOnSurface)),
                s0_2.offsetPoint(start, angle, ringCenter),
                s0_2.offsetPoint(end, angle, ringCenter),
                if (major) thinStroke else 0.006f * radius,
                StrokeCap.Round
            )

            if (major) {
                // Labels sit at 0.7 discRadius, inside the ring of ticks.
                val labelCenter = s0_2.offsetPoint(discRadius * 0.7f, angle, ringCenter)
                // The five major ticks read 0, 30, 60, 90 and 120.
                val label = (120f * t).toInt().toString()
                val labelStyle = TextStyle(
                    color = g0.v_2(if (active) tertiaryColor else g0.v_2.b(0.7f, AppTheme.colorOnSurface)),
                    fontSize = 10.sp, fontWeight = FontWeight.Medium
                )
                // Constraints() sets no maximum width, so a label is laid out on one line at its
                // natural size.
                val constraints = Constraints()
                val text = AnnotatedString(label)
                // The measurer keeps its own cache of layouts and reuses a still valid one.
                val layout: TextLayoutResult = textMeasurer.measure(text, labelStyle, constraints = constraints)

                val labelSize = layout.size
                                val labelWidth = labelSize.width.toFloat()
                val labelHeight = labelSize.height.toFloat()
                // The origin centres the label on labelCenter. For example, a 20 × 14 px label
                // starts 10 px left of and 7 px above that point.
                val labelOrigin = Offset(
                    labelCenter.x - labelWidth / 2f,
                    labelCenter.y - labelHeight / 2f
                )
                var labelColor = Color.Unspecified.value.toLong()
                val layoutInput = layout.layoutInput
                val layoutStyle = layoutInput.style
                                val shadow = layoutStyle.shadow
                val drawContext = drawScope.drawContext
                val previousSize = drawContext.size
                // This save() is matched by restore(drawContext, previousSize) on the normal path
                // and on both throw paths.
                drawContext.canvas.save()
                val labelBrush: Brush? = try {
                    val transform = drawContext.transform
                    transform.translate(labelOrigin.x, labelOrigin.y)
                    // The clip is applied only when the layout reports visual overflow and its
                    // overflow mode is not Visible. Otherwise the label draws unclipped.
                    if (layout.hasVisualOverflow && layoutInput.overflow != TextOverflow.Visible) {
                        transform.clipRect(0f, 0f, labelWidth, labelHeight, ClipOp.Intersect)
                    }
                    layoutStyle.brush
                } catch (e: Throwable) {
                    restore(drawContext, previousSize)
                    throw e
                }
                val paragraph = layout.multiParagraph
                val decoration = layoutStyle.textDecoration
                val drawStyle = layoutStyle.drawStyle
                try {
                    // When labelColor equals 16L the colour comes from the style: its brush if
                    // the style has one, otherwise the style's color.
                    if (labelBrush != null && labelColor == 16L) {
                        // The brush path passes the style's own alpha, because Float.NaN.isNaN()
                        // is true.
                        paragraph.paint(
                            drawScope.drawContext.canvas, labelBrush,
                            if (!Float.NaN.isNaN()) Float.NaN else layoutStyle.alpha,
                            shadow, decoration, drawStyle, BlendMode.SrcOver
                        )
                    } else {
                        val canvas = drawScope.drawContext.canvas
                        if (labelColor == 16L) {
                            labelColor = layoutStyle.color.value.toLong()
                        }
                        paragraph.paint(canvas, g0.v_2(labelColor), shadow, decoration, drawStyle, BlendMode.SrcOver)
                    }
                } catch (e: Throwable) {
                    restore(drawContext, previousSize)
                    throw e
                }
                restore(drawContext, previousSize)
            }
        }

        // This shadow is drawn before the needle and hub, 2 px right of and 3 px below the centre,
        // so both cover it.
        drawScope.drawCircle(
            g0.v_2(g0.v_2.b(0.3f, Color.Black.value.toLong())), radius * 0.11f,
            ringCenter + Offset(2.0f, 3.0f)
        )

        // The rotation is clockwise about the centre and the needle is built pointing up, which is
        // arc angle 270. Adding 90 therefore makes the needle point at arc angle rotationState +
        // 360, which is the same as rotationState. For example, 135 aims it at the track's start.
        val coreSweepAngle = rotationState.value + 90f
        val needleContext = drawScope.drawContext
        val needleSize = needleContext.size
        needleContext.canvas.save()
        // For radius 150, discRadius is 120. The tip is then 108 px above the centre, the half
        // width is 4.5 px, and the tail ends 18 px below the centre.
        val needleTop = ringCenter.y - 0.9f * discRadius
        val needleHalfWidth = 0.03f * radius
        val needleBottom = 0.12f * radius + ringCenter.y
        val coreSweepPath = try {
            needleContext.transform.rotate(coreSweepAngle, ringCenter)
            androidx.compose.ui.graphics.Path()
        } catch (e: Throwable) {
            restore(needleContext, needleSize)
            throw e
        }
        val androidPath: Path = coreSweepPath.asAndroidPath()
        try {
            // The outline is a kite: tip, right shoulder at centre height, tail, left shoulder,
            // then closed back to the tip.
            androidPath.moveTo(ringCenter.x, needleTop)
            coreSweepPath.lineTo(ringCenter.x + needleHalfWidth, ringCenter.y)
            coreSweepPath.lineTo(ringCenter.x, needleBottom)
            coreSweepPath.lineTo(ringCenter.x - needleHalfWidth, ringCenter.y)
            androidPath.close()
            val needleColors = arrayOf(g0.v_2(tertiaryColor), g0.v_2(primaryColor))
            // The gradient runs from the tip down to the centre. With Brush.linearGradient's
            // default clamping, the tail below the centre keeps the end colour.
            val needleBrush = Brush.linearGradient(
                needleColors.toList(),
                Offset(ringCenter.x, needleTop),
                Offset(ringCenter.x, ringCenter.y),
            )
            drawScope.drawPath(coreSweepPath, needleBrush)
        } catch (e: Throwable) {
            restore(needleContext, needleSize)
            throw e
        }
        // On success the transform is undone here; the catch blocks use restore instead.
        needleContext.canvas.restore()
        needleContext.size = needleSize

        val coreRingColor = g0.N_2.d(4280166715L)
        val hubRadius = radius * 0.1f
        // The hub is drawn last over the needle's base. Its layers are a fill of 0.1 radius, a
        // primaryColor ring, then circles of 0.055 and 0.022 radius; for radius 150 these are 15,
        // 8.25 and 3.3 px.
        drawScope.drawCircle(g0.v_2(coreRingColor), hubRadius, ringCenter)
        drawScope.drawCircle(g0.v_2(primaryColor), hubRadius, ringCenter, style = Stroke(thinStroke))
        drawScope.drawCircle(g0.v_2(g0.N_2.d(4278850338L)), radius * 0.055f, ringCenter)
        drawScope.drawCircle(g0.v_2(tertiaryColor), radius * 0.022f, ringCenter)
    }
}

/** Undoes a canvas save and puts back the draw size, as the draw scope's transform helpers do. */
private fun restore(drawContext: DrawContext, previousSize: Size) {
    drawContext.canvas.restore()
    drawContext.size = previousSize
}
