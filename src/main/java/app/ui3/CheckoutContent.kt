package app.ui3

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.viewmodel.compose.viewModel
import app.checkout.CheckoutItem
import app.checkout.CheckoutStage
import app.checkout.PurchaseViewModel
import app.di.ReferenceDispatch
import app.di.StringResources
import app.vpn.ui.ComposeLambdaHost
import app.vpn.ui.ScreenLambda
import app.widgets.Cards
import app.widgets.Messages
import app.widgets.themeColor
import com.google.crypto.tink.shaded.protobuf.r0_2
import com.google.crypto.tink.shaded.protobuf.s0_2
import kotlinx.coroutines.CoroutineScope
import ui.theme.AppTheme

// The checkout of a plan or top-up chosen on the pricing route. No first-commit file holds the
// screen that puts its pieces together; this draws them by the stage of PurchaseViewModel.

/**
 * The checkout of [item]: ConnectSuspend starts it (the item set, the payment methods loaded); the
 * USDT card (ContentLambda2 variant 2) picks the network, and its pay button creates the order
 * (ReferenceDispatch 19); the order shows the USDT header (ComposeLambdaHost 1), the amount and
 * wallet (ScreenLambda 1, copied to the clipboard), the time left, the confirmations once a
 * transaction is seen (ScreenLambda 2) and the verify button (ReferenceDispatch 18); a final stage
 * shows its outcome. [onClose] leaves the checkout.
 */
@Composable
fun CheckoutContent(item: CheckoutItem, onClose: () -> Unit) {
    val viewModel = viewModel<PurchaseViewModel>()
    val state by viewModel.stateFlow.collectAsState()
    val clipboard = LocalClipboardManager.current
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(item, ConnectSuspend(viewModel, item, null) as suspend CoroutineScope.() -> Unit)
    val onPay = remember(viewModel) { ReferenceDispatch(0, viewModel, PurchaseViewModel::class.java, "startPurchase", "startPurchase()V", 0, 19) }
    val onVerify = remember(viewModel) { ReferenceDispatch(0, viewModel, PurchaseViewModel::class.java, "verifyPurchase", "verifyPurchase()V", 0, 18) }
    val onRetry = remember(viewModel) { ReferenceDispatch(0, viewModel, PurchaseViewModel::class.java, "resetSelection", "resetSelection()V", 0, 16) }
    Text(
        "${item.name} · ${item.priceLabel}",
        color = themeColor(AppTheme.colorOnBackground),
        style = MaterialTheme.typography.titleMedium,
    )
    when (state.stage) {
        CheckoutStage.SELECT_METHOD -> {
            Text(stringResource(StringResources.checkout_method_title), color = themeColor(AppTheme.colorOnSurface))
            when {
                state.methodsLoading -> CircularProgressIndicator(color = themeColor(AppTheme.colorPrimary))
                state.cryptoAvailable -> Cards.GlassCard {
                    ContentLambda2({ onPay() }, state.starting, state.cryptoChains, state.selectedChain, viewModel::selectChain)()
                }
                else -> ScreenContent3.CheckoutNoMethods.content(null)
            }
        }
        CheckoutStage.WECHAT, CheckoutStage.CRYPTO -> {
            Cards.GlassCard { ComposeLambdaHost(state.chain, 1)(this, currentComposer, 0) }
            val copy: (Any?) -> Unit = { clipboard.setText(AnnotatedString(it as String)) }
            Cards.GlassCard { ScreenLambda(state.expectedUsdt?.toString().orEmpty(), copy, state.wallet, 1)(this, currentComposer, 0) }
            state.remainingSec?.let { seconds ->
                r0_2.p(stringResource(StringResources.checkout_expires_in), "%d:%02d".format(seconds / 60, seconds % 60))
            }
            if (state.confirmations != null) {
                Cards.GlassCard { ScreenLambda(state.confirmations, state.requiredConfirmations, state.verifyMessage, 2)(this, currentComposer, 0) }
            }
            s0_2.PrimaryButton(stringResource(StringResources.checkout_verify_payment), { onVerify() }, null, !state.verifying, state.verifying, currentComposer, 0, 4)
        }
        CheckoutStage.SUCCESS -> Outcome(StringResources.checkout_success_title, StringResources.checkout_success_body, StringResources.checkout_done, onClose)
        CheckoutStage.EXPIRED -> Outcome(StringResources.checkout_expired_title, StringResources.checkout_expired_body, StringResources.checkout_retry) { onRetry() }
        CheckoutStage.FAILED -> Outcome(StringResources.checkout_failed_title, StringResources.checkout_failed_body, StringResources.checkout_retry) { onRetry() }
    }
    state.error?.let { Messages.errorText(it) }
}

/** A final stage: its title and text, and the button that goes on ([action], labelled [button]). */
@Composable
private fun Outcome(title: Int, body: Int, button: Int, action: () -> Unit) {
    Text(stringResource(title), color = themeColor(AppTheme.colorOnBackground), style = MaterialTheme.typography.titleLarge)
    Text(stringResource(body), color = themeColor(AppTheme.colorOnSurface), style = MaterialTheme.typography.bodyMedium)
    s0_2.PrimaryButton(stringResource(button), action, null, false, false, currentComposer, 0, 28)
}
