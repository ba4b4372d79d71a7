package app.image.state

import androidx.navigation.NavHostController

/**
 * Back action of the top bar's navigation button (ActionButtonContent passes tag 8 and its
 * navigator): goes back one screen.
 */
class PopBackStackAction(private val tag: Int, private val navController: NavHostController) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
