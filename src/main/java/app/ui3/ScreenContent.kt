/*
 * Renders one of three screen bodies into a Compose-style composer, with the branch picked by
 * kind. Kind 0 builds a column that holds a pull-to-refresh area and a snackbar host. Kind 1 shows
 * a news detail, a loading spinner, a feed or an empty view. Any other kind builds a scrolling
 * pricing column. Each branch returns early when the caller's flags allow a skip; otherwise it
 * emits layout nodes and caches its click lambdas in remembered slots, so recomposition reuses
 * them until their inputs change. The untyped input and dependency fields and the two observable
 * states are cast to a different type in each branch.
 */
package app.ui3

import androidx.compose.foundation.layout.FillElement
import com.google.crypto.tink.shaded.protobuf.r0_2
import com.google.crypto.tink.shaded.protobuf.s0_2
import com.fenremex.vpn.data.NewsItemDto
import com.fenremex.vpn.data.PricingPlanDto
import com.fenremex.vpn.data.PricingTopupDto
import dashboard.DashboardState
import dashboard.DashboardViewModel
import feed.FeedAction
import font.Weight
import helpers.ComposeHelpers
import home.NewsCallback
import home.RefreshContent
import lambdas.ComposableLambdas
import layout.Arrangements
import layout.Boxes
import layout.Columns
import layout.ContentInsets
import layout.ContentScope
import layout.RowContentScope
import layout.Rows
import layout.SpacedArrangement
import layout.Spacers
import material.Controls
import material.ProgressIndicators
import material.SnackbarQueue
import material.TextComposables
import material.TypeScale
import material.TypeScaleLocals
import node.NodeSetters
import refresh.RefreshBoxes
import res.StringIds
import resources.Texts
import runtime.ObservableState
import runtime.RememberSlots
import runtime.UiComposer
import runtime.Updaters
import screens.ScreenComposables
import screens.ScreenModifiers
import screens.StatusViews
import theme.Dimens
import theme.Palette
import ui.Alignments
import ui.BaseModifier
import ui.ModifierMaterializer
import ui.UiModifier
import app.checkout.NewsUiState
import app.checkout.NewsViewModel
import app.checkout.PricingUiState
import app.checkout.PricingViewModel

/**
 * The instance is called as a composable lambda with the scaffold's content scope, the composer
 * and a changed-flags bitmask, and keeps no state of its own beyond the five fields set at
 * construction.
 */
class ScreenContent : (ContentScope, UiComposer, Int) -> Unit {
    /**
     * Selects the branch in invoke: 0 for the dashboard column, 1 for the news content, and any
     * other value for the pricing column.
     */
    @JvmField
    val kind: Int

    /**
     * Cast to DashboardViewModel when kind is 0, to a nullable NewsItemDto when kind is 1, and to
     * UiModifier otherwise; a value of another type fails with a ClassCastException during
     * composition.
     */
    @JvmField
    val input: Any?

    @JvmField
    val pricingState: ObservableState<*>

    /**
     * Cast to SnackbarQueue when kind is 0, to NewsViewModel when kind is 1, and to
     * PricingViewModel otherwise.
     */
    @JvmField
    val dependency: Any?

    @JvmField
    val newsState: ObservableState<*>

    /**
     * Fixes kind to 1, so an instance built this way always takes the news branch.
     */
    constructor(
        input: NewsItemDto?,
        pricingState: ObservableState<*>,
        dependency: NewsViewModel,
        newsState: ObservableState<*>
    ) {
        kind = 1
        this.input = input
        this.pricingState = pricingState
        this.dependency = dependency
        this.newsState = newsState
    }

    /**
     * The parameter order (input, dependency, pricingState, newsState, kind) differs from the
     * other constructor, so callers must pass arguments in this order for the casts in invoke to
     * succeed.
     */
    constructor(
        input: Any?,
        dependency: Any?,
        pricingState: ObservableState<*>,
        newsState: ObservableState<*>,
        kind: Int
    ) {
        this.kind = kind
        this.input = input
        this.dependency = dependency
        this.pricingState = pricingState
        this.newsState = newsState
    }

