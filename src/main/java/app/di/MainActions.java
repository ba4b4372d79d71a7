package app.di;

import androidx.lifecycle.L_2;

import app.config.ApiConfig;
import app.lifecycle2.ContextScope;
import app.text.HashCombiner;
import app.update.CheckConnectionJob;
import app.update.MainUiState;
import app.update.UpdateAvailable;
import app.update.UpdateStatus;
import app.update.VpnViewModel;

import com.fenremex.vpn.MainActivity;
import com.fenremex.vpn.data.BootstrapActions;
import com.fenremex.vpn.data.BootstrapResponse;

import coroutines.CancelHandle;
import coroutines.CoroutineLauncher;

import functions.ActionFunction;

import strings.StringExt;

import base.Unit;

/**
 * One callback object per main-screen action. The action code picks the branch, and every branch
 * returns Unit.
 */
public final class MainActions implements ActionFunction {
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
      int defaultValue;
      // Codes 0 to 5 are the fixed actions. Any other code ends the session and then starts a
      // pending update download.
      switch (this.getAction) {
         case 0:
            MainActivity.ensureReady(ma, false);
            return unit;
         case 1:
            defaultValue = MainActivity.DEFAULT;
            VpnViewModel viewModel = ma.getViewModel();
            // A connection check starts only when the UI is not disconnecting. Any earlier
            // reconnect job is cancelled first, so at most one runs.
            if (!((MainUiState)viewModel.uiState.getValue()).disconnecting) {
               CancelHandle job = viewModel.reconnectJob;
               if (job != null) {
                  job.cancel(null);
               }

               ContextScope scope = L_2.j(viewModel);
               CheckConnectionJob checkJob = new CheckConnectionJob(viewModel, null);
               // The launched job is stored so the next call can cancel it.
               viewModel.reconnectJob = CoroutineLauncher.launch(scope, viewModel.dispatcher, null, checkJob, 2);
            }

            return unit;
         case 2:
            defaultValue = MainActivity.DEFAULT;
            BootstrapResponse bootstrap = ((MainUiState)ma.getViewModel().uiState.getValue()).bootstrap;
            if (bootstrap != null) {
               BootstrapActions actions = bootstrap.actions;
               if (actions != null) {
                  url = actions.rechargeUrl;
               }
            }

            // The recharge URL from bootstrap is used only when both bootstrap and its actions are
            // present.
            if (url != null) {
               ma.openUrl(url);
            } else {
               // Falls back to the recharge page under the base URL
               baseUrl = ApiConfig.baseUrl;
               ma.openUrl(HashCombiner.appendAll(new StringBuilder(), ApiConfig.baseUrl, "/recharge"));
            }

            return unit;
         case 3:
            baseUrl = ApiConfig.baseUrl;
            storeUrl = StringExt.isBlank("") ? "https://play.google.com/store/apps/details?id=com.example.vpn" : "";
            defaultValue = MainActivity.DEFAULT;
            ma.openUrl(storeUrl);
            return unit;
         case 4:
            defaultValue = MainActivity.DEFAULT;
            ma.getViewModel().disconnect(false);
            return unit;
         case 5:
            defaultValue = MainActivity.DEFAULT;
            UpdateStatus status = ((MainUiState)ma.getViewModel().uiState.getValue()).updateStatus;
            Object available;
            if (status instanceof UpdateAvailable) {
               available = (UpdateAvailable)status;
            } else {
               available = null;
            }

            // A download URL is taken only when the update status is UpdateAvailable. Any other
            // status leaves url null.
            if (available != null) {
               url = ((UpdateAvailable)available).downloadUrl;
            }

            // With no update URL, the catalog is refreshed instead.
            if (url != null) {
               MainActivity.downloadApk(ma, url);
            } else {
               ma.getViewModel().refreshCatalog(false);
            }

            return unit;
         // The session ends before the update status is read. After that, a download starts only
         // if an update URL is present.
         default:
            defaultValue = MainActivity.DEFAULT;
            ma.getViewModel().endSession();
            UpdateStatus pendingStatus = ((MainUiState)ma.getViewModel().uiState.getValue()).updateStatus;
            Object pendingUpdate;
            if (pendingStatus instanceof UpdateAvailable) {
               pendingUpdate = (UpdateAvailable)pendingStatus;
            } else {
               pendingUpdate = null;
            }

            if (pendingUpdate != null) {
               url = ((UpdateAvailable)pendingUpdate).downloadUrl;
            }

            if (url != null) {
               MainActivity.downloadApk(ma, url);
            }

            return unit;
      }
   }
}
