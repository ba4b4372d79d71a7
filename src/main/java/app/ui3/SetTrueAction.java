/*
 * Function0 that calls refresh(true) on the stored PricingViewModel whenever it is invoked,
 * returning Unit.
 */
package app.ui3;

import app.checkout.PricingViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SetTrueAction implements Function0 {
    public final int caseIndex;
    public final PricingViewModel loadingController;

    /**
     * The parameters come in the reverse of the field order.
     */
    public SetTrueAction(PricingViewModel loadingController, int caseIndex) {
        this.caseIndex = caseIndex;
        this.loadingController = loadingController;
    }

    @Override
    public final Object invoke() {
        // Both branches are identical, so caseIndex has no effect on what runs.
        switch (this.caseIndex) {
            case 0:
                this.loadingController.refresh(true);
                return Unit.INSTANCE;
            default:
                this.loadingController.refresh(true);
                return Unit.INSTANCE;
        }
    }
}
