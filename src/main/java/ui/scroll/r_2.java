package ui.scroll;

import kotlin.jvm.functions.Function1;

/** ScrollState's saver, restore half: a new ScrollState at the saved value. */
public final class r_2 implements Function1<Object, Object> {
    public static final r_2 l = new r_2();

    private r_2() {
    }

    @Override
    public Object invoke(Object saved) {
        return new ScrollState(((Integer) saved).intValue());
    }
}
