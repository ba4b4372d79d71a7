/*
 * Adapts a String callback to AppUiHelpers.popBackStackOrNavigate, passing the scope, key,
 * controller, option set and drawer captured at construction, with the received string as the last
 * argument.
 */
package app.bootstrap.screens

import androidx.compose.material3.DrawerState
import androidx.navigation.NavHostController
import app.news.ui.AppUiHelpers
import kotlinx.coroutines.CoroutineScope

class InputSubmitCallback(private val callback: CoroutineScope, private val key:String, private val config: NavHostController, private val options: Set<Any?>, private val store: DrawerState): Function1<String, Unit>{
    override fun invoke(p1: String) {
        val it = p1
        AppUiHelpers.popBackStackOrNavigate(callback,key,config,options,store,it)
    }

}
