package app.bootstrap.screens

import J.b0_2
import app.di.CoroutineScopeHolder
import app.navigation.popBackStackOrNavigate

class InputSubmitCallback(private val callback: CoroutineScopeHolder, private val key:String, private val config: t1.A_2, private val options: Set<Any?>, private val store: b0_2): Function1<String, Unit>{
    override fun invoke(p1: String) {
        val it = p1
        // The submitted text is passed unchanged as the last argument, after the stored navigation
        // context.
        callback.popBackStackOrNavigate(key,config,options,store,it)
    }

}
