package app.network

import android.content.Context
import android.content.SharedPreferences
import app.locale.localeCode
import app.locale.normalizeLocaleCode

/**
 * Persists and retrieves the app-selected language code.
 *
 * The provided [context] is replaced by its application context when there is one.
 * Uses its own SharedPreferences file.
 */
class LocaleStore(context: Context) {
    /**
     * applicationContext can be null, so the given context is kept in that case.
     */
    private val context = context.applicationContext ?: context
    private val prefs: SharedPreferences =
        this.context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    /**
     * A missing or blank stored code falls back to the passed [context]'s locale; a stored one is
     * normalized.
     */
    fun getLocale(context: Context): String =
        prefs.getString(KEY_LOCALE, null)
            ?.takeIf { it.isNotBlank() }
            ?.normalizeLocaleCode()
            ?: context.localeCode()

    /**
     * Stores [tag] as the app's language; getLocale normalizes it when read.
     */
    fun setLocale(tag: String) {
        prefs.edit().putString(KEY_LOCALE, tag).apply()
    }

    companion object {
        val SUPPORTED_LOCALES: List<String> = listOf("it", "en", "es", "ru", "ar", "zh")
        private const val PREFS_NAME = "app_locale"
        private const val KEY_LOCALE = "locale_tag"
    }
}
