/*
 * Extends j_2 with a label and two optional actions. N0 adds a labelled action entry to the config
 * only while backwardAction is set. O0 builds a U0_2 whose backward and forward handlers exist
 * only when y is true and the matching action is non-null, while the A_2 with 2 is always passed.
 * It then awaits it through T3.x_2.g.
 */
package ui.scroll;

import ui.scroll.A_2;
import ui.scroll.c0_2;
import ui.scroll.i_2;
import ui.scroll.j_2;
import ui.scroll.w_2;

import t.U0_2;
import t.W0_2;

public final class ScrollSemanticsNode extends j_2 {
    public String label;
    public I3.a_2 backwardAction;
    public I3.a_2 forwardAction;

    public ScrollSemanticsNode(u.k_2 source, c0_2 indication, boolean enabled, String text, F0.g_2 role, I3.a_2 action) {
        super(source, indication, enabled, text, role, action);
    }

    @Override
    public final void N0(F0.j_2 config) {
        if (this.backwardAction != null) {
            String text = this.label;
            // The q.H handler is built around this node and paired with label in the entry stored
            // under F0.i_2.c.
            q.H handler = new q.H(3, this);
            O3.k_2[] properties = F0.u_2.a;
            config.d(F0.i_2.c, new F0.a_2(text, handler));
        }
    }

    @Override
    public final Object O0(s0.C_2 scope, i_2 continuation) {
        A_2 forwardHandler;
        Object result;
        // A forward handler exists only if y is true and forwardAction is non-null; otherwise U0_2
        // gets null in that position, as it does for the backward one.
        if (this.y && this.forwardAction != null) {
            forwardHandler = new A_2(this, 0);
        } else {
            forwardHandler = null;
        }
        t.M_2 defaults = W0_2.a;
        result = T3.x_2.g(new U0_2(scope, new w_2(this, null, 1), this.y && this.backwardAction != null ? new A_2(this, 1) : null, forwardHandler, new A_2(this, 2), null), continuation);
        A3.a_2 coroutineSingletons = A3.a_2.COROUTINE_SUSPENDED;
        v3.y_2 unit = v3.y_2.a;
        // The suspension marker is returned unchanged so the caller suspends; any completed result
        // is replaced with v3.y_2.a.
        if (result == coroutineSingletons) {
            return result;
        }
        return unit;
    }
}
