package app.vpn.io

import java.io.IOException

import y4.F
import y4.H
import y4.l_2
import y4.m_2
import y4.s_2
import y4.t_2
import y4.x_2

/**
 * A file system that forwards its operations to [delegate], returns directory listings sorted and
 * creates missing parent directories before a sink is opened.
 */
class ForwardingFileSystem(
    val delegate: t_2,
) : m_2() {
    override fun a(path: x_2) {
        delegate.a(path)
    }

    /**
     * The listing is sorted here, so its order doesn't depend on the delegate.
     */
    override fun d(dir: x_2): List<x_2> =
        delegate
            .d(dir)
            .toMutableList()
            .sorted()

    override fun f(path: x_2): l_2? {
        // Returns null when the delegate has no metadata for the path.
        val metadata = delegate.f(path) ?: return null
        val symlinkPath =
            metadata.c ?: return metadata
        return l_2(
            metadata.a,
            metadata.b,
            symlinkPath,
            metadata.d,
            metadata.e,
            metadata.f,
            metadata.g,
            metadata.h,
        )
    }

    override fun g(path: x_2): s_2 = delegate.g(path)

    override fun h(file: x_2): F {
        file.b()?.let { parent ->
            val ancestors = ArrayDeque<x_2>()
            var p: x_2? = parent
            // Ancestors are collected from the parent upward until an existing directory is found.
            // addFirst puts the outermost first, so each mkdir runs only after its own parent
            // exists.
            while (p != null && !c(p)) {
                ancestors.addFirst(p)
                p = p.b()
            }
            for (dir in ancestors) {
                // A failed mkdir is accepted only when the delegate then reports metadata with b
                // set; otherwise it throws.
                if (!dir.e().mkdir()) {
                    val metadata = delegate.f(dir)
                    if (metadata == null || !metadata.b) {
                        throw IOException("failed to create directory: $dir")
                    }
                }
            }
        }
        return delegate.h(file)
    }

    override fun i(file: x_2): H = delegate.i(file)

    fun j(source: x_2, target: x_2) {
        delegate.j(source, target)
    }

    override fun toString() = "${this::class.simpleName}($delegate)"
}
