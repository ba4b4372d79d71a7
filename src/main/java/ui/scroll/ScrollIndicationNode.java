package ui.scroll;

import ui.scroll.C_2;

public final class ScrollIndicationNode extends Z.n_2 implements y0.o_2 {
    public final u.j_2 interactionSource;
    public boolean isFocused;
    public boolean isHovered;
    public boolean isPressed;

    public ScrollIndicationNode(u.j_2 interactionSource) {
        this.interactionSource = interactionSource;
    }

    @Override
    public final void C0() {
        T3.x_2.s(y0(), null, null, new C_2(this, null), 3);
    }

    @Override
    public final void c(y0.F drawScope) {
        drawScope.b();
        boolean pressed = this.isPressed;
        i0.d_2 drawContext = drawScope.f;
        // Pressed takes priority with a 0.3 alpha fill; focus or hover gets 0.1; otherwise no
        // overlay is drawn.
        if (pressed) {
            i0.d_2.H(drawScope, g0.v_2.b(0.3f, g0.v_2.b), 0L, drawContext.e(), 0.0f, 122);
        } else if (this.isFocused || this.isHovered) {
            i0.d_2.H(drawScope, g0.v_2.b(0.1f, g0.v_2.b), 0L, drawContext.e(), 0.0f, 122);
        }
    }
}
