package app.vpn.io

import okhttp3.internal.cache.DiskLruCache

/*
 * Shim: DiskLruCache.hasJournalErrors, the flag ActionHandler's kind 0 (R8-merged from the disk
 * cache's journal writer, whose fault-hiding sink sets it when a journal write fails) sets, under
 * the name it uses. Private to OkHttp, so reached by reflection.
 */
internal var DiskLruCache.writeFailed: Boolean
    get() = DiskLruCache::class.java.getDeclaredField("hasJournalErrors")
        .apply { isAccessible = true }
        .getBoolean(this)
    set(value) = DiskLruCache::class.java.getDeclaredField("hasJournalErrors")
        .apply { isAccessible = true }
        .setBoolean(this, value)
