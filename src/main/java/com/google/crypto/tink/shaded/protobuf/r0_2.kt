package com.google.crypto.tink.shaded.protobuf

import app.vpn.formatBytes

/**
 * App state that the minified build gathered under this name.
 */
object r0_2 {
    /**
     * AmneziaWG speed sampling, kept between TunnelManager.statistics calls and reset at connect
     * and disconnect: the last rx and tx byte totals ([b], [c]), the time of that sample in epoch
     * ms ([d], 0 before the first), and the smoothed rx and tx speeds in bytes per second ([e],
     * [f]).
     */
    @JvmField
    var b: Long = 0L

    @JvmField
    var c: Long = 0L

    @JvmField
    var d: Long = 0L

    @JvmField
    var e: Long = 0L

    @JvmField
    var f: Long = 0L

    /**
     * A speed in bytes per second as text, in the units of formatBytes: 2560 gives "2,5 KB/s".
     */
    @JvmStatic
    fun c0(bytesPerSecond: Long): String = formatBytes(bytesPerSecond) + "/s"
}
