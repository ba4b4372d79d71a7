package app.update

import app.network.recordShortcut
import com.fenremex.vpn.data.ShortcutRecordRequestDto
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The background record run after a smart shortcut is picked (ActionHandler): the pick is reported
 * to the server, which keeps the favorites that the next favorites sync brings back. Failures are
 * dropped; the local usage count is already saved. Built as the compiled lambda it stands for, with
 * a null continuation.
 */
internal class ShortcutRecordCoroutine(
    private val viewModel: MainViewModel,
    private val serviceId: String,
    private val regionId: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val api = viewModel.appContainer.getRepository()
        runCatching {
            val body = api.json.encodeToString(ShortcutRecordRequestDto.serializer(), ShortcutRecordRequestDto(serviceId, regionId))
            api.retryWithRefresh { api.recordShortcut(body) }
        }
    }
}
