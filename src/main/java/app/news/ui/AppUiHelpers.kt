package app.news.ui

import androidx.compose.foundation.clickable
import app.vpn.formatBytes
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.text.font.FontWeight
import app.widgets.themeColor
import com.fenremex.vpn.data.UsageSessionDto
import com.google.crypto.tink.shaded.protobuf.s0_2
import ui.theme.AppTheme
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.checkout.UsageViewModel
import app.checkout.fetchUsageSessions
import app.ui3.DataConnectionsContent
import app.vpn.ui.ScreenLambda
import app.widgets.Cards
import app.widgets.runComposable
import app.widgets.restartThrough
import com.fenremex.vpn.data.BootstrapResponse
import com.google.crypto.tink.shaded.protobuf.r0_2
import androidx.compose.material3.DrawerState
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.ModalDrawerSheet
import androidx.compose.material3.ModalNavigationDrawer
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.rememberDrawerState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.BarChart
import androidx.compose.material.icons.rounded.Home
import androidx.compose.material.icons.rounded.Language
import androidx.compose.material.icons.rounded.Payments
import androidx.compose.material.icons.rounded.Person
import androidx.compose.material.icons.rounded.ReportProblem
import androidx.compose.material.icons.rounded.Speed
import androidx.compose.material.icons.rounded.SupportAgent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import app.bootstrap.screens.BootstrapLayout
import app.bootstrap.screens.BootstrapSectionContent
import app.bootstrap.screens.sendTokenAction
import app.di.StringResources
import app.update.MainUiState
import app.vpn.LocationItem
import app.vpn.VpnProtocol
import app.vpn.ui.DrawerNavItem
import com.fenremex.vpn.data.BrivoNoPresetDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The signed-in screen and the navigation helper its screens share. MainScreenContent calls
 * MainContent from plain code with its composer, so MainContent runs the composable body through a
 * composable lambda invoked with that composer.
 */
object AppUiHelpers {
    /** The referral's totals and invited users for [viewModel] (ScreenActionDispatcher kind 0). */
    @JvmStatic
    fun ReferralScreen(viewModel: app.devices.ReferralViewModel, composer: Composer, changed: Int) =
        app.ui3.referralRestartable(viewModel, composer, changed, 0) { app.ui3.ReferralTotalsBody(viewModel) }


    /** The drawer's routes, top-level destinations that navigation returns to instead of stacking. */
    private val drawerRoutes: Set<String> = setOf("home", "profile", "status", "recharge", "support", "language", "error_log")

    /**
     * Signed-in screen: the drawer (menu and log-out item) around the scaffold that hosts the
     * navigation graph. The parameters follow MainScreenContent's call; the trailing three ints
     * are the caller's changed words, of which only the force bit reaches the body (it has no
     * parameters of its own to compare).
     */
    @JvmStatic
    fun MainContent(
        state: MainUiState,
        configStore: Any?,
        onConnect: () -> Unit,
        onDisconnect: () -> Unit,
        onRefreshBootstrap: () -> Unit,
        onOpenUrl: (String) -> Unit,
        onActivityAction2: () -> Unit,
        onActivityAction3: () -> Unit,
        activityStore: Any?,
        onSetLanguage: (String) -> Unit,
        onLogout: () -> Unit,
        onClearSnackbar: () -> Unit,
        onCopyToClipboard: (String) -> Unit,
        onClearError: () -> Unit,
        onOpenServerPicker: () -> Unit,
        onCloseServerPicker: () -> Unit,
        onRegionSelected: (LocationItem) -> Unit,
        onPresetSelected: (BrivoNoPresetDto) -> Unit,
        onProtocolSelected: (VpnProtocol) -> Unit,
        onKeepMaskedForChina: () -> Unit,
        onConfirmFastestForChina: () -> Unit,
        onDismissFastestChinaWarning: () -> Unit,
        onAcceptServerSuggestion: () -> Unit,
        onDismissServerSuggestion: () -> Unit,
        onActivityAction4: () -> Unit,
        onActivityAction5: () -> Unit,
        onDismissUpdateDialog: () -> Unit,
        onActivityAction6: () -> Unit,
        onRetryCatalogLoad: () -> Unit,
        composer: Composer,
        changed: Int,
        changed1: Int,
        changed2: Int,
    ) {
        val content: @Composable () -> Unit = {
            SignedInScreen(
                state, onConnect, onDisconnect, onRefreshBootstrap, onOpenUrl, onActivityAction2, onActivityAction3,
                onSetLanguage, onLogout, onClearSnackbar, onCopyToClipboard, onClearError, onOpenServerPicker,
                onCloseServerPicker, onRegionSelected, onPresetSelected, onProtocolSelected, onKeepMaskedForChina,
                onConfirmFastestForChina, onDismissFastestChinaWarning, onAcceptServerSuggestion,
                onDismissServerSuggestion, onActivityAction4, onActivityAction5, onDismissUpdateDialog,
                onActivityAction6, onRetryCatalogLoad,
            )
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, changed and 1)
    }

