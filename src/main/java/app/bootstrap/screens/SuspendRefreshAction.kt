package app.bootstrap.screens

import J.b0_2

/**
 * Delegates to b() on the receiver; any failure from b() reaches the caller.
 */
suspend fun b0_2.refreshAction() {
    b()
}
