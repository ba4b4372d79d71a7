package app.locale

import android.content.Context
import app.network.LocaleStore
import java.util.Locale

/**
 * Reduces a language tag such as "zh-Hans-CN" or "pt_BR" to its language, lowercased, when that
 * language is one of [LocaleStore.SUPPORTED_LOCALES]; any other language gives "en".
 */
fun String.normalizeLocaleCode(): String {
    val language = trim().replace('_', '-').substringBefore('-').lowercase(Locale.ROOT)
    return if (language in LocaleStore.SUPPORTED_LOCALES) language else "en"
}

/**
 * The language of this context's configuration, normalized like [normalizeLocaleCode].
 */
fun Context.localeCode(): String =
    resources.configuration.locales[0].toLanguageTag().normalizeLocaleCode()
