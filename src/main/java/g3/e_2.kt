package g3

import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import app.widgets.runComposable
import com.fenremex.vpn.R
import com.fenremex.vpn.data.VpnDeviceDto

/**
 * Content with one captured value, by kind: kind 1 a text field's leading icon, kind 2 the device
 * removal dialog's message, naming the device (or "Unknown device" when it has no name).
 */
class e_2(private val kind: Int, private val value: Any?) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        runComposable(composer) {
            if (kind == 1) {
                Icon(value as ImageVector, contentDescription = null)
            } else {
                val device = value as VpnDeviceDto
                val name = device.name.takeIf { it.isNotBlank() } ?: stringResource(R.string.devices_unknown)
                Text(stringResource(R.string.devices_revoke_message, name))
            }
        }
    }
}
