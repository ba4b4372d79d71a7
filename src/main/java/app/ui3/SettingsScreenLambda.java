/*
 * Captures twenty-one screen arguments and three flag words at construction and, on each invoke,
 * replays them with the composer it receives into s0_2.ProfileScreen, returning Unit. The fields
 * are public and final, and only the constructor writes them, so changing any argument means
 * creating a new instance. The Integer argument of invoke is cast but its value is unused, so the
 * composer and the derived flag words are the only per-call inputs.
 */
package app.ui3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.update.UpdateStatus;
import com.google.crypto.tink.shaded.protobuf.s0_2;
import com.fenremex.vpn.data.BootstrapResponse;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * This class keeps every argument of s0_2.ProfileScreen, so the call can be repeated with the same values and
 * with a composer given at invoke time.
 */
public final class SettingsScreenLambda implements Function2 {
    public final BootstrapResponse bootstrapResponse;
    public final boolean isLoggedIn;
    public final String userEmail;
    public final boolean isVerified;
    public final String displayName;
    /**
     * Fourteen fields are Function0 callbacks. They are handed to ProfileScreen without being
     * invoked, so nothing in this class runs them.
     */
    public final Function0 onEditProfile;
    public final Function0 onChangePassword;
    public final Function0 onManageDevices;
    public final Function0 onLogout;
    public final String appVersion;
    public final UpdateStatus updateInfo;
    public final Function0 onCheckUpdate;
    public final Function0 onOpenSupport;
    public final Function0 onOpenBilling;
    public final Function0 onOpenReferral;
    public final Function0 onOpenLanguage;
    public final Function0 onOpenNotifications;
    public final Function0 onOpenAbout;
    public final Function0 onOpenLicenses;
    public final Function0 onOpenPrivacy;
    public final Function0 onOpenTerms;
    /**
     * The three flag words are stored raw; invoke derives the values actually passed on from them.
     */
    public final int changedFlags;
    public final int changedFlags1;
    public final int changedFlags2;

    /**
     * The parameter order matches the field order and the s0_2.ProfileScreen call, with the three flag words
     * last.
     */
    public SettingsScreenLambda(BootstrapResponse bootstrapResponse,
                                boolean isLoggedIn,
                                String userEmail,
                                boolean isVerified,
                                String displayName,
                                Function0 onEditProfile,
                                Function0 onChangePassword,
                                Function0 onManageDevices,
                                Function0 onLogout,
                                String appVersion,
                                UpdateStatus updateInfo,
                                Function0 onCheckUpdate,
                                Function0 onOpenSupport,
                                Function0 onOpenBilling,
                                Function0 onOpenReferral,
                                Function0 onOpenLanguage,
                                Function0 onOpenNotifications,
                                Function0 onOpenAbout,
                                Function0 onOpenLicenses,
                                Function0 onOpenPrivacy,
                                Function0 onOpenTerms,
                                int changedFlags,
                                int changedFlags1,
                                int changedFlags2) {
        this.bootstrapResponse = bootstrapResponse;
        this.isLoggedIn = isLoggedIn;
        this.userEmail = userEmail;
        this.isVerified = isVerified;
        this.displayName = displayName;
        this.onEditProfile = onEditProfile;
        this.onChangePassword = onChangePassword;
        this.onManageDevices = onManageDevices;
        this.onLogout = onLogout;
        this.appVersion = appVersion;
        this.updateInfo = updateInfo;
        this.onCheckUpdate = onCheckUpdate;
        this.onOpenSupport = onOpenSupport;
        this.onOpenBilling = onOpenBilling;
        this.onOpenReferral = onOpenReferral;
        this.onOpenLanguage = onOpenLanguage;
        this.onOpenNotifications = onOpenNotifications;
        this.onOpenAbout = onOpenAbout;
        this.onOpenLicenses = onOpenLicenses;
        this.onOpenPrivacy = onOpenPrivacy;
        this.onOpenTerms = onOpenTerms;
        this.changedFlags = changedFlags;
        this.changedFlags1 = changedFlags1;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public final Object invoke(Object composer, Object i) {
        // The Integer argument is only cast and checked. A null or non-Integer value throws before
        // s0_2.ProfileScreen is reached.
        Composer composer2 = (Composer) composer;
        ((Integer) i).getClass();
        // Only the first flag word has its lowest bit set. The other two pass through
        // updateChangedFlags as stored.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // Example: a stored changedFlags1 of 6 reaches updateChangedFlags as 6, while a stored
        // changedFlags of 6 goes in as 7.
        int changed1 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags1);
        int changed2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags2);

        // The arguments follow the field order, with the composer inserted after onOpenTerms and
        // the three derived flag words last. Ten Function0 values run consecutively from
        // onCheckUpdate to onOpenTerms, so a reordering there still compiles.
        s0_2.ProfileScreen(
                this.bootstrapResponse,
                this.isLoggedIn,
                this.userEmail,
                this.isVerified,
                this.displayName,
                this.onEditProfile,
                this.onChangePassword,
                this.onManageDevices,
                this.onLogout,
                this.appVersion, this.updateInfo,
                this.onCheckUpdate, this.onOpenSupport,
                this.onOpenBilling, this.onOpenReferral,
                this.onOpenLanguage, this.onOpenNotifications,
                this.onOpenAbout, this.onOpenLicenses,
                this.onOpenPrivacy, this.onOpenTerms,
                composer2, changed, changed1, changed2
        );
        // Unit is returned whatever ProfileScreen did.
        return Unit.INSTANCE;
    }
}
