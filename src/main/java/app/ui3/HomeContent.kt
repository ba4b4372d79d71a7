/*
 * Renders the speed-test screen and, inside it, a card whose content follows the current run
 * state. One class covers both roles through a private mode, and which public constructor the
 * caller uses decides that mode. The screen mode builds a second instance in card mode and invokes
 * it inside a glass card, passing it the same state holders, so the card and the screen share one
 * set of Compose state. In card mode, the run state's ordinal selects one of four branches, and
 * three of those remember a StartTestFunction wired to all the holders. The screen mode also lists
 * the history held in historyState.
 */
package app.ui3

import app.vpn.io.ActionHandler
import kotlinx.coroutines.CoroutineScope
import com.fenremex.vpn.R
import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.network.SpeedTestHistoryStore
import com.google.crypto.tink.shaded.protobuf.f0_2
import com.fenremex.vpn.data.ApiClient
import app.widgets.Cards
import app.widgets.themeColor
import app.vpn.ui.ActionTask
import app.vpn.ui.SpeedTestPhase
import ui.theme.AppTheme
import ui.theme.ComponentSizes

/**
 * Holds no state of its own. Every field is a caller-owned state holder or dependency, which
 * invoke() reads during composition and passes on.
 */
class HomeContent private constructor(
    // 0 = content of the glass card for the current run state, 1 = whole speed test screen
    private val mode: Int,
    private val scope: CoroutineScope,
    private val apiClient: ApiClient,
    private val connected: Boolean,
    private val historyStore: SpeedTestHistoryStore,
    private val context: Context,
    private val statusState: MutableState<RunState>,
    private val trafficState: MutableState<*>,
    private val serverListState: MutableState<SpeedTestPhase>,
    private val progressState: MutableFloatState,
    private val pulseState: MutableFloatState,
    private val selectedTab: MutableIntState,
    private val latencyState: MutableFloatState,
    private val jitterState: MutableFloatState,
    private val testResultState: MutableState<SpeedResult?>,
    private val historyState: MutableState<*>
) {
    /**
     * Card-mode constructor (mode 0). It takes the same types as the next constructor and differs
     * only in the order of the first four parameters, so that order alone decides the mode: scope
     * first gives mode 0, connected first gives mode 1.
     */
    constructor(
        scope: CoroutineScope,
        apiClient: ApiClient,
        connected: Boolean,
        historyStore: SpeedTestHistoryStore,
        context: Context,
        statusState: MutableState<RunState>,
        trafficState: MutableState<*>,
        serverListState: MutableState<SpeedTestPhase>,
        progressState: MutableFloatState,
        pulseState: MutableFloatState,
        selectedTab: MutableIntState,
        latencyState: MutableFloatState,
        jitterState: MutableFloatState,
        testResultState: MutableState<SpeedResult?>,
        historyState: MutableState<*>
    ) : this(
        0, scope, apiClient, connected, historyStore, context, statusState, trafficState, serverListState,
        progressState, pulseState, selectedTab, latencyState, jitterState, testResultState, historyState
    )

    /**
     * Screen-mode constructor (mode 1). Callers that pass connected and historyStore first get the
     * full screen with subtitle, card and history.
     */
    constructor(
        connected: Boolean,
        historyStore: SpeedTestHistoryStore,
        scope: CoroutineScope,
        apiClient: ApiClient,
        context: Context,
        statusState: MutableState<RunState>,
        trafficState: MutableState<*>,
        serverListState: MutableState<SpeedTestPhase>,
        progressState: MutableFloatState,
        pulseState: MutableFloatState,
        selectedTab: MutableIntState,
        latencyState: MutableFloatState,
        jitterState: MutableFloatState,
        testResultState: MutableState<SpeedResult?>,
        historyState: MutableState<*>
    ) : this(
        1, scope, apiClient, connected, historyStore, context, statusState, trafficState, serverListState,
        progressState, pulseState, selectedTab, latencyState, jitterState, testResultState, historyState
    )

    @Composable
    operator fun invoke() {
        // The private constructor is reached only through the two public ones, so mode is always 0
        // or 1, and anything other than 0 takes the screen branch.
        when (mode) {
            0 -> {
                // Branches on the ordinal of RunState, so the order of that enum's entries is part
                // of the contract: reordering them would send each state to a different branch. An
                // ordinal past 3 throws NoWhenBranchMatchedException.
                when (statusState.value.ordinal) {
                    0 -> {
                        // Keyed only on scope, apiClient, connected and historyStore. The state
                        // holders are not keys, so a new holder instance passed with the same four
                        // values keeps the function built with the old one.
                        val startTest = remember(scope, apiClient, connected, historyStore) {
                            StartTestFunction(
                                scope, trafficState, statusState, serverListState, progressState, pulseState,
                                selectedTab, latencyState, jitterState, testResultState, apiClient, connected,
                                historyStore, historyState, 0
                            )
                        }
                        // The trailing number differs in each branch (0, 1, 2), so each run state
                        // gets its own StartTestFunction.
                        f0_2.m(startTest)
                    }
                    1 -> {
                        // Running state: passes the current values, not the holders, so reading
                        // them here makes this branch recompose whenever progress, pulse, tab,
                        // latency or jitter change.
                        f0_2.B(
                            serverListState.value,
                            progressState.floatValue,
                            pulseState.floatValue,
                            selectedTab.intValue,
                            latencyState.floatValue,
                            jitterState.floatValue
                        )
                    }
                    2 -> {
                        // May be null, since the holder is typed SpeedResult?, and it is passed on
                        // without a check.
                        val result = testResultState.value
                        val restartTest = remember(scope, apiClient, connected, historyStore) {
                            StartTestFunction(
                                scope, trafficState, statusState, serverListState, progressState, pulseState,
                                selectedTab, latencyState, jitterState, testResultState, apiClient, connected,
                                historyStore, historyState, 1
                            )
                        }
                        // Keyed on context alone, so only a new context rebuilds the handler.
                        val contextAction = remember(context) { ActionHandler(7, context) }
                        f0_2.f(result, restartTest, contextAction)
                    }
                    3 -> {
                        val retryTest = remember(scope, apiClient, connected, historyStore) {
                            StartTestFunction(
                                scope, trafficState, statusState, serverListState, progressState, pulseState,
                                selectedTab, latencyState, jitterState, testResultState, apiClient, connected,
                                historyStore, historyState, 2
                            )
                        }
                        f0_2.h(retryTest)
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            else -> {
                // Fills the screen and still scrolls vertically, so content taller than the
                // screen, such as a long history, stays reachable; the padding comes from
                // ComponentSizes.smallSize in dp.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .verticalScroll(rememberScrollState())
                        .padding(ComponentSizes.smallSize.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // With spacedBy(16.dp), this spacer puts the subtitle 4 + 16 = 20 dp below the
                    // padded top instead of 16.
                    Spacer(Modifier.height(4.dp))
                    Text(
                        stringResource(R.string.speedtest_subtitle),
                        color = themeColor(AppTheme.colorOnSurface),
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.bodyMedium
                    )
                    f0_2.x(connected)
                    Cards.GlassCard {
                        // Builds a card-mode instance on each composition with the same holders,
                        // so the card shows statusState changes made by the start functions. It
                        // depends on the card constructor's parameter order to get mode 0.
                        HomeContent(
                            scope, apiClient, connected, historyStore, context, statusState, trafficState,
                            serverListState, progressState, pulseState, selectedTab, latencyState, jitterState,
                            testResultState, historyState
                        )()
                    }
                    // Unchecked cast of the star-projected holder: a value that is not a List, or
                    // a null value, throws here.
                    val history = historyState.value as List<*>
                    // Remembered per historyStore only, so a new historyState instance on its own
                    // does not rebuild the action.
                    val historyAction = remember(historyStore) { ActionTask(historyStore, 13, historyState) }
                    f0_2.k(history, historyAction)
                }
            }
        }
    }
}
