/*
 * Holds the main screen's state in one MutableStateFlow and runs login, bootstrap, catalog,
 * server-load and device checks, connect and disconnect, and server suggestions for the VPN
 * client. Public methods are the UI's entry points. Most of them launch coroutines in
 * viewModelScope and keep the Job in a field, so a repeat call either returns early or cancels the
 * earlier run. Most fetches first call ensureValidToken and then wrap the request in
 * retryWithRefresh. Connection flags are read back from ServiceFlags after each connect or
 * disconnect step. connectMutex serializes server resolution, and catalogMutex serializes catalog
 * loads.
 */
package app.update

import android.app.Application
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Patterns
import androidx.core.app.NotificationCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.di.*
import app.dns.ProbeCache
import app.dns.SocketHolder
import app.logging.*
import app.network.*
import app.quality.*
import app.vpn.*
import com.google.crypto.tink.shaded.protobuf.f0_2
import com.google.crypto.tink.shaded.protobuf.s0_2
import com.fenremex.vpn.ChinaVpnApplication
import com.fenremex.vpn.MainActivity
import com.fenremex.vpn.data.*
import app.locale.normalizeLocaleCode
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import java.util.UUID

/**
 * A view model for the whole app session. Every coroutine it starts runs in viewModelScope and is
 * cancelled when the view model is cleared.
 */
