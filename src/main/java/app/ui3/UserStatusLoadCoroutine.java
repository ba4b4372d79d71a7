package app.ui3;

import app.checkout.FetchUsageSessionsAction;
import app.checkout.UsageSessionsUiState;
import app.checkout.UsageViewModel;

/**
 * Starts loading the usage sessions unless a load is already in progress.
 */
public final class UserStatusLoadCoroutine
        extends suspending.SuspendBlock
        implements functions.EffectContent {

    public final UsageViewModel viewModel;


    public UserStatusLoadCoroutine(
            UsageViewModel viewModel,
            coroutines.ContinuationHandle continuation
    ) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    /**
     * Executes the deferred body for this helper instance.
     */
    public Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh instance for the given continuation and runs it with Unit.
        return ((UserStatusLoadCoroutine) create((tasks.TaskScope) obj, (coroutines.ContinuationHandle) obj2))
                .invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public coroutines.ContinuationHandle create(
            Object obj,
            coroutines.ContinuationHandle continuation
    ) {
        return new UserStatusLoadCoroutine(
                viewModel,

                continuation

        );
    }

    @Override
    public Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        UsageViewModel usageViewModel = this.viewModel;
        // Reads one snapshot of the state. The cast below throws if the holder contains another
        // type.
        Object value = usageViewModel.uiState.getValue();

        // A fetch is launched only when the snapshot reports no load in progress. Otherwise this
        // run does nothing.
        if (!((UsageSessionsUiState) value).loading) {
            tasks.CoroutineLauncher.launch(androidx.lifecycle.L_2.j(usageViewModel), null, null, new FetchUsageSessionsAction(usageViewModel, null), 3);
        }
        return kotlin.Unit.INSTANCE;
    }
}
