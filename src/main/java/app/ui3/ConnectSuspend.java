package app.ui3;

import androidx.lifecycle.L_2;
import app.checkout.CheckoutItem;
import app.checkout.CheckoutUiState;
import app.checkout.LoadPaymentMethods;
import app.checkout.PurchaseViewModel;
import continuation.Continuation;
import core.ResultUtils;
import core.Unit;
import coroutine.CancelHandle;
import coroutine.CoroutineLauncher;
import coroutine.CoroutineScope;
import flow.MutableStateFlow;
import functions.EffectContent;
import suspending.ContinuationImpl;

/**
 * Coroutine body that switches checkout to a new item and starts loading its payment methods.
 */
public final class ConnectSuspend extends ContinuationImpl implements EffectContent {
    public final PurchaseViewModel $label;
    public final CheckoutItem $status;

    public ConnectSuspend(PurchaseViewModel viewModel, CheckoutItem item, Continuation completion) {
        super(2, completion);
        this.$label = viewModel;
        this.$status = item;
    }

    /**
     * A fresh continuation is built per call and run at once. The body never suspends, so Unit is
     * always returned.
     */
    public final Object invoke(Object scope, Object completion) {
        ConnectSuspend next = (ConnectSuspend)create((CoroutineScope)scope, (Continuation)completion);
        Unit unit = Unit.INSTANCE;
        next.invokeSuspend(unit);
        return unit;
    }

    public final Continuation create(Object value, Continuation completion) {
        return new ConnectSuspend($label, $status, completion);
    }

    public final Object invokeSuspend(Object result) {
        ResultUtils.throwOnFailure(result);
        PurchaseViewModel purchaseViewModel = $label;
        CheckoutItem item = $status;
        // Either job may be null. Both are cancelled before the state is replaced and the new load
        // is launched.
        CancelHandle job = purchaseViewModel.expiryJob;
        if (job != null) {
            job.cancel(null);
        }

        job = purchaseViewModel.paymentJob;
        if (job != null) {
            job.cancel(null);
        }

        CheckoutUiState newState = new CheckoutUiState(item, 8388606);
        MutableStateFlow uiState = purchaseViewModel.uiState;
        // getClass() fails fast with a NullPointerException if uiState is null.
        uiState.getClass();
        uiState.updateState(null, newState);
        CoroutineLauncher.launch(L_2.j(purchaseViewModel), null, null, new LoadPaymentMethods(purchaseViewModel, null), 3);
        return Unit.INSTANCE;
    }
}
