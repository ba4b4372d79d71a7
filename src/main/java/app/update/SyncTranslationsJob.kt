package app.update

import app.network.TranslationsCache
import app.network.TranslationsUpdated
import com.fenremex.vpn.data.TranslationsBundle
import com.fenremex.vpn.data.TranslationsFetcher
import okhttp3.Request

/**
 * Downloads the translations bundle for [locale] after the user picked a language. The cached
 * bundle's revision is sent, so an unchanged bundle comes back as 304 and nothing is written; a new
 * one replaces the cached bundle that Translator reads. Failures keep the cached bundle.
 */
internal suspend fun SyncTranslationsJob(owner: MainViewModel, locale: String) {
    val api = owner.appContainer.getRepository()
    val cache = TranslationsCache(owner.appContext)
    val builder = Request.Builder()
        .url(api.baseUrl + "/api/mobile/translations?locale=" + locale)
        .get()
    cache.readBundle()?.revision?.takeIf { it.isNotBlank() }?.let { builder.header("If-None-Match", it) }
    api.applyAuthHeaders(builder)
    val result = runCatching { TranslationsFetcher(api, builder.build()).fetch() }.getOrNull() ?: return
    if (result is TranslationsUpdated) {
        cache.prefs.edit()
            .putString("translations_bundle", cache.json.encodeToString(TranslationsBundle.serializer(), result.bundle))
            .apply()
        TranslationsCache.cachedBundle.set(result.bundle)
    }
}
