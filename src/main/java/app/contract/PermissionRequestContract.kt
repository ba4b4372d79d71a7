/*
 * Activity result contract whose behaviour is chosen by kind: kind 0 asks for one runtime
 * permission and reports a Boolean, and any other kind launches the Intent it is given and reports
 * the raw ActivityResult.
 */
package app.contract

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.content.ContextCompat

class PermissionRequestContract(val kind: Int) : ActivityResultContract<Any?, Any?>() {

    override fun createIntent(
        context: Context,
        input: Any?
    ): Intent = when (kind) {
        // The single permission is wrapped in a one-element array under the standard permissions
        // extra.
        0 -> Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS")
            .putExtra(
                "androidx.activity.result.contract.extra.PERMISSIONS",
                arrayOf(input as String)
            )

        else -> input as Intent
    }

    override fun getSynchronousResult(
        context: Context,
        input: Any?
    ): SynchronousResult<Any?>? = when (kind) {
        0 -> {
            val permission = input as String
            // Already granted: answer without launching the request
            if (ContextCompat.checkSelfPermission(context, permission) == 0) {
                SynchronousResult(true)
            } else {
                // Returning null makes the launcher start the request.
                null
            }
        }

        else -> super.getSynchronousResult(context, input)
    }

    override fun parseResult(
        resultCode: Int,
        intent: Intent?
    ): Any = when (kind) {
        0 -> {
            // Grant results are read only for result code -1, Activity.RESULT_OK; a cancelled
            // request or a missing intent yields false.
            val grantResults = if (intent != null && resultCode == -1) {
                intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS")
            } else {
                null
            }
            // True when any result equals 0, PackageManager.PERMISSION_GRANTED; with one
            // permission that is its own result.
            grantResults?.any { it == 0 } ?: false
        }

        else -> ActivityResult(resultCode, intent)
    }
}
