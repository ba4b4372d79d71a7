package app.update

/**
 * Result of the app-update check: not checked yet, checking, up to date, failed, or an
 * [UpdateAvailable].
 */
sealed interface UpdateStatus {
    object Idle : UpdateStatus
    object Checking : UpdateStatus
    object UpToDate : UpdateStatus
    object Failure : UpdateStatus
}
