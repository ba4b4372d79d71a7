/*
 * Packs several main-screen actions into one Function0, chosen by the integer given at
 * construction. invoke() reads the current MainUiState from the activity's view model where an
 * action needs it, then connects, disconnects, opens a URL, starts a download or refreshes the
 * catalog, and every branch returns Unit.
 */
package app.di;

import androidx.lifecycle.ViewModelKt;

import com.fenremex.vpn.data.AppConfig;
import kotlinx.coroutines.CoroutineScope;
import app.update.CheckConnectionJob;
import app.update.MainUiState;
import app.update.UpdateAvailable;
import app.update.UpdateStatus;
import app.update.MainViewModel;

import com.fenremex.vpn.MainActivity;
import com.fenremex.vpn.data.BootstrapActions;
import com.fenremex.vpn.data.BootstrapResponse;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlin.jvm.functions.Function0;

import kotlin.text.StringsKt;

import kotlin.Unit;

public final class MainActions implements Function0 {
   // Selects which action invoke() performs
   public final int getAction;
   public final MainActivity activity;

   public MainActions(MainActivity activity, int action) {
      this.getAction = action;
      this.activity = activity;
   }

   @Override
   public final Object invoke() {
      MainActivity ma = this.activity;
      String url = null;
      Unit unit = Unit.INSTANCE;
      String baseUrl;
      String storeUrl;
      // Action codes: 0 connects, 1 rechecks the connection, 2 opens the recharge page, 3 opens
      // the store page, 4 disconnects, 5 downloads an update or refreshes the catalog, and any
      // other value ends the session first.
      switch (this.getAction) {
         case 0:
            ma.prepareAndConnect(false);
            return unit;
         case 1:
            MainViewModel viewModel = ma.getViewModel();
            // The check is skipped while a disconnect is in progress; otherwise the previous check
            // job is cancelled first, so repeated calls do not leave two checks running.
            if (!((MainUiState)viewModel.getState().getValue()).getDisconnecting()) {
               Job job = viewModel.reconnectJob;
               if (job != null) {
                  job.cancel(null);
               }

               CoroutineScope scope = ViewModelKt.getViewModelScope(viewModel);
               CheckConnectionJob checkJob = new CheckConnectionJob(viewModel, null);
               // The new job is stored back on the view model so the next call can cancel it, and
               // its failures go to the view model's exception handler.
               viewModel.reconnectJob = BuildersKt.launch(scope, viewModel.exceptionHandler, CoroutineStart.DEFAULT, checkJob);
            }

            return unit;
         case 2:
            // The recharge URL stays null when either the bootstrap response or its actions object
            // is missing.
            BootstrapResponse bootstrap = ((MainUiState)ma.getViewModel().getState().getValue()).getBootstrap();
            if (bootstrap != null) {
               BootstrapActions actions = bootstrap.getActions();
               if (actions != null) {
                  url = actions.getRechargeUrl();
               }
            }

            if (url != null) {
               ma.openUrl(url);
            } else {
               // Falls back to the recharge page under the base URL
               baseUrl = AppConfig.INSTANCE.getAPI_BASE_URL();
               ma.openUrl(baseUrl + "/recharge");
            }

            return unit;
         case 3:
            baseUrl = AppConfig.INSTANCE.getAPI_BASE_URL();
            storeUrl = StringsKt.isBlank("") ? "https://play.google.com/store/apps/details?id=com.example.vpn" : "";
            ma.openUrl(storeUrl);
            return unit;
         case 4:
            ma.getViewModel().disconnect(false);
            return unit;
         case 5:
            UpdateStatus status = ((MainUiState)ma.getViewModel().getState().getValue()).getUpdateStatus();
            Object available;
            if (status instanceof UpdateAvailable) {
               available = (UpdateAvailable)status;
            } else {
               available = null;
            }

            // Only an UpdateAvailable status can yield a download URL; any other status, or a null
            // URL, refreshes the catalog instead.
            if (available != null) {
               url = ((UpdateAvailable)available).getDownloadUrl();
            }

            if (url != null) {
               ma.downloadApk(url);
            } else {
               ma.getViewModel().refreshCatalog(false);
            }

            return unit;
         default:
            // The session is marked ended before the update status is read, and unlike action 5,
            // nothing further happens when there is no URL.
            ma.getViewModel().markSessionEnded();
            UpdateStatus pendingStatus = ((MainUiState)ma.getViewModel().getState().getValue()).getUpdateStatus();
            Object pendingUpdate;
            if (pendingStatus instanceof UpdateAvailable) {
               pendingUpdate = (UpdateAvailable)pendingStatus;
            } else {
               pendingUpdate = null;
            }

            if (pendingUpdate != null) {
               url = ((UpdateAvailable)pendingUpdate).getDownloadUrl();
            }

            if (url != null) {
               ma.downloadApk(url);
            }

            return unit;
      }
   }
}
