package app.update

internal suspend fun MainViewModel.stopSession() {
    // The merged shortcut usage reaches the ui state only after the favorites sync succeeds;
    // failures are dropped.
    runCatching { appContainer.getShortcutUsageStore().syncFavorites(appContainer.getRepository()) }
        .onSuccess { applyNotice() }
}
