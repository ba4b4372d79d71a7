package l1

import java.nio.ByteBuffer

/**
 * The emoji metadata list (emoji2's flatbuffer MetadataList) under its minified name: the buffer
 * and the root table's position, vtable start and vtable size. The library's class is in emoji2's
 * libs/repackaged.jar, which is not on the class path, so the reader keeps this holder.
 */
class b_2 {
    /** The buffer the table is read from (Table.bb). */
    @JvmField
    var i: ByteBuffer? = null

    /** The root table's position (Table.bb_pos). */
    @JvmField
    var f: Int = 0

    /** Start of the root table's vtable (Table.vtable_start). */
    @JvmField
    var g: Int = 0

    /** Size of the root table's vtable (Table.vtable_size). */
    @JvmField
    var h: Int = 0
}
