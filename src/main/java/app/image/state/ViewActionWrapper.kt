package app.image.state

import android.app.Activity
import android.view.View
import androidx.core.view.WindowCompat

/**
 * The theme's window side effect (kind 9): the app is dark, so the status and navigation bar icons
 * are drawn light.
 */
class ViewActionWrapper(
    val kind: Int,
    private val view: View,
) : () -> Unit {
    override fun invoke() {
        val window = (view.context as Activity).window
        val controller = WindowCompat.getInsetsController(window, view)
        controller.isAppearanceLightStatusBars = false
        controller.isAppearanceLightNavigationBars = false
    }
}
