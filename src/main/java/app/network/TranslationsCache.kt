package app.network

import android.content.Context
import android.content.SharedPreferences
import com.fenremex.vpn.data.TranslationsBundle
import kotlinx.serialization.json.Json
import java.util.concurrent.atomic.AtomicReference

class TranslationsCache(context: Context) {
    val prefs: SharedPreferences =
        context.applicationContext.getSharedPreferences("yuntong_translations_cache", Context.MODE_PRIVATE)
    val json = Json { ignoreUnknownKeys = true }

    init {
        // Storage is read only while the shared cache is empty, and a read failure leaves it
        // empty.
        if (cachedBundle.get() == null) {
            val bundle = runCatching { readBundle() }.getOrNull()
            if (bundle != null) cachedBundle.compareAndSet(null, bundle)
        }
    }

    /**
     * Returns null when nothing is stored or the JSON fails to decode. A successful decode also
     * replaces the shared cachedBundle.
     */
    fun readBundle(): TranslationsBundle? {
        val raw = prefs.getString("translations_bundle", null) ?: return null
        return runCatching {
            json.decodeFromString(TranslationsBundle.serializer(), raw).also { cachedBundle.set(it) }
        }.getOrNull()
    }

    companion object {
        // Last bundle read from the cache, shared by all instances
        @JvmField
        val cachedBundle = AtomicReference<TranslationsBundle?>(null)
    }
}