internal class MainViewModel(
    application: Application
) : AndroidViewModel(application) {
    /**
     * The cast runs at construction, so an Application of any other class makes the view model
     * throw ClassCastException before anything else starts.
     */
    @JvmField
    internal val appContainer = (application as ChinaVpnApplication).container
    /**
     * Internal and writable, so the helper jobs that receive this view model (the observers,
     * LoginUseCase and the message jobs) can update the state directly. The UI reads only the
     * read-only state below.
     */
    @JvmField
    internal val uiState = MutableStateFlow(MainUiState())
    val state: StateFlow<MainUiState> = uiState.asStateFlow()
    /**
     * With no replay, a scroll signal emitted while nothing collects is lost. The one-slot buffer
     * lets tryEmit in connect succeed without suspending while a collector is still busy.
     */
    private val uiEvents = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val scrollToStatus = uiEvents.asSharedFlow()
    /**
     * Locked by connectTunnel, so two server resolutions never read the state and call
     * resolveSwitchTarget at the same time.
     */
    internal val connectMutex = Mutex()
    /**
     * Held for the whole of loadCatalog, so overlapping catalog loads run one after another
     * instead of racing on catalogRevision.
     */
    private val catalogMutex = Mutex()
    /**
     * Drives the connection phase and progress shown while connecting. startConnect seeds it, and
     * disconnect, onConnectFailed and shutdownSession stop it.
     */
    internal val connectionStateTracker = VpnStatusHolder(viewModelScope)
    // Keeps failures in launched jobs from crashing the app.
    @JvmField val exceptionHandler = CoroutineExceptionHandler { _, _ -> }
    /**
     * The monitoring run started by restartMonitoring. disconnect and shutdownSession cancel it
     * before stopping the tunnel.
     */
    private var statusJob: Job? = null
    /**
     * The disconnect job MainActions launches (CheckConnectionJob); a new one cancels the old.
     */
    @JvmField
    var reconnectJob: Job? = null
    /**
     * Guard for startNewsPolling: while this job is active, further calls do nothing.
     */
    private var newsJob: Job? = null
    /**
     * Guard for startServerLoadPolling, in the same way as newsJob.
     */
    private var statusPollJob: Job? = null
    private var newsBadgeJob: Job? = null
    private var suggestionJob: Job? = null
    /**
     * The sync started by startServerLoad. awaitInitialSync and loadServerCatalog join it.
     */
    private var serverLoadJob: Job? = null
    private var catalogRefreshJob: Job? = null
    /**
     * One-shot flag for refreshCatalogOnce. It is set before the check starts, so a failed check
     * is not retried by that method.
     */
    private var catalogRefreshed = false
    internal var sessionEnded = false
    /**
     * Created lazily by getConnectionController and reused after that.
     */
    private var connectionController: ConnectionQualityReporter? = null
    /**
     * Cleared by startConnect at the start of every connect attempt.
     */
    internal var manualDisconnect = false
    /**
     * failureCount and lastFailureAt are written by onConnectFailed and read by
     * diagnoseConnection.
     */
    private var failureCount = 0
    private var lastFailureAt = 0L
    private var connectTimeoutJob: Job? = null
    /**
     * The dependencies of the running recovery loop. Null means no loop is running: startRecovery
     * starts one only while this is null, and applyBrivoNoConfig resets it to null in the "china"
     * region.
     */
    private var brivoNoController: RecoveryDeps? = null
    var foregroundSyncJob: Job? = null
    /**
     * The dispatcher MainActivity runs syncOnForeground on.
     */
    val syncDispatcher: CoroutineDispatcher = Dispatchers.IO
    /**
     * The dispatcher MainActions launches the disconnect job (reconnectJob) on.
     */
    @JvmField
    val dispatcher: CoroutineDispatcher = Dispatchers.IO

    internal val appContext: Application
        get() = getApplication()

    init {
        val ctx = getApplication<Application>()
        // Runs only while s0_2.cachedValue is null, so later instances keep the first TrafficStats.
        if (s0_2.cachedValue == null) {
            val ts = TrafficStats(ctx.applicationContext)
            s0_2.cachedValue = ts
            s0_2.cachedInstance = SocketHolder(ts, ProbeCache())
        }
        AppLogger.logInfo("MainViewModel init loggedIn=${appContainer.getVpnController().isLoggedIn()}")
        // Manufacturer and brand are lowercased, so the match ignores case. The same test is
        // repeated in diagnoseConnection and applyBrivoNoConfig.
        val mfr = Build.MANUFACTURER.lowercase()
        val brand = Build.BRAND.lowercase()
        if (mfr.contains("huawei") || mfr.contains("honor") || brand.contains("huawei") || brand.contains("honor")) {
            LogStore.log("INFO", "Huawei device detected: ${"${Build.MANUFACTURER} ${Build.MODEL}".trim()}", null)
        }
        // viewModelScope uses a supervisor job, so an observer that fails ends alone and the other
        // seven keep running.
        viewModelScope.launch(exceptionHandler) { ObserveVpnPhaseJob(this@MainViewModel) }
        viewModelScope.launch(exceptionHandler) { ObserveTunnelStatusJob(this@MainViewModel) }
        viewModelScope.launch(exceptionHandler) { ObserveHandshakeJob(this@MainViewModel) }
        viewModelScope.launch(exceptionHandler) { ObserveLogJob(this@MainViewModel) }
        viewModelScope.launch(exceptionHandler) { ObserveErrorJob(this@MainViewModel) }
        viewModelScope.launch(exceptionHandler) { ObserveSessionJob(this@MainViewModel) }
        // Unlike the other observers, syncVpnState receives the launched CoroutineScope rather
        // than the view model.
        viewModelScope.launch(exceptionHandler) { syncVpnState(this) }
        viewModelScope.launch(exceptionHandler) { ObserveQualityJob(this@MainViewModel) }
    }

    /**
     * Reads ServiceFlags at the moment of the call. disconnect calls it right after launching
     * StopTunnelJob, so vpnConnected shows whatever the service reports at that instant.
     * connectedSinceMs is null whenever that flag is false.
     */
    private fun resetConnectionFlags() {
        val connected = ServiceFlags.connected.value
        uiState.update {
            it.copy(
                connecting = false,
                vpnConnected = connected,
                connectedSinceMs = if (connected) ServiceFlags.connectedSince.value else null,
                disconnecting = false,
            )
        }
    }

    internal suspend fun loadBootstrap(silent: Boolean) {
        // bootstrapLoading is raised only when silent is false and no bootstrap exists yet.
        // The error is kept when silent is true and cleared otherwise.
        uiState.update { it.copy(bootstrapLoading = !silent && it.bootstrap == null, error = if (silent) it.error else null) }
        val result = runCatching {
            // The same token call runs before loadServerLoad, loadCatalog and checkDeviceSlot.
            // Here it is inside runCatching, so a token failure takes the same failure path as the
            // bootstrap request.
            appContainer.getRepository().ensureValidToken(minValiditySec = 180)
            appContainer.getRepository().retryWithRefresh { appContainer.getRepository().bootstrap() }
        }
        result.onSuccess { bootstrap ->
            val emailKey = uiState.value.email.trim().lowercase()
            if (emailKey.isNotBlank()) {
                val settings = appContainer.getBootstrapCache()
                settings.prefs.edit()
                    .putString("email", emailKey.trim().lowercase())
                    .putString("bootstrap", settings.json.encodeToString(BootstrapResponse.serializer(), bootstrap))
                    .apply()
            }
            // Published to BootstrapStore before the UI state update.
            BootstrapStore.bootstrap.value = bootstrap
            // provisionedProtocol is read from VpnConfigStore rather than from the bootstrap, and
            // any info message is cleared.
            uiState.update { it.copy(bootstrap = bootstrap, bootstrapLoading = false, provisionedProtocol = appContainer.getVpnConfigStore().protocol, info = null) }
            // Runs only when the tunnel is already up, after a bootstrap reload such as a
            // foreground sync.
            if (uiState.value.vpnConnected) {
                ensureForeground(getApplication())
            }
            // Awaited before retryPendingConnect, which checks brivoNoUiEnabled.
            applyBrivoNoConfig()
            retryPendingConnect()
        }
        result.onFailure { error ->
            if (error is SessionExpiredException) {
                requireLogin()
                return@onFailure
            }
            AppLogger.logError("bootstrap failed: ${f0_2.n0(getApplication(), error)}", error)
            // loggedIn is read again from the VPN controller, so the flag follows whatever token
            // state the failed call left behind.
            uiState.update {
                it.copy(bootstrapLoading = false,
                    loggedIn = appContainer.getVpnController().isLoggedIn(),
                    snackbarMessage = f0_2.p0(getApplication(), error))
            }
        }
    }

    internal suspend fun loadNewsBadge() {
        val container = appContainer
        // When logged out, the badge is reset to 0 and no request is sent.
        if (!container.getVpnController().isLoggedIn()) {
            container.getStatsStore().unreadCount.value = 0
            return
        }
        runCatching {
            val localeStore = container.getLocaleStore()
            val locale = localeStore.getLocale(getApplication())
            // A blank locale falls back to "en", so "  " requests the English feed.
            val requested = locale.trim().ifBlank { "en" }
            container.getRepository().retryWithRefresh { container.getRepository().getNews(requested) }
        }.onSuccess { feed ->
            container.getStatsStore().setUnreadCount(feed.totalUnread)
        }.onFailure { e ->
            LogHelper.logWithPrefix("news badge: ", e.message)
        }
    }

    internal fun startNewsPolling() {
        if (newsJob?.isActive == true) return
        // periodicPoll receives the launched scope. Failures end the job quietly through
        // exceptionHandler, and a later call can then start a new one.
        newsJob = viewModelScope.launch(exceptionHandler) { periodicPoll(this) }
    }

    internal fun startServerLoadPolling() {
        if (statusPollJob?.isActive == true) return
        // This job runs periodicRefresh, guarded the same way as newsJob.
        statusPollJob = viewModelScope.launch(exceptionHandler) { periodicRefresh(this) }
    }

    internal suspend fun loadServerLoad() {
        runCatching {
            appContainer.getRepository().ensureValidToken(minValiditySec = 180)
            appContainer.getRepository().retryWithRefresh { appContainer.getRepository().serverLoad() }
        }.onSuccess { report ->
            uiState.update { it.copy(serverLoads = report.loads, serverAvailable = report.available.toSet()) }
            // Runs silently, so new loads can change the selected server without a switch message.
            syncConnection(silent = true, userInitiated = false)
        }.onFailure { e ->
            LogHelper.logWithPrefix("server-load failed: ", e.message)
        }
    }

    internal suspend fun loadCatalog() {
        catalogMutex.withLock {
            // The loading indicator is shown only before the first successful load, so later
            // refreshes do not flash it.
            if (!uiState.value.catalogLoaded) {
                uiState.update { it.copy(catalogLoading = true) }
            }
            runCatching {
                appContainer.getRepository().ensureValidToken(minValiditySec = 180)
                appContainer.getRepository().retryWithRefresh { appContainer.getRepository().vpnCatalog() }
            }.onSuccess { catalog ->
                CatalogRepository.load(catalog)
                appContainer.getCacheStore().saveCatalog(catalog)
                uiState.update {
                    it.copy(
                        catalogLoading = false,
                        catalogLoaded = true,
                        catalogRevision = it.catalogRevision + 1,
                        catalogError = false,
                    )
                }
                syncConnection(silent = true, userInitiated = false)
            }.onFailure { e ->
                AppLogger.logWarning("vpn-catalog failed: ${e.message}")
                // catalogError is raised only if no catalog has ever loaded. A failed refresh
                // after a success keeps the old catalog and shows no error.
                uiState.update { it.copy(catalogLoading = false, catalogError = !it.catalogLoaded) }
            }
        }
    }

    internal suspend fun checkDeviceSlot() {
        runCatching {
            appContainer.getRepository().ensureValidToken(minValiditySec = 180)
            val response = appContainer.getRepository().retryWithRefresh { appContainer.getRepository().vpnDevices() }
            val deviceId = appContainer.getVpnController().getDeviceId()
            // If this device's id is among the listed devices, the slot is recorded as bound.
            val visible = DeviceSlots.matches(deviceId, response.devices)
            val vpnCtrl = appContainer.getVpnController()
            if (visible) {
                vpnCtrl.markDeviceSlotBound()
            } else {
                val devices = response.devices
                // Revocation is assumed only if the slot was bound earlier, either from the memory
                // cache flag "1" or the stored boolean. A device that has never provisioned is not
                // logged out just because it is missing from the list.
                val bound = vpnCtrl.memoryCache["device_slot_bound"] == "1" ||
                    vpnCtrl.prefs?.getBoolean("device_slot_bound", false) == true
                if (bound && !DeviceSlots.matches(deviceId, devices)) {
                    handleDeviceRevoked()
                }
            }
        }.onFailure { e ->
            if (e is SessionExpiredException) {
                requireLogin()
                return@onFailure
            }
            LogHelper.logWithPrefix("device slot check: ", e.message)
        }
    }

    internal suspend fun handleDeviceRevoked() {
        // The tunnel is stopped on IO and awaited before any credentials are cleared.
        withContext(Dispatchers.IO, DisconnectTunnel(this@MainViewModel, null).asBlock<Any?>())
        val container = appContainer
        // A failure partway through skips the remaining cleanup steps and is only logged. The
        // state below is reset either way.
        runCatching {
            val pushPrefs = container.appContext.getSharedPreferences("push_token_prefs", Context.MODE_PRIVATE)
            pushPrefs.getString("fcm_token", null)?.let { container.unregisterFcmToken(it) }
            container.getVpnController().clear()
            container.getBootstrapCache().prefs.edit().clear().apply()
            container.getVpnConfigStore().clear()
            BootstrapStore.bootstrap.value = null
            BootstrapStore.endpoint.value = null
        }.onFailure { e ->
            AppLogger.logError("handleDeviceRevoked cleanup failed", e)
        }
        // The whole state is replaced by a fresh MainUiState. Only the email is kept, together
        // with sessionExpired and the revocation message.
        uiState.value = MainUiState(
            sessionExpired = true,
            snackbarMessage = getApplication<Application>().getString(StringResources.error_device_revoked),
            email = uiState.value.email,
        )
    }

    internal fun showSuggestionNotification(result: ManualSuggestionResult) {
        val suggestion = result.suggestion
        val store = appContainer.getServerSuggestionStore()
        val now = System.currentTimeMillis()
        val prefs = store.prefs
        val target = suggestion.suggestedOptionId
        // At most one offer every 10 minutes; a rejected target stays quiet for 30 minutes.
        val shouldShow = if (now - prefs.getLong("last_shown_at", 0L) >= 600_000L) {
            val lastRejectedAt = prefs.getLong("last_rejected_at", 0L)
            if (prefs.getString("last_target", null) != target || now - lastRejectedAt >= 1_800_000L) {
                store.getActiveSuggestion()?.suggestedOptionId != target
            } else {
                false
            }
        } else {
            false
        }
        if (!shouldShow) return
        val activeStore = appContainer.getServerSuggestionStore()
        // last_shown_at takes the suggestion's createdAtMs, so the next 10-minute window is
        // measured from that time and not from the time of the call.
        activeStore.prefs.edit()
            .putString("active", activeStore.json.encodeToString(ServerImprovementSuggestion.serializer(), suggestion))
            .putLong("last_shown_at", suggestion.createdAtMs)
            .putString("last_target", target)
            .apply()
        // Two decimals for the log, e.g. 0.8734 becomes "0.87".
        val confidence = "%.2f".format(suggestion.confidence)
        val reasons = suggestion.reasonCodes.joinToString()
        val current = suggestion.currentOptionId
        LogStore.log(
            "INFO",
            "manual suggestion current=$current target=$target confidence=$confidence reasons=$reasons",
            null
        )
        val context: Context = getApplication()
        // The channels must exist before notify, because on Android 8 and later a notification on
        // a missing channel is not shown.
        NotificationChannels.ensureChannels(context)
        val intent = Intent(context, MainActivity::class.java)
        // The action and the two extras tell MainActivity which suggestion to open when the
        // notification is tapped.
        intent.action = "com.fenremex.vpn.VIEW_SERVER_SUGGESTION"
        intent.putExtra("extra_suggested_option_id", target)
        intent.putExtra("extra_current_option_id", current)
        // Fixed request code 2 with FLAG_UPDATE_CURRENT: a newer suggestion overwrites the extras
        // of the same PendingIntent. FLAG_IMMUTABLE satisfies the mutability flag that Android 12
        // requires.
        val pendingIntent = PendingIntent.getActivity(
            context,
            2,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val body = context.getString(StringResources.ai_better_server_notification_body)
        val notification = NotificationCompat.Builder(context, "vpn_ai_suggestion")
            .setSmallIcon(DrawableIds.ic_vpn_notification)
            .setContentTitle(context.getString(StringResources.ai_better_server_title))
            .setContentText(body)
            .setStyle(NotificationCompat.BigTextStyle().bigText(body))
            .setAutoCancel(true)
            .setContentIntent(pendingIntent)
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .build()
        // Fixed id 84, so a new suggestion replaces the previous notification instead of stacking
        // beside it.
        context.getSystemService(NotificationManager::class.java)?.notify(84, notification)
    }

    fun markSessionEnded() {
        // Hides the update dialog for the rest of this session.
        sessionEnded = true
        uiState.update { it.copy(showUpdateDialog = false) }
    }

    internal suspend fun loadServerCatalog() {
        if (uiState.value.catalogLoaded && CatalogRepository.options.isNotEmpty()) return
        // A running server-load sync may fill the catalog, so it is awaited and the check is
        // repeated before a second refresh is started.
        serverLoadJob?.join()
        if (uiState.value.catalogLoaded && CatalogRepository.options.isNotEmpty()) return
        withContext(Dispatchers.IO) { refreshStateJob(this@MainViewModel) }
        // If the catalog is still missing after the refresh, this throws ApiException with code
        // CATALOG_UNAVAILABLE so the caller's connect fails.
        if (!uiState.value.catalogLoaded || CatalogRepository.options.isEmpty()) {
            throw ApiException("CATALOG_UNAVAILABLE", getApplication<Application>().getString(StringResources.servers_load_failed))
        }
    }

    fun setProtocol(protocol: VpnProtocol) {
        val current = uiState.value
        // The connection flag, server and protocol are captured before anything changes, so the
        // test below compares the old values with the new ones.
        val wasConnected = current.vpnConnected
        val prevOption = current.selectedServerOption
        val prevProtocol = current.selectedProtocol
        // The protocol is saved first, so the refresh started by refreshState resolves the server
        // for the new protocol.
        appContainer.getProtocolStore().setProtocol(protocol)
        uiState.update { it.copy(selectedProtocol = protocol) }
        refreshState()
        val newOption = uiState.value.selectedServerOption
        // Monitoring restarts only if the tunnel was up and something actually changed. Picking
        // the current protocol again for the same server does nothing.
        if (wasConnected && (newOption != prevOption || protocol != prevProtocol)) {
            restartMonitoring()
        }
    }

    /**
     * After an accepted server suggestion, once the state holds the new server and protocol: a
     * tunnel that is up is moved to them.
     */
    fun onSelectionChanged() {
        if (uiState.value.vpnConnected) {
            restartMonitoring()
        }
    }

    /**
     * After a smart shortcut is picked, once the state holds the shortcut mode: the target server
     * is resolved again, and a tunnel that is up is reconnected.
     */
    fun onSelectionApplied() {
        refreshState()
        if (uiState.value.vpnConnected) {
            restartMonitoring()
        }
    }

    internal suspend fun provisionConfig(option: VpnServerOption): Pair<String, String> {
        // "china" is used only for non-WireGuard options flagged openVpnChina. An OpenVPN option
        // with the flag gets "china", and a WireGuard option with the flag still gets "standard".
        val route = if (option.protocol != VpnProtocol.WIREGUARD && option.openVpnChina) "china" else "standard"
        val container = appContainer
        val repository = container.getRepository()
        val request = ProvisionRequest(
            route,
            option.protocol.apiName,
            option.apiId,
            repository.tokenStore.getDeviceId(),
            "${Build.MANUFACTURER} ${Build.MODEL}",
        )
        val body = repository.json.encodeToString(ProvisionRequest.serializer(), request)
        // Exceptions from the request propagate to the caller. Nothing is saved and the slot is
        // not marked bound in that case.
        val result = repository.retryWithRefresh { repository.requestVpnConfig(body) }
        // Once the slot is marked bound, a later checkDeviceSlot that does not find this device
        // treats it as revoked.
        container.getVpnController().markDeviceSlotBound()
        // The tunnel side (the saved config, VpnTunnelService's protocol extra) goes by the enum
        // name, "WIREGUARD" or "OPENVPN"; only the request above carries the API's apiName.
        return when (option.protocol) {
            VpnProtocol.WIREGUARD -> {
                val wg = container.getRepository().json
                    .decodeFromJsonElement(WireGuardConfigDto.serializer(), result.config)
                // Only WireGuard publishes the peer endpoint. OpenVPN leaves BootstrapStore.endpoint
                // unchanged.
                BootstrapStore.endpoint.value = wg.peer.endpoint
                // The config is decoded with the repository's Json and encoded again with the
                // default Json. What gets saved is the DTO's own fields, stored together with the
                // option's apiId.
                val encoded = Json.encodeToString(WireGuardConfigDto.serializer(), wg)
                container.getVpnConfigStore().save(option.protocol.name, encoded, option.apiId)
                option.protocol.name to encoded
            }

            VpnProtocol.OPENVPN -> {
                val ov = container.getRepository().json
                    .decodeFromJsonElement(OpenVpnConfigDto.serializer(), result.config)
                val encoded = Json.encodeToString(OpenVpnConfigDto.serializer(), ov)
                container.getVpnConfigStore().save(option.protocol.name, encoded, option.apiId)
                option.protocol.name to encoded
            }
        }
    }

    fun startConnect() {
        // A tunnel that is already up is left alone.
        if (uiState.value.vpnConnected) return
        manualDisconnect = false
        uiState.update { it.copy(error = null, connecting = true, disconnecting = false) }
        ServiceFlags.lastError.value = null
        val tracker = connectionStateTracker
        val trackerJob = tracker.job
        val phase = tracker.state
        // The tracker is seeded only if it is idle or has no phase. A connect that arrives while
        // it is running keeps the current phase and progress.
        if (trackerJob == null || !trackerJob.isActive || phase.value == null) {
            tracker.minState = VpnConnectionState.PREPARING
            tracker.maxState = VpnConnectionState.HANDSHAKE
            phase.value = VpnConnectionState.PREPARING
            tracker.lastAdvanceTime = System.currentTimeMillis()
            val progress = tracker.progress
            // The progress bar starts at no less than 5%, and a higher value is kept.
            if (progress.value < 0.05f) {
                progress.value = 0.05f
            }
            // Cancels any finished or stale loop before starting a new one, so only one loop
            // updates the tracker.
            tracker.job?.cancel()
            tracker.job = tracker.scope.launch { tracker.signalUpdateLoop() }
        }
        connectTimeoutJob?.cancel()
        // Example: for OpenVPN the job waits 95 s and the message shows (95000 + 5000) / 1000 =
        // 100 seconds. For other protocols it waits 90 s and the message shows 95 seconds.
        val timeout = if (uiState.value.selectedProtocol == VpnProtocol.OPENVPN) 95_000L else 90_000L
        connectTimeoutJob = viewModelScope.launch {
            delay(timeout)
            // The failure is reported only if the attempt is still in progress. A connect that
            // succeeded or was cancelled in the meantime is left alone.
            if (uiState.value.connecting) {
                AppLogger.logWarning("connect timeout fired")
                onConnectFailed(
                    getApplication<Application>()
                        .getString(StringResources.error_connect_timeout, (timeout + 5_000L) / 1000L)
                )
            }
        }
    }

    fun onConnectFailed(message: String) {
        // The timeout job is cancelled so it cannot report the same failure a second time.
        connectTimeoutJob?.cancel()
        connectTimeoutJob = null
        connectionStateTracker.stop()
        AppLogger.logWarning("connect failed: $message")
        lastFailureAt = System.currentTimeMillis()
        failureCount++
        if (uiState.value.connectionMode is Manual) {
            // Only in Manual mode, a config sync is launched after the failure.
            viewModelScope.launch(exceptionHandler) { ConfigSyncCoroutine(this@MainViewModel) }
        }
        uiState.update {
            it.copy(error = message, snackbarMessage = message, connecting = false, disconnecting = false)
        }
    }

    fun getConnectionController(): ConnectionQualityReporter {
        // A controller that already exists is reused, so its session id and event queue last
        // across calls.
        connectionController?.let { return it }
        val container = appContainer
        return ConnectionQualityReporter(
            scope = this@MainViewModel.viewModelScope,
            api = container.getRepository(),
            app = getApplication(),
            trafficBridge = container.getNetworkProbe(),
            coordinator = container.getBrivoNoManager(),
            probe = ConnectionProbe(this@MainViewModel),
        ).also { connectionController = it }
    }

    internal fun buildConnectionParams(): QualityContext {
        val current = uiState.value
        return QualityContext(
            optionId = current.selectedServerOption.apiId,
            protocol = current.selectedProtocol.apiName,
            regionId = current.networkRegion.takeIf { it.isNotBlank() },
        )
    }

    fun connect() {
        startConnect()
        val controller = getConnectionController()
        val params = buildConnectionParams()
        // Each attempt gets a fresh session id, and pending events are dropped, so earlier events
        // are not credited to this session.
        controller.sessionId = UUID.randomUUID().toString()
        controller.pendingEvents.clear()
        controller.recordEvent("connect_start", params)
        // The queue is flushed right away, so "connect_start" is sent at the start of the attempt.
        controller.flushQueue()
        uiEvents.tryEmit(Unit)
    }

    fun isTunnelActive(): Boolean {
        val ui = uiState.value
        if (!ui.brivoNoUiEnabled) return false
        // Every mode returns true, so the result depends only on brivoNoUiEnabled.
        return when (ui.connectionMode) {
            AiBrivoNo, is ServiceShortcut, is Manual -> true
        }
    }

    fun disconnect(fromReconnect: Boolean) {
        // The timeout and monitoring are cancelled first, so neither can report a failure after
        // the user chose to disconnect.
        connectTimeoutJob?.cancel()
        connectTimeoutJob = null
        statusJob?.cancel()
        connectionStateTracker.stop()
        // The stop is launched and not awaited. The flags below reflect the service state at that
        // moment.
        viewModelScope.launch(Dispatchers.IO, block = StopTunnelJob(this@MainViewModel, null).asBlock())
        resetConnectionFlags()
        // A disconnect that is part of a reconnect keeps the current error, so its message stays
        // visible.
        if (!fromReconnect && uiState.value.error != null) {
            clearError()
        }
    }

    fun clearError() {
        uiState.update { it.copy(error = null) }
    }

    internal suspend fun awaitTunnelConnected(targetId: String): Boolean {
        return runCatching {
            // An id missing from the catalog returns false at once, without touching the tunnel.
            val option = CatalogRepository.getOption(targetId) ?: return@runCatching false
            withContext(Dispatchers.Main, ClearStatusUpdate(this@MainViewModel, option, null).asBlock<Unit>())
            appContainer.getServerOptionStore().setOption(option)
            // The saved config is cleared, so none provisioned for the previous server remains
            // when the new one connects.
            appContainer.getVpnConfigStore().clear()
            // s0_2.active is set from the current connection mode before the session is shut down.
            s0_2.active = isReconnectAllowed()
            shutdownSession()
            delay(400)
            withContext(Dispatchers.IO, ConnectPolicyCoroutine(this@MainViewModel))
            withContext(Dispatchers.Main, RefreshTunnelJob(this@MainViewModel, null).asBlock<Unit>())
            // Polls every 500 ms for up to 30 s, so about 60 checks, and returns true as soon as
            // the service reports a connection. Any exception on the way also gives false.
            val deadline = System.currentTimeMillis() + 30_000L
            while (System.currentTimeMillis() < deadline) {
                if (ServiceFlags.connected.value) return@runCatching true
                delay(500)
            }
            false
        }.getOrDefault(false)
    }

    internal fun applyNotice() {
        // Copies the stored shortcut usage entries into the state.
        val snapshot = appContainer.getShortcutUsageStore().getSnapshot()
        uiState.update { it.copy(shortcutUsageEntries = snapshot.entries) }
    }

    fun dismissSuggestion() {
        val suggestion = uiState.value.pendingServerSuggestion ?: return
        val store = appContainer.getServerSuggestionStore()
        // Records the rejection time and target, which showSuggestionNotification reads to hold
        // this target back for 30 minutes, and removes the stored active suggestion.
        store.prefs.edit()
            .putLong("last_rejected_at", System.currentTimeMillis())
            .putString("last_target", suggestion.suggestedOptionId)
            .remove("active")
            .apply()
        uiState.update { it.copy(pendingServerSuggestion = null) }
    }

    fun diagnoseConnection(): ProbeSignals {
        // Example: one failure 3 minutes ago gives true. Before any failure, lastFailureAt is 0,
        // so the time difference is huge and the result is false.
        val recentFailures = System.currentTimeMillis() - lastFailureAt < 5 * 60_000L && failureCount >= 1
        val lastErr = uiState.value.error
        // Keyword match on the lowercased last error, so "Handshake failed" counts.
        val hadTimeout = lastErr != null &&
            (lastErr.lowercase().contains("timeout") ||
                lastErr.lowercase().contains("handshake") ||
                lastErr.lowercase().contains("unreachable"))
        val since = uiState.value.connectedSinceMs
        // True only after at least 20 s connected with both byte counters at zero. Missing
        // statistics count as false.
        val noTraffic = since != null &&
            System.currentTimeMillis() - since >= 20_000L &&
            TunnelManager.statistics()?.let { it.rxBytes == 0L && it.txBytes == 0L } == true
        val mfr = Build.MANUFACTURER.lowercase()
        val brand = Build.BRAND.lowercase()
        val isHuawei = mfr.contains("huawei") || mfr.contains("honor") ||
            brand.contains("huawei") || brand.contains("honor")
        return ProbeSignals(recentFailures, hadTimeout, noTraffic, isHuawei)
    }

    private fun isReconnectAllowed(): Boolean {
        val ui = uiState.value
        if (!ui.brivoNoUiEnabled) return false
        // Same as isTunnelActive, except that Manual mode gives false here.
        return when (ui.connectionMode) {
            AiBrivoNo, is ServiceShortcut -> true
            is Manual -> false
        }
    }

    private fun retryPendingConnect() {
        // Presets are loaded only while smart connect is shown as enabled, a flag
        // applyBrivoNoConfig has just set.
        if (!uiState.value.brivoNoUiEnabled) return
        viewModelScope.launch(Dispatchers.IO) { PresetsLoader(this@MainViewModel).loadPresets() }
    }

    internal suspend fun applyBrivoNoConfig() {
        val database = appContainer.getBrivoNoManager()
        val smart = database.fetchSmartConfig()
        val bootstrap = uiState.value.bootstrap
        // A missing bootstrap, features or smart config all default to on. Only an explicit false
        // turns the feature off, e.g. brivoNoEnabled = false gives uiWantsOn false.
        val smartFeatureOn = bootstrap?.features?.brivoNoEnabled ?: true
        val uiWantsOn = smartFeatureOn && (smart?.enabled ?: true)
        // Traffic detection is off in the "china" region and on the manufacturers matched in init,
        // even when the smart config enables it.
        val detectionOn = (smart?.trafficDetectionEnabled ?: true) &&
            currentLocation() != "china" &&
            !run {
                val mfr = Build.MANUFACTURER.lowercase()
                val brand = Build.BRAND.lowercase()
                mfr.contains("huawei") || mfr.contains("honor") || brand.contains("huawei") || brand.contains("honor")
            }
        s0_2.enabled = detectionOn
        // In the "china" region the running recovery loop is cancelled and dropped. startRecovery
        // then returns early for the same reason, so the loop stays off there.
        if (currentLocation() == "china") {
            brivoNoController?.let {
                it.listener?.cancel()
                it.listener = null
            }
            brivoNoController = null
        }
        startRecovery()
        // This is awaited, so the smart-connect state is updated before retryPendingConnect reads
        // brivoNoUiEnabled.
        withContext(Dispatchers.Main, BrivoNoStatusUpdate(this@MainViewModel, uiWantsOn, null).asBlock<Unit>())
    }

    /**
     * Starts the smart-connect recovery loop (ConnectionRecovery) once, outside China: while the
     * tunnel is up and smart connect is on, each round a manual selection gets a better-server
     * suggestion and an automatic one a recommended switch.
     */
    private fun startRecovery() {
        if (brivoNoController != null || currentLocation() == "china") return
        val deps = RecoveryDeps(
            scope = viewModelScope,
            coordinator = appContainer.getBrivoNoManager(),
            prepare = { configFetch(0) as Int },
            verify = { uiState.value.vpnConnected && isTunnelActive() },
            fetchCatalog = { awaitTunnelConnected(it) },
            connectTo = { connectTunnel() },
            confirm = { uiState.value.connectionMode },
            finish = { configFetch(1) as ManualSuggestionResult? },
            applyResult = { applyResult(it) },
        )
        // The loop's job is kept on the deps, so applyBrivoNoConfig can cancel it later.
        deps.listener = with(ConnectionRecovery(deps)) { viewModelScope.recoveryLoop() }
        brivoNoController = deps
    }

    fun refreshCatalog(showLoading: Boolean) {
        // Ignored while a check is already running. Checking is set before the launch, so a second
        // quick call returns at this line.
        if (uiState.value.updateStatus is UpdateStatus.Checking) return
        catalogRefreshJob?.cancel()
        uiState.update { it.copy(updateStatus = UpdateStatus.Checking) }
        catalogRefreshJob = viewModelScope.launch(exceptionHandler) {
            checkUpdate(this@MainViewModel, showLoading)
        }
    }

    fun startSuggestionCheck(userInitiated: Boolean) {
        // A logged-out user is sent to login instead of getting a check.
        if (!appContainer.getVpnController().isLoggedIn()) {
            requireLogin()
            return
        }
        // Each call cancels the previous check, so only the latest userInitiated value takes
        // effect.
        suggestionJob?.cancel()
        suggestionJob = viewModelScope.launch(exceptionHandler) {
            RestartCoroutine(this@MainViewModel, userInitiated)
        }
    }

    fun startServerLoad() {
        // Does nothing when logged out. awaitInitialSync then returns at once, because no job is
        // stored.
        if (!appContainer.getVpnController().isLoggedIn()) return
        serverLoadJob?.cancel()
        serverLoadJob = viewModelScope.launch(Dispatchers.IO) { LaunchSyncJob(this@MainViewModel) }
    }

    fun refreshProviderConfig() {
        viewModelScope.launch(Dispatchers.IO) { stopSession() }
    }

    fun applyLocale(selectedLocale: String) {
        if (!appContainer.getVpnController().isLoggedIn()) return
        // The normalized code is cached at once, before the translation sync finishes.
        Translator.cachedLanguage.set(selectedLocale.normalizeLocaleCode())
        viewModelScope.launch(Dispatchers.IO) { SyncTranslationsJob(this@MainViewModel, selectedLocale) }
    }

    internal suspend fun connectTunnel(): ResolveResult = connectMutex.withLock {
        val latest = uiState.value
        appContainer.getBrivoNoManager().resolveSwitchTarget(
            selection = latest.connectionMode,
            protocol = latest.selectedProtocol,
            current = latest.selectedServerOption,
            serverLoads = latest.serverLoads.ifEmpty { null },
            availableIds = latest.serverAvailable.ifEmpty { null },
            detectedServices = appContainer.getBrivoNoManager().loadDetectedServices(),
        )
    }

    internal suspend fun syncConnection(silent: Boolean, userInitiated: Boolean) {
        val resolved = connectTunnel()
        val option = resolved.option
        val currentOption = uiState.value.selectedServerOption
        // The resolved option is saved and shown even when no switch is needed.
        appContainer.getServerOptionStore().setOption(option)
        withContext(Dispatchers.Main, ServerStatusRefreshJob(this@MainViewModel, option, null).asBlock<Unit>())
        // Example: current "a", resolved "b", saved config for "a" means the config is cleared. If
        // no config is saved, or it is already for "b", it is kept.
        if (currentOption.apiId != option.apiId) {
            val storedApiKey = appContainer.getVpnConfigStore().prefs.getString("option_id", null)
            if (storedApiKey != null && storedApiKey != option.apiId) {
                appContainer.getVpnConfigStore().clear()
            }
        }
        // Silent calls show no message. A non-switch that the user asked for shows the optimized
        // message, and a real switch shows the switched message.
        if (!resolved.shouldSwitch || silent) {
            if (userInitiated && !silent) {
                withContext(Dispatchers.Main, OptimizedMessageJob(this@MainViewModel, null).asBlock<Unit>())
            }
            return
        }
        withContext(Dispatchers.Main, ServerSwitchedMessageJob(this@MainViewModel, null).asBlock<Unit>())
    }

    internal fun restartMonitoring() {
        statusJob?.cancel()
        // Any pending reconnect is cancelled as well, so an older disconnect job cannot act on the
        // restarted session.
        reconnectJob?.cancel()
        statusJob = viewModelScope.launch(exceptionHandler) { startupSequence(this) }
    }

    internal fun refreshCatalogOnce() {
        // Only the first call after login runs the check. A call made while logged out does
        // nothing and leaves it for later.
        if (uiState.value.loggedIn && !catalogRefreshed) {
            catalogRefreshed = true
            refreshCatalog(showLoading = true)
        }
    }

    internal fun refreshState() {
        // Launched on IO and not awaited, so the caller reads the state before the refresh
        // finishes.
        viewModelScope.launch(Dispatchers.IO) { toggleFlags(true, false) }
    }

    internal fun updateFeatureFlags() {
        uiState.update { current ->
            if (current.connecting || current.disconnecting) {
                val connected = ServiceFlags.connected.value
                current.copy(
                    vpnConnected = connected,
                    connectedSinceMs = if (connected) ServiceFlags.connectedSince.value else current.connectedSinceMs,
                    connecting = if (connected) false else current.connecting,
                    disconnecting = if (!connected) false else current.disconnecting,
                )
            } else {
                // Outside a transition, both values are copied from ServiceFlags as they are.
                current.copy(
                    vpnConnected = ServiceFlags.connected.value,
                    connectedSinceMs = ServiceFlags.connectedSince.value,
                )
            }
        }
    }

    fun describeOption(option: VpnServerOption, protocol: VpnProtocol): String =
        appContainer.getBrivoNoManager().detectRegion(option, protocol)

    fun currentLocation(): String =
        describeOption(uiState.value.selectedServerOption, uiState.value.selectedProtocol)

    internal suspend fun shutdownSession() {
        connectTimeoutJob?.cancel()
        statusJob?.cancel()
        connectionStateTracker.stop()
        val app = getApplication<Application>()
        // disconnecting stays true until the stop call returns.
        uiState.update { it.copy(error = null, connecting = false, disconnecting = true) }
        try {
            withContext(Dispatchers.IO) { disconnectVpn(app) }
        } finally {
            val connected = ServiceFlags.connected.value
            uiState.update {
                it.copy(
                    vpnConnected = connected,
                    disconnecting = false,
                    connectedSinceMs = if (connected) ServiceFlags.connectedSince.value else null,
                )
            }
        }
    }

    /**
     * Reloads the bootstrap in the background; [silent] keeps the loading indicator and the
     * current error as they are.
     */
    fun refreshBootstrap(silent: Boolean) {
        viewModelScope.launch(exceptionHandler) { loadBootstrap(silent) }
    }

    /**
     * Refreshes the account's unread-news badge after login.
     */
    fun refreshAccount() {
        viewModelScope.launch(exceptionHandler) { loadNewsBadge() }
    }

    /**
     * Starts the first catalog and server-load sync.
     */
    fun startBackgroundSync() {
        startServerLoad()
    }

    /**
     * Waits for the sync started by [startBackgroundSync]; its failure is not rethrown here.
     */
    suspend fun awaitInitialSync() {
        serverLoadJob?.join()
    }

    /**
     * After login: the app-update check runs once per view model.
     */
    fun onLoginCompleted() {
        refreshCatalogOnce()
    }

    fun updateEmail(email: String) {
        // Stored as typed. login trims it, and the bootstrap cache key is also lowercased.
        uiState.update { it.copy(email = email) }
    }

    fun login(password: String) {
        val email = uiState.value.email.trim()
        val context: Context = getApplication()
        // Example: an empty password gives the empty-field error, "abc" gives the invalid-email
        // error, and only a well-formed email starts LoginUseCase. The password is not trimmed.
        val error: String? = if (email.isBlank() || password.isBlank()) {
            context.getString(StringResources.error_login_empty)
        } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            context.getString(StringResources.error_invalid_email)
        } else {
            null
        }
        if (error != null) {
            uiState.update { it.copy(error = error) }
            return
        }
        viewModelScope.launch(Dispatchers.IO) { LoginUseCase(this@MainViewModel, email, password).login() }
    }

    /**
     * Ends the session on this device: the tunnel is stopped, the push token is removed from the
     * server while the access token still works, then the tokens, the cached bootstrap and the
     * saved config are cleared and the state goes back to the login form, keeping the email.
     */
    fun logout() {
        viewModelScope.launch(exceptionHandler) {
            // The tunnel stop is awaited before the push token is removed and the credentials are
            // cleared.
            shutdownSession()
            val container = appContainer
            val prefs = container.appContext.getSharedPreferences("push_token_prefs", Context.MODE_PRIVATE)
            prefs.getString("fcm_token", null)?.let { container.unregisterFcmToken(it) }
            // Cleanup failures are logged; the state is reset regardless.
            runCatching {
                container.getVpnController().clear()
                container.getBootstrapCache().prefs.edit().clear().apply()
                BootstrapStore.bootstrap.value = null
                BootstrapStore.endpoint.value = null
                container.getVpnConfigStore().clear()
            }.onFailure { AppLogger.logError("logout cleanup failed", it) }
            // The state goes back to a fresh MainUiState that keeps only the email.
            uiState.value = MainUiState(email = uiState.value.email)
        }
    }

    /**
     * Run by MainActivity when it comes to the foreground while logged in: the connection flags
     * are re-read from the service and the bootstrap is reloaded silently.
     */
    suspend fun syncOnForeground() {
        // Flags are updated first, so the bootstrap reload sees the current vpnConnected when it
        // decides on ensureForeground.
        updateFeatureFlags()
        loadBootstrap(silent = true)
    }

    fun getCurrentVersionName(): String {
        val app = getApplication<Application>()
        // A null versionName becomes "".
        return app.packageManager.getPackageInfo(app.packageName, 0).versionName.orEmpty()
    }

    private fun requireLogin() {
        // Launched and not awaited, so callers return before the session-expired handling runs.
        viewModelScope.launch(exceptionHandler) { SessionExpiredHandler(this@MainViewModel).handleSessionExpired() }
    }
}
