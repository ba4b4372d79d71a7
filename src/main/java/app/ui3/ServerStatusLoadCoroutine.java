/*
 * One-shot loader run as a coroutine body. It guards with the view model's hasLoaded flag, then
 * reads the JSON status string and its save time from the cache's preferences. A decoded status is
 * published into uiState, and the body then decides whether a network fetch must follow. The fetch
 * runs as a separate coroutine in the view model's scope, so this body returns without waiting for
 * it.
 */
package app.ui3;

import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.MutableStateFlow;
import androidx.lifecycle.ViewModelKt;
import app.checkout.FetchServerStatusActionKt;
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
        extends SuspendLambda
        implements Function2<Object, Object, Object> {

    public final ServerStatusViewModel viewModel;

    public ServerStatusLoadCoroutine(
            ServerStatusViewModel viewModel,
            Continuation continuation
    ) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    /**
     * Executes the deferred body for this helper instance.
     */
    public Object invoke(Object obj, Object obj2) {
        // Suspend-lambda pattern: create binds a fresh copy to the continuation, and invokeSuspend
        // then runs the body with Unit as its input.
        return ((ServerStatusLoadCoroutine) create((CoroutineScope) obj, (Continuation) obj2))
                .invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public Continuation create(
            Object obj,
            Continuation continuation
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

        // hasLoaded is set before the cache is read, so later runs return here even if the cached
        // status was unreadable or the fetch failed.
        if (viewModel.getHasLoaded()) {
            return kotlin.Unit.INSTANCE;
        }

        viewModel.setHasLoaded(true);

        ServerStatusCache cache = viewModel.getSettings();

        ServerStatusResponse
                serverStatusResponse;

        Object cachedStatus =
                cache.getPrefs().getString(
                        "status",
                        null);

        if (cachedStatus == null) {
            serverStatusResponse = null;
        } else {
            Object constructImpl = null;
            try {
                kotlinx.serialization.json.Json json =
                        cache.getJson();

                json.getClass();

                constructImpl =
                        (ServerStatusResponse) json.decodeFromString(
                                ServerStatusResponse
                                        .Companion
                                        .serializer(),
                                (String) cachedStatus);

            } catch (Throwable th) {
                // Decode errors are captured as a Result failure instead of propagating out of the
                // coroutine.
                constructImpl = kotlin.ResultKt.createFailure(th);
            }

            // An unreadable cache entry counts as no cached status.
            serverStatusResponse =
                    (ServerStatusResponse)
                            (constructImpl instanceof kotlin.Result.Failure ? null : constructImpl);
        }

        if (serverStatusResponse != null) {

            MutableStateFlow state =
                    viewModel.getUiState();

            Object value;

            // Compare-and-set loop: it re-reads the state and retries if another writer changed it
            // in between. It keeps the current loading flag, replaces the status, and sets the
            // third copy argument to null.
            do {
                value = state.getValue();
            } while (
                    !state.compareAndSet(
                            value,
                            ((ServerStatusUiState) value).copy(
                                    ((ServerStatusUiState) value).getLoading(),
                                    serverStatusResponse,
                                    null)));
        }

        // Fresh means saved at most 900,000 ms (15 minutes) ago. Saved 10 minutes ago gives
        // 600,000 and returns without a fetch; 20 minutes gives 1,200,000 and falls through. A
        // missing saved_at_ms reads as 0, so the age is the whole epoch time and a fetch follows.
        if (serverStatusResponse != null &&
                System.currentTimeMillis()
                        - cache.getPrefs().getLong(
                        "saved_at_ms",
                        0L)
                        <= 900_000L) {
            return kotlin.Unit.INSTANCE;
        }

        // True only when no usable cached status was found; fetchServerStatus receives whether
        // nothing was shown from the cache.
        boolean z =
                serverStatusResponse == null;

        BuildersKt.launch(
                ViewModelKt.getViewModelScope(viewModel),
                EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT,
                (scope, continuation) -> FetchServerStatusActionKt.fetchServerStatus(
                        viewModel,
                        z,
                        continuation));

        return kotlin.Unit.INSTANCE;
    }
}
