/*
 * Compose draw node that shades its content with translucent black according to press, focus and
 * hover flags. onAttach launches C_2 with this node in the node's own coroutine scope. draw reads
 * the three public flags on each draw pass and chooses at most one overlay.
 */
package ui.scroll;

import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.node.DrawModifierNode;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import ui.scroll.C_2;

public final class ScrollIndicationNode extends Modifier.Node implements DrawModifierNode {
    public final InteractionSource interactionSource;
    public boolean isFocused;
    public boolean isHovered;
    public boolean isPressed;

    public ScrollIndicationNode(InteractionSource interactionSource) {
        this.interactionSource = interactionSource;
    }

    @Override
    public final void onAttach() {
        BuildersKt.launch(getCoroutineScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) new C_2(this, null));
    }

    @Override
    public final void draw(ContentDrawScope drawScope) {
        // Content is drawn first so that any rectangle lands on top of it.
        drawScope.drawContent();
        boolean pressed = this.isPressed;
        DrawScope drawContext = drawScope;
        // Pressed is tested first, so it wins over focus and hover. The two branches differ only
        // in passing 0.3f or 0.1f with opaque black. With none of the three flags set, only the
        // content is drawn.
        if (pressed) {
            ScrollDrawShims.drawRect(drawScope, g0.v_2.b(0.3f, ColorKt.Color(0xFF000000L)), 0L, ScrollDrawShims.size(drawContext), 0.0f, 122);
        } else if (this.isFocused || this.isHovered) {
            ScrollDrawShims.drawRect(drawScope, g0.v_2.b(0.1f, ColorKt.Color(0xFF000000L)), 0L, ScrollDrawShims.size(drawContext), 0.0f, 122);
        }
    }
}
