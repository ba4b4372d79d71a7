package app.vpn.io

import java.io.IOException

import okio.FileHandle
import okio.FileMetadata
import okio.FileSystem
import okio.Path
import okio.Sink
import okio.Source

/**
 * A file system that forwards its operations to [delegate], returns directory listings sorted and
 * creates missing parent directories before a sink is opened.
 */
class ForwardingFileSystem(
    delegate: FileSystem,
) : okio.ForwardingFileSystem(delegate) {
    override fun delete(path: Path, mustExist: Boolean) {
        delegate.delete(path, mustExist)
    }

    /**
     * The listing is sorted here, so its order doesn't depend on the delegate.
     */
    override fun list(dir: Path): List<Path> =
        delegate
            .list(dir)
            .toMutableList()
            .sorted()

    override fun metadataOrNull(path: Path): FileMetadata? {
        // Returns null when the delegate has no metadata for the path.
        val metadata = delegate.metadataOrNull(path) ?: return null
        val symlinkPath =
            metadata.symlinkTarget ?: return metadata
        return FileMetadata(
            metadata.isRegularFile,
            metadata.isDirectory,
            symlinkPath,
            metadata.size,
            metadata.createdAtMillis,
            metadata.lastModifiedAtMillis,
            metadata.lastAccessedAtMillis,
            metadata.extras,
        )
    }

    override fun openReadOnly(file: Path): FileHandle = delegate.openReadOnly(file)

    override fun sink(file: Path, mustCreate: Boolean): Sink {
        file.parent?.let { parent ->
            val ancestors = ArrayDeque<Path>()
            var p: Path? = parent
            // Ancestors are collected from the parent upward until an existing directory is found.
            // addFirst puts the outermost first, so each directory is created only after its own parent
            // exists.
            while (p != null && !exists(p)) {
                ancestors.addFirst(p)
                p = p.parent
            }
            for (dir in ancestors) {
                // A failed directory creation is accepted only when the delegate then reports
                // metadata with isDirectory set; otherwise it throws.
                try {
                    delegate.createDirectory(dir)
                } catch (e: IOException) {
                    val metadata = delegate.metadataOrNull(dir)
                    if (metadata == null || !metadata.isDirectory) {
                        throw IOException("failed to create directory: $dir")
                    }
                }
            }
        }
        return delegate.sink(file, mustCreate)
    }

    override fun source(file: Path): Source = delegate.source(file)

    override fun atomicMove(source: Path, target: Path) {
        delegate.atomicMove(source, target)
    }

    override fun toString() = "${this::class.simpleName}($delegate)"
}
