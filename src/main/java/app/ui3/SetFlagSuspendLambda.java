/*
 * Coroutine body that calls loadReferral(false) on the stored ReferralViewModel each time it runs.
 * invoke builds a copy through create for the given continuation and runs that copy's body at once
 * with Unit, returning Unit. The view model is the only state copied between instances.
 */
package app.ui3;

import app.devices.ReferralViewModel;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SetFlagSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ReferralViewModel viewModelState;

    public SetFlagSuspendLambda(ReferralViewModel viewModelState, Continuation continuation) {
        super(2, continuation);
        this.viewModelState = viewModelState;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        SetFlagSuspendLambda lambda =
                (SetFlagSuspendLambda) create((CoroutineScope) object, (Continuation) object2);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        return new SetFlagSuspendLambda(this.viewModelState, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows only if result wraps a failure; the Unit that invoke passes in lets it
        // continue.
        ResultKt.throwOnFailure(result);
        // false is passed here, while ShowActionRunner calls loadReferral on the same type with
        // true.
        this.viewModelState.loadReferral(false);
        return Unit.INSTANCE;
    }
}
