package app.ui3;

import app.news.ui.VpnUiHelpers;
import com.fenremex.vpn.data.DeviceAllowanceDto;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DeviceAllowanceLambda implements Function2 {
    public final int caseIndex;
    public final DeviceAllowanceDto deviceAllowance;
    public final int changedFlags;

    /**
     * The parameter order is (changedFlags, caseIndex, dto), which differs from the field order.
     */
    public DeviceAllowanceLambda(int changedFlags, int caseIndex, DeviceAllowanceDto deviceAllowanceDto) {
        this.caseIndex = caseIndex;
        this.deviceAllowance = deviceAllowanceDto;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.caseIndex;
        N.p_2 composer = (N.p_2) obj;
        ((Integer) obj2).intValue();
        Unit unit = Unit.INSTANCE;

        // The lowest bit of changedFlags is set before the value is passed on.
        int changed = N.d_2.X(this.changedFlags | 1);
        // Every caseIndex value leads to the same DeviceAllowanceBar call.
        switch (i) {
            case 0:
                VpnUiHelpers.DeviceAllowanceBar(this.deviceAllowance, composer, changed);
                return unit;
            default:
                VpnUiHelpers.DeviceAllowanceBar(this.deviceAllowance, composer, changed);
                return unit;
        }
    }
}
