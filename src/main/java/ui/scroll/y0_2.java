package ui.scroll;

import androidx.compose.runtime.saveable.SaverScope;

import kotlin.jvm.functions.Function2;

/** ScrollState's saver, save half: the state is saved as its value. */
public final class y0_2 implements Function2<SaverScope, Object, Object> {
    public static final y0_2 g = new y0_2();

    private y0_2() {
    }

    @Override
    public Object invoke(SaverScope scope, Object state) {
        return Integer.valueOf(((ScrollState) state).value$delegate.getIntValue());
    }
}
