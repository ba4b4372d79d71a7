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
import app.widgets.restartable
import com.fenremex.vpn.data.BootstrapResponse
import com.google.crypto.tink.shaded.protobuf.r0_2
import androidx.compose.material3.DrawerState
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.ModalDrawerSheet
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ModalNavigationDrawer
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.rememberDrawerState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.BarChart
import androidx.compose.material.icons.rounded.DataUsage
import androidx.compose.material.icons.rounded.NetworkCheck
import androidx.compose.material.icons.rounded.Newspaper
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
import app.update.UpdateAvailable
import app.vpn.LocationItem
import app.vpn.VpnProtocol
import app.vpn.ui.DrawerNavItem
import com.fenremex.vpn.data.BrivoNoPresetDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewModelScope
import app.ui3.NewsItemComparator
import app.ui3.NewsItemMarkReadLambda
import app.ui3.NewsItemReadStateLambda
import app.ui3.ReadState
import app.vpn.ui.ActionTask
import app.vpn.ui.ProtoBlockLambda5
import com.fenremex.vpn.ChinaVpnApplication
import com.fenremex.vpn.data.NewsItemDto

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
        val newsUnread by (LocalContext.current.applicationContext as ChinaVpnApplication).container.getStatsStore().unreadCount.collectAsState()
        val items = arrayListOf(
            DrawerNavItem("home", stringResource(StringResources.menu_connect), Icons.Rounded.Home, isPrimary = true, badgeCount = 0),
            DrawerNavItem("profile", stringResource(StringResources.menu_profile), Icons.Rounded.Person, badgeCount = 0),
            DrawerNavItem("status", stringResource(StringResources.menu_status), Icons.Rounded.BarChart, badgeCount = 0),
            DrawerNavItem("speed_test", stringResource(StringResources.drawer_speedtest), Icons.Rounded.Speed, badgeCount = 0),
            DrawerNavItem("connection_stats", stringResource(StringResources.drawer_connection), Icons.Rounded.NetworkCheck, badgeCount = 0),
            DrawerNavItem("data_usage", stringResource(StringResources.drawer_data_usage), Icons.Rounded.DataUsage, badgeCount = 0),
            // The news item carries the feed's unread count (StatsStore, set by each news load).
            DrawerNavItem("news", stringResource(StringResources.drawer_news), Icons.Rounded.Newspaper, badgeCount = newsUnread),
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
                // The sheet scrolls where its items are taller than the screen (on a 780dp phone
                // the last ones, down to the log-out item, are below its bottom).
                ModalDrawerSheet(modifier = Modifier.fillMaxHeight().verticalScroll(rememberScrollState())) {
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
                // A tap on the connect button while connecting: prepareAndConnect ignores it.
                onConnect,
                onRefreshBootstrap,
                onRegionSelected,
                onPresetSelected,
                onOpenUrl,
                // The profile's Log out row, also run when its view model finds the session expired.
                onLogout,
                language,
                onActivityAction4,
                // The recharge route's buttons: the website's recharge page and the store page.
                onActivityAction2,
                onActivityAction3,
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
        // The update overlay, the first commit's dialog, while an update the check found waits for
        // an answer: "Update now" stops its prompting and downloads it (MainActions 6), "Later"
        // dismisses it.
        val update = state.updateStatus as? UpdateAvailable
        if (state.showUpdateDialog && update != null) {
            UpdateDialog(update.versionName, onActivityAction6, onDismissUpdateDialog, androidx.compose.runtime.currentComposer, 0)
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
    fun UsageSessionRow(session: UsageSessionDto, composer: Composer, changed: Int) = restartable(composer, -1870450026, app.ui3.ProtoFieldWriter(changed, 1, session)) {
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
     * The news route: refreshes the feed on entry; the loading indicator while the first load runs;
     * then the unread or the read items, newest first (NewsItemComparator), under the Unread/Read tabs
     * (NewsTabs), each with its title, markdown body and date; "Read more" opens one (NewsArticle).
     */
    @JvmStatic
    @Composable
    fun NewsScreen(viewModel: app.checkout.NewsViewModel) {
        val state by viewModel.stateFlow.collectAsState()
        LaunchedEffect(viewModel) { viewModel.refreshNews() }
        var tab by remember { mutableStateOf(ReadState.UNREAD) }
        var openedId by remember { mutableStateOf<String?>(null) }
        val feed = state.feed
        @Suppress("UNCHECKED_CAST")
        val items = if (feed == null) emptyList() else
            (feed.personal.items + feed.system.items).sortedWith(NewsItemComparator() as Comparator<NewsItemDto>)
        val opened = items.firstOrNull { it.id == openedId }
        r0_2.t(Modifier) { when {
            opened != null -> NewsArticle(opened, viewModel) { openedId = null }
            state.loading && feed == null -> LoadingIndicator(0, currentComposer)
            items.isEmpty() -> EmptyNewsState(0, currentComposer)
            else -> androidx.compose.foundation.layout.Column(Modifier.fillMaxWidth().fillMaxHeight()) {
                val unread = items.filter { it.isUnread }
                NewsItemReadStateLambda(tab, unread.size, items.size - unread.size, { selected: ReadState -> tab = selected }, 0)
                    .invoke(currentComposer, 0)
                val shown = if (tab == ReadState.UNREAD) unread else items.filter { !it.isUnread }
                if (shown.isEmpty()) {
                    Text(
                        stringResource(if (tab == ReadState.UNREAD) StringResources.news_empty_unread else StringResources.news_empty_read),
                        Modifier.padding(16.dp),
                        color = themeColor(AppTheme.colorOnBackground),
                    )
                }
                LazyColumn(
                    Modifier.fillMaxWidth().fillMaxHeight(),
                    contentPadding = PaddingValues(16.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                ) {
                    items(shown.size) { index ->
                        val item = shown[index]
                        androidx.compose.foundation.layout.Column(Modifier.fillMaxWidth()) {
                            Text(
                                item.title,
                                color = themeColor(AppTheme.colorOnBackground),
                                style = MaterialTheme.typography.titleMedium,
                                fontWeight = if (item.isUnread) FontWeight.Bold else FontWeight.Normal,
                            )
                            ProtoBlockLambda5(item.body, Modifier, 0, 1).invoke(currentComposer, 0)
                            Text(item.createdAt.take(10), color = themeColor(AppTheme.colorOnBackground), style = MaterialTheme.typography.bodySmall)
                            androidx.compose.material3.TextButton({ openedId = item.id }) { Text(stringResource(StringResources.news_read_article)) }
                        }
                    }
                }
            }
        } }
    }

    /**
     * One news item opened: its title, date, markdown body and action link; on showing, an unread
     * item is marked read (NewsItemMarkReadLambda, then the view model's mark-read). Back or
     * "Dismiss" closes it ([onClose]).
     */
    @Composable
    private fun NewsArticle(item: NewsItemDto, viewModel: app.checkout.NewsViewModel, onClose: () -> Unit) {
        val uriHandler = androidx.compose.ui.platform.LocalUriHandler.current
        androidx.activity.compose.BackHandler(onBack = onClose)
        @Suppress("UNCHECKED_CAST")
        LaunchedEffect(item.id, NewsItemMarkReadLambda(item, {
            viewModel.viewModelScope.launch(block = NewsItemCoroutine(viewModel, item.id))
        }, null) as suspend CoroutineScope.() -> Unit)
        androidx.compose.foundation.layout.Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            Text(item.title, color = themeColor(AppTheme.colorOnBackground), style = MaterialTheme.typography.titleLarge)
            Text(item.createdAt.take(10), color = themeColor(AppTheme.colorOnBackground), style = MaterialTheme.typography.bodySmall)
            ProtoBlockLambda5(item.body, Modifier, 0, 1).invoke(currentComposer, 0)
            val href = item.actionHref
            if (href != null) {
                androidx.compose.material3.TextButton({ ActionTask(href, 4, uriHandler).invoke() }) {
                    Text(item.actionLabel ?: href)
                }
            }
            androidx.compose.material3.TextButton(onClose) { Text(stringResource(StringResources.news_dismiss)) }
        }
    }

    /**
     * The news tabs (NewsItemReadStateLambda): Unread and Read with their counts, [selected] marked;
     * a tap gives [onSelect] the tab's state.
     */
    @JvmStatic
    fun NewsTabs(selected: ReadState, unreadCount: Int, readCount: Int, onSelect: (ReadState) -> Unit, composer: Composer, changed: Int) =
        runComposable(composer) {
            androidx.compose.material3.TabRow(
                selected.ordinal,
                containerColor = androidx.compose.ui.graphics.Color.Transparent,
                contentColor = themeColor(AppTheme.colorOnBackground),
            ) {
                NewsTabItem(0, 0, { onSelect(ReadState.UNREAD) }, currentComposer, null,
                    stringResource(StringResources.news_tab_unread) + " ($unreadCount)", selected == ReadState.UNREAD)
                NewsTabItem(0, 0, { onSelect(ReadState.READ) }, currentComposer, null,
                    stringResource(StringResources.news_tab_read) + " ($readCount)", selected == ReadState.READ)
            }
        }

    /** The news screen with no item at all (SwitchedContentLambda case 3). */
    @JvmStatic
    fun EmptyNewsState(changed: Int, composer: Composer) = runComposable(composer) {
        androidx.compose.foundation.layout.Box(Modifier.fillMaxWidth().fillMaxHeight(), contentAlignment = Alignment.Center) {
            Text(stringResource(StringResources.news_empty), color = themeColor(AppTheme.colorOnBackground))
        }
    }

    /**
     * [text] as markdown (ProtoBlockLambda5 kind 1): paragraphs, with **bold** spans, in the body
     * style.
     */
    @JvmStatic
    fun showMarkdown(changed: Int, composer: Composer, modifier: Modifier?, text: String) = runComposable(composer) {
        val styled = androidx.compose.ui.text.buildAnnotatedString {
            text.split("**").forEachIndexed { index, part ->
                if (index % 2 == 1) {
                    pushStyle(androidx.compose.ui.text.SpanStyle(fontWeight = FontWeight.Bold))
                    append(part)
                    pop()
                } else {
                    append(part)
                }
            }
        }
        Text(styled, modifier ?: Modifier, color = themeColor(AppTheme.colorOnBackground), style = MaterialTheme.typography.bodyMedium)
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

    /**
     * A location row of the location screen (RegionPickerContent's rows): the first commit's
     * ServerRow with [flag], [name], [detail], its load as [signalLevel] bars, [selected] and
     * [enabled]; [indent] 1 under a continent, [highlighted] for a featured one. Recomposed through
     * app.ui3.ServerItemRenderer.
     */
    @JvmStatic
    fun ServerItem(flag: String, name: String, detail: String?, signalLevel: Int, selected: Boolean, onClick: () -> Unit,
                   modifier: Modifier?, indent: Int, enabled: Boolean, highlighted: Boolean, composer: Composer, changed: Int, changed1: Int) =
        app.widgets.restartable(composer, 1392850563, app.ui3.ServerItemRenderer(flag, name, detail, signalLevel, selected, onClick,
            modifier, indent, enabled, highlighted, changed, changed1)) {
            androidx.compose.foundation.layout.Box(modifier ?: Modifier) {
                ServerRow(flag, name, detail, signalLevel, selected, enabled, onClick, indent, highlighted, currentComposer, 0, 0)
            }
        }

    /**
     * The location screen's server option in use: its flag and name, and a button labelled
     * [labelRes] for [onClick] (outlined while [outlined]), taking taps while [enabled].
     * Recomposed through app.ui3.ActionButtonRenderer.
     */
    @JvmStatic
    fun ServerOptionRow(option: app.vpn.VpnServerOption, labelRes: Int, enabled: Boolean, onClick: () -> Unit, outlined: Boolean,
                        composer: Composer, changed: Int) =
        app.widgets.restartable(composer, 1392850564, app.ui3.ActionButtonRenderer(option, labelRes, enabled, onClick, outlined, changed)) {
            Row(Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                Text("${option.flag} ${option.displayLabel}", Modifier.weight(1f), color = themeColor(AppTheme.colorOnBackground),
                    style = MaterialTheme.typography.bodyMedium)
                val label: @Composable androidx.compose.foundation.layout.RowScope.() -> Unit = { Text(stringResource(labelRes)) }
                if (outlined) androidx.compose.material3.OutlinedButton(onClick, enabled = enabled, content = label)
                else androidx.compose.material3.Button(onClick, enabled = enabled, content = label)
            }
        }
}
