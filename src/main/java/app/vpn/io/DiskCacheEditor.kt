package app.vpn.io

import y4.x_2

class DiskCacheEditor {

    /** The entry being edited, or a plain lock object in the no-argument form. */
    val lock: Any

    /** Flags for which of the entry's files have been written during this edit. */
    var written: Any

    /** The cache that owns this editor. */
    var cache: Any

    /** Whether this editor has been committed or aborted. */
    var closed: Boolean

    /**
     * Creates an already closed instance holding two empty lists.
     */
    constructor() {
        this.lock = Any()
        this.written = java.util.ArrayList<Any>()
        this.cache = java.util.ArrayList<Any>()
        this.closed = true
    }

    constructor(entry: ScoredServiceDomain, lock: Entry) {
        this.cache = entry
        this.lock = lock
        this.written = BooleanArray(2)
        this.closed = false
    }

    fun commit(success: Boolean) {
        val owner = this.cache as ScoredServiceDomain
        synchronized(owner) {
            // A second commit on the same editor throws.
            if (this.closed) {
                throw IllegalStateException("editor is closed")
            }
            // Only the entry's current editor completes the edit. An editor that is no longer
            // current is just marked closed.
            if ((this.lock as Entry).currentEditor == this) {
                ScoredServiceDomain.completeEdit(owner, this, success)
            }
            this.closed = true
        }
    }

    fun newFile(index: Int): x_2 {
        val owner = this.cache as ScoredServiceDomain
        synchronized(owner) {
            if (this.closed) {
                throw IllegalStateException("editor is closed")
            }

            (written as BooleanArray)[index] = true
            val path = (lock as Entry).dirtyFiles[index]
            if (!owner.fileSystem.c(path)) {
                Q1.e_2.a(owner.fileSystem.h(path))
            }
            return path
        }
    }
}
