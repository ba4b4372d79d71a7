/*
 * Picks exactly one of three stored callbacks on each invoke, using two flags fixed at
 * construction, and returns Unit without passing any value to the chosen callback.
 */
package app.ui3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConditionalActionRunner implements Function0 {
    public final boolean showFirst;
    public final boolean isDone;
    public final Function0 firstAction;
    public final boolean showSecond;
    public final Function0 secondAction;
    public final Function0 fallbackAction;

    public ConditionalActionRunner(boolean showFirst, boolean isDone, Function0 firstAction,
                                   boolean showSecond, Function0 secondAction,
                                   Function0 fallbackAction) {
        this.showFirst = showFirst;
        this.isDone = isDone;
        this.firstAction = firstAction;
        this.showSecond = showSecond;
        this.secondAction = secondAction;
        this.fallbackAction = fallbackAction;
    }

    @Override
    public final Object invoke() {
        boolean showFirst = this.showFirst;
        boolean isDone = this.isDone;

        // With showFirst true and isDone false, firstAction runs. Otherwise, with showSecond false
        // and isDone false, fallbackAction runs. Every remaining case runs secondAction, including
        // any case where isDone is true. Example: showFirst false, showSecond false, isDone true
        // reaches secondAction.
        if (showFirst && !isDone) {
            this.firstAction.invoke();
        } else if (!this.showSecond && !isDone) {
            this.fallbackAction.invoke();
        } else {
            this.secondAction.invoke();
        }
        return Unit.INSTANCE;
    }
}
