package app.update

/** Update available — user can open [downloadUrl] to obtain the APK. */
data class UpdateAvailable(val versionName: String, val downloadUrl: String) : UpdateStatus {
    /**
     * Prints as Available(...) rather than using the data class's default UpdateAvailable(...)
     * text.
     */
    override fun toString(): String = "Available(versionName=$versionName, downloadUrl=$downloadUrl)"
}
