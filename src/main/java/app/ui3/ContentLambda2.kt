/*
 * Draws three pieces of Compose UI from one class, picked by variant: an email verification card,
 * a scrolling screen that wraps that card, and a USDT checkout card with chain chips and a pay
 * button. Each constructor packs its arguments into the same six untyped fields, and invoke casts
 * them back per branch, so the constructor used decides which branches can run. Variant 1 builds a
 * second instance with variant 0 and calls it inside a GlassCard, and the send and pay actions run
 * through the view model's coroutine scope or a passed callback.
 */
package app.ui3

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.CurrencyBitcoin
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.devices.SimpleUiState
import app.devices.ReferralViewModel
import app.devices.SendEmailVerificationAction
import app.di.StringResources
import androidx.lifecycle.viewModelScope
import app.widgets.Cards.GlassCard
import app.widgets.Messages.errorText
import app.widgets.themeColor
import com.google.crypto.tink.shaded.protobuf.s0_2
import kotlinx.coroutines.launch
import ui.theme.AppTheme
import ui.theme.ComponentSizes

/**
 * Card and screen content: variant 0 is the email verification card, 1 the verification
 * screen body around it, 2 the USDT checkout card.
 */
class ContentLambda2 {
    /**
     * The checkout constructor sets this to 2, while the other constructor stores whatever it is
     * given; invoke treats any value other than 0 or 1 as the checkout branch.
     */
    private val variant: Int
    /**
     * These fields mean different things per constructor. For example, data is a ReferralViewModel for 0
     * and 1 but the chain list for 2. The casts in invoke rely on the constructor that filled
     * them.
     */
    private val label: String?
    private val flag: Boolean
    private val data: Any?
    private val extra: Any?
    private val holder: Any?

    constructor(
        onPay: () -> Unit,
        loading: Boolean,
        chains: List<String>,
        selectedChain: String?,
        onSelect: (String) -> Unit
    ) {
        // Checkout layout: extra holds the pay callback, flag the loading state, data the chain
        // names, label the selected chain and holder the selection callback, matching the casts in
        // the else branch of invoke.
        variant = 2
        extra = onPay
        flag = loading
        data = chains
        label = selectedChain
        holder = onSelect
    }

    /**
     * Layout for variants 0 and 1: label is the email, flag whether it is verified, data the view
     * model, extra the verification target and holder the UI state.
     */
    constructor(
        email: String?,
        verified: Boolean,
        viewModel: ReferralViewModel,
        target: String?,
        stateHolder: State<SimpleUiState>,
        variant: Int
    ) {
        this.variant = variant
        label = email
        flag = verified
        data = viewModel
        extra = target
        holder = stateHolder
    }

