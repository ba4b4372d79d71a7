/*
 * Looks up a translated string for a key in the cached translation bundle. It falls back to an
 * Android string resource when the bundle or key is missing or no non-empty text is found.
 */
package app.logging

import android.content.Context
import app.network.LocaleStore
import app.network.TranslationsCache
import java.util.concurrent.atomic.AtomicReference

object Translator {
    val cachedLanguage = AtomicReference<String?>(null)

    fun translate(
        context: Context,
        key: String,
        fallbackRes: Int
    ): String {
        val bundle = TranslationsCache.cachedBundle.get()
        val translations = bundle?.entries?.get(key)
        if (!translations.isNullOrEmpty()) {
            // The language comes from cachedLanguage, else LocaleStore with any exception
            // swallowed, else "en". The lines below then try that language, "en", "it" and finally
            // any non-empty value.
            val language = cachedLanguage.get() ?: runCatching { LocaleStore(context).getLocale(context) }.getOrNull() ?: "en"
            translations[language]?.takeIf { it.isNotEmpty() }?.let { return it }
            translations["en"]?.takeIf { it.isNotEmpty() }?.let { return it }
            translations["it"]?.takeIf { it.isNotEmpty() }?.let { return it }
            translations.values.firstOrNull { it.isNotEmpty() }?.let { return it }
        }
        return context.getString(fallbackRes)
    }
}
