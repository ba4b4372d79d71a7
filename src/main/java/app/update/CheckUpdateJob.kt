/*
 * Fetches update metadata off the main thread, parses it and writes the resulting UpdateStatus
 * into the view model's UI state. A forced check reports failures and may open the update dialog,
 * while a background check falls back to Idle.
 */
package app.update

import com.fenremex.vpn.data.AppConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import org.json.JSONObject

internal suspend fun checkUpdate(stateHolder: MainViewModel, force: Boolean) {
    val metaText = withContext(Dispatchers.IO) { fetchMeta() }
    val update = stateHolder.uiState
    if (metaText == null) {
        update.update { it.copy(updateStatus = if (force) UpdateStatus.Failure else UpdateStatus.Idle) }
        return
    }
    val parsed: UpdateStatus = runCatching {
        val j = JSONObject(metaText)
        // A missing versionCode becomes -1, which reads as UpToDate; versionCode 90 with a blank
        // versionName yields UpdateAvailable named v90.
        val versionCode = j.optInt("versionCode", -1)
        val versionName = j.optString("versionName", "")
        if (versionCode > 85) {
            UpdateAvailable(
                versionName = versionName.ifBlank { "v$versionCode" },
                downloadUrl = AppConfig.API_BASE_URL.trimEnd('/') + "/api/mobile/downloads/android-apk",
            )
        } else {
            UpdateStatus.UpToDate
        }
    }.getOrDefault(if (force) UpdateStatus.Failure else UpdateStatus.Idle)
    update.update {
        it.copy(
            updateStatus = parsed,
            showUpdateDialog = parsed is UpdateAvailable && force && !stateHolder.sessionEnded,
        )
    }
}
