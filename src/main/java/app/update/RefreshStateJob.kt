/*
 * Reloads the view model's catalog by delegating to its loadCatalog.
 */
package app.update

internal suspend fun refreshStateJob(stateHolder: MainViewModel) = stateHolder.loadCatalog()
