package app.ui3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.CardGiftcard
import androidx.compose.material.icons.rounded.Handshake
import androidx.compose.material.icons.rounded.Help
import androidx.compose.material.icons.rounded.Logout
import androidx.compose.material.icons.rounded.Tune
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.di.StringResources
import com.fenremex.vpn.data.BootstrapResponse
import ui.theme.AppTheme
import ui.theme.ComponentSizes

/**
 * Scrollable profile screen body for a Box. Sections are drawn in a fixed order, and each click
 * callback is forwarded unchanged to its row.
 */
class ProfileContent(
    val loggedIn: Boolean,
    val bootstrap: BootstrapResponse?,
    val compact: Boolean,
    val displayName: String?,
    val isPartner: Boolean,
    val onPartnerClick: () -> Unit,
    val onAccountClick: () -> Unit,
    val isSignedIn: Boolean,
    val onEditProfile: () -> Unit,
    val onLogout: () -> Unit,
    val onDeleteAccount: () -> Unit,
    val onRewardsClick: () -> Unit,
    val supportEmail: String?,
    val onPreferencesClick: () -> Unit,
    val settings: ProfileSettings,
    val appVersion: String?,
    val onSupportClick: () -> Unit,
    val onHelpClick: () -> Unit,
    val onAdvancedClick: () -> Unit,
    val onSignOutClick: () -> Unit
) : @Composable BoxScope.() -> Unit {



    @Composable
    override fun invoke(
        scope: BoxScope
    ) {
        // verticalScroll lets the sections scroll once they are taller than the screen. spacedBy
        // puts 14dp between every child, including the trailing spacer.
        Column(
            Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(ComponentSizes.smallSize),
            verticalArrangement = Arrangement.spacedBy(14.dp)
        ) {
            // This check must come before the bootstrap test. A signed-in user with no bootstrap
            // yet gets placeholders, not the name or the no-data text.
            if (loggedIn && bootstrap == null) {
                AppUtils.PlanHeaderPlaceholder()
                AppUtils.PlanDetailsPlaceholder()
            } else if (bootstrap != null) {
                AppUtils.planDetails(bootstrap, compact = compact)
            } else if (displayName != null) {
                ContentColumn {
                    Text(displayName)
                }
            } else {
                Text(
                    stringResource(StringResources.profile_no_data),
                    color = AppTheme.colorOnSurface,
                    style = MaterialTheme.typography.bodyMedium
                )
            }
            // The partner section, with its title, appears only for partners.
            if (isPartner) {
                AppComposeUtils.SectionTitle(text = stringResource(StringResources.profile_section_partner))
                AppComposeUtils.ContentCard(
                    {
                        AppUtils.ProfileMenuRow(
                            text = stringResource(StringResources.profile_partner_hub),
                            icon = Icons.Rounded.Handshake,
                            onClick = onPartnerClick
                        )
                    }
                )
            }
            AppComposeUtils.SectionTitle(text = stringResource(StringResources.profile_section_account))
            // The account card receives isSignedIn, a value passed in separately from the loggedIn
            // flag used for the header.
            AppComposeUtils.ContentCard(
                AccountSection(
                    onAccountClick = onAccountClick,
                    isSignedIn = isSignedIn,
                    onEditProfile = onEditProfile,
                    onLogout = onLogout,
                    onDeleteAccount = onDeleteAccount
                )
            )
            AppComposeUtils.SectionTitle(
                text =
                    stringResource(
                        StringResources.profile_section_rewards
                    )
            )
            AppComposeUtils.ContentCard(
                {
                    AppUtils.ProfileMenuRow(
                        text = stringResource(StringResources.profile_redeem_rewards),
                        icon = Icons.Rounded.CardGiftcard,
                        onClick = onRewardsClick
                    )
                }
            )
            AppComposeUtils.SectionTitle(
                text =
                    stringResource(
                        StringResources.profile_section_preferences
                    )
            )
            AppComposeUtils.ContentCard(
                SettingsSection(
                    supportEmail = supportEmail,
                    onPreferencesClick = onPreferencesClick,
                    settings = settings,
                    appVersion = appVersion,
                    onSupportClick = onSupportClick
                )
            )
            AppComposeUtils.SectionTitle(
                text =
                    stringResource(
                        StringResources.profile_section_support
                    )
            )
            AppComposeUtils.ContentCard(
                {
                    AppUtils.ProfileMenuRow(
                        text = stringResource(StringResources.profile_help_actions),
                        icon = Icons.Rounded.Help,
                        onClick = onHelpClick
                    )
                }
            )
            AppComposeUtils.SectionTitle(text = stringResource(StringResources.profile_section_advanced))
            AppComposeUtils.ContentCard(
                {
                    AppUtils.ProfileMenuRow(
                        text = stringResource(StringResources.profile_advanced_settings),
                        icon = Icons.Rounded.Tune,
                        onClick = onAdvancedClick
                    )
                }
            )
            // The sign-out row has no section title of its own. It calls onSignOutClick, not the
            // onLogout passed to the account section.
            AppComposeUtils.ContentCard(
                {
                    AppUtils.ProfileMenuRow(
                        text = stringResource(StringResources.nav_sign_out),
                        icon = Icons.Rounded.Logout,
                        onClick = onSignOutClick
                    )
                }
            )
            // Adds 28dp of bottom space after the last card, on top of the 14dp gap.
            Spacer(Modifier.height(28.dp))
        }
    }
}
