package com.fenremex.vpn

import android.Manifest
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.LocaleList
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import callbacks.RequestCallback
import app.contract.PermissionRequestContract
import core.ActivityResultHandler
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.di.ConnectVpnCoroutine
import app.locale.localeCode
import app.locale.normalizeLocaleCode
import app.logging.AppLogger
import app.network.LocaleStore
import app.update.MainViewModel
import app.update.UpdateAvailable
import java.io.File
import java.util.Locale

class MainActivity : ComponentActivity() {
    var lastUrl: String? = null
    // The protocol of the connect waiting for VPN consent (set by ConnectVpnCoroutine, read by
    // RequestCallback).
    var pendingProtocol: String? = null
    // Read by the main screen's callbacks (Java ones call getViewModel()).
    @get:JvmName("getViewModel")
    internal val viewModel: MainViewModel by viewModels()
    val resultLauncher =
        registerForActivityResult(PermissionRequestContract(1), RequestCallback(2, this))
    val permissionLauncher =
        registerForActivityResult(PermissionRequestContract(0), ActivityResultHandler(17))

    /**
     * Runs before onCreate, so every resource lookup uses the stored locale. Any failure reading
     * it falls back to the configuration's language (localeCode).
     */
    override fun attachBaseContext(newBase: Context) {
        val localeContext = newBase.applicationContext ?: newBase
        val tag = runCatching { LocaleStore(localeContext).getLocale(newBase) }
            .getOrElse { newBase.localeCode() }
        val normalized = tag.normalizeLocaleCode()
        // Plain "zh" is mapped to the Simplified script. Other tags are used as normalized.
        val locale = when (normalized) {
            "zh" -> Locale.forLanguageTag("zh-Hans")
            "ar" -> Locale.forLanguageTag("ar")
            else -> Locale.forLanguageTag(normalized)
        }
        // Also changes the process-wide default locale used for formatting.
        Locale.setDefault(locale)
        val config = Configuration(newBase.resources.configuration)
        config.setLocales(LocaleList(locale))
        val context = newBase.createConfigurationContext(config)
        super.attachBaseContext(context)
    }

    private fun handleSuggestionIntent(intent: Intent?) {
        // Intents with any other action are ignored. This runs from both onCreate and onNewIntent.
        if (intent?.action != "com.fenremex.vpn.VIEW_SERVER_SUGGESTION") return
        val suggestion = viewModel.appContainer.getServerSuggestionStore().getActiveSuggestion() ?: return
        viewModel.uiState.update { it.copy(pendingServerSuggestion = suggestion) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        handleSuggestionIntent(intent)
        AppLogger.logInfo("MainActivity v1.9.42")
        setContent {
            MainScreen(
                appName = getString(R.string.app_name),
                viewModel = viewModel,
                onOpenUrl = { url -> openUrl(url) },
                onDownloadApk = { url -> downloadApk(url) },
                onConnect = { prepareAndConnect(false) },
            )
        }
    }

    fun downloadApk(url: String) {
        val token = viewModel.appContainer.getVpnController().getValue("access_token")
        // The download needs a bearer token. Without one, only an error toast is shown.
        if (!token.isNullOrBlank()) {
            val updateTag = (viewModel.uiState.value.updateStatus as? UpdateAvailable)?.versionName
            val currentTag = viewModel.getCurrentVersionName()
            // Prefers the offered update's version name and falls back to the installed one. For
            // example, 2.0.1 adds v=2.0.1 and t=<current millis> to the URL.
            val versionTag = updateTag ?: currentTag
            runCatching {
                // The millisecond timestamp makes every request URL distinct, so a cached copy of
                // an older APK is not served.
                val freshUrl = url.toUri()
                    .buildUpon()
                    .appendQueryParameter("v", versionTag)
                    .appendQueryParameter("t", System.currentTimeMillis().toString())
                    .build()
                val fileName = "acme-vpn-$versionTag.apk"
                // Removes an earlier file of the same name so the new download can use that name.
                // Errors in this step are ignored.
                runCatching {
                    val directory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                    val existingFile = File(directory, fileName).takeIf { it.exists() }
                    existingFile?.delete()
                }
                val request = DownloadManager.Request(freshUrl).apply {
                    addRequestHeader("Authorization", "Bearer $token")
                    addRequestHeader("Cache-Control", "no-cache")
                    setTitle(getString(R.string.app_name))
                    setDescription(getString(R.string.update_downloading, versionTag))
                    setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                    setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName)
                    setMimeType("application/vnd.android.package-archive")
                    setAllowedOverMetered(true)
                    setAllowedOverRoaming(true)
                }

                val dm = getSystemService(DownloadManager::class.java)
                dm!!.enqueue(request)
                Toast.makeText(this, getString(R.string.update_downloading, versionTag), Toast.LENGTH_LONG).show()
            }.onFailure { error ->
                AppLogger.logError("APK download enqueue failed: ${error.message}", error)
                Toast.makeText(this, getString(R.string.update_error), Toast.LENGTH_SHORT).show()
            }
        } else {
            Toast.makeText(this, getString(R.string.update_error), Toast.LENGTH_SHORT).show()
        }
    }

    fun prepareAndConnect(force: Boolean) {
        val state = viewModel.uiState.value
        // Skips when already connected, unless forced, and always while a connect is in progress.
        if ((!force && state.vpnConnected) || state.connecting) {
            return
        }
        // On API 33 and above the notification permission is requested, but connecting does not
        // wait for the answer.
        if (Build.VERSION.SDK_INT >= 33 &&
            ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED
        ) {
            permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
        viewModel.startConnect()
        lifecycleScope.launch {
            ConnectVpnCoroutine(this@MainActivity).invoke(this)
        }
    }

    override fun onNewIntent(newIntent: Intent) {
        super.onNewIntent(newIntent)
        setIntent(newIntent)
        handleSuggestionIntent(newIntent)
    }

    override fun onResume() {
        super.onResume()
        if (viewModel.uiState.value.loggedIn) {
            val vm = viewModel
            if (vm.uiState.value.loggedIn) {
                // Cancels any running foreground sync first, so only the newest one runs.
                vm.foregroundSyncJob?.cancel()
                vm.foregroundSyncJob = vm.viewModelScope.launch(vm.syncDispatcher) {
                    vm.syncOnForeground()
                }
            }
        }
    }

    fun openUrl(url: String) {
        val request = Intent(Intent.ACTION_VIEW, url.toUri()).apply {
            addCategory(Intent.CATEGORY_BROWSABLE)
        }
        // startActivity throws when no app handles the URL. That case shows a toast instead of
        // crashing.
        runCatching { startActivity(request) }.onFailure {
            Toast.makeText(this, getString(R.string.toast_browser_unavailable), Toast.LENGTH_SHORT).show()
        }
    }
}
