package app.ui3

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Edit
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import app.vpn.io.ActionHandler
import app.widgets.Cards
import app.widgets.Messages
import app.widgets.Widgets
import app.widgets.composableContent
import app.widgets.themeColor
import com.fenremex.vpn.R
import com.fenremex.vpn.data.SupportTicketDetailDto
import com.google.crypto.tink.shaded.protobuf.s0_2
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import support.SupportUiState
import support.SupportViewModel
import support.sendReply
import ui.theme.AppTheme

/**
 * The support body with a ticket selected (r0_2.I, called by ScreenContent2's support body): its
 * subject, messages and the reply box.
 */
@Composable
fun SupportTicketDetail(state: SupportUiState, viewModel: SupportViewModel) {
    val selected = state.selectedTicket ?: return
    LazyColumn(
        Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        state.error?.let { error -> item { Messages.errorText(error) } }
        item {
            Text(selected.subject, color = themeColor(AppTheme.colorOnBackground), style = MaterialTheme.typography.titleMedium)
        }
        // The first commit's message list (ActionHandler's ticket kind: rows keyed by message id).
        ActionHandler(9, selected)(this)
        item { ReplyBox(viewModel, selected) }
    }
}

/**
 * The support body with no ticket selected (r0_2.L, called by ScreenContent2's support body): the
 * new-ticket form, or the new-ticket card over the ticket list.
 */
@Composable
fun SupportTicketList(state: SupportUiState, viewModel: SupportViewModel) {
    LazyColumn(
        Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        item {
            Text(
                stringResource(R.string.support_subtitle),
                color = themeColor(AppTheme.colorOnSurfaceVariant),
                style = MaterialTheme.typography.bodyMedium,
            )
        }
        state.error?.let { error -> item { Messages.errorText(error) } }
        when {
            state.showNewTicket -> item { NewTicketForm(viewModel) }
            else -> {
                    // The first commit's new-ticket card content (IconLambdaSingletons.iconLambda: ScreenContent3 selector 14); it opens the form.
                    item {
                        Cards.GlassCard(Modifier.fillMaxWidth().clickable { ActionInvoker(viewModel, 3).invoke() }) {
                            IconLambdaSingletons.iconLambda.invoke(null, currentComposer, 0)
                        }
                    }
                    item {
                        Text(stringResource(R.string.support_your_tickets), color = themeColor(AppTheme.colorOnBackground), style = MaterialTheme.typography.titleMedium)
                    }
                    if (state.tickets.isEmpty() && !state.loading) {
                        // The first commit's empty state (IconLambdaSingletons.iconLambdaC: ScreenContent3 selector 16).
                        item { IconLambdaSingletons.iconLambdaC.invoke(null, currentComposer, 0) }
                    }
                    // The first commit's ticket rows (SupportTicketItemLambda), keyed by ticket id.
                    items(
                        state.tickets.size,
                        key = { state.tickets[it].id },
                        itemContent = composableContent<@Composable LazyItemScope.(Int) -> Unit>(SupportTicketItemLambda(state.tickets, viewModel)),
                    )
            }
        }
    }
}

@Composable
private fun ReplyBox(viewModel: SupportViewModel, ticket: SupportTicketDetailDto) {
    val state by viewModel.state.collectAsState()
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Widgets.textField(
            value = state.replyBody,
            onValueChange = { body -> viewModel.uiState.update { it.copy(replyBody = body) } },
            placeholder = stringResource(R.string.support_reply_placeholder),
            icon = Icons.Rounded.Edit,
            keyboardOptions = KeyboardOptions.Default,
            keyboardActions = KeyboardActions.Default,
        )
        s0_2.PrimaryButton(
            stringResource(R.string.support_send_reply),
            { viewModel.viewModelScope.launch { viewModel.sendReply(ticket, state.replyBody.trim()) } },
            Modifier.fillMaxWidth(), state.replyBody.isNotBlank() && !state.submitting, state.submitting, currentComposer, 0, 0,
        )
        // Back to the list: clears the reply and the selection.
        BackToTickets(ActionInvoker(viewModel, 0))
    }
}

@Composable
private fun NewTicketForm(viewModel: SupportViewModel) {
    val state by viewModel.state.collectAsState()
    Cards.GlassCard(Modifier.fillMaxWidth()) {
        Text(stringResource(R.string.support_create_title), color = themeColor(AppTheme.colorOnBackground), style = MaterialTheme.typography.titleMedium)
        Text(stringResource(R.string.support_create_hint), color = themeColor(AppTheme.colorOnSurfaceVariant), style = MaterialTheme.typography.bodySmall)
        // Subject, message and submit: ScreenContent2's support card.
        with(ScreenContent2()) { buildSupportCard(viewModel, state) }
        BackToTickets(ActionInvoker(viewModel, 1))
    }
}

/** The back link to the ticket list: the first commit's arrow and "Your tickets" (IconLambdaSingletons.iconLambdaE: ScreenContent3 selector 17). */
@Composable
private fun BackToTickets(action: ActionInvoker) {
    TextButton(onClick = { action.invoke() }) { IconLambdaSingletons.iconLambdaE.invoke(null, currentComposer, 0) }
}
