/*
 * Copies one referral string to the system clipboard when run as a click callback. An actionKind
 * of 0 takes the response's code and any other value takes its invite link. Both branches use the
 * same clip label, and both return Unit whether or not anything was copied.
 */
package app.ui3;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.fenremex.vpn.data.ReferralResponse;

/**
 * Copies the referral code (kind 0) or the invite link (other kinds) to the clipboard.
 */
public final class ClipboardCopyAction implements kotlin.jvm.functions.Function0 {
    public final int actionKind;
    public final Context context;
    public final ReferralResponse response;

    public ClipboardCopyAction(int actionKind, Context context, ReferralResponse response) {
        this.actionKind = actionKind;
        this.context = context;
        this.response = response;
    }

    @Override
    public final Object invoke() {

        switch (actionKind) {
            case 0: {
                String code = response.getCode();
                ClipboardManager clipboardManager = context.getSystemService(android.content.ClipboardManager.class);
                // getSystemService can return null; in that case nothing is copied and no error is
                // raised.
                if (clipboardManager != null) {
                    clipboardManager.setPrimaryClip(android.content.ClipData.newPlainText("referral", code));
                }

                return kotlin.Unit.INSTANCE;
            }
            default: {
                // Every kind other than 0 lands here, so both 1 and -5 copy the invite link.
                String link = response.getInviteLink();
                ClipboardManager clipboardManager = context.getSystemService(android.content.ClipboardManager.class);
                if (clipboardManager != null) {
                    clipboardManager.setPrimaryClip(android.content.ClipData.newPlainText("referral", link));
                }

                return kotlin.Unit.INSTANCE;
            }
        }
    }

}
