package app.bootstrap.screens

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.res.stringResource
import app.di.StringResources
import app.ui3.ReferralSectionRenderer
import com.fenremex.vpn.data.ServerImprovementSuggestion

/**
 * The better-server suggestion over the signed-in screen: its text (ReferralSectionRenderer's
 * suggestion kind, with the reason fallback), Change (ButtonLabelLambdas.CHANGE_SERVER) and Keep
 * (KEEP_SERVER); closing it keeps the server.
 */
@Composable
internal fun ServerSuggestionDialog(suggestion: ServerImprovementSuggestion, onChange: () -> Unit, onKeep: () -> Unit) {
    val fallback = stringResource(StringResources.ai_better_server_reason_fallback)
    AlertDialog(
        onDismissRequest = onKeep,
        title = { Text(stringResource(StringResources.ai_better_server_title)) },
        text = { ReferralSectionRenderer(suggestion, 1, fallback).invoke(currentComposer, 0) },
        confirmButton = { TextButton(onClick = onChange) { ButtonLabelLambdas.CHANGE_SERVER.invoke(this, currentComposer, 0) } },
        dismissButton = { TextButton(onClick = onKeep) { ButtonLabelLambdas.KEEP_SERVER.invoke(this, currentComposer, 0) } },
    )
}
