package app.ui3

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import com.fenremex.vpn.data.ReferralResponse

/**
 * The referral cards' button actions: kind 0 copies the referral code to the clipboard, kind 1
 * shares the invite link through the system share sheet.
 */
class ReferralClickAction(
    private val kind: Int,
    private val context: Context,
    private val response: ReferralResponse,
) : () -> Unit {
    override fun invoke() {
        if (kind == 0) {
            val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            clipboard.setPrimaryClip(ClipData.newPlainText("referral", response.code))
        } else {
            val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, response.inviteLink)
            context.startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }
}
