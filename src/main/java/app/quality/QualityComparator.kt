package app.quality

import app.brivono.regionIndex
import com.fenremex.vpn.data.BrivoNoPresetDto

/**
 * Orders the presets of one service group; kind 2 (the only kind callers use) puts them in region
 * order (regionIndex: China, Asia, Europe, USA, then any other region).
 */
internal class QualityComparator(private val kind: Int) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int =
        compareValues(regionIndex((a as BrivoNoPresetDto).regionId), regionIndex((b as BrivoNoPresetDto).regionId))
}
