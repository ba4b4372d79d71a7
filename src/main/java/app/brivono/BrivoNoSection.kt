/*
 * Draws the preset picker's service groups: each group has a circular glyph badge and a display
 * name taken from brandSpecFor(title), then its presets as pill labels that wrap across lines.
 * isPresetSelected marks a pill active only when the current RegionLayout is a ServiceShortcut
 * whose serviceId and regionId both equal the preset's, so every other layout leaves all pills
 * inactive. BrivoNoSection passes its items, selection and click callback straight to
 * presetLabelsContent, which builds the row's content. BrivoNoPresetLabel draws a single pill and
 * forwards its tap to onClick.
 */
package app.brivono

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.vpn.RegionLayout
import app.vpn.ServiceShortcut
import app.widgets.themeColor
import com.fenremex.vpn.data.BrivoNoPresetDto
import ui.theme.AppTheme

/** A preset is active when the selection is the service shortcut for its service and region. */
internal fun isPresetSelected(preset: BrivoNoPresetDto, selectionState: RegionLayout): Boolean =
    selectionState is ServiceShortcut &&
        selectionState.serviceId == preset.serviceId &&
        selectionState.regionId == preset.regionId

/** One preset as a pill: [text] (by default region flag and region name), accent-bordered when active. */
@Composable
internal fun BrivoNoPresetLabel(
    preset: BrivoNoPresetDto,
    active: Boolean,
    onClick: () -> Unit,
    text: String = regionFlag(preset.regionId) + " " + stringResource(regionLabelRes(preset.regionId)),
) {
    // A corner size of 50 percent rounds both ends fully at any text height; the same shape is
    // given to clip and border so the outline follows the clipped edge.
    val shape = RoundedCornerShape(50)
    // Modifier order matters here: clip comes before background and clickable so the fill and
    // ripple stay inside the pill, and padding comes last so the padded area is part of the tap
    // target.
    Text(
        text = text,
        modifier = Modifier
            .clip(shape)
            .background(themeColor(if (active) AppTheme.colorOnPrimary else AppTheme.colorOnTertiary))
            .border(1.dp, themeColor(if (active) AppTheme.colorTertiary else AppTheme.colorOnPrimary), shape)
            .clickable(onClick = onClick)
            .padding(horizontal = 12.dp, vertical = 6.dp),
        color = themeColor(AppTheme.colorOnBackground),
        fontSize = 13.sp,
        fontWeight = if (active) FontWeight.SemiBold else FontWeight.Normal,
    )
}

/**
 * One service group: the service's glyph badge and display name (brandSpecFor), then its presets
 * as pills in a FlowRow.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun BrivoNoSection(
    title: String,
    items: List<BrivoNoPresetDto>,
    selectionState: RegionLayout,
    onPresetClick: (BrivoNoPresetDto, String) -> Unit,
) {
    // The badge colours, glyph and shown name all come from this spec, so the raw title string is
    // never drawn.
    val spec = brandSpecFor(title)
    Column {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Box(
                modifier = Modifier.size(28.dp).clip(CircleShape).background(spec.background),
                contentAlignment = Alignment.Center,
            ) {
                Text(spec.glyph, color = spec.foreground, fontSize = 14.sp, fontWeight = FontWeight.Bold)
            }
            Spacer(Modifier.width(8.dp))
            Text(spec.displayName, color = themeColor(AppTheme.colorOnBackground), fontSize = 15.sp, fontWeight = FontWeight.SemiBold)
        }
        Spacer(Modifier.height(8.dp))
        // FlowRow needs the ExperimentalLayoutApi opt-in above; pills that don't fit move to a new
        // line, with 8 dp gaps both across and down.
        FlowRow(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            content = presetLabelsContent(items, selectionState, onPresetClick),
        )
    }
}
