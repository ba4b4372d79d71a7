package app.vpn.ui;

import I3.e_2;
import N.d_2;
import N.p_2;
import V.a_2;
import Z.o_2;
import app.news.ui.AppUiHelpers;
import app.ui3.SyncState;
import com.google.crypto.tink.shaded.protobuf.f0_2;
import com.google.crypto.tink.shaded.protobuf.r0_2;
import v3.y_2;

/**
 * Holds one of three calls that all take a long color; kind picks the call.
 */
public final class ComposableRouteAction implements e_2 {
    public final int kind;
    public final Object subject;
    public final Object payload;
    public final long color;
    public final int changed;

    @Override
    public final Object i(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                p_2 composer = (p_2) composerArg;
                ((Integer) changedArg).getClass();
                int i = d_2.X(this.changed | 1);
                long color = this.color;
                // In kind 0 payload must be an o_2, while in kind 1 it must be a String.
                AppUiHelpers.TextLabel((String) this.subject, (o_2) this.payload, color, composer, i);
                return y_2.a;
            }
            case 1: {
                p_2 composer = (p_2) composerArg;
                ((Integer) changedArg).intValue();
                int i = d_2.X(this.changed | 1);
                r0_2.E((String) this.subject, (String) this.payload, this.color, composer, i);
                return y_2.a;
            }
            default: {
                p_2 composer = (p_2) composerArg;
                ((Integer) changedArg).getClass();
                int i = d_2.X(this.changed | 1);
                SyncState syncState = (SyncState) this.subject;
                a_2 content = (a_2) this.payload;
                f0_2.b(syncState, this.color, content, composer, i);
                return y_2.a;
            }
        }
    }

    /**
     * Always kind 2. This is the only constructor that stores the SyncState subject the default
     * branch casts to.
     */
    public ComposableRouteAction(SyncState subject, long color, a_2 payload, int changed) {
        this.kind = 2;
        this.subject = subject;
        this.color = color;
        this.payload = payload;
        this.changed = changed;
    }

    /**
     * Only kinds 0 and 1 work here. subject is typed String, so any other kind reaches the default
     * branch and fails casting it to SyncState.
     */
    public ComposableRouteAction(String subject, Object payload, long color, int changed, int kind) {
        this.kind = kind;
        this.subject = subject;
        this.payload = payload;
        this.color = color;
        this.changed = changed;
    }
}