    @Composable
    private fun SignedInScreen(
        state: MainUiState,
        onConnect: () -> Unit,
        onDisconnect: () -> Unit,
        onRefreshBootstrap: () -> Unit,
        onOpenUrl: (String) -> Unit,
        onActivityAction2: () -> Unit,
        onActivityAction3: () -> Unit,
        onSetLanguage: (String) -> Unit,
        onLogout: () -> Unit,
        onClearSnackbar: () -> Unit,
        onCopyToClipboard: (String) -> Unit,
        onClearError: () -> Unit,
        onOpenServerPicker: () -> Unit,
        onCloseServerPicker: () -> Unit,
        onRegionSelected: (LocationItem) -> Unit,
        onPresetSelected: (BrivoNoPresetDto) -> Unit,
        onProtocolSelected: (VpnProtocol) -> Unit,
        onKeepMaskedForChina: () -> Unit,
        onConfirmFastestForChina: () -> Unit,
        onDismissFastestChinaWarning: () -> Unit,
        onAcceptServerSuggestion: () -> Unit,
        onDismissServerSuggestion: () -> Unit,
        onActivityAction4: () -> Unit,
        onActivityAction5: () -> Unit,
        onDismissUpdateDialog: () -> Unit,
        onActivityAction6: () -> Unit,
        onRetryCatalogLoad: () -> Unit,
    ) {
        val drawerState = rememberDrawerState(DrawerValue.Closed)
        val scope = rememberCoroutineScope()
        val navController = rememberNavController()
        val snackbarHostState = remember { SnackbarHostState() }
        val backStackEntry by navController.currentBackStackEntryAsState()
        // Before the graph has a destination the start route is the current one.
        val route = backStackEntry?.destination?.route ?: "home"
        // Each snackbar message is shown once and then cleared from the state.
        LaunchedEffect(state.snackbarMessage) {
            snackbarHostState.sendTokenAction(state, onClearSnackbar)
        }
        val items = arrayListOf(
            DrawerNavItem("home", stringResource(StringResources.menu_connect), Icons.Rounded.Home, isPrimary = true, badgeCount = 0),
            DrawerNavItem("profile", stringResource(StringResources.menu_profile), Icons.Rounded.Person, badgeCount = 0),
            DrawerNavItem("status", stringResource(StringResources.menu_status), Icons.Rounded.BarChart, badgeCount = 0),
            DrawerNavItem("speed_test", stringResource(StringResources.drawer_speedtest), Icons.Rounded.Speed, badgeCount = 0),
            DrawerNavItem("recharge", stringResource(StringResources.menu_recharge), Icons.Rounded.Payments, badgeCount = 0),
            DrawerNavItem("support", stringResource(StringResources.menu_support), Icons.Rounded.SupportAgent, badgeCount = 0),
            DrawerNavItem("language", stringResource(StringResources.menu_language), Icons.Rounded.Language, badgeCount = 0),
            DrawerNavItem("error_log", stringResource(StringResources.menu_error_log), Icons.Rounded.ReportProblem, badgeCount = 0),
        )
        val language = LocalConfiguration.current.locales[0].language
        val title = items.firstOrNull { it.route == route }?.label ?: stringResource(StringResources.app_name)
        ModalNavigationDrawer(
            drawerState = drawerState,
            drawerContent = {
                ModalDrawerSheet(modifier = Modifier.fillMaxHeight()) {
                    // The account entry at the bottom of the drawer is the log-out item.
                    BootstrapSectionContent(route, state, items, scope, drawerState, navController, onLogout, drawerRoutes)
                        .invoke(androidx.compose.runtime.currentComposer, 0)
                }
            },
        ) {
            BootstrapLayout(
                title,
                route !in drawerRoutes,
                route == "home",
                scope,
                drawerState,
                navController,
                route,
                drawerRoutes,
                snackbarHostState,
                state,
                onOpenServerPicker,
                onProtocolSelected,
                onConnect,
                onDisconnect,
                onClearError,
                onActivityAction2,
                onRefreshBootstrap,
                onRegionSelected,
                onPresetSelected,
                onOpenUrl,
                onActivityAction3,
                language,
                onActivityAction4,
                onActivityAction5,
                onActivityAction6,
                onSetLanguage,
                onCopyToClipboard,
                onKeepMaskedForChina,
                onConfirmFastestForChina,
                onDismissFastestChinaWarning,
                onAcceptServerSuggestion,
                onDismissServerSuggestion,
                onCloseServerPicker,
                onDismissUpdateDialog,
                onRetryCatalogLoad,
            ).invoke(androidx.compose.runtime.currentComposer, 0)
        }
    }

