/*
 * Serializes header lists into HPACK-style bytes in out, keeping a dynamic table of sent headers
 * so that repeats shrink to an index. writeHeaders drives the work: after any pending table size
 * update, it looks each header up in the static and dynamic tables. It then writes a full index,
 * an indexed name with a literal value, or a literal name and value. Strings go through
 * writeByteString and integers through writeInt, and insertIntoDynamicTable stores indexed
 * literals, evicting through evictEntries.
 */
package app.hpack

import okhttp3.internal.http2.Header
import okhttp3.internal.http2.Hpack
import okio.Buffer
import okio.ByteString
import java.util.Arrays

/**
 * Encodes header fields.
 */
internal class HpackEncoder(
    val out: Buffer,
) {
    /**
     * Sum of hpackSize over the live entries; insertion evicts first, so it stays within
     * maxTableSize.
     */
    var dynamicTableByteCount = 0
    var pendingTableSizeUpdate = false
    var smallestTableSizeSeen = Integer.MAX_VALUE
    var maxTableSize = 4096

    val useHuffman = true

    var headerCount = 0

    // Last slot of the initial dynamic table; entries are filled from the end.
    var nextHeaderIndex = 7
    /**
     * Live entries fill the slots from nextHeaderIndex + 1 through the last one, newest first and
     * oldest last, so eviction works from the end.
     */
    var dynamicTable: Array<Header?> = arrayOfNulls(8)

    /**
     * Frees at least eviction bytes by dropping the oldest entries, then slides the survivors to
     * the array end. Example: with size 8 and entries at 5, 6 and 7, dropping slot 7 moves 5 and 6
     * to 6 and 7, nulls slot 5 and sets nextHeaderIndex to 5.
     */
    fun evictEntries(eviction: Int) {
        var bytesToEvict = eviction
        if (bytesToEvict > 0) {
            var removedHeaderCount = 0
            val firstIndex = dynamicTable.size - 1
            var index = firstIndex
            while (true) {
                if (index < nextHeaderIndex) {
                    break
                }
                if (bytesToEvict <= 0) {
                    break
                }
                val h = dynamicTable[index]!!
                bytesToEvict -= h.hpackSize
                val h2 = dynamicTable[index]!!
                dynamicTableByteCount -= h2.hpackSize
                headerCount--
                removedHeaderCount++
                index--
            }
            val src = dynamicTable
            val destPos = nextHeaderIndex + 1
            System.arraycopy(src, destPos, dynamicTable, destPos + removedHeaderCount, headerCount)
            val fill = dynamicTable
            Arrays.fill(fill, nextHeaderIndex + 1, nextHeaderIndex + 1 + removedHeaderCount, null)
            nextHeaderIndex += removedHeaderCount
        }
    }

    fun insertIntoDynamicTable(entry: Header) {
        val delta = entry.hpackSize

        // An entry larger than the whole table empties the table and is not stored.
        if (delta > maxTableSize) {
            val i = 0
            val length = dynamicTable.size
            dynamicTable.fill(null, i, length)
            nextHeaderIndex = dynamicTable.size - 1
            headerCount = 0
            dynamicTableByteCount = 0
            return
        }
        // Bytes over the limit once the entry is added; zero or less evicts nothing, and because
        // delta fits within maxTableSize this never exceeds dynamicTableByteCount.
        val bytesToEvict = dynamicTableByteCount + delta - maxTableSize
        evictEntries(bytesToEvict)

        // A full table doubles, and the old entries move to the upper half: 8 full slots become
        // 16, with entries at 8 to 15 and nextHeaderIndex at 7.
        if (headerCount + 1 > dynamicTable.size) {
            val doubled = arrayOfNulls<Header>(dynamicTable.size * 2)
            val src = dynamicTable
            System.arraycopy(src, 0, doubled, dynamicTable.size, dynamicTable.size)
            nextHeaderIndex = dynamicTable.size - 1
            dynamicTable = doubled
        }
        val i2 = nextHeaderIndex--
        dynamicTable[i2] = entry
        headerCount++
        dynamicTableByteCount += delta
    }

    /**
     * Writes a string behind a 7-bit length prefix and uses Huffman coding only when it is
     * strictly shorter than the raw bytes.
     */
    fun writeByteString(data: ByteString) {
        if (useHuffman) {
            var huffmanBitCount = 0L
            for (i in 0 until data.size) {
                huffmanBitCount += Huffman.codeLengths[data[i].toInt() and 0xff].toLong()
            }
            val huffmanBytesNeeded = ((huffmanBitCount + 7) shr 3).toInt()
            if (huffmanBytesNeeded < data.size) {
                val huffmanBuffer = Buffer()
                var accumulator = 0L
                var accumulatorBitCount = 0
                for (i in 0 until data.size) {
                    val symbol = data[i].toInt() and 0xff
                    val code = Huffman.codes[symbol]
                    val codeBitCount = Huffman.codeLengths[symbol].toInt()
                    accumulator = (accumulator shl codeBitCount) or code.toLong()
                    accumulatorBitCount += codeBitCount
                    while (accumulatorBitCount >= 8) {
                        accumulatorBitCount -= 8
                        huffmanBuffer.writeByte((accumulator shr accumulatorBitCount).toInt())
                    }
                }
                // With 3 bits left, 255 ushr 3 supplies five low one bits, and the shift moves the
                // 3 pending bits to the top.
                if (accumulatorBitCount > 0) {
                    // Pad the last byte with 1 bits.
                    huffmanBuffer.writeByte(((255L ushr accumulatorBitCount) or (accumulator shl (8 - accumulatorBitCount))).toInt())
                }
                val huffmanBytes = huffmanBuffer.readByteString(huffmanBuffer.size)
                // The 128 flag marks the length as Huffman coded; the raw path below writes flag 0
                // instead.
                writeInt(huffmanBytes.size, 127, 128)
                out.write(huffmanBytes)
                return
            }
        }
        writeInt(data.size, 127, 0)
        out.write(data)
    }

    fun writeHeaders(headerBlock: ArrayList<Header>) {
        // A smaller intermediate size goes out before maxTableSize, each as a 5-bit prefixed
        // integer under flag 32.
        if (pendingTableSizeUpdate) {
            if (smallestTableSizeSeen < maxTableSize) {
                writeInt(smallestTableSizeSeen, 31, 32)
            }
            pendingTableSizeUpdate = false
            smallestTableSizeSeen = Integer.MAX_VALUE
            writeInt(maxTableSize, 31, 32)
        }

        val headerBlockSize = headerBlock.size
        for (i in 0 until headerBlockSize) {
            val header = headerBlock[i]
            val name = header.name.toAsciiLowercase()
            val value = header.value
            var headerIndex = -1
            var headerNameIndex = -1

            val staticIndex = Hpack.NAME_TO_FIRST_INDEX.get(name)
            if (staticIndex != null) {
                headerNameIndex = staticIndex + 1
                // Static values are matched only for 1-based name indexes 2 to 7, against the
                // name's first slot and the slot after it. For example, a first slot of 0-based 1
                // gives name index 2, and a value equal to slot 2 gives full index 3.
                if (2 <= headerNameIndex && headerNameIndex < 8) {
                    if (Hpack.STATIC_HEADER_TABLE[staticIndex].value == value) {
                        headerIndex = staticIndex + 1
                    } else if (Hpack.STATIC_HEADER_TABLE[staticIndex + 1].value == value) {
                        headerIndex = staticIndex + 2
                    }
                }
            }
            if (headerIndex == -1) {
                // Scans newest first; slot j maps to the static size plus (j - nextHeaderIndex),
                // so the newest entry gets the static size plus 1.
                var j = nextHeaderIndex + 1
                val length = dynamicTable.size
                while (j < length) {
                    if (dynamicTable[j]!!.name == name) {
                        if (dynamicTable[j]!!.value == value) {
                            headerIndex = Hpack.STATIC_HEADER_TABLE.size + (j - nextHeaderIndex)
                            break
                        } else if (headerNameIndex == -1) {
                            headerNameIndex = Hpack.STATIC_HEADER_TABLE.size + (j - nextHeaderIndex)
                        }
                    }
                    j++
                }
            }
            if (headerIndex != -1) {
                writeInt(headerIndex, 127, 128)
            } else if (headerNameIndex == -1) {
                out.writeByte(64)
                writeByteString(name)
                writeByteString(value)
                insertIntoDynamicTable(header)
            } else {
                // Pseudo-headers other than TARGET_AUTHORITY use a 4-bit name index and are
                // never added to the table.
                val shouldNotBeIndexed = name.startsWith(Header.PSEUDO_PREFIX) && Header.TARGET_AUTHORITY != name
                if (shouldNotBeIndexed) {
                    writeInt(headerNameIndex, 15, 0)
                    writeByteString(value)
                } else {
                    writeInt(headerNameIndex, 63, 64)
                    writeByteString(value)
                    insertIntoDynamicTable(header)
                }
            }
        }
    }

    /**
     * Writes value with a prefix whose all-ones value is prefixMask, under the flag bits. The
     * remainder follows in 7-bit groups, lowest first, with 128 as the continuation flag. Example:
     * 1337 with mask 31 writes 31, then 154 and 10.
     */
    fun writeInt(value: Int, prefixMask: Int, bits: Int) {
        if (value < prefixMask) {
            out.writeByte(bits or value)
            return
        }
        out.writeByte(bits or prefixMask)
        var value2 = value - prefixMask
        while (value2 >= 128) {
            out.writeByte(128 or (value2 and 127))
            value2 = value2 ushr 7
        }
        out.writeByte(value2)
    }
}
