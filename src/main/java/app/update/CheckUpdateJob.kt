package app.update

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import org.json.JSONObject

internal suspend fun checkUpdate(stateHolder: MainViewModel, force: Boolean) {
    val metaText = withContext(Dispatchers.IO) { fetchMeta() }
    val update = stateHolder._uiState
    if (metaText == null) {
        // Only a forced check reports Failure. A background check quietly falls back to Idle.
        update.update { it.copy(updateResult = if (force) UpdateResult.Failure else UpdateResult.Idle) }
        return
    }
    val parsed: UpdateResult = runCatching {
        val j = JSONObject(metaText)
        // A missing versionCode reads as -1, so it never exceeds 85 and counts as UpToDate.
        val versionCode = j.optInt("versionCode", -1)
        val versionName = j.optString("versionName", "")
        if (versionCode > 85) {
            UpdateAvailable(
                versionName = versionName.ifBlank { "v$versionCode" },
                downloadUrl = Constants.API_BASE.trimEnd('/') + "/api/mobile/downloads/android-apk",
            )
        } else {
            UpdateResult.UpToDate
        }
    }.getOrDefault(if (force) UpdateResult.Failure else UpdateResult.Idle)
    update.update {
        it.copy(
            updateResult = parsed,
            hasNewVersion = parsed is UpdateAvailable && force && !stateHolder.sessionEnded,
        )
    }
}
