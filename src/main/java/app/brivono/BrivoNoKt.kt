/*
 * Maps service and region ids to display data, and groups presets into per-service sections. The
 * region helpers lowercase the id first, so lookups ignore case, and unknown ids fall to a default
 * branch. groupPresets drops presets whose serviceId starts with "generic_". It then buckets the
 * rest by service id, ignoring case and keeping first-seen order, and sorts each bucket with
 * QualityComparator(2).
 */
package app.brivono

import app.di.StringResources
import app.quality.QualityComparator
import com.fenremex.vpn.data.BrivoNoPresetDto
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.TileMode

private val SERVICE_CATEGORIES = listOf("social", "video", "messaging", "streaming", "ai", "browsing")

internal const val DEFAULT_ORDINAL = 0

/** Region order: China, Asia, Europe, USA, then any other region last. */
internal fun regionIndex(regionId: String): Int = when (regionId.lowercase()) {
    "europe" -> 2
    "usa" -> 3
    "asia" -> 1
    "china" -> 0
    else -> 4
}

/**
 * Brand spec for Smart Connect services (telegram, google, etc.).
 */
internal fun brandSpecFor(serviceId: String): BrivoNoBrandSpec {
    // Known ids map to fixed brand names, and any other id is only capitalised, so "discord"
    // becomes "Discord".
    val label = when (serviceId.lowercase()) {
        "whatsapp" -> "WhatsApp"
        "netflix" -> "Netflix"
        "facebook" -> "Facebook"
        "instagram" -> "Instagram"
        "tiktok" -> "TikTok"
        "twitter" -> "X"
        "youtube" -> "YouTube"
        "openai" -> "ChatGPT"
        "google" -> "Google"
        "telegram" -> "Telegram"
        else -> serviceId.replaceFirstChar { it.uppercase() }
    }
    // The glyph is the first character of the label, in upper case, so "twitter" gives "X". An
    // empty serviceId gives an empty label and an empty glyph.
    val glyph = label.take(1).uppercase()
    // Every service shares this one gray gradient, drawn from Offset.Zero to Offset.Infinite,
    // which Compose reads as the far corner of the drawn area.
    val bg = Brush.linearGradient(
        listOf(
            Color(0xFF455A64),
            Color(0xFF37474F),
        ),
        Offset.Zero,
        Offset.Infinite,
        TileMode.Clamp,
    )
    // foreground is left out, so it takes its Color.White default.
    return BrivoNoBrandSpec(displayName = label, glyph = glyph, background = bg)
}

/**
 * Ids outside the five listed, such as "africa", reuse the global label.
 */
internal fun regionLabelRes(regionId: String): Int = when (regionId.lowercase()) {
    "global" -> StringResources.smart_connect_region_global
    "china" -> StringResources.smart_connect_region_china
    "europe" -> StringResources.smart_connect_region_europe
    "asia" -> StringResources.smart_connect_region_asia
    "usa" -> StringResources.smart_connect_region_usa
    else -> StringResources.smart_connect_region_global
}

internal fun regionFlag(regionId: String): String = when (regionId.lowercase()) {
    "china" -> "\uD83C\uDDE8\uD83C\uDDF3"
    "europe" -> "\uD83C\uDDEA\uD83C\uDDFA"
    "asia" -> "\uD83C\uDF0F"
    "usa" -> "\uD83C\uDDFA\uD83C\uDDF8"
    else -> "\uD83C\uDF10"
}

internal fun filterGenericPresets(presets: List<BrivoNoPresetDto>): List<BrivoNoPresetDto> =
    presets.filter { !it.serviceId.startsWith("generic_") }

internal fun groupPresets(presets: List<BrivoNoPresetDto>): List<Pair<String, List<BrivoNoPresetDto>>> {
    val genericFiltered = filterGenericPresets(presets)
    val byService = genericFiltered.groupBy { it.serviceId.lowercase() }
    // distinctServiceIds already removes generic ids. distinctBy then keeps the first spelling, so
    // ids "YouTube", "youtube" and "telegram" give the order ["YouTube", "telegram"], and the
    // "YouTube" group holds both matching presets.
    val cardOrder = distinctServiceIds(presets).distinctBy { it.lowercase() }
    // One group per distinct service id, in first-seen order; ids are matched case-insensitively.
    return cardOrder.mapNotNull { serviceId ->
        val group = byService[serviceId.lowercase()] ?: return@mapNotNull null
        Pair(serviceId, group.sortedWith(QualityComparator(2)))
    }
}

/**
 * Keeps each id's original case, so "YouTube" and "youtube" both survive here, and groupPresets
 * later merges them.
 */
internal fun distinctServiceIds(presets: List<BrivoNoPresetDto>): List<String> =
    filterGenericPresets(presets).map { it.serviceId }.distinct()
