package app.quality

import app.vpn.VpnServerOption
import com.fenremex.vpn.data.RecommendResponseDto

/** Result of resolving a server option: the option, whether to switch to it and the recommendation behind it. */
data class ResolveResult(
    val option: VpnServerOption,
    val shouldSwitch: Boolean = false,
    val message: String? = null,
    val recommendation: RecommendResponseDto? = null,
)
