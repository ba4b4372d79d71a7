package app.bootstrap.screens

import J.b0_2

/**
 * Same body as refreshAction: delegates to b(), and failures reach the caller.
 */
suspend fun b0_2.syncAction() {
    b()
}
