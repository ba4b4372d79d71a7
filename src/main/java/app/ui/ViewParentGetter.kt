/*
 * Adapts ViewParent.getParent to a one-argument function: the shared INSTANCE casts its argument
 * to ViewParent and returns that parent's own parent.
 */
package app.ui

import android.view.ViewParent

/**
 * Function reference to [ViewParent.getParent].
 */
class ViewParentGetter private constructor() : Function1<Any?, Any?> {
    companion object {
        /** Shared instance. */
        @JvmField
        val INSTANCE: ViewParentGetter = ViewParentGetter()
    }

    override fun invoke(p0: Any?): Any? {
        val view = p0 as ViewParent
        return view.parent
    }
}
