/*
 * Bundles a server improvement suggestion with its target server option, the recommendation
 * response and the probe signals.
 */
package app.quality

import app.vpn.VpnServerOption
import com.fenremex.vpn.data.RecommendResponseDto
import com.fenremex.vpn.data.ServerImprovementSuggestion

data class ManualSuggestionResult(
    val suggestion: ServerImprovementSuggestion,
    val targetOption: VpnServerOption,
    val recommendation: RecommendResponseDto,
    val signals: ProbeSignals,
)
