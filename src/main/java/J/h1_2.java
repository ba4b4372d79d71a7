package J;

import shims.Mangled;
import androidx.compose.material3.ProgressIndicatorKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import java.lang.reflect.Method;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * material3 progress indicators under their minified name (h1_2), called with an explicit composer
 * from plain code, colours as packed longs, stroke width and gap as plain floats and the stroke cap
 * as its int value. The compiled functions have mangled names no source can call, so the calls go
 * through reflection with the arguments as given.
 */
public final class h1_2 {
    private static final Method CIRCULAR;
    private static final Method LINEAR;

    static {
        try {
            CIRCULAR = ProgressIndicatorKt.class.getMethod("CircularProgressIndicator-LxG7B9w", Modifier.class,
                    long.class, float.class, long.class, int.class, Composer.class, int.class, int.class);
            LINEAR = ProgressIndicatorKt.class.getMethod("LinearProgressIndicator-GJbTh5U", Function0.class,
                    Modifier.class, long.class, long.class, int.class, float.class, Function1.class, Composer.class,
                    int.class, int.class);
        } catch (NoSuchMethodException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    private h1_2() {
    }

    /** CircularProgressIndicator(modifier, color, strokeWidth, trackColor, strokeCap). */
    public static void a(Modifier modifier, long color, float strokeWidth, long trackColor, int strokeCap,
                         Composer composer, int changed, int defaults) {
        Mangled.call(CIRCULAR, modifier, color, strokeWidth, trackColor, strokeCap, composer, changed, defaults);
    }

    /** LinearProgressIndicator(progress, modifier, color, trackColor, strokeCap, gapSize, drawStopIndicator). */
    public static void b(Function0<Float> progress, Modifier modifier, long color, long trackColor, int strokeCap,
                         float gapSize, Function1<? super DrawScope, Unit> drawStopIndicator, Composer composer,
                         int changed, int defaults) {
        Mangled.call(LINEAR, progress, modifier, color, trackColor, strokeCap, gapSize, drawStopIndicator, composer, changed,
                defaults);
    }
}
