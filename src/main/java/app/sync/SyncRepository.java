package app.sync;

import androidx.lifecycle.ViewModel;

/**
 * The view model whose scope app.ui3.LaunchSuspendLambda launches a SyncSuspendLambda in. Its
 * callers show only that it is a ViewModel: it holds nothing more.
 */
public class SyncRepository extends ViewModel {
}
