/*
 * Function0 that calls loadReferral(true) on the stored ReferralViewModel whenever it is invoked,
 * returning Unit.
 */
package app.ui3;

import app.devices.ReferralViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ShowActionRunner implements Function0 {
    public final int caseIndex;
    public final ReferralViewModel viewModelState;

    public ShowActionRunner(ReferralViewModel viewModelState, int caseIndex) {
        this.caseIndex = caseIndex;
        this.viewModelState = viewModelState;
    }

    @Override
    public final Object invoke() {
        // Both branches are identical, so caseIndex has no effect on what runs.
        switch (this.caseIndex) {
            case 0:
                this.viewModelState.loadReferral(true);
                return Unit.INSTANCE;
            default:
                this.viewModelState.loadReferral(true);
                return Unit.INSTANCE;
        }
    }
}