    /**
     * Goes to [target] from the drawer or a screen: the drawer is closed, nothing else happens when
     * [target] is already [currentRoute], a drawer route already on the back stack is popped back
     * to, and any other route is navigated to once (single top).
     */
    @JvmStatic
    fun popBackStackOrNavigate(
        scope: CoroutineScope,
        currentRoute: String,
        navController: NavHostController,
        drawerRoutes: Set<*>,
        drawerState: DrawerState,
        target: String,
    ) {
        scope.launch { drawerState.close() }
        if (currentRoute == target) return
        if (target in drawerRoutes && navController.popBackStack(target, false)) return
        navController.navigate(target) { launchSingleTop = true }
    }

    /**
     * The data usage screen (the "data_usage" route): on the app background, the usage card and
     * session history drawn from [bootstrap] and the usage view model (ScreenLambda variant 5). The
     * session history is fetched once the screen is shown. A null view model takes the screen's
     * own; a null modifier none.
     */
    @JvmStatic
    fun BootstrapScreen(bootstrap: BootstrapResponse?, modifier: Modifier?, usageViewModel: UsageViewModel?, composer: Composer, changed: Int) =
        runComposable(composer) {
            val viewModel = usageViewModel ?: viewModel<UsageViewModel>()
            val usageState = viewModel.stateFlow.collectAsState()
            LaunchedEffect(viewModel) { viewModel.fetchUsageSessions() }
            r0_2.t(Modifier) {
                ScreenLambda(modifier ?: Modifier, bootstrap, usageState, 5)(this, currentComposer, 0)
            }
        }

    /** The data usage screen's session history card (DataConnectionsContent in a glass card). */
    @JvmStatic
    fun usageSessions(sessions: List<*>, loading: Boolean, error: String?, composer: Composer, changed: Int) =
        runComposable(composer) {
            Cards.GlassCard { DataConnectionsContent(loading, sessions, error)(this, currentComposer, 0) }
        }

    /**
     * LazyColumn called with an explicit composer; a set defaults bit (by LazyColumn's parameter
     * index) leaves that parameter at its default.
     */
    @JvmStatic
    fun lazyColumn(
        modifier: Modifier?,
        state: LazyListState?,
        contentPadding: PaddingValues?,
        reverseLayout: Boolean,
        verticalArrangement: Arrangement.Vertical?,
        horizontalAlignment: Alignment.Horizontal?,
        flingBehavior: FlingBehavior?,
        userScrollEnabled: Boolean,
        content: (LazyListScope) -> Unit,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) = runComposable(composer) {
        fun given(index: Int) = defaults and (1 shl index) == 0
        LazyColumn(
            modifier = modifier ?: Modifier,
            state = if (given(1) && state != null) state else rememberLazyListState(),
            contentPadding = if (given(2) && contentPadding != null) contentPadding else PaddingValues(0.dp),
            reverseLayout = given(3) && reverseLayout,
            verticalArrangement = if (given(4) && verticalArrangement != null) verticalArrangement else Arrangement.Top,
            horizontalAlignment = if (given(5) && horizontalAlignment != null) horizontalAlignment else Alignment.Start,
            flingBehavior = if (given(6) && flingBehavior != null) flingBehavior else ScrollableDefaults.flingBehavior(),
            userScrollEnabled = !given(7) || userScrollEnabled,
            content = content,
        )
    }

    /** The session history's column titles: date, device, duration and data. */
    @JvmStatic
    fun UsageHeaderRow(changed: Int, composer: Composer) = runComposable(composer) {
        Row(Modifier.fillMaxWidth().padding(vertical = 6.dp)) {
            for (title in listOf(StringResources.data_col_date, StringResources.data_col_device, StringResources.data_col_duration, StringResources.data_col_data)) {
                Text(
                    stringResource(title),
                    modifier = Modifier.weight(1f),
                    color = themeColor(AppTheme.colorOnSurface),
                    style = MaterialTheme.typography.labelSmall,
                )
            }
        }
    }

    /**
     * One session of the history: when it connected (the date part), the device, how long it lasted
     * (minutes, or live) and the data it moved.
     */
    @JvmStatic
    fun UsageSessionRow(session: UsageSessionDto, composer: Composer, changed: Int) = restartThrough(composer, app.ui3.ProtoFieldWriter(changed, 1, session)) {
        Row(Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
            val cells = listOf(
                session.connectedAt.take(10),
                session.deviceLabel,
                if (session.isLive) stringResource(StringResources.status_connected) else "${session.durationSec / 60} min",
                formatBytes(session.totalBytes),
            )
            for (cell in cells) {
                Text(
                    cell,
                    modifier = Modifier.weight(1f),
                    color = themeColor(AppTheme.colorOnBackground),
                    style = MaterialTheme.typography.bodySmall,
                    fontWeight = FontWeight.Normal,
                )
            }
        }
    }