    /**
     * Variants 0 and 2 emit loose children with no container of their own, so the caller's layout
     * arranges them.
     */
    @Composable
    operator fun invoke() {
        when (variant) {
            0 -> {
                Text(
                    text = stringResource(StringResources.email_verify_current),
                    color = themeColor(AppTheme.colorOnSurface),
                    style = MaterialTheme.typography.labelMedium
                )
                Spacer(Modifier.height(4.dp))
                val shown = label?.ifBlank { null } ?: "—"
                Text(
                    text = shown,
                    color = themeColor(AppTheme.colorOnBackground),
                    style = MaterialTheme.typography.titleMedium
                )
                Spacer(Modifier.height(14.dp))
                val verified = flag
                val status =
                    if (verified) stringResource(StringResources.email_verify_status_verified) else stringResource(
                        StringResources.email_verify_status_unverified
                    )
                Text(
                    text = status,
                    color = if (verified) themeColor(AppTheme.colorSuccess) else themeColor(AppTheme.colorOnSurface),
                    style = MaterialTheme.typography.bodyMedium
                )
                // Reading value during composition makes this content recompose whenever the state
                // changes, so the error, success and loading output below stays current.
                val stateHolder = holder as State<SimpleUiState>
                // Error and success are independent: if both are non-null, the error comes first
                // and the success text follows, each after a 10 dp gap.
                stateHolder.value.error?.let { err ->
                    Spacer(Modifier.height(10.dp))
                    errorText(message = err, modifier = Modifier.fillMaxWidth())
                }
                stateHolder.value.success?.let { ok ->
                    Spacer(Modifier.height(10.dp))
                    Text(
                        text = ok,
                        color = themeColor(AppTheme.colorSuccess),
                        style = MaterialTheme.typography.bodySmall
                    )
                }
                // The send button exists only while the email is unverified; once flag is true,
                // the card ends after the status line and any messages.
                if (!verified) {
                    Spacer(Modifier.height(16.dp))
                    val sendText = stringResource(StringResources.email_verify_send)
                    val viewModel = data as ReferralViewModel
                    // remember keyed on viewModel and target keeps one click lambda across
                    // recompositions. The work is launched in viewModelScope, so it is not tied to
                    // this composable and is cancelled when the view model is cleared;
                    // SendEmailVerificationAction runs with the launched coroutine as its scope.
                    val target = extra as String?
                    val onSend: () -> Unit = remember(viewModel, target) {
                        { viewModel.viewModelScope.launch { SendEmailVerificationAction(viewModel, target, viewModel.getApplication()).invoke(this) } }
                    }
                    // The two boolean arguments are always opposite: while the state reports
                    // loading, the first is false and the second true.
                    s0_2.PrimaryButton(
                        sendText,
                        onSend,
                        null,
                        !stateHolder.value.loading,
                        stateHolder.value.loading,
                        currentComposer, 0, 4
                    )
                }
            }
            1 -> {
                // Padding is applied after verticalScroll, so it sits inside the scrolling
                // content, and the hint and card stay reachable on short screens.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .verticalScroll(rememberScrollState())
                        .padding(ComponentSizes.smallSize.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp)
                ) {
                    Text(
                        text = stringResource(StringResources.email_verify_hint),
                        color = themeColor(AppTheme.colorOnSurface),
                        style = MaterialTheme.typography.bodyMedium
                    )
                    val viewModel = data as ReferralViewModel
                    val target = extra as String?
                    val stateHolder = holder as State<SimpleUiState>
                    GlassCard {
                        // A fresh variant-0 instance built from this one's fields renders the card
                        // body, so the card shows the same email, status and view model as this
                        // screen.
                        ContentLambda2(label, flag, viewModel, target, stateHolder, 0)()
                    }
                }
            }
            else -> {
                // weight(1f) gives the title column all the width left after the 30 dp icon and
                // the 12 dp gap.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(
                        imageVector = Icons.Rounded.CurrencyBitcoin,
                        contentDescription = null,
                        modifier = Modifier.size(30.dp),
                        tint = themeColor(AppTheme.colorPrimary)
                    )
                    Column(modifier = Modifier.weight(1f)) {
                        Text(
                            text = stringResource(StringResources.checkout_usdt_title),
                            color = themeColor(AppTheme.colorOnBackground),
                            fontWeight = FontWeight.Medium,
                            style = MaterialTheme.typography.titleSmall
                        )
                        Text(
                            text = stringResource(StringResources.checkout_usdt_desc),
                            color = themeColor(AppTheme.colorOnSurface),
                            style = MaterialTheme.typography.bodySmall
                        )
                    }
                }
                Spacer(Modifier.height(12.dp))
                Text(
                    text = stringResource(StringResources.checkout_chain_label),
                    color = themeColor(AppTheme.colorOnSurface),
                    style = MaterialTheme.typography.labelMedium
                )
                Spacer(Modifier.height(8.dp))
                val selectedChain = label
                // This draws one pill per chain name in list order; an empty list leaves the row
                // empty, and a null label leaves every chip unselected. For example, with chains
                // ["A", "B"] and label "B", only the second chip gets the primary tint at 0.25
                // alpha and medium weight.
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    for (chain in data as List<String>) {
                        // Each chip remembers its own click lambda keyed on the callback and its
                        // chain name, so a tap passes exactly that chip's name to onSelect.
                        val onSelect = holder as (String) -> Unit
                        Box(
                            modifier = Modifier
                                .clip(CircleShape)
                                .background(
                                    if (chain == selectedChain) themeColor(AppTheme.colorPrimary).copy(alpha = 0.25f)
                                    else themeColor(AppTheme.colorOnSurface).copy(alpha = 0.12f)
                                )
                                .clickable(onClick = remember(onSelect, chain) { { onSelect(chain) } })
                                .padding(horizontal = 16.dp, vertical = 8.dp)
                        ) {
                            Text(
                                text = chain,
                                color = if (chain == selectedChain) themeColor(AppTheme.colorPrimary) else themeColor(AppTheme.colorOnSurface),
                                fontWeight = if (chain == selectedChain) FontWeight.Medium else FontWeight.Normal,
                                style = MaterialTheme.typography.labelMedium
                            )
                        }
                    }
                }
                Spacer(Modifier.height(14.dp))
                val payText = stringResource(StringResources.checkout_pay_usdt)
                // extra is cast back to the pay callback, and loading from flag sets the same
                // opposite pair of boolean arguments as the send button.
                val loading = flag
                s0_2.PrimaryButton(
                    payText,
                    extra as () -> Unit,
                    null,
                    !loading,
                    loading,
                    currentComposer, 0, 4
                )
            }
        }
    }
}
