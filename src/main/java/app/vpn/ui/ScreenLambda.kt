/*
 * Supplies the bodies of several composable slots through one function object. The variant fixed
 * at construction picks a branch of invoke, and that branch casts the three captured values and
 * the three call arguments (a layout scope, the Composer and the change flags) to the types it
 * needs. Variants 0 to 4 and the fallback branch are written inline, while 5, 6 and 7 hand off to
 * private render methods that use the same skip check. Each body that emits a layout node follows
 * one order: build the modifier and measure policy, start a reusable node, then create it or reuse
 * it, push the measure policy, composition locals, key hash and modifier, emit the children, and
 * end the node. Callbacks handed to children are cached with rememberedValue inside replace groups
 * and are rebuilt only when their inputs change. A caller must pair each variant with captured
 * values of the matching types, because a mismatch throws ClassCastException at the first cast.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.vpn.ui

import J.Z1
import actions.ClearAction
import android.content.Context
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Download
import androidx.compose.material.icons.rounded.NetworkPing
import androidx.compose.material.icons.rounded.Upload
import app.vpn.ui.ShareHandler
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.a_2
import androidx.compose.foundation.layout.c_2
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.materialize
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import app.checkout.UsageSessionsUiState
import app.devices.DevicesUiState
import app.devices.ReferralUiState
import app.devices.ReferralViewModel
import app.di.StringResources
import app.logging.Translator
import app.news.ui.AppUiHelpers
import app.news.ui.DeviceAllowanceCard
import app.news.ui.DeviceCard
import app.news.ui.DevicesPlaceholderCard
import app.news.ui.rememberScrollState
import app.news.ui.verticalScroll
import app.ui3.DataUsageCard
import app.ui3.DaysLeftCard
import app.ui3.DeviceSelectAction
import app.ui3.ReferralCardContent
import app.ui3.ReferralSectionRenderer
import app.ui3.SpeedResult
import app.widgets.Cards
import app.widgets.Messages
import com.google.crypto.tink.shaded.protobuf.f0_2
import com.google.crypto.tink.shaded.protobuf.r0_2
import com.google.crypto.tink.shaded.protobuf.s0_2
import com.fenremex.vpn.data.BootstrapResponse
import com.fenremex.vpn.data.VpnDeviceDto
import composition.KeyHashes
import effects.StatePairEffect
import layout.Columns
import layout.Spacers
import node.NodeOps
import runtime.NodeUpdater
import sections.CopyHandler
import sections.DeviceRetryAction
import sections.DeviceSingletons
import sections.ErrorLogItems
import sections.ErrorLogSingletons
import sections.ExportAction
import app.ui3.ReferralContentLambda
import kotlinx.coroutines.CoroutineScope
import util.MathUtils
import ui.theme.AppTheme
import ui.theme.ComponentSizes

/** Composable content bodies, one per [variant], sharing three captured values. */
@Suppress("ComplexCondition", "LongMethod", "UNCHECKED_CAST")
class ScreenLambda(val capturedFirst: Any?, val capturedSecond: Any?, val capturedThird: Any?, val variant: Int) : (Any?, Any?, Any?) -> Unit {
    /**
     * p1 is the receiver scope, p2 the Composer and p3 a Number holding the change flags, narrowed
     * with toInt. None of the casts is checked against the variant, so a wrong argument type fails
     * only when its branch runs.
     */
    override operator fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        // Compared by identity with rememberedValue() to spot a slot that has never been written,
        // so each remembered callback is built on the first composition even if its inputs report
        // no change.
        val emptyMarker = Composer.Empty
        val companion = Modifier
        when (variant) {
            0 -> {
                val `$this$LiquidBackground` = p1 as BoxScope
                val `$composer` = p2 as Composer
                val `$changed` = (p3 as Number).toInt()
                // The body is skipped only when bit 0 of the flags is clear, bit 4 is set and the
                // composer allows skipping. For example, 16 or 18 can skip, while 17 or 0 always
                // run the body. skipToGroupEnd keeps the output from the previous pass.
                if ((`$changed` and 17) == 16 && `$composer`.skipping) {
                    `$composer`.skipToGroupEnd()
                } else {
                    // Typed as Modifier; the same value is passed to the effect call below and
                    // also used as the Box's own modifier.
                    val fill: Modifier = c_2.c
                    // The group brackets the remembered effect so its slot keeps a fixed position.
                    // startReplaceGroup and endReplaceGroup must pair on every path through this
                    // branch.
                    `$composer`.startReplaceGroup(-179977058)
                    val first = capturedFirst as State<*>
                    val firstChanged = `$composer`.changed(first)
                    val second = capturedSecond as State<*>
                    // Uses `or` rather than `||`, so both changed() calls always run. Each call
                    // reads and updates its own slot, and skipping the second would shift the slot
                    // layout on the next pass.
                    val anyChanged = firstChanged or `$composer`.changed(second)
                    var effect = `$composer`.rememberedValue()
                    if (anyChanged || effect === emptyMarker) {
                        // The effect is rebuilt only when either State object differs from the
                        // last pass or when nothing has been stored yet. The integer 3 is passed
                        // to StatePairEffect unchanged.
                        effect = StatePairEffect(first, 3, second)
                        `$composer`.updateRememberedValue(effect)
                    }
                    val effectBlock = effect as (Any?) -> Unit
                    `$composer`.endReplaceGroup()
                    // f0_2.c receives the fill modifier, the cached effect and the flag value 6
                    // before the Box node is opened.
                    f0_2.c(fill, effectBlock, `$composer`, 6)
                    // v.q_2.e is given top-start alignment and false, and its result is installed
                    // below as the node's measure policy.
                    val boxPolicy = v.q_2.e(Alignment.TopStart, false)
                    val keyHash = `$composer`.compoundKeyHash
                    val localMap = `$composer`.currentCompositionLocalMap
                    val materialized = `$composer`.materialize(fill)
                    val factory = NodeOps.factory
                    // Must be matched by endNode further down. Between the two calls, the node's
                    // properties are pushed in a fixed order: measure policy, locals, key hash,
                    // then modifier.
                    `$composer`.startReusableNode()
                    // inserting is true the first time this position is composed, so a fresh node
                    // comes from the factory. On later passes the existing node is reused in
                    // place.
                    if (`$composer`.inserting) {
                        `$composer`.createNode(factory)
                    } else {
                        `$composer`.useNode()
                    }
                    NodeUpdater.update(NodeOps.setMeasurePolicy, `$composer`, boxPolicy)
                    NodeUpdater.update(NodeOps.setLocals, `$composer`, localMap)
                    val setKeyHash = NodeOps.setKeyHash
                    // The key hash is written when the node is new or when the remembered value no
                    // longer equals the current compoundKeyHash; otherwise the write is skipped.
                    if (`$composer`.inserting || `$composer`.rememberedValue() != keyHash) {
                        KeyHashes.update(keyHash, `$composer`, keyHash, setKeyHash)
                    }
                    NodeUpdater.update(NodeOps.setModifier, `$composer`, materialized)
                    (capturedThird as ComposableLambda).invoke(BoxScopeInstance, `$composer`, 6)
                    // Closes the Box after capturedThird, invoked with BoxScopeInstance as its
                    // receiver and flag 6, has emitted its children inside it.
                    `$composer`.endNode()
                }
            }
            1 -> {
                val `$this$GlassCard` = p1 as ColumnScope
                val `$composer` = p2 as Composer
                val `$changed` = (p3 as Number).toInt()
                if ((`$changed` and 17) == 16 && `$composer`.skipping) {
                    `$composer`.skipToGroupEnd()
                } else {
                    // Label text comes from t4.d_2.D with a string resource id. The style is the
                    // labelMedium entry of the Typography read from the composition local
                    // J.d2_2.a.
                    val amountLabel = t4.d_2.D(StringResources.checkout_crypto_amount, `$composer`)
                    val typographyLocal = J.d2_2.a
                    val labelStyle = (`$composer`.consume(typographyLocal) as Typography).labelMedium
                    // The same colour is reused for both the amount label and the wallet label
                    // below.
                    val secondaryColor = AppTheme.colorOnSurface
                    Z1.b(amountLabel, null, secondaryColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelStyle, `$composer`, 384, 0, 65530)
                    val gap = 4f
                    Spacers.spacer(`$composer`, c_2.c(companion, gap))
                    val amount = capturedFirst as String
                    // An amount of "12.5" is shown as "12.5 USDT", but the bare amount string is
                    // what reaches r0_2.j as its second argument.
                    val amountText = amount + " USDT"
                    // Caches one CopyHandler tagged 0 per sink instance, so recompositions with
                    // the same sink reuse the same callback object.
                    `$composer`.startReplaceGroup(-1233733413)
                    val sink = capturedSecond as (Any?) -> Unit
                    // changedInstance compares by reference, so a new lambda instance rebuilds the
                    // handler even if it behaves the same.
                    val sinkChanged = `$composer`.changedInstance(sink)
                    var copyAmount = `$composer`.rememberedValue()
                    if (sinkChanged || copyAmount === emptyMarker) {
                        copyAmount = CopyHandler(sink, 0)
                        `$composer`.updateRememberedValue(copyAmount)
                    }
                    val copyAmountBlock = copyAmount as (Any?) -> Unit
                    `$composer`.endReplaceGroup()
                    r0_2.j(amountText, amount, copyAmountBlock, false, `$composer`, 0, 8)
                    Spacers.spacer(`$composer`, c_2.c(companion, 14f))
                    Z1.b(t4.d_2.D(StringResources.checkout_crypto_wallet, `$composer`), null, secondaryColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (`$composer`.consume(typographyLocal) as Typography).labelMedium, `$composer`, 384, 0, 65530)
                    Spacers.spacer(`$composer`, c_2.c(companion, gap))
                    // A missing wallet is displayed as the placeholder character but passed on as
                    // an empty string. In that case the displayed text and the value given to
                    // r0_2.j differ.
                    var wallet = capturedThird as String?
                    val walletText = wallet ?: "\u2014"
                    if (wallet == null) {
                        wallet = ""
                    }
                    `$composer`.startReplaceGroup(-1233718021)
                    // The sink is checked again inside this second group. Each group keeps its own
                    // slot, so both handlers are rebuilt independently when the sink instance
                    // changes.
                    val sinkChangedAgain = `$composer`.changedInstance(sink)
                    var copyWallet = `$composer`.rememberedValue()
                    if (sinkChangedAgain || copyWallet === emptyMarker) {
                        // Tag 1 tells this handler apart from the amount handler, which is built
                        // from the same sink with tag 0.
                        copyWallet = CopyHandler(sink, 1)
                        `$composer`.updateRememberedValue(copyWallet)
                    }
                    val copyWalletBlock = copyWallet as (Any?) -> Unit
                    `$composer`.endReplaceGroup()
                    // Unlike the amount row, the wallet row passes true and flag 3072 to r0_2.j.
                    r0_2.j(walletText, wallet, copyWalletBlock, true, `$composer`, 3072, 0)
                }
            }
            2 -> {
                val `$this$GlassCard` = p1 as ColumnScope
                val `$composer` = p2 as Composer
                val `$changed` = (p3 as Number).toInt()
                if ((`$changed` and 17) == 16 && `$composer`.skipping) {
                    `$composer`.skipToGroupEnd()
                } else {
                    // The group wraps a block that may or may not emit, so the slot layout stays
                    // stable whether or not the confirmation line appears.
                    `$composer`.startReplaceGroup(-1233688724)
                    // The confirmation line and its 6f spacer appear only when both captured
                    // counts are non-null. For example, 2 and 6 are passed as the two format
                    // arguments of checkout_confirmations.
                    val confirmationsRequired = capturedFirst as Int?
                    if (confirmationsRequired != null) {
                        val confirmationsNeeded = capturedSecond as Int?
                        if (confirmationsNeeded != null) {
                            val confirmationsText = t4.d_2.E(StringResources.checkout_confirmations, arrayOf<Any>(confirmationsRequired, confirmationsNeeded), `$composer`)
                            val bodyStyle = (`$composer`.consume(J.d2_2.a) as Typography).bodyMedium
                            Z1.b(confirmationsText, null, AppTheme.colorOnSurfaceVariant, 0L, null, FontWeight.SemiBold, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyStyle, `$composer`, 196992, 0, 65498)
                            Spacers.spacer(`$composer`, c_2.c(companion, 6f))
                        }
                    }
                    `$composer`.endReplaceGroup()
                    // The resource lookup below runs only when no detected text was captured. This
                    // group isolates that conditional composable call from the text that follows.
                    `$composer`.startReplaceGroup(-1233669581)
                    // A non-null capturedThird is shown as-is; null falls back to the
                    // checkout_verify_detected resource.
                    val detected = capturedThird as String?
                    val label = detected ?: t4.d_2.D(StringResources.checkout_verify_detected, `$composer`)
                    `$composer`.endReplaceGroup()
                    val smallStyle = (`$composer`.consume(J.d2_2.a) as Typography).bodySmall
                    Z1.b(label, null, AppTheme.colorOnSurface, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, smallStyle, `$composer`, 384, 0, 65530)
                }
            }
            3 -> {
                val `$this$GlassCard` = p1 as ColumnScope
                val `$composer` = p2 as Composer
                val `$changed` = (p3 as Number).toInt()
                if ((`$changed` and 17) == 16 && `$composer`.skipping) {
                    `$composer`.skipToGroupEnd()
                } else {
                    val title = t4.d_2.D(StringResources.connect_blocked_title, `$composer`)
                    val typographyLocal = J.d2_2.a
                    val titleStyle = (`$composer`.consume(typographyLocal) as Typography).titleMedium
                    Z1.b(title, null, AppTheme.colorOnBackground, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, `$composer`, 384, 0, 65530)
                    Spacers.spacer(`$composer`, c_2.c(companion, 8f))
                    val bodyStyle = (`$composer`.consume(typographyLocal) as Typography).bodyMedium
                    // capturedFirst must be a String; it becomes the body text under the title.
                    Z1.b(capturedFirst as String, null, AppTheme.colorOnSurface, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyStyle, `$composer`, 384, 0, 65530)
                    Spacers.spacer(`$composer`, c_2.c(companion, 16f))
                    // The label comes from Translator.translate with the Context in
                    // capturedSecond, the key "dashboard.topup_balance" and the menu_recharge
                    // resource. capturedThird is the button's click callback.
                    s0_2.PrimaryButton(Translator.translate(capturedSecond as Context, "dashboard.topup_balance", StringResources.menu_recharge), capturedThird as () -> Unit, null, false, false, `$composer`, 0, 28)
                }
            }
            4 -> {
                val `$this$PullToRefreshBox` = p1 as BoxScope
                val `$composer` = p2 as Composer
                val `$changed` = (p3 as Number).toInt()
                if ((`$changed` and 17) == 16 && `$composer`.skipping) {
                    `$composer`.skipToGroupEnd()
                } else {
                    val content = a_2.h(verticalScroll(c_2.c, rememberScrollState(`$composer`)), ComponentSizes.smallSize)
                    // Children of this column are spaced 14 dp apart and aligned to the start.
                    val columnPolicy = Columns.measurePolicy(Arrangement.spacedBy(Dp(14f)), Alignment.Start, `$composer`, 6)
                    val keyHash = `$composer`.compoundKeyHash
                    val localMap = `$composer`.currentCompositionLocalMap
                    val materialized = `$composer`.materialize(content)
                    val factory = NodeOps.factory
                    `$composer`.startReusableNode()
                    if (`$composer`.inserting) {
                        `$composer`.createNode(factory)
                    } else {
                        `$composer`.useNode()
                    }
                    val setMeasurePolicy = NodeOps.setMeasurePolicy
                    NodeUpdater.update(setMeasurePolicy, `$composer`, columnPolicy)
                    val setLocalMap = NodeOps.setLocals
                    NodeUpdater.update(setLocalMap, `$composer`, localMap)
                    val setKeyHash = NodeOps.setKeyHash
                    if (`$composer`.inserting || `$composer`.rememberedValue() != keyHash) {
                        KeyHashes.update(keyHash, `$composer`, keyHash, setKeyHash)
                    }
                    val setModifier = NodeOps.setModifier
                    NodeUpdater.update(setModifier, `$composer`, materialized)
                    // capturedSecond must be a State holding DevicesUiState. Every check below
                    // reads devicesState.value again and casts it.
                    val devicesState = capturedSecond as State<*>
                    // The allowance card and the hint are drawn in every case, before the branch
                    // on loading, error and list contents.
                    DeviceAllowanceCard((devicesState.value as DevicesUiState).allowance, `$composer`, 0)
                    val hint = t4.d_2.D(StringResources.devices_hint, `$composer`)
                    val typographyLocal = J.d2_2.a
                    val bodyStyle = (`$composer`.consume(typographyLocal) as Typography).bodyMedium
                    Z1.b(hint, null, AppTheme.colorOnSurface, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyStyle, `$composer`, 384, 0, 65530)
                    // Branch order decides what shows: loading with no devices gives a centred
                    // row; otherwise an error with no devices gives the error and a retry;
                    // otherwise an empty list gives the placeholder; otherwise the list. Loading
                    // while devices exist therefore shows the list.
                    if ((devicesState.value as DevicesUiState).loading && (devicesState.value as DevicesUiState).devices.isEmpty()) {
                        `$composer`.startReplaceGroup(1882313116)
                        Spacers.spacer(`$composer`, c_2.c(companion, 40f))
                        // The row modifier is c_2.b(companion, 1f), and the row centres its
                        // children on both axes. Its only child is J.h1_2.a.
                        val rowModifier = c_2.b(companion, 1f)
                        val rowPolicy = v.k0_2.b(Arrangement.Center, Alignment.CenterVertically, `$composer`, 6)
                        val rowKeyHash = `$composer`.compoundKeyHash
                        val rowLocalMap = `$composer`.currentCompositionLocalMap
                        val rowMaterialized = `$composer`.materialize(rowModifier)
                        // Opens a second node nested in the column and reuses the outer factory
                        // and setter references. The endNode below closes only this row.
                        `$composer`.startReusableNode()
                        if (`$composer`.inserting) {
                            `$composer`.createNode(factory)
                        } else {
                            `$composer`.useNode()
                        }
                        NodeUpdater.update(setMeasurePolicy, `$composer`, rowPolicy)
                        NodeUpdater.update(setLocalMap, `$composer`, rowLocalMap)
                        if (`$composer`.inserting || `$composer`.rememberedValue() != rowKeyHash) {
                            KeyHashes.update(rowKeyHash, `$composer`, rowKeyHash, setKeyHash)
                        }
                        NodeUpdater.update(setModifier, `$composer`, rowMaterialized)
                        J.h1_2.a(null, AppTheme.colorOnSurfaceVariant, 0f, 0L, 0, `$composer`, 48, 29)
                        `$composer`.endNode()
                        `$composer`.endReplaceGroup()
                    } else {
                        val error = (devicesState.value as DevicesUiState).error
                        val viewModel = capturedFirst as ReferralViewModel
                        // The error replaces the list only when the list is empty. With devices
                        // present, the error is shown above the list in the last branch.
                        if (error != null && (devicesState.value as DevicesUiState).devices.isEmpty()) {
                            `$composer`.startReplaceGroup(1882722316)
                            val message = (devicesState.value as DevicesUiState).error!!
                            Messages.errorText(message, c_2.b(companion, 1f), null, `$composer`, 48, 4)
                            `$composer`.startReplaceGroup(199284856)
                            // DeviceRetryAction is rebuilt only when the view model instance
                            // changes; the tag 1 is passed unchanged.
                            val viewModelChanged = `$composer`.changedInstance(viewModel)
                            var retry = `$composer`.rememberedValue()
                            if (viewModelChanged || retry === emptyMarker) {
                                retry = DeviceRetryAction(viewModel, 1)
                                `$composer`.updateRememberedValue(retry)
                            }
                            val retryBlock = retry as () -> Unit
                            `$composer`.endReplaceGroup()
                            // DeviceSingletons.retryLabel is passed as the button's content, and
                            // the remembered retry action is its click handler.
                            J.k1_2.h(retryBlock, null, false, null, null, null, null, null, null, DeviceSingletons.retryLabel, `$composer`, 805306368, 510)
                            `$composer`.endReplaceGroup()
                        } else if ((devicesState.value as DevicesUiState).devices.isEmpty()) {
                            `$composer`.startReplaceGroup(1883088426)
                            DevicesPlaceholderCard(0, `$composer`)
                            `$composer`.endReplaceGroup()
                        } else {
                            `$composer`.startReplaceGroup(1883228670)
                            val listError = (devicesState.value as DevicesUiState).error
                            `$composer`.startReplaceGroup(199296889)
                            if (listError != null) {
                                Messages.errorText(listError, c_2.b(companion, 1f), null, `$composer`, 48, 4)
                            }
                            `$composer`.endReplaceGroup()
                            val listTitle = t4.d_2.D(StringResources.devices_list_title, `$composer`)
                            val titleStyle = (`$composer`.consume(typographyLocal) as Typography).titleSmall
                            Z1.b(listTitle, null, AppTheme.colorOnBackground, 0L, null, FontWeight.SemiBold, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, `$composer`, 196992, 0, 65498)
                            // The unchecked cast assumes the devices list holds VpnDeviceDto
                            // items; any other element type fails inside the loop.
                            for (dto in (devicesState.value as DevicesUiState).devices as List<VpnDeviceDto>) {
                                // selected comes from the view model's isCurrentDevice. current is
                                // true only for the device whose id equals revokingId. Both flags
                                // are passed to DeviceCard.
                                val selected = viewModel.isCurrentDevice(dto)
                                val current = (devicesState.value as DevicesUiState).revokingId == dto.id
                                // Every iteration uses the same group key, so each device's
                                // remembered select action is tied to its position in the list. A
                                // position holding a different dto instance rebuilds its action.
                                `$composer`.startReplaceGroup(-1699066409)
                                // Both changedInstance calls always run because of `or`, which
                                // keeps the slot count per iteration constant.
                                val inputsChanged = `$composer`.changedInstance(viewModel) or `$composer`.changedInstance(dto)
                                var select = `$composer`.rememberedValue()
                                if (inputsChanged || select === emptyMarker) {
                                    // Each select action receives the view model, its own dto, the
                                    // MutableState of the selected device from capturedThird, and
                                    // tag 1.
                                    select = DeviceSelectAction(viewModel, dto, capturedThird as MutableState<VpnDeviceDto?>, 1)
                                    `$composer`.updateRememberedValue(select)
                                }
                                val selectBlock = select as () -> Unit
                                `$composer`.endReplaceGroup()
                                DeviceCard(dto, selected, current, selectBlock, `$composer`, 0)
                            }
                            `$composer`.endReplaceGroup()
                        }
                    }
                    // Closes the column node only after every branch group above has ended.
                    `$composer`.endNode()
                }
            }
            5 -> this.renderBootstrapSection(p1 as BoxScope, p2 as Composer, (p3 as Number).toInt())
            6 -> this.renderErrorLog(p1 as BoxScope, p2 as Composer, (p3 as Number).toInt())
            7 -> this.renderReferralState(p1 as BoxScope, p2 as Composer, (p3 as Number).toInt())
            else -> {
                // This branch has no skip check. The flags are read and discarded, so the body
                // runs on every invocation.
                val `$this$AnimatedVisibility` = p1 as AnimatedVisibilityScope
                val `$composer` = p2 as Composer
                (p3 as Number).toInt()
                // Nothing is emitted when no result was captured; the column and everything in it
                // exist only for a non-null SpeedResult.
                val result = capturedFirst as SpeedResult?
                if (result != null) {
                    val quality = f0_2.I(result)
                    val centered = Alignment.CenterHorizontally
                    // The column centres its children horizontally with no spacing between them;
                    // gaps come from the explicit spacers.
                    val columnPolicy = Columns.measurePolicy(Arrangement.Top, centered, `$composer`, 48)
                    val keyHash = `$composer`.compoundKeyHash
                    val localMap = `$composer`.currentCompositionLocalMap
                    val materialized = `$composer`.materialize(companion)
                    val factory = NodeOps.factory
                    `$composer`.startReusableNode()
                    if (`$composer`.inserting) {
                        `$composer`.createNode(factory)
                    } else {
                        `$composer`.useNode()
                    }
                    val setMeasurePolicy = NodeOps.setMeasurePolicy
                    NodeUpdater.update(setMeasurePolicy, `$composer`, columnPolicy)
                    val setLocalMap = NodeOps.setLocals
                    NodeUpdater.update(setLocalMap, `$composer`, localMap)
                    val setKeyHash = NodeOps.setKeyHash
                    if (`$composer`.inserting || `$composer`.rememberedValue() != keyHash) {
                        KeyHashes.update(keyHash, `$composer`, keyHash, setKeyHash)
                    }
                    val setModifier = NodeOps.setModifier
                    NodeUpdater.update(setModifier, `$composer`, materialized)
                    val phase = SpeedTestPhase.DOWNLOAD
                    val gaugeModifier = a_2.j(0f, 4f, 1, companion)
                    // The gauge is always given downloadMbps with the phase fixed at DOWNLOAD,
                    // along with false, the gauge modifier and 220f.
                    s0_2.SpeedGauge(result.downloadMbps, phase, false, gaugeModifier, 220f, `$composer`, 224688)
                    f0_2.A(quality, `$composer`, 0)
                    Spacers.spacer(`$composer`, c_2.c(companion, 6f))
                    // The hint lookup sits in its own group. An ordinal outside 0 to 3 throws
                    // NoWhenBranchMatchedException, so any added quality constant needs a branch
                    // here.
                    `$composer`.startReplaceGroup(-2005712274)
                    // Quality ordinals: 0 excellent, 1 good, 2 fair, 3 poor.
                    val hintId = when (quality.ordinal) {
                        0 -> StringResources.speedtest_quality_hint_excellent
                        1 -> StringResources.speedtest_quality_hint_good
                        2 -> StringResources.speedtest_quality_hint_fair
                        3 -> StringResources.speedtest_quality_hint_poor
                        else -> throw NoWhenBranchMatchedException()
                    }
                    val hint = t4.d_2.D(hintId, `$composer`)
                    `$composer`.endReplaceGroup()
                    val smallStyle = (`$composer`.consume(J.d2_2.a) as Typography).bodySmall
                    // Same call shape as the other texts, but TextAlign.Center is passed and the
                    // mask changes to 65018 to match.
                    Z1.b(hint, null, AppTheme.colorOnSurface, 0L, null, null, null, 0L, null, TextAlign.Center, 0L, 0, false, 0, 0, null, smallStyle, `$composer`, 384, 0, 65018)
                    val sectionGap = 16f
                    Spacers.spacer(`$composer`, c_2.c(companion, sectionGap))
                    val firstRowModifier = c_2.b(companion, 1f)
                    // tileGap serves as the spacing inside each row, the gap between the two rows,
                    // and the gap between the retry and share buttons.
                    val tileGap = 8f
                    val rowSpacing = Arrangement.spacedBy(Dp(tileGap))
                    val centeredVertically = Alignment.CenterVertically
                    val firstRowPolicy = v.k0_2.b(rowSpacing, centeredVertically, `$composer`, 6)
                    val firstRowKeyHash = `$composer`.compoundKeyHash
                    val firstRowLocalMap = `$composer`.currentCompositionLocalMap
                    val firstRowMaterialized = `$composer`.materialize(firstRowModifier)
                    `$composer`.startReusableNode()
                    if (`$composer`.inserting) {
                        `$composer`.createNode(factory)
                    } else {
                        `$composer`.useNode()
                    }
                    NodeUpdater.update(setMeasurePolicy, `$composer`, firstRowPolicy)
                    NodeUpdater.update(setLocalMap, `$composer`, firstRowLocalMap)
                    if (`$composer`.inserting || `$composer`.rememberedValue() != firstRowKeyHash) {
                        KeyHashes.update(firstRowKeyHash, `$composer`, firstRowKeyHash, setKeyHash)
                    }
                    NodeUpdater.update(setModifier, `$composer`, firstRowMaterialized)
                    // Weights from RowScopeInstance with fill true give every tile in a row an
                    // equal share of its width.
                    val row = RowScopeInstance
                    // String.format with "%.1f" uses the default locale, so 12.345 becomes "12.3",
                    // or "12,3" where a comma is the decimal separator.
                    f0_2.t(with(row) { companion.weight(1f, true) }, Icons.Rounded.Download, t4.d_2.D(StringResources.speedtest_download, `$composer`), String.format("%.1f", result.downloadMbps), "Mbps", AppTheme.colorOnSurfaceVariant, `$composer`, 221184)
                    f0_2.t(with(row) { companion.weight(1f, true) }, Icons.Rounded.Upload, t4.d_2.D(StringResources.speedtest_upload, `$composer`), String.format("%.1f", result.uploadMbps), "Mbps", AppTheme.colorSecondary, `$composer`, 221184)
                    `$composer`.endNode()
                    Spacers.spacer(`$composer`, c_2.c(companion, tileGap))
                    val secondRowModifier = c_2.b(companion, 1f)
                    val secondRowPolicy = v.k0_2.b(Arrangement.spacedBy(Dp(tileGap)), centeredVertically, `$composer`, 6)
                    val secondRowKeyHash = `$composer`.compoundKeyHash
                    val secondRowLocalMap = `$composer`.currentCompositionLocalMap
                    val secondRowMaterialized = `$composer`.materialize(secondRowModifier)
                    `$composer`.startReusableNode()
                    if (`$composer`.inserting) {
                        `$composer`.createNode(factory)
                    } else {
                        `$composer`.useNode()
                    }
                    NodeUpdater.update(setMeasurePolicy, `$composer`, secondRowPolicy)
                    NodeUpdater.update(setLocalMap, `$composer`, secondRowLocalMap)
                    if (`$composer`.inserting || `$composer`.rememberedValue() != secondRowKeyHash) {
                        KeyHashes.update(secondRowKeyHash, `$composer`, secondRowKeyHash, setKeyHash)
                    }
                    NodeUpdater.update(setModifier, `$composer`, secondRowMaterialized)
                    // Ping and jitter are shown with plain toString and the unit "ms", without the
                    // one-decimal formatting used by the speed tiles.
                    val pingModifier = with(row) { companion.weight(1f, true) }
                    val pingIcon = Icons.Rounded.NetworkPing
                    val pingLabel = t4.d_2.D(StringResources.speedtest_ping, `$composer`)
                    val pingText = result.pingMs.toString()
                    val pingColor = AppTheme.colorSurfaceBright
                    f0_2.t(pingModifier, pingIcon, pingLabel, pingText, "ms", pingColor, `$composer`, 221184)
                    val jitterModifier = with(row) { companion.weight(1f, true) }
                    // The jitter icon is built once and cached.
                    var timelineIcon = MathUtils.timelineIcon
                    if (timelineIcon == null) {
                        // The vector uses a 24 by 24 viewport at 24 dp without auto-mirroring, and
                        // is filled with a solid black brush.
                        val builder = ImageVector.Builder("Rounded.Timeline", Dp(24.0f), Dp(24.0f), 24.0f, 24.0f, autoMirror = false)
                        val brush = SolidColor(Color.Black)
                        val path = PathBuilder().moveTo(23.0f, 8.0f)
                        path.curveToRelative(0.0f, 1.1f, -0.9f, 2.0f, -2.0f, 2.0f)
                        path.curveToRelative(-0.18f, 0.0f, -0.35f, -0.02f, -0.51f, -0.07f)
                        path.lineToRelative(-3.56f, 3.55f)
                        path.curveTo(16.98f, 13.64f, 17.0f, 13.82f, 17.0f, 14.0f)
                        path.curveToRelative(0.0f, 1.1f, -0.9f, 2.0f, -2.0f, 2.0f)
                        path.reflectiveCurveToRelative(-2.0f, -0.9f, -2.0f, -2.0f)
                        path.curveToRelative(0.0f, -0.18f, 0.02f, -0.36f, 0.07f, -0.52f)
                        path.lineToRelative(-2.55f, -2.55f)
                        path.curveTo(10.36f, 10.98f, 10.18f, 11.0f, 10.0f, 11.0f)
                        path.curveToRelative(-0.18f, 0.0f, -0.36f, -0.02f, -0.52f, -0.07f)
                        path.lineToRelative(-4.55f, 4.56f)
                        path.curveTo(4.98f, 15.65f, 5.0f, 15.82f, 5.0f, 16.0f)
                        path.curveToRelative(0.0f, 1.1f, -0.9f, 2.0f, -2.0f, 2.0f)
                        path.reflectiveCurveToRelative(-2.0f, -0.9f, -2.0f, -2.0f)
                        path.reflectiveCurveToRelative(0.9f, -2.0f, 2.0f, -2.0f)
                        path.curveToRelative(0.18f, 0.0f, 0.35f, 0.02f, 0.51f, 0.07f)
                        path.lineToRelative(4.56f, -4.55f)
                        path.curveTo(8.02f, 9.36f, 8.0f, 9.18f, 8.0f, 9.0f)
                        path.curveToRelative(0.0f, -1.1f, 0.9f, -2.0f, 2.0f, -2.0f)
                        path.reflectiveCurveToRelative(2.0f, 0.9f, 2.0f, 2.0f)
                        path.curveToRelative(0.0f, 0.18f, -0.02f, 0.36f, -0.07f, 0.52f)
                        path.lineToRelative(2.55f, 2.55f)
                        path.curveTo(14.64f, 12.02f, 14.82f, 12.0f, 15.0f, 12.0f)
                        path.curveToRelative(0.18f, 0.0f, 0.36f, 0.02f, 0.52f, 0.07f)
                        path.lineToRelative(3.55f, -3.56f)
                        path.curveTo(19.02f, 8.35f, 19.0f, 8.18f, 19.0f, 8.0f)
                        path.curveToRelative(0.0f, -1.1f, 0.9f, -2.0f, 2.0f, -2.0f)
                        path.reflectiveCurveTo(23.0f, 6.9f, 23.0f, 8.0f)
                        path.close()
                        path.moveTo(23.0f, 8.0f)
                        path.curveToRelative(0.0f, 1.1f, -0.9f, 2.0f, -2.0f, 2.0f)
                        path.curveToRelative(-0.18f, 0.0f, -0.35f, -0.02f, -0.51f, -0.07f)
                        path.lineToRelative(-3.56f, 3.55f)
                        path.curveTo(16.98f, 13.64f, 17.0f, 13.82f, 17.0f, 14.0f)
                        path.curveToRelative(0.0f, 1.1f, -0.9f, 2.0f, -2.0f, 2.0f)
                        path.reflectiveCurveToRelative(-2.0f, -0.9f, -2.0f, -2.0f)
                        path.curveToRelative(0.0f, -0.18f, 0.02f, -0.36f, 0.07f, -0.52f)
                        path.lineToRelative(-2.55f, -2.55f)
                        path.curveTo(10.36f, 10.98f, 10.18f, 11.0f, 10.0f, 11.0f)
                        path.curveToRelative(-0.18f, 0.0f, -0.36f, -0.02f, -0.52f, -0.07f)
                        path.lineToRelative(-4.55f, 4.56f)
                        path.curveTo(4.98f, 15.65f, 5.0f, 15.82f, 5.0f, 16.0f)
                        path.curveToRelative(0.0f, 1.1f, -0.9f, 2.0f, -2.0f, 2.0f)
                        path.reflectiveCurveToRelative(-2.0f, -0.9f, -2.0f, -2.0f)
                        path.reflectiveCurveToRelative(0.9f, -2.0f, 2.0f, -2.0f)
                        path.curveToRelative(0.18f, 0.0f, 0.35f, 0.02f, 0.51f, 0.07f)
                        path.lineToRelative(4.56f, -4.55f)
                        path.curveTo(8.02f, 9.36f, 8.0f, 9.18f, 8.0f, 9.0f)
                        path.curveToRelative(0.0f, -1.1f, 0.9f, -2.0f, 2.0f, -2.0f)
                        path.reflectiveCurveToRelative(2.0f, 0.9f, 2.0f, 2.0f)
                        path.curveToRelative(0.0f, 0.18f, -0.02f, 0.36f, -0.07f, 0.52f)
                        path.lineToRelative(2.55f, 2.55f)
                        path.curveTo(14.64f, 12.02f, 14.82f, 12.0f, 15.0f, 12.0f)
                        path.curveToRelative(0.18f, 0.0f, 0.36f, 0.02f, 0.52f, 0.07f)
                        path.lineToRelative(3.55f, -3.56f)
                        path.curveTo(19.02f, 8.35f, 19.0f, 8.18f, 19.0f, 8.0f)
                        path.curveToRelative(0.0f, -1.1f, 0.9f, -2.0f, 2.0f, -2.0f)
                        path.reflectiveCurveTo(23.0f, 6.9f, 23.0f, 8.0f)
                        path.close()
                        // All the path nodes collected by the builder, both closed subpaths
                        // included, are added as a single filled path.
                        builder.addPath(path.nodes, fill = brush)
                        timelineIcon = builder.build()
                        MathUtils.timelineIcon = timelineIcon
                    }
                    // The jitter tile's colour is derived from the ping colour by passing it with
                    // 0.85f to g0.v_2.b.
                    f0_2.t(jitterModifier, timelineIcon, t4.d_2.D(StringResources.speedtest_jitter, `$composer`), result.jitterMs.toString(), "ms", g0.v_2.b(0.85f, pingColor), `$composer`, 221184)
                    `$composer`.endNode()
                    Spacers.spacer(`$composer`, c_2.c(companion, sectionGap))
                    // capturedSecond is the retry callback and capturedThird the share sink, so
                    // this variant needs both as function types.
                    s0_2.PrimaryButton(t4.d_2.D(StringResources.speedtest_retry, `$composer`), capturedSecond as () -> Unit, null, false, false, `$composer`, 0, 28)
                    Spacers.spacer(`$composer`, c_2.c(companion, tileGap))
                    val shareLabel = t4.d_2.D(StringResources.speedtest_share, `$composer`)
                    `$composer`.startReplaceGroup(724099087)
                    val shareSink = capturedThird as (Any?) -> Unit
                    // changed compares by equality, so a new SpeedResult equal to the previous one
                    // keeps the remembered share action.
                    val changedShareContract = `$composer`.changed(shareSink) or `$composer`.changed(result)
                    var rememberedShareLambda = `$composer`.rememberedValue()
                    if (changedShareContract || rememberedShareLambda === emptyMarker) {
                        // The share handler captures the sink, tag 12 and the result current at
                        // this pass.
                        rememberedShareLambda = ShareHandler(shareSink, 12, result)
                        `$composer`.updateRememberedValue(rememberedShareLambda)
                    }
                    val shareBlock = rememberedShareLambda as () -> Unit
                    `$composer`.endReplaceGroup()
                    s0_2.SecondaryButton(0, 12, shareBlock, `$composer`, null, shareLabel, false)
                    // Closes the centred column opened for the result, after both tile rows have
                    // closed their own nodes.
                    `$composer`.endNode()
                }
            }
        }
    }

    /**
     * Variant 5. capturedFirst is a Modifier placed before the fill, capturedSecond the nullable
     * BootstrapResponse, and capturedThird a State holding UsageSessionsUiState. While the
     * response is null, only a skeleton card is shown. Once it is present, the usage card, an
     * optional days card, the sessions and a refresh hint follow in one scrolling column spaced 16
     * dp.
     */
    private fun renderBootstrapSection(`$this$LiquidBackground`: BoxScope, `$composer`: Composer, `$changed`: Int) {
        if ((`$changed` and 17) == 16 && `$composer`.skipping) {
            `$composer`.skipToGroupEnd()
        } else {
            val fill: Modifier = c_2.c
            val content = a_2.h(verticalScroll((capturedFirst as Modifier).then(fill), rememberScrollState(`$composer`)), ComponentSizes.smallSize)
            val columnPolicy = Columns.measurePolicy(Arrangement.spacedBy(Dp(16f)), Alignment.Start, `$composer`, 6)
            val keyHash = `$composer`.compoundKeyHash
            val localMap = `$composer`.currentCompositionLocalMap
            val materialized = `$composer`.materialize(content)
            val factory = NodeOps.factory
            `$composer`.startReusableNode()
            if (`$composer`.inserting) {
                `$composer`.createNode(factory)
            } else {
                `$composer`.useNode()
            }
            NodeUpdater.update(NodeOps.setMeasurePolicy, `$composer`, columnPolicy)
            NodeUpdater.update(NodeOps.setLocals, `$composer`, localMap)
            val setKeyHash = NodeOps.setKeyHash
            if (`$composer`.inserting || `$composer`.rememberedValue() != keyHash) {
                KeyHashes.update(keyHash, `$composer`, keyHash, setKeyHash)
            }
            NodeUpdater.update(NodeOps.setModifier, `$composer`, materialized)
            // Two groups open here and must close on both paths. The null path closes both right
            // after the skeleton; the data path closes the inner one at once and the outer one
            // after the refresh hint.
            `$composer`.startReplaceGroup(-208082444)
            `$composer`.startReplaceGroup(-6715594)
            val bootstrap = capturedSecond as BootstrapResponse?
            if (bootstrap == null) {
                s0_2.SkeletonCard(null, `$composer`, 0)
                `$composer`.endReplaceGroup()
                `$composer`.endReplaceGroup()
            } else {
                `$composer`.endReplaceGroup()
                val entitlement = bootstrap.entitlement
                val used = entitlement.usedBytes
                val quota = entitlement.packageBytes
                // A null packageBytes is passed as 0, with 1 as the lower bound.
                val total = MathUtils.atLeast(quota ?: 0L, 1L)
                val percent = entitlement.percentUsed
                // percentUsed goes through MathUtils.clamp with bounds 0 and 100 and is then
                // divided by 100, so 85 gives 0.85.
                val percentage = MathUtils.clamp(percent, 0, 100) / 100.0f
                // The colour thresholds use the unclamped percent: 95 picks colorDanger, 75 picks
                // the literal colour value, and 40 picks colorOnSurfaceVariant.
                val usageColor = if (percent >= 90) AppTheme.colorDanger else if (percent >= 70) g0.N_2.d(4294688548L) else AppTheme.colorOnSurfaceVariant
                // The usage card receives the raised total together with the raw used and
                // remaining bytes.
                Cards.GlassCard(null, 0f, 0f, V.f_2.b(2002396082, DataUsageCard(percentage, Color(usageColor.toULong()), entitlement, total, used, entitlement.remainingBytes), `$composer`), `$composer`, 3072, 7)
                `$composer`.startReplaceGroup(-6645259)
                // The days card appears only when daysRemaining is non-null, and the value is
                // narrowed with toInt before it reaches DaysLeftCard.
                val daysLeft = entitlement.daysRemaining
                if (daysLeft != null) {
                    val days = daysLeft.toInt()
                    Cards.GlassCard(null, 0f, 0f, V.f_2.b(1903240616, DaysLeftCard(days), `$composer`), `$composer`, 3072, 7)
                }
                `$composer`.endReplaceGroup()
                val usageState = capturedThird as State<*>
                // Sessions, loading and error are each read separately from usageState.value and
                // passed to AppUiHelpers.usageSessions.
                AppUiHelpers.usageSessions((usageState.value as UsageSessionsUiState).sessions, (usageState.value as UsageSessionsUiState).loading, (usageState.value as UsageSessionsUiState).error, `$composer`, 0)
                val refreshHint = t4.d_2.D(StringResources.data_refresh_hint, `$composer`)
                val labelStyle = (`$composer`.consume(J.d2_2.a) as Typography).labelSmall
                Z1.b(refreshHint, null, AppTheme.colorOnSurface, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelStyle, `$composer`, 384, 0, 65530)
                `$composer`.endReplaceGroup()
            }
            `$composer`.endNode()
        }
    }

    /**
     * Variant 6. capturedFirst is a State holding the list of log lines, capturedSecond the export
     * callback, and capturedThird a CoroutineScope handed to the clear action. The column holds a
     * title, an entry count, either an empty card or a list, and then the export and clear
     * buttons.
     */
    private fun renderErrorLog(`$this$LiquidBackground`: BoxScope, `$composer`: Composer, `$changed`: Int) {
        if ((`$changed` and 17) == 16 && `$composer`.skipping) {
            `$composer`.skipToGroupEnd()
        } else {
            val companion = Modifier
            val content = a_2.h(c_2.c, ComponentSizes.smallSize)
            // Unlike the other columns, this one has no arrangement spacing and passes flags 0.
            // Gaps come from the a_2.k modifiers with the 4f, 12f and 8f values.
            val columnPolicy = Columns.measurePolicy(Arrangement.Top, Alignment.Start, `$composer`, 0)
            val keyHash = `$composer`.compoundKeyHash
            val localMap = `$composer`.currentCompositionLocalMap
            val materialized = `$composer`.materialize(content)
            val factory = NodeOps.factory
            `$composer`.startReusableNode()
            if (`$composer`.inserting) {
                `$composer`.createNode(factory)
            } else {
                `$composer`.useNode()
            }
            NodeUpdater.update(NodeOps.setMeasurePolicy, `$composer`, columnPolicy)
            NodeUpdater.update(NodeOps.setLocals, `$composer`, localMap)
            val setKeyHash = NodeOps.setKeyHash
            if (`$composer`.inserting || `$composer`.rememberedValue() != keyHash) {
                KeyHashes.update(keyHash, `$composer`, keyHash, setKeyHash)
            }
            NodeUpdater.update(NodeOps.setModifier, `$composer`, materialized)
            val title = t4.d_2.D(StringResources.screen_error_log, `$composer`)
            val typographyLocal = J.d2_2.a
            val headlineStyle = (`$composer`.consume(typographyLocal) as Typography).headlineSmall
            Z1.b(title, null, AppTheme.colorOnBackground, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, headlineStyle, `$composer`, 384, 0, 65530)
            val logLines = capturedFirst as State<*>
            // The count is the list size followed by a fixed literal suffix rather than a string
            // resource, so three entries give "3" plus that suffix.
            val countText = (logLines.value as List<*>).size.toString() + " voci salvate localmente"
            val smallStyle = (`$composer`.consume(typographyLocal) as Typography).bodySmall
            val secondaryColor = AppTheme.colorOnSurface
            val gap = 12f
            Z1.b(countText, a_2.k(companion, 0f, 4f, 0f, gap, 5), secondaryColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, smallStyle, `$composer`, 432, 0, 65528)
            // An empty list shows a full-width card with ErrorLogSingletons.emptyContent.
            // Otherwise a lazy list with weight 1f in the column takes that place, keeping the two
            // buttons after it.
            val empty = (logLines.value as List<*>).isEmpty()
            val emptyMarker = Composer.Empty
            if (empty) {
                `$composer`.startReplaceGroup(-1142568601)
                Cards.GlassCard(c_2.b(companion, 1f), 0f, 0f, ErrorLogSingletons.emptyContent, `$composer`, 3078, 6)
                `$composer`.endReplaceGroup()
            } else {
                `$composer`.startReplaceGroup(-1142241024)
                val listModifier = with(ColumnScopeInstance) { Modifier.weight(1f) }
                val spacing = Arrangement.spacedBy(Dp(8f))
                `$composer`.startReplaceGroup(-1422314550)
                // The item provider is keyed on the State holder by equality, not on its current
                // list, so a new list in the same State keeps the remembered ErrorLogItems.
                val linesChanged = `$composer`.changed(logLines)
                var items = `$composer`.rememberedValue()
                if (linesChanged || items === emptyMarker) {
                    items = ErrorLogItems(logLines, 0)
                    `$composer`.updateRememberedValue(items)
                }
                val itemsBlock = items as (Any?) -> Unit
                `$composer`.endReplaceGroup()
                AppUiHelpers.lazyColumn(listModifier, null, null, false, spacing, null, null, false, itemsBlock, `$composer`, 24576, 238)
                `$composer`.endReplaceGroup()
            }
            val exportLabel = t4.d_2.D(StringResources.error_log_export, `$composer`)
            `$composer`.startReplaceGroup(-1422304542)
            val exporter = capturedSecond as (Any?) -> Unit
            // The export action is keyed on its callback by equality, while the clear action below
            // is keyed on the scope by reference.
            val exporterChanged = `$composer`.changed(exporter)
            var export = `$composer`.rememberedValue()
            if (exporterChanged || export === emptyMarker) {
                export = ExportAction(0, exporter)
                `$composer`.updateRememberedValue(export)
            }
            val exportBlock = export as () -> Unit
            `$composer`.endReplaceGroup()
            s0_2.SecondaryButton(384, 8, exportBlock, `$composer`, a_2.k(companion, 0f, gap, 0f, 0f, 13), exportLabel, false)
            val clearLabel = t4.d_2.D(StringResources.error_log_clear, `$composer`)
            `$composer`.startReplaceGroup(-1422296928)
            val holder = capturedThird as CoroutineScope
            val holderChanged = `$composer`.changedInstance(holder)
            var clear = `$composer`.rememberedValue()
            if (holderChanged || clear === emptyMarker) {
                // ClearAction receives 5 and the scope, and is rebuilt only when a different scope
                // instance is captured.
                clear = ClearAction(5, holder)
                `$composer`.updateRememberedValue(clear)
            }
            val clearBlock = clear as () -> Unit
            `$composer`.endReplaceGroup()
            s0_2.SecondaryButton(384, 8, clearBlock, `$composer`, a_2.k(companion, 0f, 8f, 0f, 0f, 13), clearLabel, false)
            `$composer`.endNode()
        }
    }

    /**
     * Variant 7. The column reads a State of ReferralUiState from capturedFirst, takes the Context
     * from capturedSecond, and passes the callback in capturedThird to the last section. It
     * scrolls vertically with 16 dp spacing.
     */
    private fun renderReferralState(`$this$LiquidBackground`: BoxScope, `$composer`: Composer, `$changed`: Int) {
        if ((`$changed` and 17) == 16 && `$composer`.skipping) {
            `$composer`.skipToGroupEnd()
        } else {
            val companion = Modifier
            val content = a_2.h(verticalScroll(c_2.c, rememberScrollState(`$composer`)), ComponentSizes.smallSize)
            val columnPolicy = Columns.measurePolicy(Arrangement.spacedBy(Dp(16f)), Alignment.Start, `$composer`, 6)
            val keyHash = `$composer`.compoundKeyHash
            val localMap = `$composer`.currentCompositionLocalMap
            val materialized = `$composer`.materialize(content)
            val factory = NodeOps.factory
            `$composer`.startReusableNode()
            if (`$composer`.inserting) {
                `$composer`.createNode(factory)
            } else {
                `$composer`.useNode()
            }
            NodeUpdater.update(NodeOps.setMeasurePolicy, `$composer`, columnPolicy)
            NodeUpdater.update(NodeOps.setLocals, `$composer`, localMap)
            val setKeyHash = NodeOps.setKeyHash
            if (`$composer`.inserting || `$composer`.rememberedValue() != keyHash) {
                KeyHashes.update(keyHash, `$composer`, keyHash, setKeyHash)
            }
            NodeUpdater.update(NodeOps.setModifier, `$composer`, materialized)
            val stateObj = capturedFirst as State<*>
            // Branch order: loading without data, then an error without data, then any data.
            // Loading wins over an error when neither has data, and present data is shown even
            // while loading or alongside an error.
            if ((stateObj.value as ReferralUiState).loading && (stateObj.value as ReferralUiState).data == null) {
                `$composer`.startReplaceGroup(-345017727)
                J.h1_2.a(null, AppTheme.colorOnSurfaceVariant, 0f, 0L, 0, `$composer`, 48, 29)
                `$composer`.endReplaceGroup()
            } else if ((stateObj.value as ReferralUiState).error != null && (stateObj.value as ReferralUiState).data == null) {
                `$composer`.startReplaceGroup(-345013798)
                val errorMsg = (stateObj.value as ReferralUiState).error
                val nonNullError = errorMsg!!
                Messages.errorText(nonNullError, c_2.b(companion, 1f), null, `$composer`, 48, 4)
                `$composer`.endReplaceGroup()
            } else if ((stateObj.value as ReferralUiState).data != null) {
                `$composer`.startReplaceGroup(-2105252274)
                val refData = (stateObj.value as ReferralUiState).data!!
                val context = capturedSecond as Context
                // The first two cards share ReferralCardContent with tags 0 and 1 and the same
                // context and data. Each card body is passed to V.f_2.b under its own integer key.
                Cards.GlassCard(null, 0f, 0f, V.f_2.b(60324937, ReferralCardContent(0, context, refData), `$composer`), `$composer`, 3072, 7)
                Cards.GlassCard(null, 0f, 0f, V.f_2.b(1685802624, ReferralCardContent(1, context, refData), `$composer`), `$composer`, 3072, 7)
                Cards.GlassCard(null, 0f, 0f, V.f_2.b(620835393, ReferralContentLambda(refData, 2), `$composer`), `$composer`, 3072, 7)
                // The final section goes to r0_2.B, with capturedThird passed into
                // ReferralSectionRenderer together with the data and tag 0.
                r0_2.B(V.f_2.b(-1414978324, ReferralSectionRenderer(refData, 0, capturedThird as () -> Unit), `$composer`), `$composer`, 6)
                `$composer`.endReplaceGroup()
            } else {
                // Reached when nothing is loading, no error is set and no data exists. The empty
                // group emits nothing but keeps the group structure consistent with the other
                // branches.
                `$composer`.startReplaceGroup(-2100993649)
                `$composer`.endReplaceGroup()
            }
            `$composer`.endNode()
        }
    }
}
