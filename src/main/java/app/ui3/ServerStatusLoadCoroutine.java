package app.ui3;

import app.checkout.FetchServerStatusAction;
import app.checkout.ServerStatusUiState;
import app.checkout.ServerStatusViewModel;
import app.network.ServerStatusCache;
import com.fenremex.vpn.data.ServerStatusResponse;

/**
 * Loads the cached server status once, publishes it to the state flow and
 * starts a fetch when nothing is cached or the cache is older than 15 minutes.
 *
 * <p>Captured state: {@code viewModel}.</p>
 */
public final class ServerStatusLoadCoroutine
        extends suspending.SuspendBlock
        implements functions.EffectContent {

    public final ServerStatusViewModel viewModel;

    public ServerStatusLoadCoroutine(
            ServerStatusViewModel viewModel,
            coroutines.ContinuationHandle continuation
    ) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    /**
     * Executes the deferred body for this helper instance.
     */
    public Object invoke(Object obj, Object obj2) {
        return ((ServerStatusLoadCoroutine) create((tasks.TaskScope) obj, (coroutines.ContinuationHandle) obj2))
                .invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public coroutines.ContinuationHandle create(
            Object obj,
            coroutines.ContinuationHandle continuation
    ) {
        return new ServerStatusLoadCoroutine(
                viewModel,

                continuation

        );
    }

    @Override
    public Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        ServerStatusViewModel viewModel =
                this.viewModel;

        // The load runs at most once per view model. The flag is set before any work, so a failure
        // later in this body still stops this path from running again.
        if (viewModel.hasLoaded) {
            return kotlin.Unit.INSTANCE;
        }

        viewModel.hasLoaded = true;

        ServerStatusCache cache = viewModel.settings;

        ServerStatusResponse
                serverStatusResponse;

        // No stored status means no cached response, which always leads to a fetch below.
        Object cachedStatus =
                cache.prefs.getString(
                        "status",
                        null);

        if (cachedStatus == null) {
            serverStatusResponse = null;
        } else {
            Object constructImpl = null;
            try {
                serialization.JsonCodec json =
                        cache.json;

                json.getClass();

                constructImpl =
                        (ServerStatusResponse) json.decodeFromString(
                                (String) cachedStatus,
                                ServerStatusResponse
                                        .Companion
                                        .serializer());

            } catch (Throwable th) {
                // A decode error is kept as a failure value instead of propagating, and it becomes
                // null just below.
                constructImpl = kotlin.ResultKt.createFailure(th);
            }

            // An unreadable cache entry counts as no cached status.
            serverStatusResponse =
                    (ServerStatusResponse)
                            (constructImpl instanceof kotlin.Result.Failure ? null : constructImpl);
        }

        if (serverStatusResponse != null) {

            flows.MutableStateHolder state =
                    viewModel.stateFlow;

            Object value;

            // Retries until the copy is applied to the same value it was built from, so a
            // concurrent state update is not overwritten.
            do {
                value = state.getValue();
            } while (
                    !state.compareAndSet(
                            value,
                            ServerStatusUiState.copy(
                                    (ServerStatusUiState) value,
                                    false,
                                    serverStatusResponse,
                                    null,
                                    1)));
        }

        // Returns early only when cached data exists and is at most 900,000 ms old (15 × 60 × 1000
        // = 15 minutes). A missing timestamp reads as 0, which makes any cached status count as
        // stale.
        if (serverStatusResponse != null &&
                System.currentTimeMillis()
                        - cache.prefs.getLong(
                        "saved_at_ms",
                        0L)
                        <= 900_000L) {
            return kotlin.Unit.INSTANCE;
        }

        // Tells the fetch whether there was no cached response to show.
        boolean z =
                serverStatusResponse == null;

        tasks.CoroutineLauncher.launch(
                androidx.lifecycle.L_2.j(viewModel),
                null,
                null,
                new FetchServerStatusAction(
                        z,
                        viewModel,
                        null),
                3);

        return kotlin.Unit.INSTANCE;
    }
}
