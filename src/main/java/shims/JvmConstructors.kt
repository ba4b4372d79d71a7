package shims

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Typography
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

/**
 * Constructors of Compose classes taking colours and text units, called from Java with those values
 * in their packed Long form (as ColorKt.Color and TextUnitKt.getSp return them). Java cannot call
 * these constructors itself: with value-class parameters they compile to synthetic ones.
 */
object JvmConstructors {
    private fun color(packed: Long) = Color(packed.toULong())

    /** A TextUnit from its packed form: the unit type in bits 32 to 39, the float in the low word. */
    private fun textUnit(packed: Long): TextUnit {
        val value = Float.fromBits(packed.toInt())
        return when (packed and 0xFF00000000L) {
            0x100000000L -> value.sp
            0x200000000L -> value.em
            else -> TextUnit.Unspecified
        }
    }

    /** ColorScheme's 36 colours in constructor order, primary to surfaceDim. */
    @JvmStatic
    fun colorScheme(
        primary: Long, onPrimary: Long, primaryContainer: Long, onPrimaryContainer: Long, inversePrimary: Long,
        secondary: Long, onSecondary: Long, secondaryContainer: Long, onSecondaryContainer: Long,
        tertiary: Long, onTertiary: Long, tertiaryContainer: Long, onTertiaryContainer: Long,
        background: Long, onBackground: Long, surface: Long, onSurface: Long, surfaceVariant: Long,
        onSurfaceVariant: Long, surfaceTint: Long, inverseSurface: Long, inverseOnSurface: Long,
        error: Long, onError: Long, errorContainer: Long, onErrorContainer: Long, outline: Long,
        outlineVariant: Long, scrim: Long, surfaceBright: Long, surfaceContainer: Long,
        surfaceContainerHigh: Long, surfaceContainerHighest: Long, surfaceContainerLow: Long,
        surfaceContainerLowest: Long, surfaceDim: Long,
    ): ColorScheme = ColorScheme(
        color(primary), color(onPrimary), color(primaryContainer), color(onPrimaryContainer), color(inversePrimary),
        color(secondary), color(onSecondary), color(secondaryContainer), color(onSecondaryContainer),
        color(tertiary), color(onTertiary), color(tertiaryContainer), color(onTertiaryContainer),
        color(background), color(onBackground), color(surface), color(onSurface), color(surfaceVariant),
        color(onSurfaceVariant), color(surfaceTint), color(inverseSurface), color(inverseOnSurface),
        color(error), color(onError), color(errorContainer), color(onErrorContainer), color(outline),
        color(outlineVariant), color(scrim), color(surfaceBright), color(surfaceContainer),
        color(surfaceContainerHigh), color(surfaceContainerHighest), color(surfaceContainerLow),
        color(surfaceContainerLowest), color(surfaceDim),
    )

    /**
     * TextStyle(color, fontSize, fontWeight, letterSpacing, textAlign, lineHeight) as its callers
     * pass it; a set defaults bit (by TextStyle's parameter index: 0, 1, 2, 7, 15, 17) leaves that
     * parameter at its default. Every caller leaves textAlign (bit 15) at its default.
     */
    @JvmStatic
    fun textStyle(
        color: Long,
        fontSize: Long,
        fontWeight: FontWeight?,
        letterSpacing: Long,
        textAlign: Int,
        lineHeight: Long,
        defaults: Int,
    ): TextStyle = TextStyle(
        color = if (defaults and 1 != 0) Color.Unspecified else color(color),
        fontSize = if (defaults and 2 != 0) TextUnit.Unspecified else textUnit(fontSize),
        fontWeight = if (defaults and 4 != 0) null else fontWeight,
        letterSpacing = if (defaults and (1 shl 7) != 0) TextUnit.Unspecified else textUnit(letterSpacing),
        lineHeight = if (defaults and (1 shl 17) != 0) TextUnit.Unspecified else textUnit(lineHeight),
    )

    /**
     * Typography with eight of its fifteen styles given; a set defaults bit (by Typography's
     * parameter index) keeps material3's default for that style.
     */
    @JvmStatic
    fun typography(
        headlineLarge: TextStyle,
        headlineMedium: TextStyle,
        titleLarge: TextStyle,
        titleMedium: TextStyle,
        bodyLarge: TextStyle,
        bodyMedium: TextStyle,
        bodySmall: TextStyle,
        labelLarge: TextStyle,
        defaults: Int,
    ): Typography {
        val base = Typography()
        fun pick(index: Int, given: TextStyle, default: TextStyle) = if (defaults and (1 shl index) != 0) default else given
        return base.copy(
            headlineLarge = pick(3, headlineLarge, base.headlineLarge),
            headlineMedium = pick(4, headlineMedium, base.headlineMedium),
            titleLarge = pick(6, titleLarge, base.titleLarge),
            titleMedium = pick(7, titleMedium, base.titleMedium),
            bodyLarge = pick(9, bodyLarge, base.bodyLarge),
            bodyMedium = pick(10, bodyMedium, base.bodyMedium),
            bodySmall = pick(11, bodySmall, base.bodySmall),
            labelLarge = pick(12, labelLarge, base.labelLarge),
        )
    }
}
