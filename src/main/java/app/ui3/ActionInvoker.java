/*
 * Runs one support-screen action on a SupportViewModel, and the index given at construction picks
 * the action; invoke always returns Unit.
 */
package app.ui3;

import support.SupportViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionInvoker implements Function0 {
    public final SupportViewModel $label;
    public final int $index;

    public ActionInvoker(SupportViewModel label, int index) {
        this.$index = index;
        this.$label = label;
    }

    public final Object invoke() {
        // Indexes 1 and 2 both hide the new-ticket view. Index 0 clears the reply body, and any
        // other index, negative ones included, shows the new-ticket view.
        switch (this.$index) {
            case 0:
                $label.clearReplyBody();
                break;
            case 1:
                $label.setNewTicketVisible(false);
                break;
            case 2:
                $label.setNewTicketVisible(false);
                break;
            default:
                $label.setNewTicketVisible(true);
                break;
        }
        return Unit.INSTANCE;
    }
}