    /**
     * The news route: refreshes the feed on entry, shows a spinner while the first load runs, then
     * the personal and system sections' items (title, body, date), or the empty text.
     */
    @JvmStatic
    @Composable
    fun NewsScreen(viewModel: app.checkout.NewsViewModel) {
        val state by viewModel.stateFlow.collectAsState()
        LaunchedEffect(viewModel) { viewModel.refreshNews() }
        val feed = state.feed
        if (state.loading && feed == null) {
            androidx.compose.foundation.layout.Box(
                Modifier.fillMaxWidth().fillMaxHeight(),
                contentAlignment = Alignment.Center,
            ) { androidx.compose.material3.CircularProgressIndicator() }
            return
        }
        val items = if (feed == null) emptyList() else feed.personal.items + feed.system.items
        if (items.isEmpty()) {
            androidx.compose.foundation.layout.Box(
                Modifier.fillMaxWidth().fillMaxHeight(),
                contentAlignment = Alignment.Center,
            ) {
                Text(stringResource(StringResources.news_empty), color = themeColor(AppTheme.colorOnBackground))
            }
            return
        }
        LazyColumn(
            Modifier.fillMaxWidth().fillMaxHeight(),
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            items(items.size) { index ->
                val item = items[index]
                androidx.compose.foundation.layout.Column(Modifier.fillMaxWidth()) {
                    Text(
                        item.title,
                        color = themeColor(AppTheme.colorOnBackground),
                        style = MaterialTheme.typography.titleMedium,
                        fontWeight = if (item.readAt == null) FontWeight.Bold else FontWeight.Normal,
                    )
                    Text(item.body, color = themeColor(AppTheme.colorOnBackground), style = MaterialTheme.typography.bodyMedium)
                    Text(item.createdAt.take(10), color = themeColor(AppTheme.colorOnBackground), style = MaterialTheme.typography.bodySmall)
                }
            }
        }
    }

    /**
     * A news section tab (TextComposableAction kind 1), called with an explicit composer: [text]
     * as a tab, marked while [selected]; a tap calls [onClick]. An omitted modifier comes as null.
     */
    @JvmStatic
    fun NewsTabItem(@Suppress("UNUSED_PARAMETER") defaults: Int, @Suppress("UNUSED_PARAMETER") changed: Int, onClick: () -> Unit,
                    composer: Composer, modifier: Modifier?, text: String, selected: Boolean) = runComposable(composer) {
        androidx.compose.material3.Tab(selected, onClick, modifier ?: Modifier, text = { Text(text) })
    }

    /** A title and its value at the two ends of a row. */
    @JvmStatic
    @Composable
    fun TextRow(title: String, value: String) {
        Row(Modifier.fillMaxWidth().padding(vertical = 4.dp), horizontalArrangement = Arrangement.SpaceBetween) {
            Text(title, color = themeColor(AppTheme.colorOnSurface), style = MaterialTheme.typography.bodyMedium)
            Text(value, color = themeColor(AppTheme.colorOnBackground), style = MaterialTheme.typography.bodyMedium)
        }
    }

    /** A text label in [color] on [modifier]. */
    @JvmStatic
    @Composable
    fun TextLabel(text: String, modifier: Modifier, color: Long) {
        Text(text, modifier, color = themeColor(color), style = MaterialTheme.typography.labelMedium)
    }

    /** A news feed: its personal then system items, each title and body; tapping an item hands its id to [onItemClick]. */
    @JvmStatic
    @Composable
    fun NewsList(feed: com.fenremex.vpn.data.NewsFeedResponse, onItemClick: (String) -> Unit) {
        androidx.compose.foundation.layout.Column {
            (feed.personal.items + feed.system.items).forEach { item ->
                androidx.compose.foundation.layout.Column(
                    Modifier.fillMaxWidth().clickable { onItemClick(item.id) }.padding(vertical = 8.dp),
                ) {
                    Text(
                        item.title,
                        color = themeColor(AppTheme.colorOnBackground),
                        fontWeight = if (item.readAt == null) FontWeight.SemiBold else FontWeight.Normal,
                        style = MaterialTheme.typography.titleSmall,
                    )
                    Text(item.body, color = themeColor(AppTheme.colorOnSurface), style = MaterialTheme.typography.bodySmall)
                }
            }
        }
    }
}
