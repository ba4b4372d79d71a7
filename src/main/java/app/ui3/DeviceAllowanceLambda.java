/*
 * Holds a DeviceAllowanceDto, a case index and a flag word, and on invoke passes the DTO, the
 * composer and a derived flag word to VpnUiHelpers.DeviceAllowanceCard, returning Unit.
 */
package app.ui3;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import app.news.ui.VpnUiHelpers;
import com.fenremex.vpn.data.DeviceAllowanceDto;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DeviceAllowanceLambda implements Function2 {
    public final int caseIndex;
    public final DeviceAllowanceDto deviceAllowance;
    public final int changedFlags;

    /**
     * The parameter order (changedFlags, caseIndex, dto) differs from the field order, and the two
     * ints are adjacent, so swapping them at a call site still compiles.
     */
    public DeviceAllowanceLambda(int changedFlags, int caseIndex, DeviceAllowanceDto deviceAllowanceDto) {
        this.caseIndex = caseIndex;
        this.deviceAllowance = deviceAllowanceDto;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // caseIndex only selects a switch branch and is never passed on.
        int i = this.caseIndex;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        Unit unit = Unit.INSTANCE;

        // The lowest bit is forced on before updateChangedFlags, so a stored 4 goes in as 5.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // Every caseIndex value leads to the same DeviceAllowanceCard call.
        switch (i) {
            case 0:
                VpnUiHelpers.DeviceAllowanceCard(this.deviceAllowance, composer, changed);
                return unit;
            default:
                VpnUiHelpers.DeviceAllowanceCard(this.deviceAllowance, composer, changed);
                return unit;
        }
    }
}
