/*
 * Coroutine body that restarts checkout on a PurchaseViewModel for a chosen item. It cancels any
 * running expiry and payment jobs, then publishes a fresh UI state built from the item. It then
 * starts loading payment methods in the view model's scope without waiting for the load to finish.
 */
package app.ui3;

import kotlin.jvm.functions.Function2;
import androidx.lifecycle.ViewModelKt;
import app.checkout.CheckoutItem;
import app.checkout.CheckoutUiState;
import app.checkout.LoadPaymentMethodsKt;
import app.checkout.PurchaseViewModel;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ConnectSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PurchaseViewModel $label;
    public final CheckoutItem $status;

    public ConnectSuspend(PurchaseViewModel viewModel, CheckoutItem item, Continuation completion) {
        super(2, completion);
        this.$label = viewModel;
        this.$status = item;
    }

    public final Object invoke(Object scope, Object completion) {
        // Each invoke builds a new instance through create, runs its body with Unit and returns
        // Unit. The body never suspends, so all of it apart from the launched load finishes inside
        // this call.
        ConnectSuspend next = (ConnectSuspend)create((CoroutineScope)scope, (Continuation)completion);
        Unit unit = Unit.INSTANCE;
        next.invokeSuspend(unit);
        return unit;
    }

    public final Continuation create(Object value, Continuation completion) {
        return new ConnectSuspend($label, $status, completion);
    }

    public final Object invokeSuspend(Object result) {
        // Rethrows the failure if the coroutine was resumed with one, before any job is touched.
        ResultKt.throwOnFailure(result);
        PurchaseViewModel purchaseViewModel = $label;
        CheckoutItem item = $status;
        Job job = purchaseViewModel.getExpiryJob();
        // Either job may be absent. A null job is skipped, and cancel is given no cause.
        if (job != null) {
            job.cancel(null);
        }

        job = purchaseViewModel.getPaymentJob();
        if (job != null) {
            job.cancel(null);
        }

        CheckoutUiState newState = CheckoutUiStates.forItem(item);
        MutableStateFlow uiState = purchaseViewModel.getUiState();
        // getClass throws NullPointerException if the view model returned a null flow, before any
        // value is written.
        uiState.getClass();
        uiState.setValue(newState);
        // The load runs as its own child of viewModelScope rather than of this coroutine, so it
        // keeps running after this body returns and stops when that scope is cancelled.
        BuildersKt.launch(ViewModelKt.getViewModelScope(purchaseViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> LoadPaymentMethodsKt.loadPaymentMethods(purchaseViewModel, continuation));
        return Unit.INSTANCE;
    }
}
