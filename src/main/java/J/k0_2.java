package J;

import shims.Mangled;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import java.lang.reflect.Method;

/**
 * material3 Icon(ImageVector) called with an explicit composer from plain code (minified name
 * k0_2.a), the tint as a packed colour long, then the changed word and the defaults mask. The
 * compiled Icon has a mangled name no source can call, so the call goes through reflection.
 */
public final class k0_2 {
    private static final Method ICON;

    static {
        try {
            ICON = IconKt.class.getMethod("Icon-ww6aTOc", ImageVector.class, String.class, Modifier.class, long.class,
                    Composer.class, int.class, int.class);
        } catch (NoSuchMethodException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    private k0_2() {
    }

    public static void a(ImageVector imageVector, String contentDescription, Modifier modifier, long tint,
                         Composer composer, int changed, int defaults) {
        Mangled.call(ICON, imageVector, contentDescription, modifier, tint, composer, changed, defaults);
    }
}
