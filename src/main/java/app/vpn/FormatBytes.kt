/*
 * Formats a byte count with 1024-based units up to TB; zero or negative counts give "0 B", plain
 * bytes have no decimals.
 */
package app.vpn

import java.util.Locale

fun formatBytes(b: Long): String {
    if (b <= 0) return "0 B"
    val units = arrayOf("B", "KB", "MB", "GB", "TB")
    // For 1536, the log base 1024 is about 1.06, so digits is 1, value 1.5, printed "1,5 KB" under
    // Locale.ITALY.
    val digitGroups = (Math.log(b.toDouble()) / Math.log(1024.0)).toInt()
    val digits = digitGroups.coerceIn(0, units.lastIndex)
    val value = b / Math.pow(1024.0, digits.toDouble())
    return if (digits == 0) {
        "$b B"
    } else {
        String.format(Locale.ITALY, "%.1f %s", value, units[digits])
    }
}
