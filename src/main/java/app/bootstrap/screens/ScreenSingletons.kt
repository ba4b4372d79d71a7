package app.bootstrap.screens

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import app.checkout.NewsViewModel
import app.news.ui.AppUiHelpers
import app.news.ui.devicesViewModel
import app.ui3.EmailChangeContent
import app.ui3.PasswordChangeContent
import com.google.crypto.tink.shaded.protobuf.f0_2
import com.google.crypto.tink.shaded.protobuf.r0_2
import partner.PartnerViewModel
import support.SupportViewModel

/**
 * The contents of the routes that take no arguments, built once and shared (the minified build's
 * ComposableSingletons): each gets its view model from the back stack entry's owner and shows its
 * screen.
 */
object ScreenSingletons {
    /** "support": the support tickets screen. */
    @JvmField
    val ScreenSupport: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        r0_2.H(viewModel<SupportViewModel>())
    }

    /** "devices": the devices screen. */
    @JvmField
    val DevicesScreen: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        app.news.ui.DevicesScreen(devicesViewModel(currentComposer), currentComposer, 0)
    }

    /**
     * "change_email": the new address and the current password, held here, and the form's result
     * (the view model's device-action state) on the app background (EmailChangeContent kind 1).
     */
    @JvmField
    val ChangeEmailScreen: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        val viewModel = devicesViewModel(currentComposer)
        val newEmail = remember { mutableStateOf("") }
        val password = remember { mutableStateOf("") }
        val uiState = viewModel.deviceStateFlow.collectAsState()
        r0_2.t(content = { EmailChangeContent(newEmail, viewModel, password, uiState, 1)(this, currentComposer, 0) })
    }

    /**
     * "change_password": the three password fields, held here, and the form's result (the view
     * model's send state) on the app background (PasswordChangeContent kind 1).
     */
    @JvmField
    val ChangePasswordScreen: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        val viewModel = devicesViewModel(currentComposer)
        val currentPassword = remember { mutableStateOf("") }
        val newPassword = remember { mutableStateOf("") }
        val confirmPassword = remember { mutableStateOf("") }
        val uiState = viewModel.sendStateFlow.collectAsState()
        r0_2.t(content = {
            PasswordChangeContent(currentPassword, viewModel, newPassword, confirmPassword, uiState, 1)(this, currentComposer, 0)
        })
    }

    /** "partner": the partner overview screen. */
    @JvmField
    val PartnersScreen: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        f0_2.w(viewModel<PartnerViewModel>())
    }

    /** "news": the news screen. */
    @JvmField
    val NewsScreen: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        AppUiHelpers.NewsScreen(viewModel<NewsViewModel>())
    }
}
