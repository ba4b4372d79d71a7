package app.ui3;

import com.google.crypto.tink.shaded.protobuf.f0_2;
import continuation.Continuation;
import core.ValueHolder;
import functions.ActionFunction;
import functions.ValueCallback;
import java.util.List;
import suspending.ContinuationBase;

/**
 * Continuation for f0_2.J. Resuming stores the result and calls f0_2.J again with this object as
 * the last argument.
 */
public final class SuspendState extends ContinuationBase {
    public Object lastResult;
    public ValueHolder flow;
    public ValueCallback onEmit;
    public ValueCallback onError;
    public ValueCallback onCancel;
    public ValueCallback onStart;
    public ValueHolder deferred;
    public ValueCallback onDone;
    public ActionFunction onFinish;
    public List items;
    public boolean enabled;
    public int index;
    public int size;
    public int count;
    public float progress;
    public Object resumeResult;
    public int state;

    public final Object invokeSuspend(Object result) {
        // Stored before the call, so f0_2.J can read the resumed value from here.
        resumeResult = result;
        // The sign bit marks that the suspended call is being resumed
        state |= 0x80000000;
        return f0_2.J(null, false, null, null, null, null, null, null, null, null, this);
    }

    public SuspendState(Continuation completion) {
        super(completion);
    }
}
