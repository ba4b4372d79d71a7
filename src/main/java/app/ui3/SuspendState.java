/*
 * Continuation that, when resumed, records the result and calls f0_2.J again with itself as the
 * last argument. Within this class only resumeResult and state are written; the other public
 * fields are left as other code sets them.
 */
package app.ui3;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import com.google.crypto.tink.shaded.protobuf.f0_2;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Ref.LongRef;
import java.util.List;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendState extends ContinuationImpl {
    public Object lastResult;
    public LongRef flow;
    public Function1 onEmit;
    public Function1 onError;
    public Function1 onCancel;
    public Function1 onStart;
    public LongRef deferred;
    public Function1 onDone;
    public Function0 onFinish;
    public List items;
    public boolean enabled;
    public int index;
    public int size;
    public int count;
    public float progress;
    public Object resumeResult;
    public int state;

    public final Object invokeSuspend(Object result) {
        resumeResult = result;
        // The sign bit marks that the suspended call is being resumed
        state |= 0x80000000;
        // Every other argument is null or false. Whatever f0_2.J returns becomes the result of
        // this resumption step.
        return f0_2.J(null, false, null, null, null, null, null, null, null, null, this);
    }

    /**
     * completion is handed to ContinuationImpl unchanged.
     */
    public SuspendState(Continuation completion) {
        super(completion);
    }
}
