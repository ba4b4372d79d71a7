package M

import androidx.compose.material3.darkColorScheme

/**
 * Minified name of material3's ColorDarkTokens (internal to material3): the dark scheme's default
 * colours, in packed Long form, for the slots a custom dark scheme leaves at their defaults. Read
 * from darkColorScheme(), which fills every slot from those tokens. Letters as the callers use them.
 */
object a_2 {
    private val defaults = darkColorScheme()

    @JvmField val a: Long = defaults.errorContainer.value.toLong()
    @JvmField val b: Long = defaults.inverseOnSurface.value.toLong()
    @JvmField val c: Long = defaults.inversePrimary.value.toLong()
    @JvmField val d: Long = defaults.inverseSurface.value.toLong()
    @JvmField val e: Long = defaults.onErrorContainer.value.toLong()
    @JvmField val f: Long = defaults.onSecondaryContainer.value.toLong()
    @JvmField val g: Long = defaults.onTertiary.value.toLong()
    @JvmField val h: Long = defaults.onTertiaryContainer.value.toLong()
    @JvmField val i: Long = defaults.outlineVariant.value.toLong()
    @JvmField val j: Long = defaults.scrim.value.toLong()
    @JvmField val k: Long = defaults.secondaryContainer.value.toLong()
    @JvmField val l: Long = defaults.surfaceBright.value.toLong()
    @JvmField val m: Long = defaults.surfaceContainerHigh.value.toLong()
    @JvmField val n: Long = defaults.surfaceContainerHighest.value.toLong()
    @JvmField val o: Long = defaults.surfaceContainerLow.value.toLong()
    @JvmField val p: Long = defaults.surfaceContainerLowest.value.toLong()
    @JvmField val q: Long = defaults.surfaceDim.value.toLong()
    @JvmField val r: Long = defaults.surfaceContainer.value.toLong()
    @JvmField val s: Long = defaults.tertiary.value.toLong()
    @JvmField val t: Long = defaults.tertiaryContainer.value.toLong()
}
