/*
 * Makes the same single loadServerLoad call as ObserveJob, then returns.
 */
package app.update


internal suspend fun StateRefreshJob(owner: MainViewModel) {
    owner.loadServerLoad()
}
