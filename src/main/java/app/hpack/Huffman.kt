package app.hpack

/*
 * Shim: the Huffman code table (okhttp3.internal.http2.Huffman's CODES and CODE_BIT_COUNTS) under
 * the names HpackEncoder reads it by. Private to OkHttp, so reached by reflection.
 */
internal object Huffman {
    val codes: IntArray = okhttp3.internal.http2.Huffman::class.java.getDeclaredField("CODES")
        .apply { isAccessible = true }
        .get(null) as IntArray

    val codeLengths: ByteArray = okhttp3.internal.http2.Huffman::class.java.getDeclaredField("CODE_BIT_COUNTS")
        .apply { isAccessible = true }
        .get(null) as ByteArray
}
