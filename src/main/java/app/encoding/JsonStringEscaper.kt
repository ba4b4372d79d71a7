/*
 * Writes a string as a quoted JSON string literal, escaping quotes, backslashes and control
 * characters through lookup tables indexed by character code. appendQuoted scans the string once,
 * copies unescaped runs in bulk and inserts the table's replacement at each character that needs
 * one.
 */
package app.encoding

object JsonStringEscaper {

    fun appendQuoted(builder: StringBuilder, value: String) {
        builder.append('"')
        var segmentStart = 0
        for (index in value.indices) {
            // getOrNull returns null for codes 93 and above, so those characters pass through
            // unchanged.
            val replacement = escapes.getOrNull(value[index].code)
            if (replacement != null) {
                // This flushes the run before the escaped character. For a"b, index 1 appends a
                // and then the escaped quote, sets segmentStart to 2, and b is copied after the
                // loop.
                builder.append(value, segmentStart, index)
                builder.append(replacement)
                segmentStart = index + 1
            }
        }
        // With no escapes found, the whole string is appended in one call.
        if (segmentStart == 0) {
            builder.append(value)
        } else {
            builder.append(value, segmentStart, value.length)
        }
        builder.append('"')
    }

    // Escape sequence per character code, null where no escaping is needed
    val escapes = Array(93) { index ->
        when (index.toChar()) {
            '"' -> "\\\""
            '\\' -> "\\\\"
            '\t' -> "\\t"
            '\b' -> "\\b"
            '\n' -> "\\n"
            '\r' -> "\\r"
            '\u000C' -> "\\f"
            in '\u0000'..'\u001F' -> "\\u" +
                hexDigit(index shr 12) +
                hexDigit(index shr 8) +
                hexDigit(index shr 4) +
                hexDigit(index)
            else -> null
        }
    }

    // Per character code: the short escape letter, 1 for a \u escape, 0 for none
    val escapeFlags = ByteArray(93) { index ->
        val char = index.toChar()
        // The short-form characters are tested first because tab, backspace, newline, carriage
        // return and form feed also fall in the control range tested last.
        when {
            char == '"' -> '"'.code.toByte()
            char == '\\' -> '\\'.code.toByte()
            char == '\t' -> 't'.code.toByte()
            char == '\b' -> 'b'.code.toByte()
            char == '\n' -> 'n'.code.toByte()
            char == '\r' -> 'r'.code.toByte()
            char == '\u000C' -> 'f'.code.toByte()
            // The remaining control codes get 1, which marks the six-character backslash-u escape.
            char in '\u0000'..'\u001F' -> 1
            else -> 0
        }
    }

    /**
     * Returns the lowercase hex digit of the low four bits, so 0x1B gives b.
     */
    fun hexDigit(value: Int): Char {
        val digit = value and 0xF
        return if (digit < 10) ('0'.code + digit).toChar() else ('a'.code + digit - 10).toChar()
    }
}
