/*
 * Wraps a receiver, two loosely typed slots and a kind code into a no-argument callback that works
 * out at invoke time what to start. Kind 0 checks two text states and either launches an e-mail
 * change or writes an error. Kind 1 launches work for a news item and clears the selection. Other
 * kinds launch a drawer coroutine and call a callback. If the slot contents do not match the kind,
 * the casts throw ClassCastException only when invoked.
 */
package app.ui3

import android.app.Application
import androidx.compose.material3.DrawerState
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.components.ComponentStateCoroutine
import app.devices.ChangeEmailCoroutine
import app.devices.ReferralViewModel
import app.di.StringResources
import app.news.ui.NewsItemCoroutine
import app.checkout.NewsViewModel
import com.fenremex.vpn.data.NewsItemDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

// kind 0: change e-mail, 1: news item action, otherwise: launch in a scope and run a callback
@Suppress("UNCHECKED_CAST")
class ActionRunner(
    val receiver: Any?,
    val stateOrCallback: Any?,
    val stateOrItem: Any?,
    val kind: Int,
) : () -> Unit {
    /**
     * Fixes kind 1 and puts the selected-item state in the second slot and the item in the third,
     * matching the casts in branch 1.
     */
    constructor(
        viewModel: NewsViewModel,
        item: NewsItemDto,
        selectedItem: MutableState<NewsItemDto?>,
    ) : this(viewModel, selectedItem, item, 1)

    override fun invoke() {
        when (kind) {
            0 -> {
                val currentPassword = (stateOrCallback as MutableState<String>).value
                // Only the e-mail is trimmed; the password is tested with isNotBlank but passed on
                // unchanged.
                val newEmail = (stateOrItem as MutableState<String>).value.trim()
                val viewModel = receiver as ReferralViewModel
                val application = viewModel.getApplication<Application>()
                if (currentPassword.isNotBlank() && newEmail.isNotBlank()) {
                    viewModel.viewModelScope.launch {
                        ChangeEmailCoroutine(viewModel, currentPassword, newEmail, application).run()
                    }
                } else {
                    // An error replaces the current deviceState error, so it shows without
                    // starting any coroutine.
                    viewModel.deviceState.update {
                        it.copy(error = application.getString(StringResources.password_change_empty))
                    }
                }
            }
            1 -> {
                val itemId = (stateOrItem as NewsItemDto).id
                val viewModel = receiver as NewsViewModel
                // launch returns at once, so the selection is cleared before the news coroutine
                // finishes.
                viewModel.viewModelScope.launch(block = NewsItemCoroutine(viewModel, itemId))
                (stateOrCallback as MutableState<NewsItemDto?>).value = null
            }
            else -> {
                (receiver as CoroutineScope).launch(block = ComponentStateCoroutine(stateOrItem as DrawerState))
                (stateOrCallback as () -> Unit)()
            }
        }
    }
}
