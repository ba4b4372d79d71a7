/*
 * Builds the scrolling profile screen as one padded column. It opens with an account header chosen
 * from the login and bootstrap state, followed by titled groups for partner, account, rewards,
 * preferences, support and advanced entries, then a sign-out entry and trailing space. A
 * ProfileContent receives all its data and click callbacks up front and is passed where a
 * (BoxScope, Composer, Int) function is expected. invoke runs Content on the caller's composer.
 * Each callback is only handed on to the row or section that shows it, and the only state held
 * here is the remembered scroll position.
 */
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
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.di.StringResources
import app.news.ui.SectionTitle
import app.update.UpdateStatus
import app.widgets.Cards
import app.widgets.runComposable
import app.widgets.themeColor
import com.google.crypto.tink.shaded.protobuf.r0_2
import com.google.crypto.tink.shaded.protobuf.s0_2
import com.fenremex.vpn.data.BootstrapResponse
import ui.theme.AppTheme
import ui.theme.ComponentSizes

/**
 * The partner group appears only when isPartner is true. Every other group always appears,
 * whatever loggedIn is.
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
    val settings: UpdateStatus?,
    val appVersion: String?,
    val onSupportClick: () -> Unit,
    val onHelpClick: () -> Unit,
    val onAdvancedClick: () -> Unit,
    val onSignOutClick: () -> Unit
) : Function3<BoxScope, Composer, Int, Unit> {

    /**
     * Implementing Function3 lets an instance stand in for a composable BoxScope lambda; invoke
     * bridges to Content through runComposable with the caller's composer.
     */
    override fun invoke(scope: BoxScope, composer: Composer, changed: Int) = runComposable(composer) { Content(scope) }

    @Composable
    fun Content(
        scope: BoxScope
    ) {
        // verticalScroll lets the groups grow past the screen height. It comes before padding, so
        // the padding sits inside the scrolled content and scrolls with it. Children are spaced 14
        // dp apart.
        Column(
            Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(ComponentSizes.smallSize.dp),
            verticalArrangement = Arrangement.spacedBy(14.dp)
        ) {
            // The header is chosen in order. If loggedIn is true and bootstrap is null,
            // s0_2.SkeletonCard and SkeletonPanel are shown and displayName is ignored. Any
            // non-null bootstrap shows the account card, even when loggedIn is false. Otherwise a
            // GlassCard shows displayName if it is set. Otherwise the no-data message is shown.
            if (loggedIn && bootstrap == null) {
                s0_2.SkeletonCard(null, currentComposer, 0)
                s0_2.SkeletonPanel(null, currentComposer, 0)
            } else if (bootstrap != null) {
                // compact is passed only here, so it affects only this account card.
                s0_2.AccountCard(bootstrap, compact, currentComposer, 0)
            } else if (displayName != null) {
                Cards.GlassCard {
                    Text(displayName)
                }
            } else {
                Text(
                    stringResource(StringResources.profile_no_data),
                    color = themeColor(AppTheme.colorOnSurface),
                    style = MaterialTheme.typography.bodyMedium
                )
            }
            if (isPartner) {
                SectionTitle(text = stringResource(StringResources.profile_section_partner))
                r0_2.B(
                    {
                        r0_2.C(
                            title = stringResource(StringResources.profile_partner),
                            icon = Icons.Rounded.Handshake,
                            onClick = onPartnerClick
                        )
                    }
                )
            }
            SectionTitle(text = stringResource(StringResources.profile_section_account))
            // Arguments are matched by position, and the inline comments name the AccountSection
            // parameter each one fills, so reordering either list changes which action a row
            // triggers.
            r0_2.B(
                AccountSection(
                    /* devicesOnClick = */ onAccountClick,
                    /* emailVerified = */ isSignedIn,
                    /* verifyEmailOnClick = */ onEditProfile,
                    /* changeEmailOnClick = */ onLogout,
                    /* changePasswordOnClick = */ onDeleteAccount
                ), currentComposer, 0
            )
            SectionTitle(
                text =
                    stringResource(
                        StringResources.profile_section_rewards
                    )
            )
            r0_2.B(
                {
                    r0_2.C(
                        title = stringResource(StringResources.profile_coupon),
                        icon = Icons.Rounded.CardGiftcard,
                        onClick = onRewardsClick
                    )
                }
            )
            SectionTitle(
                text =
                    stringResource(
                        StringResources.profile_section_preferences
                    )
            )
            // Null supportEmail, settings or appVersion values are passed on as they are; no
            // fallback is applied at this level.
            r0_2.B(
                SettingsSection(
                    supportEmail = supportEmail,
                    onPreferencesClick = onPreferencesClick,
                    settings = settings,
                    appVersion = appVersion,
                    onSupportClick = onSupportClick
                ), currentComposer, 0
            )
            SectionTitle(
                text =
                    stringResource(
                        StringResources.profile_section_support
                    )
            )
            r0_2.B(
                {
                    r0_2.C(
                        title = stringResource(StringResources.profile_faq),
                        icon = Icons.Rounded.Help,
                        onClick = onHelpClick
                    )
                }
            )
            SectionTitle(text = stringResource(StringResources.profile_section_advanced))
            r0_2.B(
                {
                    // ProfileMenuRow is built from onAdvancedClick and 3 and invoked at once with
                    // the current composer, instead of going through r0_2.C like the neighbouring
                    // groups.
                    ProfileMenuRow(onAdvancedClick, 3)(currentComposer, 0)
                }
            )
            // Sign-out gets its own group with no section title, placed directly after the
            // advanced group.
            r0_2.B(
                {
                    r0_2.C(
                        title = stringResource(StringResources.menu_logout),
                        icon = Icons.Rounded.Logout,
                        onClick = onSignOutClick
                    )
                }
            )
            // The 28 dp spacer, on top of the 14 dp spacing, leaves room below the last entry when
            // the list is scrolled to the end.
            Spacer(Modifier.height(28.dp))
        }
    }
}
