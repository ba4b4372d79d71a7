package core

import androidx.activity.result.ActivityResultCallback

/**
 * An activity-result callback under its minified name. The app builds it only with [kind] 17, for
 * the notification permission MainActivity asks for before a connect. Connecting does not wait for
 * the answer, so the result is not used.
 */
class ActivityResultHandler(private val kind: Int) : ActivityResultCallback<Any?> {
    override fun onActivityResult(result: Any?) = Unit
}
