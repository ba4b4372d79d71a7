/*
 * Coroutine body that reads the usage view model's uiState once and, if it is not already loading,
 * launches fetchUsageSessions in the view model's scope. The launched fetch is not awaited, so
 * this body returns Unit right after starting it.
 */
package app.ui3;

import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.ViewModelKt;
import app.checkout.FetchUsageSessionsActionKt;
import app.checkout.UsageSessionsUiState;
import app.checkout.UsageViewModel;

/**
 * Starts loading the usage sessions unless a load is already in progress.
 */
public final class UserStatusLoadCoroutine
        extends SuspendLambda
        implements Function2<Object, Object, Object> {

    public final UsageViewModel viewModel;


    public UserStatusLoadCoroutine(
            UsageViewModel viewModel,
            Continuation continuation
    ) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    /**
     * Executes the deferred body for this helper instance.
     */
    public Object invoke(Object obj, Object obj2) {
        // create copies the captured view model into a new instance bound to the continuation, and
        // invokeSuspend then runs with Unit.
        return ((UserStatusLoadCoroutine) create((CoroutineScope) obj, (Continuation) obj2))
                .invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public Continuation create(
            Object obj,
            Continuation continuation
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
        Object value = usageViewModel.getUiState().getValue();

        // If a load is in progress nothing is launched, so a repeated call during a fetch starts
        // no second fetch. This body itself never sets the loading flag.
        if (!((UsageSessionsUiState) value).getLoading()) {
            BuildersKt.launch(ViewModelKt.getViewModelScope(usageViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> FetchUsageSessionsActionKt.fetchUsageSessions(usageViewModel, continuation));
        }
        return kotlin.Unit.INSTANCE;
    }
}
