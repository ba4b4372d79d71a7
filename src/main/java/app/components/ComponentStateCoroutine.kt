package app.components

import androidx.compose.material3.DrawerState
import kotlinx.coroutines.CoroutineScope

/** Closes the navigation drawer [drawerState] (ActionRunner's launch-then-callback kind). */
class ComponentStateCoroutine(
    private val drawerState: DrawerState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        drawerState.close()
    }
}
