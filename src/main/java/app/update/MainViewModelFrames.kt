@file:JvmName("MainViewModelFrames")

package app.update

// The suspend members of MainViewModel as the Java resume frames of this package call them
// (owner first, continuation last). The members are internal, so their JVM names carry the
// module suffix and Java cannot name them; each entry here forwards to the member.

internal suspend fun syncConnection(owner: MainViewModel, silent: Boolean, userInitiated: Boolean) =
    owner.syncConnection(silent, userInitiated)

internal suspend fun loadNewsBadge(owner: MainViewModel) = owner.loadNewsBadge()

internal suspend fun handleDeviceRevoked(owner: MainViewModel) = owner.handleDeviceRevoked()

internal suspend fun awaitTunnelConnected(owner: MainViewModel, targetId: String) =
    owner.awaitTunnelConnected(targetId)

internal suspend fun shutdownSession(owner: MainViewModel) = owner.shutdownSession()

internal suspend fun loadBootstrap(owner: MainViewModel, silent: Boolean) = owner.loadBootstrap(silent)

internal suspend fun applyBrivoNoConfig(owner: MainViewModel) = owner.applyBrivoNoConfig()

internal suspend fun connectTunnel(owner: MainViewModel) = owner.connectTunnel()

internal suspend fun loadServerCatalog(owner: MainViewModel) = owner.loadServerCatalog()

internal suspend fun loadCatalog(owner: MainViewModel) = owner.loadCatalog()

internal suspend fun loadServerLoad(owner: MainViewModel) = owner.loadServerLoad()

internal suspend fun checkDeviceSlot(owner: MainViewModel) = owner.checkDeviceSlot()