    /**
     * Each branch brackets node emission with startReusableNode and end(true), and brackets
     * remembered values with startReplaceGroup and end(false); the starts and ends must stay
     * balanced, or the slot table goes out of step on the next recomposition.
     */
    override fun invoke(
        scaffoldPadding: ContentScope,
        composer: UiComposer,
        flags: Int,
    ) {
        // Sentinel that rememberedValue returns for a slot never written, used below to tell a
        // first composition apart from a cached lambda.
        val empty = RememberSlots.empty
        when (kind) {
        0 -> {
            // Skips only when bit 0x10 is set and bit 0x01 is clear: flags 0x10 gives 16 and skips
            // if the composer allows it, while flags 0x11 gives 17 and recomposes.
            if ((flags and 0x11) == 16 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                val base = BaseModifier.instance
                val fill: FillElement = androidx.compose.foundation.layout.c_2.c
                // Column stacks children from the top and aligns them to the start edge; the fill
                // modifier below sizes it.
                val measurePolicy = Columns.measurePolicy(Arrangements.top, Alignments.startHorizontally, composer, 0)
                val keyHash = composer.compoundKeyHash
                val locals = composer.currentLocals()
                val modifier = ModifierMaterializer.materialize(composer, fill)
                // Emits the column node: measure policy, locals, key hash and modifier
                val factory = NodeSetters.nodeFactory
                // A new node is created only while the composer is inserting; on recomposition the
                // existing node is reused and only the setters below apply changes.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                Updaters.set(NodeSetters.setMeasurePolicy, composer, measurePolicy)
                Updaters.set(NodeSetters.setLocals, composer, locals)
                val setKeyHash = NodeSetters.setCompositeKeyHash
                // The composite key hash is written only on insert or when it differs from the
                // remembered one, which avoids a redundant update on every recomposition.
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    ComposeHelpers.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
                }
                Updaters.set(NodeSetters.setModifier, composer, modifier)
                // Reading pricingState.value here subscribes this composition to it, so a change
                // in the dashboard's refreshing flag recomposes the body.
                val isRefreshing = (pricingState.value as DashboardState).isRefreshing
                composer.startReplaceGroup(117694522)
                val viewModel = input as DashboardViewModel
                val viewModelChanged = composer.changedInstance(viewModel)
                // The refresh lambda is rebuilt only when a different view-model instance arrives
                // or the slot is still empty; otherwise the cached one is reused, so the refresh
                // box does not see a new callback each time.
                var onRefresh = composer.rememberedValue()
                if (viewModelChanged || onRefresh === empty) {
                    onRefresh = DashboardAction(viewModel, 0)
                    composer.updateRememberedValue(onRefresh)
                }
                composer.end(false)
                // The remembered content lambda captures the view model and both states, so the
                // refresh box's inner content reads them directly instead of receiving them as
                // parameters.
                RefreshBoxes.pullToRefresh(
                    isRefreshing,
                    onRefresh as () -> Unit,
                    ContentInsets.standard(),
                    null,
                    null,
                    null,
                    ComposableLambdas.rememberLambda(
                        1060199778,
                        RefreshContent(viewModel, pricingState, newsState, 4),
                        composer
                    ),
                    composer,
                    1572864
                )
                val snackbarModifier = androidx.compose.foundation.layout.a_2.j(Dimens.screenPadding, 0.0f, 2, base)
                // The snackbar host is emitted after the refresh box inside the same column.
                Controls.snackbarHost(dependency as SnackbarQueue, snackbarModifier, null, composer, 54, 4)
                // Closes the column node opened by startReusableNode above.
                composer.end(true)
            }
        }
        1 -> {
            if ((flags and 0x11) == 16 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                // A non-null item takes priority over the feed state: the detail view shows even
                // while the feed is loading.
                val localNewsItemDto = input as NewsItemDto?
                if (localNewsItemDto != null) {
                    // Each of the four outcomes opens a replace group with its own key, so
                    // switching between detail, spinner, feed and empty replaces the old subtree
                    // instead of reusing its slots.
                    composer.startReplaceGroup(1137969915)
                    composer.startReplaceGroup(175259273)
                    val stateChanged = composer.changed(pricingState)
                    var onBack = composer.rememberedValue()
                    // The back action depends only on pricingState, so it is rebuilt only when
                    // that state object changes.
                    if (stateChanged || onBack === empty) {
                        onBack = FeedAction(pricingState, 3)
                        composer.updateRememberedValue(onBack)
                    }
                    composer.end(false)
                    composer.startReplaceGroup(175261264)
                    val viewModel = dependency as NewsViewModel
                    // Uses a non-short-circuit or so that changed is called for all three inputs;
                    // each call consumes a slot comparison, so skipping one would shift the later
                    // ones.
                    val openChanged = composer.changedInstance(viewModel) or
                        composer.changed(localNewsItemDto) or
                        composer.changed(pricingState)
                    var onNewsImpression = composer.rememberedValue()
                    if (openChanged || onNewsImpression === empty) {
                        onNewsImpression = NewsItemAction(viewModel, localNewsItemDto, pricingState)
                        composer.updateRememberedValue(onNewsImpression)
                    }
                    composer.end(false)
                    composer.startReplaceGroup(175266391)
                    // The click callback depends only on the view model and the item, not on
                    // pricingState, so a state swap keeps the cached callback.
                    val clickChanged = composer.changedInstance(viewModel) or composer.changed(localNewsItemDto)
                    var onNewsClick = composer.rememberedValue()
                    if (clickChanged || onNewsClick === empty) {
                        onNewsClick = NewsCallback(viewModel, 6, localNewsItemDto)
                        composer.updateRememberedValue(onNewsClick)
                    }
                    composer.end(false)
                    // The detail view receives the three cached callbacks in the order back,
                    // impression, click.
                    ScreenComposables.newsDetail(
                        input as NewsItemDto,
                        onBack as () -> Unit,
                        onNewsImpression as () -> Unit,
                        onNewsClick as () -> Unit,
                        composer,
                        0
                    )
                    composer.end(false)
                } else if ((newsState.value as NewsUiState).isLoading && (newsState.value as NewsUiState).feed == null) {
                    // Reached only when no item is selected and the feed is still loading with
                    // nothing cached; a reload over an existing feed falls through to the branches
                    // below.
                    composer.startReplaceGroup(1138412347)
                    val fill: FillElement = androidx.compose.foundation.layout.c_2.c
                    val measurePolicy = Boxes.measurePolicy(Alignments.center, false)
                    val keyHash = composer.compoundKeyHash
                    val locals = composer.currentLocals()
                    val modifier = ModifierMaterializer.materialize(composer, fill)
                    // Emits the box node that centers the progress indicator
                    val factory = NodeSetters.nodeFactory
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updaters.set(NodeSetters.setMeasurePolicy, composer, measurePolicy)
                    Updaters.set(NodeSetters.setLocals, composer, locals)
                    val setKeyHash = NodeSetters.setCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        ComposeHelpers.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    Updaters.set(NodeSetters.setModifier, composer, modifier)
                    // Spinner drawn in the progress color, centered by the box's center alignment.
                    ProgressIndicators.spinner(null, Palette.progressColor, 0.0f, 0L, 0, composer, 48, 29)
                    // The first end(true) closes the box node; the following end(false) closes the
                    // replace group.
                    composer.end(true)
                    composer.end(false)
                } else if ((newsState.value as NewsUiState).feed != null &&
                    (!(newsState.value as NewsUiState).feed?.mainSection?.items.isNullOrEmpty() ||
                        !(newsState.value as NewsUiState).feed?.extraSection?.items.isNullOrEmpty())
                ) {
                    // The feed is shown only when one of its sections has items
                    composer.startReplaceGroup(1138780906)
                    // The branch condition has already checked feed for null, so the non-null
                    // assertion holds here.
                    val feed = (newsState.value as NewsUiState).feed!!
                    composer.startReplaceGroup(175285546)
                    val stateChanged = composer.changed(pricingState)
                    var onOpenItem = composer.rememberedValue()
                    // The open-item callback takes the tapped item as its argument and captures
                    // only pricingState.
                    if (stateChanged || onOpenItem === empty) {
                        onOpenItem = StateCallback(pricingState, 3)
                        composer.updateRememberedValue(onOpenItem)
                    }
                    composer.end(false)
                    ScreenComposables.newsFeed(feed, onOpenItem as (Any?) -> Unit, composer, 0)
                    composer.end(false)
                } else {
                    // Covers a feed that is null and not loading, or a feed whose two sections are
                    // both null or empty; for example, isLoading false with empty mainSection and
                    // extraSection items lands here.
                    composer.startReplaceGroup(1138708738)
                    ScreenComposables.newsEmpty(0, composer)
                    composer.end(false)
                }
            }
        }
        else -> {
            if ((flags and 0x11) == 16 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                // The caller's modifier from input is combined with fill, then made scrollable
                // with a remembered scroll state and padded by the screen padding.
                val fill: FillElement = androidx.compose.foundation.layout.c_2.c
                val containerModifier = androidx.compose.foundation.layout.a_2.h(
                    ScreenModifiers.scrolling((input as UiModifier).then(fill), ScreenModifiers.rememberScroll(composer)),
                    Dimens.screenPadding
                )
                // Children of the scrolling column are spaced 16 apart vertically.
                val columnPolicy = Columns.measurePolicy(SpacedArrangement(16f), Alignments.startHorizontally, composer, 6)
                val columnKeyHash = composer.compoundKeyHash
                val columnLocals = composer.currentLocals()
                val columnModifier = ModifierMaterializer.materialize(composer, containerModifier)
                // Emits the scrolling column node
                val factory = NodeSetters.nodeFactory
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = NodeSetters.setMeasurePolicy
                Updaters.set(setMeasurePolicy, composer, columnPolicy)
                val setLocals = NodeSetters.setLocals
                Updaters.set(setLocals, composer, columnLocals)
                val setKeyHash = NodeSetters.setCompositeKeyHash
                // The same key-hash guard as the outer node, applied to the header row before its
                // modifier is set.
                if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                    ComposeHelpers.applyKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash)
                }
                val setModifier = NodeSetters.setModifier
                Updaters.set(setModifier, composer, columnModifier)
                val base = BaseModifier.instance
                // Header row: the title takes the weighted space, so the refresh button sits at
                // the row's end.
                val headerModifier = androidx.compose.foundation.layout.c_2.b(base, 1.0f)
                val centerVertically = Alignments.centerVertically
                val rowPolicy = Rows.measurePolicy(Arrangements.start, centerVertically, composer, 48)
                val rowKeyHash = composer.compoundKeyHash
                val rowLocals = composer.currentLocals()
                val rowModifier = ModifierMaterializer.materialize(composer, headerModifier)
                // Emits the header row node
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                Updaters.set(setMeasurePolicy, composer, rowPolicy)
                Updaters.set(setLocals, composer, rowLocals)
                if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                    ComposeHelpers.applyKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash)
                }
                Updaters.set(setModifier, composer, rowModifier)
                val rowScope = RowContentScope.instance
                // The title text uses the headline style read from the current type scale local.
                val title = Texts.load(StringIds.pricing_title, composer)
                val typeScaleLocal = TypeScaleLocals.localTypeScale
                val titleStyle = (composer.consume(typeScaleLocal) as TypeScale).headline
                val titleColor = Palette.titleColor
                TextComposables.text(
                    title, rowScope.weighted(base, true), titleColor, 0L, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, titleStyle, composer, 384, 0, 65528
                )
                // Remembered refresh handler, rebuilt only when a different PricingViewModel
                // instance arrives.
                composer.startReplaceGroup(877494365)
                val viewModel = dependency as PricingViewModel
                val viewModelChanged = composer.changedInstance(viewModel)
                var onRefresh = composer.rememberedValue()
                if (viewModelChanged || onRefresh === empty) {
                    onRefresh = PricingAction(viewModel, 0)
                    composer.updateRememberedValue(onRefresh)
                }
                composer.end(false)
                // The icon content lambda captures pricingState, so the icon can reflect the
                // pricing state.
                Controls.iconButton(
                    onRefresh as () -> Unit,
                    null,
                    false,
                    null,
                    null,
                    ComposableLambdas.rememberLambda(-40016518, StateIconContent(pricingState, 1), composer),
                    composer,
                    196608
                )
                // Closes the header row node; the status branches below emit into the scrolling
                // column.
                composer.end(true)
                // The branches are checked in order: loading with no pricing, then error with no
                // pricing, then any pricing present. A reload that keeps existing pricing
                // therefore still shows the pricing content.
                if ((pricingState.value as PricingUiState).isLoading && (pricingState.value as PricingUiState).pricing == null) {
                    composer.startReplaceGroup(1698158224)
                    s0_2.p(null, composer, 0)
                    composer.end(false)
                } else if ((pricingState.value as PricingUiState).error != null && (pricingState.value as PricingUiState).pricing == null) {
                    // Shown only when an error exists and no pricing has loaded; if pricing
                    // exists, the error is not shown here.
                    composer.startReplaceGroup(1103380195)
                    val error = (pricingState.value as PricingUiState).error!!
                    StatusViews.errorMessage(
                        error,
                        androidx.compose.foundation.layout.c_2.b(base, 1.0f),
                        null,
                        composer,
                        48,
                        4
                    )
                    // Retry label and a handler built with mode 1, unlike the header's refresh
                    // handler built with mode 0.
                    val retryLabel = Texts.load(StringIds.action_refresh_status, composer)
                    composer.startReplaceGroup(1698168542)
                    val retryChanged = composer.changedInstance(viewModel)
                    var onRetry = composer.rememberedValue()
                    if (retryChanged || onRetry === empty) {
                        onRetry = PricingAction(viewModel, 1)
                        composer.updateRememberedValue(onRetry)
                    }
                    composer.end(false)
                    s0_2.k(retryLabel, onRetry as () -> Unit, null, false, false, composer, 0, 28)
                    composer.end(false)
                } else if ((pricingState.value as PricingUiState).pricing != null) {
                    // The non-null assertion is safe because the branch condition has just checked
                    // pricing for null.
                    composer.startReplaceGroup(1103836205)
                    val pricing = (pricingState.value as PricingUiState).pricing!!
                    val current = pricing.current
                    val isActive = current.isActive
                    val plans = pricing.plans
                    // An active current plan takes precedence: its summary shows instead of the
                    // list of available plans.
                    if (isActive) {
                        composer.startReplaceGroup(1103821108)
                        r0_2.l(current, composer, 0)
                        composer.end(false)
                    } else if (!plans.isEmpty()) {
                        composer.startReplaceGroup(1103954346)
                        val plansLabel = Texts.load(StringIds.pricing_plans_available, composer)
                        val headingStyle = (composer.consume(typeScaleLocal) as TypeScale).heading
                        val headingWeight = Weight.titleWeight
                        TextComposables.text(
                            plansLabel, null, Palette.subtitleColor, 0L, null, headingWeight, null, 0L, null, null, 0L,
                            0, false, 0, 0, null, headingStyle, composer, 196992, 0, 65498
                        )
                        // Each iteration opens a group with the same key, so the remembered
                        // callback for each plan is matched by its position in the list.
                        for (plan in plans as List<PricingPlanDto>) {
                            composer.startReplaceGroup(877554386)
                            var onSelectPlan = composer.rememberedValue()
                            // The callback is built only when the slot is empty, so it keeps the
                            // newsState captured on first composition.
                            if (onSelectPlan === empty) {
                                onSelectPlan = StateCallback(newsState, 4)
                                composer.updateRememberedValue(onSelectPlan)
                            }
                            composer.end(false)
                            // Plans in this list are passed with false as the third argument; the
                            // upgrade list below passes true.
                            r0_2.x(plan, onSelectPlan as (Any?) -> Unit, false, composer, 48, 4)
                        }
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(1104549701)
                        ScreenComposables.card(null, 0.0f, 0.0f, ScreenSingletons.emptyPlansContent, composer, 3072, 7)
                        composer.end(false)
                    }
                    // This group wraps the upgrade section and is opened even when that section is
                    // empty, so the following groups keep stable positions.
                    composer.startReplaceGroup(1698210982)
                    // The upgrade list shows only for an active plan with at least one plan
                    // available, which complements the branch above that lists plans when nothing
                    // is active.
                    if (current.isActive && !plans.isEmpty()) {
                        val upgradeLabel = Texts.load(StringIds.pricing_upgrade_title, composer)
                        val headingStyle = (composer.consume(TypeScaleLocals.localTypeScale) as TypeScale).heading
                        val headingWeight = Weight.titleWeight
                        val subtitleColor = Palette.subtitleColor
                        TextComposables.text(
                            upgradeLabel,
                            androidx.compose.foundation.layout.a_2.k(base, 0.0f, 4f, 0.0f, 0.0f, 13),
                            subtitleColor, 0L, null, headingWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            headingStyle, composer, 197040, 0, 65496
                        )
                        // Same per-position remembering as the first plan loop, with a callback
                        // built with mode 5.
                        for (plan in plans as List<PricingPlanDto>) {
                            composer.startReplaceGroup(877589810)
                            var onUpgrade = composer.rememberedValue()
                            if (onUpgrade === empty) {
                                onUpgrade = StateCallback(newsState, 5)
                                composer.updateRememberedValue(onUpgrade)
                            }
                            composer.end(false)
                            // Passing true marks these entries as the upgrade variant.
                            r0_2.x(plan, onUpgrade as (Any?) -> Unit, true, composer, 432, 0)
                        }
                    }
                    composer.end(false)
                    // The top-ups section sits in its own group, opened whether or not any top-ups
                    // exist.
                    composer.startReplaceGroup(1698236694)
                    val topups = pricing.topups
                    // The heading and description are emitted only when there is at least one
                    // top-up.
                    if (!topups.isEmpty()) {
                        val topupLabel = Texts.load(StringIds.pricing_topup_title, composer)
                        val topupTypeScaleLocal = TypeScaleLocals.localTypeScale
                        val headingStyle = (composer.consume(topupTypeScaleLocal) as TypeScale).heading
                        val headingWeight = Weight.titleWeight
                        val subtitleColor = Palette.subtitleColor
                        TextComposables.text(
                            topupLabel,
                            androidx.compose.foundation.layout.a_2.k(base, 0.0f, 4f, 0.0f, 0.0f, 13),
                            subtitleColor, 0L, null, headingWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            headingStyle, composer, 197040, 0, 65496
                        )
                        TextComposables.text(
                            Texts.load(StringIds.pricing_topup_desc, composer), null, subtitleColor, 0L, null, null,
                            null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            (composer.consume(topupTypeScaleLocal) as TypeScale).body, composer, 384, 0, 65530
                        )
                        // Each top-up gets a remembered callback built with mode 6, kept for the
                        // life of its slot.
                        for (topup in topups as List<PricingTopupDto>) {
                            composer.startReplaceGroup(877622514)
                            var onTopup = composer.rememberedValue()
                            if (onTopup === empty) {
                                onTopup = StateCallback(newsState, 6)
                                composer.updateRememberedValue(onTopup)
                            }
                            composer.end(false)
                            r0_2.O(topup, onTopup as (Any?) -> Unit, composer, 48)
                        }
                    }
                    composer.end(false)
                    // The footer card closes every pricing layout, after the plan and top-up
                    // sections.
                    ScreenComposables.card(null, 0.0f, 0.0f, ScreenSingletons.footerContent, composer, 3072, 7)
                    composer.end(false)
                } else {
                    // An empty group covers pricing null with no loading and no error, so the slot
                    // structure still matches across branches.
                    composer.startReplaceGroup(1107316420)
                    composer.end(false)
                }
                // A trailing spacer of 8 inside the scrolling column, emitted after every status
                // branch.
                Spacers.spacer(composer, androidx.compose.foundation.layout.c_2.c(base, 8f))
                // Closes the outer scrolling column node.
                composer.end(true)
            }
        }
        }
    }
}
