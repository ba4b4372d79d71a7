/*
 * Builds composable content lambdas for a preset picker. One lambda fills a FlowRow with a label
 * per preset, and the other fills an AnimatedVisibility with a column of titled sections. Both
 * pass the selection state and click callback down unchanged, so the caller owns selection and
 * click handling.
 */
package app.brivono

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.vpn.RegionLayout
import com.fenremex.vpn.data.BrivoNoPresetDto

/** FlowRow content: one label per preset, marked active when it matches the selection. */
@OptIn(ExperimentalLayoutApi::class)
internal fun presetLabelsContent(
    presets: List<BrivoNoPresetDto>,
    selectionState: RegionLayout,
    onPresetClick: (BrivoNoPresetDto, String) -> Unit,
): @Composable FlowRowScope.() -> Unit = {
    for (preset in presets) {
        // Each preset's active flag is worked out from selectionState when this row composes.
        val active = isPresetSelected(preset, selectionState)
        // The callback receives the preset together with that preset's own regionId.
        BrivoNoPresetLabel(preset, active, { onPresetClick(preset, preset.regionId) })
    }
}

/** AnimatedVisibility content: a column with one section per group, each followed by an 8dp gap. */
internal fun presetGroupsContent(
    groups: List<Pair<String, List<BrivoNoPresetDto>>>,
    selectionState: RegionLayout,
    onPresetClick: (BrivoNoPresetDto, String) -> Unit,
): @Composable AnimatedVisibilityScope.() -> Unit = {
    Column {
        // Groups render in list order. The Spacer follows every group, including the last, so the
        // column ends with an 8dp gap.
        for ((title, items) in groups) {
            BrivoNoSection(title, items, selectionState, onPresetClick)
            Spacer(Modifier.height(8.dp))
        }
    }
}
