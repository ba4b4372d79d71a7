package app.ui3;

import core.Unit;
import functions.ActionFunction;
import functions.ValueCallback;
import text.StringExt;

/**
 * The constructor chosen fixes $index. The two constructors differ only in the order of their
 * parameters.
 */
public final class SuggestionResult implements ActionFunction {
    public final String $onAction;
    public final ValueCallback $actionLabel;
    public final int $index;

    public SuggestionResult(String onAction, ValueCallback actionLabel) {
        this.$index = 0;
        this.$onAction = onAction;
        this.$actionLabel = actionLabel;
    }

    public SuggestionResult(ValueCallback actionLabel, String onAction) {
        this.$index = 1;
        this.$actionLabel = actionLabel;
        this.$onAction = onAction;
    }

    public final Object invoke() {
        // Variant 1 forwards $onAction as it is, even when blank. Variant 0 forwards it only when
        // it is not blank.
        switch (this.$index) {
            case 1:
                $actionLabel.invoke($onAction);
                break;
            default:
                String value = $onAction;
                if (!StringExt.isBlank(value)) {
                    $actionLabel.invoke(value);
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
