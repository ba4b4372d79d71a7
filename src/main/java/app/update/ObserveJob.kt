/*
 * Suspends until the owner's loadServerLoad call completes, doing nothing else.
 */
package app.update

internal suspend fun ObserveJob(owner: MainViewModel) {
    owner.loadServerLoad()
}
