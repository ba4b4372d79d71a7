package app.network

/**
 * What a translations download gives: a new bundle ([TranslationsUpdated]) or word that the
 * cached one is still current ([TranslationsUnchanged]).
 */
sealed interface TranslationsResult

/**
 * The server answered 304: the cached bundle is current.
 */
data object TranslationsUnchanged : TranslationsResult
