package app.tasks

import android.content.Context
import androidx.emoji2.text.EmojiCompat
import com.google.android.datatransport.runtime.backends.BackendRegistry
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard

// TaskRunner kinds 0 and 3 and EventTask are R8's copies of library lambdas (datatransport's
// DefaultScheduler.schedule, emoji2's BackgroundDefaultLoader.doLoad). The members those bodies read
// are private or protected in the libraries, so they are read here by reflection.

@Suppress("UNCHECKED_CAST")
private fun <T> Any.declared(owner: Class<*>, name: String): T =
    owner.getDeclaredField(name).apply { isAccessible = true }.get(this) as T

internal val DefaultScheduler.registry: BackendRegistry
    get() = declared(DefaultScheduler::class.java, "backendRegistry")

internal val DefaultScheduler.guard: SynchronizationGuard
    get() = declared(DefaultScheduler::class.java, "guard")

internal val DefaultScheduler.store: EventStore
    get() = declared(DefaultScheduler::class.java, "eventStore")

internal val DefaultScheduler.uploadScheduler: WorkScheduler
    get() = declared(DefaultScheduler::class.java, "workScheduler")

/** The context of emoji2's BackgroundDefaultLoader. */
internal val EmojiCompat.MetadataRepoLoader.context: Context
    get() = declared(javaClass, "mContext")

/** EmojiCompat.Config.getMetadataRepoLoader(), which is protected. */
internal val EmojiCompat.Config.metadataLoader: EmojiCompat.MetadataRepoLoader
    get() = EmojiCompat.Config::class.java.getDeclaredMethod("getMetadataRepoLoader")
        .apply { isAccessible = true }
        .invoke(this) as EmojiCompat.MetadataRepoLoader
