package app.vpn.ui

import A.n0_2
import N.R0_2
import android.graphics.Path
import app.vpn.theme.AppColors
import com.google.crypto.tink.shaded.protobuf.f0_2
import com.google.crypto.tink.shaded.protobuf.s0_2
import kotlin.math.ceil

/**
 * Draws the dial in painter's order: glow and discs, particles, track, progress arc, ticks with
 * labels, needle shadow, needle, hub. Later draws cover earlier ones.
 */
internal class CircleProgressDrawer(
    @JvmField val primaryColor: Long,
    @JvmField val running: Boolean,
    @JvmField val particles: List<ParticleState>,
    @JvmField val progress: Float,
    @JvmField val secondaryColor: Long,
    @JvmField val tertiaryColor: Long,
    @JvmField val pulseState: q.G,
    @JvmField val ringPhaseState: q.G,
    @JvmField val textMeasurer: H0.I_2,
    @JvmField val rotationState: R0_2,
) : (i0.d_2) -> Unit {
    override fun invoke(drawScope: i0.d_2) {
        val ringCenter = drawScope.C()
        // Half of f0.f_2.c of the draw size. For 300 px that gives radius 150, strokeBase 7.5 and
        // discRadius 120.
        val radius = f0.f_2.c(drawScope.e()) / 2f
        val strokeBase = radius * 0.05f
        val discRadius = radius * 0.8f
        val discTopLeft = f0_2.v(f0.c_2.d(ringCenter) - discRadius, f0.c_2.e(ringCenter) - discRadius)
        val discDiameter = discRadius * 2f
        val discSize = d0.a_2.p(discDiameter, discDiameter)
        // While running the pulse value times 0.18 is the core alpha; when idle the alpha is fixed
        // at 0.1.
        val pulse = if (running) (pulseState.i.getValue() as Number).toFloat() * 0.18f else 0.1f

        val coreColors = arrayOf(g0.v_2(g0.v_2.b(pulse, primaryColor)), g0.v_2(g0.v_2.g))
        i0.d_2.n(drawScope, k2.e_2.t(w3.m_2.r0(coreColors), ringCenter, radius, 8), radius, ringCenter, null, 120)

        val innerColors = arrayOf(g0.v_2(g0.N_2.d(4279246129L)), g0.v_2(g0.N_2.d(4278850338L)))
        val innerBrush = k2.e_2.t(
            w3.m_2.r0(innerColors),
            f0.c_2.a(ringCenter, f0.c_2.e(ringCenter) - 0.2f * radius, 1),
            radius,
            8
        )
        val innerRadius = radius * 0.92f
        i0.d_2.n(drawScope, innerBrush, innerRadius, ringCenter, null, 120)

        val innerBorderColor = g0.v_2.b(0.06f, g0.v_2.d)
        val thinStroke = radius * 0.012f
        i0.d_2.Z(drawScope, innerBorderColor, innerRadius, ringCenter, i0.h_2(thinStroke, 0f, 0, 0, 30), 104)

        if (running) {
            particles.forEach { particle ->
                val phase = ((ringPhaseState.i.getValue() as Number).toFloat() + particle.phaseOffset) % 1f
                // As the phase goes from 0 to 1 the particle moves out from baseDistance to
                // baseDistance + 0.45*spread, in units of discRadius. Its alpha (1 - phase)*0.6
                // fades to 0 at the far end.
                val orbitRadius = (particle.spread * phase * 0.45f + particle.baseDistance) * discRadius
                val particleCenter = f0_2.v(
                    Math.cos(Math.toRadians(particle.angle)).toFloat() * orbitRadius + f0.c_2.d(ringCenter),
                    Math.sin(Math.toRadians(particle.angle)).toFloat() * orbitRadius + f0.c_2.e(ringCenter)
                )
                i0.d_2.Z(
                    drawScope,
                    g0.v_2.b((1f - phase) * 0.6f, primaryColor),
                    radius * particle.size,
                    particleCenter,
                    null,
                    120
                )
            }
        }

        val highlight = g0.v_2.d
        // The track starts at 135° and sweeps 270°, clockwise from the positive x axis. That
        // leaves a 90° gap centred at the bottom.
        i0.d_2.n0(
            drawScope, g0.v_2.b(0.07f, highlight), 135f, 270f, discTopLeft, discSize, 0f,
            i0.h_2(strokeBase, 0f, 1, 0, 26), 832
        )

        // Progress at or below 0.001 draws no arc and no indicator.
        if (progress > 0.001f) {
            val progressColors = arrayOf(g0.v_2(secondaryColor), g0.v_2(primaryColor), g0.v_2(tertiaryColor))
            val progressBrush = g0.E_2(
                w3.m_2.r0(progressColors),
                f0_2.v(f0.c_2.d(ringCenter) - discRadius, f0.c_2.e(ringCenter) + discRadius),
                f0_2.v(f0.c_2.d(ringCenter) + discRadius, f0.c_2.e(ringCenter) - discRadius),
                0
            )

            val glowBrush = g0.v_2.b(0.25f, primaryColor)
            // For example, progress 0.5 sweeps 135°. The indicator then sits at 270°, straight up.
            val sweepAngle = progress * 270f
            // The wide translucent glow goes down first, so the narrower gradient arc lies on top
            // of it.
            i0.d_2.n0(
                drawScope, glowBrush, 135f, sweepAngle, discTopLeft, discSize, 0f,
                i0.h_2(strokeBase * 2.4f, 0f, 1, 0, 26), 832
            )
            drawScope.O(progressBrush, sweepAngle, discTopLeft, discSize, 1f, i0.h_2(strokeBase * 1.15f, 0f, 1, 0, 26), null, 3)

            val indicatorCenter = s0_2.Q(discRadius, sweepAngle + 135f, ringCenter)
            i0.d_2.Z(drawScope, g0.v_2.b(0.35f, primaryColor), strokeBase * 1.6f, indicatorCenter, null, 120)
            i0.d_2.Z(drawScope, highlight, strokeBase * 0.6f, indicatorCenter, null, 120)
        }

        (0..20).forEach { tickIndex ->
            val t = tickIndex.toFloat() / 20
            val angle = t * 270f + 135f
            val major = tickIndex % 5 == 0
            // The 0.001 slack keeps a tick exactly at the progress value lit despite float error.
            val active = t <= progress + 0.001f
            val start = 0.86f * discRadius
            val end = (if (major) 0.99f else 0.94f) * discRadius
            i0.d_2.s(
                drawScope,
                if (active) primaryColor else g0.v_2.b(if (major) 0.45f else 0.25f, AppColors.textMuted),
                s0_2.Q(start, angle, ringCenter),
                s0_2.Q(end, angle, ringCenter),
                if (major) thinStroke else 0.006f * radius,
                1,
                480
            )

            if (major) {
                val labelCenter = s0_2.Q(discRadius * 0.7f, angle, ringCenter)
                // The major labels read 0, 30, 60, 90 and 120 for t of 0, 0.25, 0.5, 0.75 and 1.
                val label = (120f * t).toInt().toString()
                val labelStyle = H0.K_2(
                    if (active) tertiaryColor else g0.v_2.b(0.7f, AppColors.textMuted),
                    a.a_2.o(10), M0.k_2.i, 0L, 0, 0L, 16777208
                )
                val constraints = K3.a_2.b(0, 0, 15)
                val layoutDirection = textMeasurer.c
                val text = H0.f_2(6, label, null)
                val spans = w3.t_2.f
                val density = textMeasurer.b
                val fontFamilyResolver = textMeasurer.a
                val input = H0.F(
                    text, labelStyle, spans, Int.MAX_VALUE, true, 1, density, layoutDirection,
                    fontFamilyResolver, constraints
                )

                // Reuse a cached layout when the measurer has one that is still valid
                val cache = textMeasurer.d
                // A hit is rejected when hit.b.a.b() is true, and a new layout is built and
                // stored.
                val cached: H0.G? = if (cache != null) {
                    val hit = (cache.f as L0.b_2).b(H0.i_2(input)) as H0.G?
                    if (hit == null || hit.b.a.b()) null else hit
                } else {
                    null
                }
                val layout: H0.G
                if (cached != null) {
                    val paragraph = cached.b
                    val size = K3.a_2.t(constraints, K3.a_2.d(ceil(paragraph.d).toInt(), ceil(paragraph.e).toInt()))
                    layout = H0.G(input, paragraph, size)
                } else {
                    val resolvedStyle = t4.d_2.z(labelStyle, layoutDirection)
                    val intrinsics = D1.b_2(text, resolvedStyle, spans, density, fontFamilyResolver)
                    val minWidth = T0.a_2.j(constraints)
                    var maxWidth = if (T0.a_2.d(constraints)) T0.a_2.h(constraints) else Int.MAX_VALUE
                    if (minWidth != maxWidth) {
                        maxWidth = x2.a_2.h(ceil(intrinsics.c()).toInt(), minWidth, maxWidth)
                    }
                    val maxHeight = T0.a_2.g(constraints)
                    val paragraphMinWidth = Math.min(0, 262142)
                    // The width is capped at 262142 unless it is unbounded (Int.MAX_VALUE).
                    val paragraphMaxWidth = if (maxWidth == Int.MAX_VALUE) Int.MAX_VALUE else Math.min(maxWidth, 262142)
                    val heightLimit = K3.a_2.o(if (paragraphMaxWidth == Int.MAX_VALUE) paragraphMinWidth else paragraphMaxWidth)
                    val paragraphMaxHeight = if (maxHeight != Int.MAX_VALUE) Math.min(heightLimit, maxHeight) else Int.MAX_VALUE
                    val paragraphConstraints = K3.a_2.a(
                        paragraphMinWidth, paragraphMaxWidth, Math.min(heightLimit, 0), paragraphMaxHeight
                    )
                    val ellipsis = q0.c_2.r(1, 2)
                    val paragraph = H0.o_2(intrinsics, paragraphConstraints, Int.MAX_VALUE, ellipsis)
                    val size = K3.a_2.t(constraints, K3.a_2.d(ceil(paragraph.d).toInt(), ceil(paragraph.e).toInt()))
                    layout = H0.G(input, paragraph, size)
                    if (cache != null) {
                        (cache.f as L0.b_2).e(H0.i_2(input), layout)
                    }
                }

                val labelSize = layout.c
                // The size is packed with the width in the high 32 bits and the height in the low
                // 32 bits.
                val labelWidth = (labelSize shr 32).toInt().toFloat()
                val labelHeight = (labelSize and 0xffffffffL).toInt().toFloat()
                // Offsets by half the size so the label is centred on labelCenter.
                val labelOrigin = f0_2.v(
                    f0.c_2.d(labelCenter) - labelWidth / 2f,
                    f0.c_2.e(labelCenter) - labelHeight / 2f
                )
                var labelColor = g0.v_2.h
                val layoutInput = layout.a
                val layoutStyle = layoutInput.b
                val spanStyle = layoutStyle.a
                val shadow = spanStyle.n
                val drawContext = drawScope.g0()
                val previousSize = drawContext.t()
                // This f() is matched by m1.a_2.o(drawContext, previousSize) on the normal path
                // and on both throw paths.
                drawContext.l().f()
                val labelBrush: g0.q_2? = try {
                    val transform = drawContext.g as n0_2
                    transform.A(f0.c_2.d(labelOrigin), f0.c_2.e(labelOrigin))
                    if (layout.d() && !q0.c_2.r(layoutInput.f, 3)) {
                        transform.g(0f, 0f, labelWidth, labelHeight, 1)
                    }
                    spanStyle.a.c()
                } catch (e: Throwable) {
                    m1.a_2.o(drawContext, previousSize)
                    throw e
                }
                val paragraph = layout.b
                val decoration = spanStyle.m
                val drawStyle = spanStyle.p
                try {
                    // When labelColor equals 16L the colour comes from the style: its brush if
                    // spanStyle.a.c() returns one, otherwise layoutStyle.b().
                    if (labelBrush != null && labelColor == 16L) {
                        paragraph.h(
                            drawScope.g0().l(), labelBrush,
                            if (!Float.NaN.isNaN()) Float.NaN else spanStyle.a.a(),
                            shadow, decoration, drawStyle, 3
                        )
                    } else {
                        val canvas = drawScope.g0().l()
                        if (labelColor == 16L) {
                            labelColor = layoutStyle.b()
                        }
                        paragraph.g(canvas, a.a_2.x(Float.NaN, labelColor), shadow, decoration, drawStyle, 3)
                    }
                } catch (e: Throwable) {
                    m1.a_2.o(drawContext, previousSize)
                    throw e
                }
                m1.a_2.o(drawContext, previousSize)
            }
        }

        // The dark disc, offset by (2, 3), is drawn before the needle so it shows as a shadow
        // beneath it.
        i0.d_2.Z(
            drawScope, g0.v_2.b(0.3f, g0.v_2.b), radius * 0.11f,
            f0.c_2.h(ringCenter, f0_2.v(2.0f, 3.0f)), null, 120
        )

        // The needle is rotated by the rotation value plus 90° about ringCenter.
        val coreSweepAngle = (rotationState.getValue() as Number).toFloat() + 90f
        val needleContext = drawScope.g0()
        val needleSize = needleContext.t()
        needleContext.l().f()
        // A kite-shaped needle. With radius 150 its tip is 108 above centre, its tail 18 below,
        // and its half-width 4.5.
        val needleTop = f0.c_2.e(ringCenter) - 0.9f * discRadius
        val needleHalfWidth = 0.03f * radius
        val needleBottom = 0.12f * radius + f0.c_2.e(ringCenter)
        val coreSweepPath = try {
            (needleContext.g as n0_2).w(coreSweepAngle, ringCenter)
            g0.N_2.h()
        } catch (e: Throwable) {
            m1.a_2.o(needleContext, needleSize)
            throw e
        }
        val androidPath: Path = coreSweepPath.a
        try {
            androidPath.moveTo(f0.c_2.d(ringCenter), needleTop)
            coreSweepPath.d(f0.c_2.d(ringCenter) + needleHalfWidth, f0.c_2.e(ringCenter))
            coreSweepPath.d(f0.c_2.d(ringCenter), needleBottom)
            coreSweepPath.d(f0.c_2.d(ringCenter) - needleHalfWidth, f0.c_2.e(ringCenter))
            androidPath.close()
            val needleColors = arrayOf(g0.v_2(tertiaryColor), g0.v_2(primaryColor))
            val needleBrush = g0.E_2(
                w3.m_2.r0(needleColors),
                f0_2.v(f0.c_2.d(ringCenter), needleTop),
                f0_2.v(f0.c_2.d(ringCenter), f0.c_2.e(ringCenter)),
                0
            )
            i0.d_2.N(drawScope, coreSweepPath, needleBrush, 0f, null, 60)
        } catch (e: Throwable) {
            m1.a_2.o(needleContext, needleSize)
            throw e
        }
        // On success the transform is undone here; the catch blocks use m1.a_2.o instead.
        needleContext.l().a()
        needleContext.I(needleSize)

        // The hub layers a fill, an outline and two smaller dots. It is drawn last so it covers
        // the needle's base.
        val coreRingColor = g0.N_2.d(4280166715L)
        val hubRadius = radius * 0.1f
        i0.d_2.Z(drawScope, coreRingColor, hubRadius, ringCenter, null, 120)
        i0.d_2.Z(drawScope, primaryColor, hubRadius, ringCenter, i0.h_2(thinStroke, 0f, 0, 0, 30), 104)
        i0.d_2.Z(drawScope, g0.N_2.d(4278850338L), radius * 0.055f, ringCenter, null, 120)
        i0.d_2.Z(drawScope, tertiaryColor, radius * 0.022f, ringCenter, null, 120)
    }
}
