package app.contract

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult
import com.google.crypto.tink.shaded.protobuf.f0_2
import compat.PermissionCheck
import results.SyncResult

/**
 * Kind 0 requests one runtime permission and returns whether it was granted. Any other kind passes
 * the given Intent through unchanged and returns the raw ActivityResult.
 */
class PermissionRequestContract(val kind: Int) : f0_2() {

    override fun S(
        context: Context,
        input: Any?
    ): Intent = when (kind) {
        // Kind 0 needs a String input, and any other type throws ClassCastException. The single
        // permission is wrapped in a one-element array because the extra holds an array.
        0 -> Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS")
            .putExtra(
                "androidx.activity.result.contract.extra.PERMISSIONS",
                arrayOf(input as String)
            )

        else -> input as Intent
    }

    override fun Z(
        context: Context,
        input: Any?
    ): SyncResult? = when (kind) {
        0 -> {
            val permission = input as String
            // Already granted: answer without launching the request
            if (PermissionCheck.check(context, permission) == 0) {
                SyncResult(15)
            } else {
                null
            }
        }

        else -> super.Z(context, input)
    }

    override fun j0(
        intent: Intent?,
        resultCode: Int
    ): Any = when (kind) {
        0 -> {
            // Grant results are read only when there is an Intent and the result code is -1
            // (Activity.RESULT_OK). A cancelled or empty result counts as denied.
            val grantResults = if (intent != null && resultCode == -1) {
                intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS")
            } else {
                null
            }
            // Returns true if any entry is 0 (PackageManager.PERMISSION_GRANTED). A missing or
            // empty array gives false.
            grantResults?.any { it == 0 } ?: false
        }

        else -> ActivityResult(resultCode, intent)
    }
}
