package U3

import com.fenremex.vpn.ChinaVpnApplication
import com.fenremex.vpn.MainActivity

/**
 * A main-screen callback under its minified name. The app builds it only with [kind] 1, the
 * language screen's choice: the code is stored as the app's language, the view model syncs its
 * translations, and the activity is recreated so attachBaseContext applies the stored locale.
 */
class c_2(
    private val application: Any?,
    private val kind: Int,
    private val activity: Any?,
) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        val code = arg as String
        val activity = this.activity as MainActivity
        (application as ChinaVpnApplication).container.getLocaleStore().setLocale(code)
        activity.viewModel.applyLocale(code)
        activity.recreate()
        return Unit
    }
}
