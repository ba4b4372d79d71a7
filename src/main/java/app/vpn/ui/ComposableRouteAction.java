/*
 * Stores a subject, a payload and a long color with a changed mask, and replays one of three
 * composable calls when invoked. Kinds 0 and 1 come from the general constructor and both read
 * subject as a String. The SyncState constructor always sets kind 2, which the default branch
 * serves with f0_2.b and a ComposableLambda payload. color is forwarded unchanged in every branch,
 * and the forwarded mask is changed with bit 0 set.
 */
package app.vpn.ui;

import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import app.news.ui.AppUiHelpers;
import app.ui3.SyncState;
import com.google.crypto.tink.shaded.protobuf.f0_2;
import com.google.crypto.tink.shaded.protobuf.r0_2;
import kotlin.Unit;

public final class ComposableRouteAction implements Function2<Object, Object, Object> {
    public final int kind;
    public final Object subject;
    public final Object payload;
    /**
     * Kept as a raw long; nothing here converts or checks it.
     */
    public final long color;
    public final int changed;

    /**
     * changedArg must be an Integer, but its value is ignored; only this.changed with bit 0 set
     * goes on.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int i = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                long color = this.color;
                // In kind 0 payload must be an Modifier, while in kind 1 it must be a String.
                AppUiHelpers.TextLabel((String) this.subject, (Modifier) this.payload, color, composer, i);
                return Unit.INSTANCE;
            }
            // Both subject and payload are Strings here and go to r0_2.E in that order, followed
            // by the color.
            case 1: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int i = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                r0_2.E((String) this.subject, (String) this.payload, this.color, composer, i);
                return Unit.INSTANCE;
            }
            // Reached for kind 2 and also for any kind other than 0 or 1 given to the general
            // constructor. In that case a non-null String subject throws ClassCastException at the
            // SyncState cast.
            default: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int i = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                SyncState syncState = (SyncState) this.subject;
                ComposableLambda content = (ComposableLambda) this.payload;
                f0_2.b(syncState, this.color, content, composer, i);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Fixes kind 2, so the SyncState and ComposableLambda stored here match the casts in the
     * default branch.
     */
    public ComposableRouteAction(SyncState subject, long color, ComposableLambda payload, int changed) {
        this.kind = 2;
        this.subject = subject;
        this.color = color;
        this.payload = payload;
        this.changed = changed;
    }

    /**
     * kind is stored as given. Kind 0 needs a Modifier payload and kind 1 a String payload; the
     * Object type lets either through until invoke.
     */
    public ComposableRouteAction(String subject, Object payload, long color, int changed, int kind) {
        this.kind = kind;
        this.subject = subject;
        this.payload = payload;
        this.color = color;
        this.changed = changed;
    }
}
