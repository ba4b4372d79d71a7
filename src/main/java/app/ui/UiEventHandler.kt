package app.ui

import androidx.lifecycle.lifecycleScope
import app.di.ConnectVpnCoroutine
import com.fenremex.vpn.MainActivity
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * A flow collector under its minified name. The app builds it only with [kind] 3, in
 * MainActivityCollector: each event of MainViewModel.connect() (which already marked the state as
 * connecting) runs the activity side of the connect, ConnectVpnCoroutine, in the activity's
 * lifecycle scope: it needs the activity for the VPN consent dialog and to start the service.
 */
class UiEventHandler(
    private val kind: Int,
    private val activity: Any?,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val activity = this.activity as MainActivity
        activity.lifecycleScope.launch(block = ConnectVpnCoroutine(activity))
    }
}
