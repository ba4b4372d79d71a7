package app.news.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.vpn.formatBytes
import com.fenremex.vpn.R
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import app.di.StringResources
import androidx.lifecycle.viewmodel.compose.viewModel
import app.ui3.LoginContent
import app.vpn.ui.ProtoBlockLambda6
import app.widgets.Messages
import app.widgets.composableContent
import app.widgets.restartable
import app.widgets.runComposable
import app.widgets.themeColor
import ui.theme.AppTheme

/**
 * Screens the main screen switches between.
 */
object AppUiUtils {
    /**
     * The login screen: the e-mail and the error come from the UI state, the password is kept here
     * until it is submitted. onLogin receives the password; the view model reads the e-mail from its
     * state.
     */
    @Composable
    @JvmName("LoginFormContent")
    fun LoginForm(
        email: String,
        loginSubmitting: Boolean,
        error: String?,
        onEmailChange: (String) -> Unit,
        onLogin: (String) -> Unit,
    ) {
        val context = LocalContext.current
        val focusManager = LocalFocusManager.current
        val password = remember { mutableStateOf("") }
        val screen = LoginContent(loginSubmitting, context, email, onEmailChange, focusManager, onLogin, password, error)
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(themeColor(AppTheme.colorBackground)),
            content = composableContent<@Composable BoxScope.() -> Unit>(screen),
        )
    }

    /** LoginForm called with an explicit composer. */
    @JvmStatic
    fun LoginForm(
        email: String,
        loginSubmitting: Boolean,
        error: String?,
        onEmailChange: (String) -> Unit,
        onLogin: (String) -> Unit,
        composer: Composer,
        changed: Int,
    ) = runComposable(composer) { LoginForm(email, loginSubmitting, error, onEmailChange, onLogin) }

    /**
     * An error message: [title] in the error colour and, when [onAction] is given, a retry button
     * under it that runs it. Its restart lambda is ProtoBlockLambda6.
     */
    @JvmStatic
    fun ErrorMessage(title: String, modifier: Modifier?, onAction: (() -> Unit)?, composer: Composer, changed: Int, defaults: Int) {
        val scope = composer.startRestartGroup(-1460238104)
        runComposable(scope) {
            Column(modifier ?: Modifier, horizontalAlignment = Alignment.CenterHorizontally) {
                Messages.errorText(title)
                if (onAction != null) Button(onAction) { Text(stringResource(StringResources.common_retry)) }
            }
        }
        @Suppress("UNCHECKED_CAST")
        scope.endRestartGroup()?.updateScope(ProtoBlockLambda6(title, modifier, onAction, changed, defaults) as (Composer, Int) -> Unit)
    }

    /** The connection stats route (UiStateScreen index 1): the first-commit page, app.ui3.ConnStatsRoute. */
    /**
     * The connection stats route (UiStateScreen index 1): the server status view model of the
     * route, handed to ProtocolSelectionPanel; recomposed through app.ui3.ScreenStateRenderer.
     */
    @JvmStatic
    fun ProtocolPanel(vpnConnected: Boolean, connecting: Boolean, disconnecting: Boolean, location: app.vpn.LocationItem,
                      protocol: app.vpn.VpnProtocol, composer: Composer, changed: Int) =
        restartable(composer, -1734470031, app.ui3.ScreenStateRenderer(vpnConnected, connecting, disconnecting, location, protocol, changed)) {
            ProtocolSelectionPanel(vpnConnected, connecting, disconnecting, location, protocol, viewModel(), currentComposer, 0)
        }

    /**
     * The connection stats page over [viewModel]: the first-commit page, app.ui3.ConnStatsRoute;
     * recomposed through app.ui3.ScreenContentRenderer.
     */
    @JvmStatic
    fun ProtocolSelectionPanel(vpnConnected: Boolean, connecting: Boolean, disconnecting: Boolean, location: app.vpn.LocationItem,
                               protocol: app.vpn.VpnProtocol, viewModel: app.checkout.ServerStatusViewModel, composer: Composer, changed: Int) =
        restartable(composer, -1734470030, app.ui3.ScreenContentRenderer(vpnConnected, connecting, disconnecting, location, protocol, viewModel, changed)) {
            app.ui3.ConnStatsRoute(vpnConnected, connecting, disconnecting, location, protocol, viewModel)
        }

    /** Smart connect on the location screen (RegionPickerContent): app.brivono.BrivoNoPresetsSection. */
    @Composable
    fun BrivoNoPresets(presets: List<com.fenremex.vpn.data.BrivoNoPresetDto>, selection: app.vpn.RegionLayout,
                       usage: List<com.fenremex.vpn.data.ShortcutUsageEntry>, onPresetSelect: (com.fenremex.vpn.data.BrivoNoPresetDto) -> Unit,
                       modifier: Modifier?) =
        app.brivono.BrivoNoPresetsSection(presets, selection, usage, onPresetSelect, modifier ?: Modifier)

    /** The referral route (LocationReferralScreen index 0); [onClick] opens the invited users. */
    @JvmStatic
    @Composable
    fun BootstrapReferralCard(referral: com.fenremex.vpn.data.BootstrapReferral?, viewModel: app.devices.ReferralViewModel, onClick: () -> Unit) =
        app.ui3.ReferralScreen(referral, viewModel, onClick)

    /** A label and a duration ([durationMs] as h:mm:ss) in one row. */
    @JvmStatic
    @androidx.compose.runtime.Composable
    fun LabelDuration(label: String, durationMs: Long) {
        val seconds = durationMs / 1000
        androidx.compose.foundation.layout.Row(Modifier.fillMaxWidth().padding(vertical = 4.dp)) {
            Text(label, Modifier.weight(1f), color = themeColor(AppTheme.colorOnSurface), style = MaterialTheme.typography.bodyMedium)
            Text(
                String.format(java.util.Locale.US, "%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60),
                color = themeColor(AppTheme.colorOnBackground),
                style = MaterialTheme.typography.bodyMedium,
            )
        }
    }

    /** An error card: the title, [message], and a button that runs [onOpenLog]. */
    @JvmStatic
    @androidx.compose.runtime.Composable
    fun ErrorPanel(message: String, modifier: Modifier, onOpenLog: () -> Unit) {
        app.widgets.Cards.GlassCard(modifier.fillMaxWidth()) {
            Text(stringResource(R.string.error_panel_title), color = themeColor(AppTheme.colorDanger), style = MaterialTheme.typography.titleSmall)
            Text(message, color = themeColor(AppTheme.colorOnBackground), style = MaterialTheme.typography.bodyMedium)
            androidx.compose.material3.TextButton(onClick = onOpenLog) { Text(stringResource(R.string.error_panel_open_log)) }
        }
    }

    /** A service's badge: its glyph on the brand's background, [name] as its description. */
    @JvmStatic
    @JvmName("ServiceIcon")
    @androidx.compose.runtime.Composable
    internal fun ServiceIcon(name: String, spec: app.brivono.BrivoNoBrandSpec, modifier: Modifier) {
        Box(
            modifier.size(36.dp).background(spec.background, androidx.compose.foundation.shape.RoundedCornerShape(10.dp))
                .semantics { contentDescription = name },
            contentAlignment = androidx.compose.ui.Alignment.Center,
        ) { Text(spec.glyph, color = spec.foreground, style = MaterialTheme.typography.titleSmall) }
    }

    /** The login screen's background: the app background filling [modifier], [content] over it. */
    @JvmStatic
    @androidx.compose.runtime.Composable
    fun LoginBackground(modifier: Modifier, content: androidx.compose.runtime.internal.ComposableLambda) {
        Box(modifier.fillMaxSize().background(themeColor(AppTheme.colorBackground))) { content.invoke(androidx.compose.runtime.currentComposer, 0) }
    }
}
