package g1

import android.util.SparseArray
import android.view.KeyEvent
import android.view.View
import java.lang.ref.WeakReference
import java.util.WeakHashMap

/**
 * androidx.core's ViewCompat.UnhandledKeyEventManager under its minified name: the per-view record
 * of the keys captured by unhandled-key listeners. The library class and its fields are private to
 * androidx.core.view, so the code that reads the record keeps its own.
 */
class n_2 {
    /** Views that have unhandled-key listeners. */
    @JvmField
    var a: WeakHashMap<View, Boolean>? = null

    /** Key code to the view that captured that key. */
    @JvmField
    var b: SparseArray<WeakReference<View>>? = null

    /** The key event seen last, so a repeated dispatch of the same event is ignored. */
    @JvmField
    var c: WeakReference<KeyEvent>? = null
}
