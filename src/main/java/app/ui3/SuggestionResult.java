/*
 * Action that passes a stored string to a callback; the constructor's argument order chooses how
 * the string is filtered.
 */
package app.ui3;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.text.StringsKt;

public final class SuggestionResult implements Function0 {
    public final String $onAction;
    public final Function1 $actionLabel;
    public final int $index;

    /**
     * The String-first constructor sets index 0, which forwards the string only when it is not
     * blank.
     */
    public SuggestionResult(String onAction, Function1 actionLabel) {
        this.$index = 0;
        this.$onAction = onAction;
        this.$actionLabel = actionLabel;
    }

    /**
     * The Function-first constructor sets index 1, which forwards the string as is, even when
     * empty.
     */
    public SuggestionResult(Function1 actionLabel, String onAction) {
        this.$index = 1;
        this.$actionLabel = actionLabel;
        this.$onAction = onAction;
    }

    public final Object invoke() {
        switch (this.$index) {
            case 1:
                $actionLabel.invoke($onAction);
                break;
            default:
                String value = $onAction;
                // isBlank is true for an empty string or one made only of whitespace, so a value
                // such as "  " is dropped.
                if (!StringsKt.isBlank(value)) {
                    $actionLabel.invoke(value);
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
