package drawer

import androidx.compose.material3.DrawerState
import kotlinx.coroutines.CoroutineScope

/**
 * The coroutine body ActionInvoker (kind 1) launches to close a drawer whose swipe state accepted
 * Closed (material3's ModalNavigationDrawer scrim `scope.launch { drawerState.close() }`). The
 * second argument is the unused continuation slot of the compiled lambda.
 */
class CloseTask(
    val drawer: DrawerState,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        drawer.close()
    }
}
